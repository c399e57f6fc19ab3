/*
 * Binds a CommodityConfig_Activity's cancel-order row and go-to-pay label from a source view and
 * routes clicks on both to the activity's onViewClicked. The binding keeps its own references to
 * both views so that unbind can detach the listeners. unbind nulls the activity fields first, then
 * clears the listeners and references, and finally clears target. Calling unbind after that
 * throws.
 */
package com.ixdarix.yiliao.moudle.activity;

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

  /**
   * Holds the llQxdd view for unbind, since the activity's own field is nulled before the listener
   * is removed.
   */
  private View cancelOrderView;

  private View goToPayView;

  @UiThread
  public CommodityConfig_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The row is cast to LinearLayout, so the layout's ll_qxdd must be a LinearLayout or binding
    // fails.
    view = Utils.findRequiredView(source, R.id.ll_qxdd, "field 'llQxdd' and method 'onViewClicked'");
    target.llQxdd = Utils.castView(view, R.id.ll_qxdd, "field 'llQxdd'", LinearLayout.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_to_pay, "field 'btnGoToPay' and method 'onViewClicked'");
    target.btnGoToPay = Utils.castView(view, R.id.btn_go_to_pay, "field 'btnGoToPay'", TextView.class);
    goToPayView = view;
    // Both listeners route to the same onViewClicked, which uses the view id to tell cancel from
    // pay.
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
    // Reaching this line with a null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llQxdd = null;
    target.btnGoToPay = null;

    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    goToPayView.setOnClickListener(null);
    goToPayView = null;

    this.target = null;
  }
}
