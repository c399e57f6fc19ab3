/*
 * Binds InvestPasswordActivity's phone and SMS fields, layout container, send-code label and next
 * button into its fields. Clicks on the label and on the button both go to the single
 * onViewClicked(View), which branches on the view id. unbind clears every field and both
 * listeners.
 */
package com.ixdarix.yiliao.ui.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class InvestPasswordActivity_ViewBinding<T extends InvestPasswordActivity> implements Unbinder {
  protected T target;

  private View view2131624192;

  private View view2131624188;

  /**
   * Every view is required, so the Utils lookups throw if an id is absent from source or has the
   * wrong type. Both listeners are debounced, so rapid repeat taps are dropped.
   */
  @UiThread
  public InvestPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextInputEditText.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", TextInputEditText.class);
    target.llSendsms = Utils.findRequiredViewAsType(source, R.id.ll_sendsms, "field 'llSendsms'", LinearLayout.class);
    // The label is both a field and a click target, so it is looked up once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_sendsms, "field 'tvSendsms' and method 'onViewClicked'");
    target.tvSendsms = Utils.castView(view, R.id.tv_sendsms, "field 'tvSendsms'", TextView.class);
    view2131624192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id and call
        // sendSms for this label.
        target.onViewClicked(p0);
      }
    });
    // The local view variable is reused for the button, whose clicks reach the same handler and
    // lead to sendNext.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    view2131624188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because the first call nulls target, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etSms = null;
    target.llSendsms = null;
    target.tvSendsms = null;
    target.btNext = null;

    // Listeners are removed from both kept views so they no longer call into the activity after
    // unbinding.
    view2131624192.setOnClickListener(null);
    view2131624192 = null;
    view2131624188.setOnClickListener(null);
    view2131624188 = null;

    this.target = null;
  }
}
