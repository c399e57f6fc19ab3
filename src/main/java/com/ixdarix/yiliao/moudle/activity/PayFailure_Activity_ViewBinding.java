/*
 * Wires the payment-failure screen's views for ButterKnife: the constructor finds the required
 * tv_black view, stores it in the activity's tvBlack field and sends its clicks through a
 * debouncing listener to onViewClicked. unbind undoes this by nulling the field and detaching the
 * listener.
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

public class PayFailure_Activity_ViewBinding<T extends PayFailure_Activity> implements Unbinder {
  protected T target;

  private View tvBlackView;

  @UiThread
  public PayFailure_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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
    // A second unbind finds target already null and fails here, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBlack = null;

    tvBlackView.setOnClickListener(null);
    tvBlackView = null;

    this.target = null;
  }
}
