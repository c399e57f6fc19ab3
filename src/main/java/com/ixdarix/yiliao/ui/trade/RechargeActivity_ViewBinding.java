/*
 * Connects the recharge screen's views to a RechargeActivity and sends taps on four of them to its
 * single onViewClicked(View) handler. The constructor finds each view under the given root, throws
 * if a view is missing or has the wrong type, stores it in the activity's field, and keeps its own
 * reference to each clickable view. unbind() nulls the activity's fields, then removes the click
 * listeners through those kept references. Calling it a second time throws IllegalStateException.
 */
package com.ixdarix.yiliao.ui.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  /**
   * These four references let unbind() detach the listeners after the activity's own fields have
   * already been set to null.
   */
  private View llXzyhView;

  private View llPayfangshiView;

  private View btNextView;

  private View llWxzfbpayView;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_xzyh, "field 'llXzyh' and method 'onViewClicked'");
    target.llXzyh = Utils.castView(view, R.id.ll_xzyh, "field 'llXzyh'", LinearLayout.class);
    llXzyhView = view;
    // All four clickable views share onViewClicked(View), so the activity must tell them apart by
    // the id of v. The debouncing listener ignores a tap that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payfangshi, "field 'llPayfangshi' and method 'onViewClicked'");
    target.llPayfangshi = Utils.castView(view, R.id.ll_payfangshi, "field 'llPayfangshi'", LinearLayout.class);
    llPayfangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvCardtypeName = Utils.findRequiredViewAsType(source, R.id.tv_cardtype_name, "field 'tvCardtypeName'", TextView.class);
    target.ivWxzfb = Utils.findRequiredViewAsType(source, R.id.iv_wxzfb, "field 'ivWxzfb'", ImageView.class);
    target.tvWxzfb = Utils.findRequiredViewAsType(source, R.id.tv_wxzfb, "field 'tvWxzfb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wxzfbpay, "field 'llWxzfbpay' and method 'onViewClicked'");
    target.llWxzfbpay = Utils.castView(view, R.id.ll_wxzfbpay, "field 'llWxzfbpay'", LinearLayout.class);
    llWxzfbpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoneymessage = Utils.findRequiredViewAsType(source, R.id.tv_moneymessage, "field 'tvMoneymessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran once, so a repeated call fails here instead of
    // reaching the null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMoney = null;
    target.llXzyh = null;
    target.llPayfangshi = null;
    target.btNext = null;
    target.ivImg = null;
    target.tvCardtypeName = null;
    target.ivWxzfb = null;
    target.tvWxzfb = null;
    target.llWxzfbpay = null;
    target.tvMoneymessage = null;

    // The activity fields are null by now, so the listeners are removed through this binding's own
    // copies of the views.
    llXzyhView.setOnClickListener(null);
    llXzyhView = null;
    llPayfangshiView.setOnClickListener(null);
    llPayfangshiView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    llWxzfbpayView.setOnClickListener(null);
    llWxzfbpayView = null;

    this.target = null;
  }
}
