/*
 * Binds MyAccountActivity's buttons, bank card row and text views to its layout. Clicks on the
 * three clickable views are forwarded to its onViewClicked method, which tells them apart by view
 * id. Those views are also kept in private fields so unbind can remove their listeners before
 * every target field is set to null.
 */
package com.ixdarix.yiliao.ui.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class MyAccountActivity_ViewBinding<T extends MyAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listeners; the target's own fields are cleared separately.
   */
  private View btInvestView;
  private View btDrawsView;
  private View llMyyhkView;

  @UiThread
  public MyAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id fails here, and castView then fails if the view is not the expected class, with
    // the message naming the field.
    view = Utils.findRequiredView(source, R.id.bt_invest, "field 'btInvest' and method 'onViewClicked'");
    target.btInvest = Utils.castView(view, R.id.bt_invest, "field 'btInvest'", Button.class);
    btInvestView = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_draws, "field 'btDraws' and method 'onViewClicked'");
    target.btDraws = Utils.castView(view, R.id.bt_draws, "field 'btDraws'", Button.class);
    btDrawsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myyhk, "field 'llMyyhk' and method 'onViewClicked'");
    target.llMyyhk = Utils.castView(view, R.id.ll_myyhk, "field 'llMyyhk'", LinearLayout.class);
    llMyyhkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvBankcard = Utils.findRequiredViewAsType(source, R.id.tv_bankcard, "field 'tvBankcard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btInvest = null;
    target.btDraws = null;
    target.llMyyhk = null;
    target.tvMoney = null;
    target.tvBankcard = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which capture
    // the activity, after unbind.
    btInvestView.setOnClickListener(null);
    btInvestView = null;
    btDrawsView.setOnClickListener(null);
    btDrawsView = null;
    llMyyhkView.setOnClickListener(null);
    llMyyhkView = null;

    this.target = null;
  }
}
