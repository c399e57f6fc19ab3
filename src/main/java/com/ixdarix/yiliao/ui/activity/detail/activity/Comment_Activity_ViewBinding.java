/*
 * Connects a Comment_Activity to its inflated layout. The constructor looks up three required
 * views in source, stores them in the activity's package-visible fields and forwards tv_commit
 * clicks to onViewClicked. unbind reverses this. The constructor must run on the UI thread before
 * the activity reads those fields, and unbind may be called only once.
 */
package com.ixdarix.yiliao.ui.activity.detail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class Comment_Activity_ViewBinding<T extends Comment_Activity> implements Unbinder {
  protected T target;

  private View tvCommitView;

  @UiThread
  public Comment_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks tv_commit, and the description string names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    // Kept apart from target.tvCommit so unbind can still detach the click listener after the
    // target's field has been nulled.
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCommit = null;
    target.gridView = null;
    target.tvNumber = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;

    this.target = null;
  }
}
