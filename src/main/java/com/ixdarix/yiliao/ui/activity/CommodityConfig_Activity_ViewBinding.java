/*
 * Binds the cancel row and the pay button of a CommodityConfig_Activity and sends both clicks to
 * its onViewClicked, which switches on the view id. unbind clears the two fields and both
 * listeners, and it may run only once.
 */
package com.ixdarix.yiliao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class CommodityConfig_Activity_ViewBinding<T extends CommodityConfig_Activity> implements Unbinder {
  protected T target;

  private View viewLlQxdd;

  private View viewBtnGoToPay;

  @UiThread
  public CommodityConfig_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if ll_qxdd is missing from source;
    // castView throws in the same way if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_qxdd, "field 'llQxdd' and method 'onViewClicked'");
    target.llQxdd = Utils.castView(view, R.id.ll_qxdd, "field 'llQxdd'", LinearLayout.class);
    viewLlQxdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_to_pay, "field 'btnGoToPay' and method 'onViewClicked'");
    target.btnGoToPay = Utils.castView(view, R.id.btn_go_to_pay, "field 'btnGoToPay'", TextView.class);
    // Kept separately so unbind can still remove the listener after btnGoToPay is nulled.
    viewBtnGoToPay = view;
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
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llQxdd = null;
    target.btnGoToPay = null;

    viewLlQxdd.setOnClickListener(null);
    viewLlQxdd = null;
    viewBtnGoToPay.setOnClickListener(null);
    viewBtnGoToPay = null;

    this.target = null;
  }
}
