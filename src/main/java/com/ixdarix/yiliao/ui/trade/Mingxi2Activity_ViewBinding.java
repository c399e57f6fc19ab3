/*
 * Connects Mingxi2Activity's annotated view fields to views in its inflated layout and releases
 * them again. The constructor looks up each id under the given source view and assigns it to the
 * matching field. unbind sets every field back to null and drops its own target reference, so it
 * can run only once.
 */
package com.ixdarix.yiliao.ui.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class Mingxi2Activity_ViewBinding<T extends Mingxi2Activity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  protected T target;

  @UiThread
  public Mingxi2Activity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails here with an
    // exception naming the field, so the layout and the field types must match.
    target.tvTypename = Utils.findRequiredViewAsType(source, R.id.tv_typename, "field 'tvTypename'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMoneyBalance = Utils.findRequiredViewAsType(source, R.id.tv_money_balance, "field 'tvMoneyBalance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llFree = Utils.findRequiredViewAsType(source, R.id.ll_free, "field 'llFree'", LinearLayout.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.llType2 = Utils.findRequiredViewAsType(source, R.id.ll_type2, "field 'llType2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTypename = null;
    target.tvMoney = null;
    target.tvType = null;
    target.tvMoneyBalance = null;
    target.tvTime = null;
    target.tvFree = null;
    target.tvState = null;
    target.llFree = null;
    target.llState = null;
    target.llType = null;
    target.tvType2 = null;
    target.llType2 = null;

    this.target = null;
  }
}
