/*
 * Connects the seven detail text views and the delete button of a QueryMember2_Activity to its
 * fields, and sends clicks on the delete and edit buttons to onViewClicked. unbind reverses this:
 * it sets the fields to null and removes both listeners. It may be called only once.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class QueryMember2_Activity_ViewBinding<T extends QueryMember2_Activity> implements Unbinder {
  protected T target;

  private View viewDelete;

  /**
   * The edit button has no field on the activity, so this reference is the only way unbind can
   * reach it to clear its listener.
   */
  private View viewUpdate;

  @UiThread
  public QueryMember2_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
    View view;
    // A single lookup serves both the field and the click listener, and castView then checks that
    // the view really is a Button.
    view = Utils.findRequiredView(source, R.id.mQuerymember_delete, "field 'mQuerymemberDelete' and method 'onViewClicked'");
    target.mQuerymemberDelete = Utils.castView(view, R.id.mQuerymember_delete, "field 'mQuerymemberDelete'", Button.class);
    viewDelete = view;
    // The debouncing listener ignores further clicks until the main thread re-enables clicking
    // after the previous one, which damps double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMember_upadte, "method 'onViewClicked'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.mQuerymemberDelete = null;

    // Removing the listeners stops them from calling into the activity after its fields were set
    // to null.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
  }
}
