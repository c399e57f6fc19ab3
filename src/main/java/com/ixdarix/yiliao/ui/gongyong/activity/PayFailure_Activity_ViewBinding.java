/*
 * Finds the tv_black view in the source view, stores it in the activity's tvBlack field and
 * forwards its debounced clicks to onViewClicked. unbind clears the field and the listener.
 */
package com.ixdarix.yiliao.ui.gongyong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class PayFailure_Activity_ViewBinding<T extends PayFailure_Activity> implements Unbinder {
  protected T target;

  private View tvBlackClickView;

  @UiThread
  public PayFailure_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the layout lacks tv_black, and castView
    // throws if that view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_black, "field 'tvBlack' and method 'onViewClicked'");
    target.tvBlack = Utils.castView(view, R.id.tv_black, "field 'tvBlack'", TextView.class);
    tvBlackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBlack = null;

    // Detaching the listener drops its captured reference to the activity.
    tvBlackClickView.setOnClickListener(null);
    tvBlackClickView = null;

    this.target = null;
  }
}
