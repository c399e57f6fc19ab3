/*
 * Binds PaySuccess_Activity's views for ButterKnife. price is looked up and assigned, and tv_black
 * is also given a debouncing click listener that calls onViewClicked. unbind nulls both fields and
 * removes that listener.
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

public class PaySuccess_Activity_ViewBinding<T extends PaySuccess_Activity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener from tv_black.
   */
  private View tvBlackView;

  @UiThread
  public PaySuccess_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_black, "field 'tvBlack' and method 'onViewClicked'");
    target.tvBlack = Utils.castView(view, R.id.tv_black, "field 'tvBlack'", TextView.class);
    tvBlackView = view;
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
    // Fails on a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.price = null;
    target.tvBlack = null;

    // Removing the listener drops the view's reference to the anonymous class that holds target.
    tvBlackView.setOnClickListener(null);
    tvBlackView = null;

    this.target = null;
  }
}
