/*
 * Binds the four detail text views of a QueryMember_Activity and sends clicks on the edit and
 * delete buttons to onViewClicked. unbind sets those fields to null, detaches both listeners and
 * throws if called again.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class QueryMember_Activity_ViewBinding<T extends QueryMember_Activity> implements Unbinder {
  protected T target;

  /**
   * Neither button is a field on the activity, so these references are kept only so that unbind
   * can clear their listeners.
   */
  private View viewUpdate;

  private View viewDelete;

  @UiThread
  public QueryMember_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    target.bOneTv = Utils.findRequiredViewAsType(source, R.id.b_one_tv, "field 'bOneTv'", TextView.class);
    target.bTwoTv2 = Utils.findRequiredViewAsType(source, R.id.b_two_tv2, "field 'bTwoTv2'", TextView.class);
    target.bThreeTv3 = Utils.findRequiredViewAsType(source, R.id.b_three_tv3, "field 'bThreeTv3'", TextView.class);
    target.bFourTv4 = Utils.findRequiredViewAsType(source, R.id.b_four_tv4, "field 'bFourTv4'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mMember_upadte, "method 'onViewClicked'");
    viewUpdate = view;
    // The debouncing listener ignores a further click until the main thread re-enables clicking
    // after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mQuerymember_delete, "method 'onViewClicked'");
    viewDelete = view;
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
    // The target is set to null before cleanup, so a repeated unbind throws here and does not
    // clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bOneTv = null;
    target.bTwoTv2 = null;
    target.bThreeTv3 = null;
    target.bFourTv4 = null;

    // Detaching the listeners keeps clicks from reaching an activity whose fields are already
    // null.
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
