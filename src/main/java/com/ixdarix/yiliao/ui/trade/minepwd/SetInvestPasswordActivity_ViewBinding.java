/*
 * Binds SetInvestPasswordActivity's password input and forgot-password link to views in the given
 * layout. Clicks on the link go to the no-argument onViewClicked. unbind clears both fields and
 * the listener.
 */
package com.ixdarix.yiliao.ui.trade.minepwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.ui.trade.widget.PasswordInputView;

public class SetInvestPasswordActivity_ViewBinding<T extends SetInvestPasswordActivity> implements Unbinder {
  protected T target;

  private View forgetPwdView;

  @UiThread
  public SetInvestPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The input has no click listener, so only a lookup with a type check is needed.
    target.pwdInputview = Utils.findRequiredViewAsType(source, R.id.pwd_inputview, "field 'pwdInputview'", PasswordInputView.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetpwd, "field 'tvForgetpwd' and method 'onViewClicked'");
    target.tvForgetpwd = Utils.castView(view, R.id.tv_forgetpwd, "field 'tvForgetpwd'", TextView.class);
    forgetPwdView = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, which keeps one tap to one opened screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the fields and the listener were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pwdInputview = null;
    target.tvForgetpwd = null;

    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;

    this.target = null;
  }
}
