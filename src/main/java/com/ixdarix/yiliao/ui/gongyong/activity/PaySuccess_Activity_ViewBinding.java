/*
 * Binds the three text views of the payment-success screen into the activity's fields and sends
 * debounced clicks on tv_black to its onViewClicked. unbind clears them all and must not be called
 * twice.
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

public class PaySuccess_Activity_ViewBinding<T extends PaySuccess_Activity> implements Unbinder {
  protected T target;

  private View tvBlackClickView;

  @UiThread
  public PaySuccess_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. findRequiredView throws an
    // IllegalStateException when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_black, "field 'tvBlack' and method 'onViewClicked'");
    target.tvBlack = Utils.castView(view, R.id.tv_black, "field 'tvBlack'", TextView.class);
    tvBlackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvMoney and tvPaymonth only display text, so they get no listener and no stored view
    // reference here.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPaymonth = Utils.findRequiredViewAsType(source, R.id.tv_paymonth, "field 'tvPaymonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBlack = null;
    target.tvMoney = null;
    target.tvPaymonth = null;

    tvBlackClickView.setOnClickListener(null);
    tvBlackClickView = null;

    this.target = null;
  }
}
