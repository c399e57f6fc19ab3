/*
 * Binds a Comment_Activity's commit label, grid and number label from a source view. The commit
 * label alone gets a click listener that calls onViewClicked. unbind nulls all three activity
 * fields and removes that one listener, and it may be called only once.
 */
package com.ixdarix.yiliao.moudle.activity;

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

  /**
   * Only the commit view needs a stored reference, because it is the only view given a listener
   * that unbind must remove.
   */
  private View commitView;

  @UiThread
  public Comment_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType looks up and type-checks in one step. gridView and tvNumber get no
    // listener, so unbind only has to null them.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after a completed unbind, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCommit = null;
    target.gridView = null;
    target.tvNumber = null;

    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
