/*
 * Wires DingdanXiangqing4_Activity to its layout: the constructor looks up each required view in
 * source and stores it into the activity's fields, and unbind reverses that. Click views are also
 * remembered in this object, so unbind can detach their listeners after the activity's fields are
 * cleared. The constructor needs the inflated layout in source, and unbind may run exactly once; a
 * second call throws.
 */
package com.ixdarix.yiliao.ui.activity.dingdan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

/**
 * Binds DingdanXiangqing4_Activity's fields by id; the six action buttons call onViewClicked.
 */
public class DingdanXiangqing4_Activity_ViewBinding<T extends DingdanXiangqing4_Activity> implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Click views are kept here, apart from the activity's fields, because unbind clears those
   * fields before it removes the listeners.
   */
  private View tvDeleteView;

  private View tvDelete2View;

  private View tvPayView;

  private View tvPinglunView;

  private View tvConfirmView;

  private View tvConfirm2View;

  /**
   * Every lookup is required: an id missing from source stops the constructor with an exception
   * whose text is the description string, so a layout change means changing these calls.
   */
  @UiThread
  public DingdanXiangqing4_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is fetched once into view, then cast for the field, stored for unbind and given its
    // listener; the same local is reused for each click target.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    // ButterKnife's debounced listener drops a click that arrives before the re-enable step posted
    // by the previous click has run, and that state is shared by all such listeners, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes on the clicked view itself, the only thing that tells the six buttons apart here.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast; the class argument makes a wrong
    // view type fail here rather than at first use.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvStname = Utils.findRequiredViewAsType(source, R.id.tv_stname, "field 'tvStname'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvTotal2 = Utils.findRequiredViewAsType(source, R.id.tv_total2, "field 'tvTotal2'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreatetime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete2, "field 'tvDelete2' and method 'onViewClicked'");
    target.tvDelete2 = Utils.castView(view, R.id.tv_delete2, "field 'tvDelete2'", TextView.class);
    tvDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm2, "field 'tvConfirm2' and method 'onViewClicked'");
    target.tvConfirm2 = Utils.castView(view, R.id.tv_confirm2, "field 'tvConfirm2'", TextView.class);
    tvConfirm2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llZk = Utils.findRequiredViewAsType(source, R.id.ll_zk, "field 'llZk'", LinearLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl_4, "field 'rl4'", RelativeLayout.class);
    target.rl5 = Utils.findRequiredViewAsType(source, R.id.rl_5, "field 'rl5'", RelativeLayout.class);
    target.rl6 = Utils.findRequiredViewAsType(source, R.id.rl_6, "field 'rl6'", RelativeLayout.class);
    target.tvAddtime = Utils.findRequiredViewAsType(source, R.id.tv_addtime, "field 'tvAddtime'", TextView.class);
    // Bound last but unbound fourth among the click views; the order does not matter, because each
    // step touches only its own field and view.
    view = Utils.findRequiredView(source, R.id.tv_pinglun, "field 'tvPinglun' and method 'onViewClicked'");
    target.tvPinglun = Utils.castView(view, R.id.tv_pinglun, "field 'tvPinglun'", TextView.class);
    tvPinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field the constructor set, then the listeners, then target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves no views reachable through the activity after unbind.
    target.tvDelete = null;
    target.rl1 = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvStname = null;
    target.rv = null;
    target.tvTotal = null;
    target.tvTotal2 = null;
    target.tvNumber = null;
    target.tvCreatetime = null;
    target.tvDelete2 = null;
    target.tvPay = null;
    target.tvConfirm = null;
    target.tvConfirm2 = null;
    target.llZk = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rl4 = null;
    target.rl5 = null;
    target.rl6 = null;
    target.tvAddtime = null;
    target.tvPinglun = null;

    // Each listener holds target, so removing it lets the views drop their reference to the
    // activity; these fields are non-null here because the constructor always set them.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvDelete2View.setOnClickListener(null);
    tvDelete2View = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvPinglunView.setOnClickListener(null);
    tvPinglunView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvConfirm2View.setOnClickListener(null);
    tvConfirm2View = null;

    // Cleared last, so the guard above fires on any later call.
    this.target = null;
  }
}
