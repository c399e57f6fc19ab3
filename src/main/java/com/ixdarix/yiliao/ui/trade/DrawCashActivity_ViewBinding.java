/*
 * Binds the activity's views by id, casting each one to its field type, and routes clicks on
 * bt_next, ll_xzyh and tv_mpro to onViewClicked through debouncing listeners. unbind reverses the
 * binding: it nulls the activity's view fields, detaches the three listeners and clears its own
 * references, so it can run only once.
 */
package com.ixdarix.yiliao.ui.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class DrawCashActivity_ViewBinding<T extends DrawCashActivity> implements Unbinder {
  protected T activity;

  /**
   * References kept only so that unbind can detach their click listeners.
   */
  private View bindingBtNext;
  private View bindingLlXzyh;
  private View bindingTvMpro;

  @UiThread
  public DrawCashActivity_ViewBinding(final T activity, View view) {
    this.activity = activity;

    // findRequiredView throws if the layout lacks the id; the description text names the field and
    // method for that error message.
    View btNextView = Utils.findRequiredView(view, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    activity.btNext = Utils.castView(btNextView, R.id.bt_next, "field 'btNext'", Button.class);
    bindingBtNext = btNextView;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so onViewClicked
    // receives them filtered.
    btNextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    View llXzyhView = Utils.findRequiredView(view, R.id.ll_xzyh, "field 'llXzyh' and method 'onViewClicked'");
    activity.llXzyh = Utils.castView(llXzyhView, R.id.ll_xzyh, "field 'llXzyh'", LinearLayout.class);
    bindingLlXzyh = llXzyhView;
    llXzyhView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.etMoney = Utils.findRequiredViewAsType(view, R.id.et_money, "field 'etMoney'", TextInputEditText.class);
    activity.tvMoneymessage = Utils.findRequiredViewAsType(view, R.id.tv_moneymessage, "field 'tvMoneymessage'", TextView.class);
    View tvMproView = Utils.findRequiredView(view, R.id.tv_mpro, "field 'tvMpro' and method 'onViewClicked'");
    activity.tvMpro = Utils.castView(tvMproView, R.id.tv_mpro, "field 'tvMpro'", TextView.class);
    bindingTvMpro = tvMproView;
    tvMproView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.ivImg = Utils.findRequiredViewAsType(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    activity.tvCardtypeName = Utils.findRequiredViewAsType(view, R.id.tv_cardtype_name, "field 'tvCardtypeName'", TextView.class);
    activity.tvUserCarry = Utils.findRequiredViewAsType(view, R.id.tv_user_carry, "field 'tvUserCarry'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T activity = this.activity;
    // A second call fails here because the first call set activity to null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");

    activity.btNext = null;
    activity.llXzyh = null;
    activity.etMoney = null;
    activity.tvMoneymessage = null;
    activity.tvMpro = null;
    activity.ivImg = null;
    activity.tvCardtypeName = null;
    activity.tvUserCarry = null;

    // Listeners are detached so the views no longer call into the activity.
    bindingBtNext.setOnClickListener(null);
    bindingBtNext = null;
    bindingLlXzyh.setOnClickListener(null);
    bindingLlXzyh = null;
    bindingTvMpro.setOnClickListener(null);
    bindingTvMpro = null;

    this.activity = null;
  }
}
