/*
 * Binds InvestPassword3Activity's next button and password input view into its fields, routes
 * button clicks to onViewClicked, and clears both on unbind.
 */
package com.ixdarix.yiliao.ui.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.ui.trade.widget.PasswordInputView;

public class InvestPassword3Activity_ViewBinding<T extends InvestPassword3Activity> implements Unbinder {
  protected T target;

  private View view2131624188;

  /**
   * Both views are required, so a missing id or wrong type makes the Utils lookups throw. Clicks
   * are debounced before reaching onViewClicked.
   */
  @UiThread
  public InvestPassword3Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    // The button is kept so that unbind can detach its listener.
    view2131624188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.pwdInputview = Utils.findRequiredViewAsType(source, R.id.pwd_inputview, "field 'pwdInputview'", PasswordInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because the first call sets target to null, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btNext = null;
    target.pwdInputview = null;

    view2131624188.setOnClickListener(null);
    view2131624188 = null;

    this.target = null;
  }
}
