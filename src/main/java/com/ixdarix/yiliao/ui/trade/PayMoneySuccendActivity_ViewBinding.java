/*
 * Looks up the amount, flag and button views of PayMoneySuccendActivity in the given root, assigns
 * them to its fields and routes button clicks to onViewClicked. unbind nulls the fields and
 * detaches the listener.
 */
package com.ixdarix.yiliao.ui.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class PayMoneySuccendActivity_ViewBinding<T extends PayMoneySuccendActivity> implements Unbinder {
  protected T target;

  /**
   * Stored so unbind can detach the click listener from the same view.
   */
  private View viewBtNext;

  @UiThread
  public PayMoneySuccendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    viewBtNext = view;
    // Debouncing ignores taps in quick succession, so finishing runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvPayflag = Utils.findRequiredViewAsType(source, R.id.tv_payflag, "field 'tvPayflag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, since target is cleared only at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoney = null;
    target.btNext = null;
    target.tvPayflag = null;

    // Detaching the listener stops the button holding a reference to the finished activity.
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;

    this.target = null;
  }
}
