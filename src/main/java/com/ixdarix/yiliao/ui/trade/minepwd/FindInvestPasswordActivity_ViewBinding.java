/*
 * Binds FindInvestPasswordActivity's annotated fields to views in the given layout. Clicks on the
 * next button and on the send link go to onViewClicked, which switches on the view id. unbind
 * undoes all of it.
 */
package com.ixdarix.yiliao.ui.trade.minepwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class FindInvestPasswordActivity_ViewBinding<T extends FindInvestPasswordActivity> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Held apart from the activity's field so unbind can still remove the listener after that field
   * is cleared.
   */
  private View btNextView;

  private View tvSendsmsView;

  @UiThread
  public FindInvestPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    // The debouncing listener ignores further clicks until the current one has been handled and
    // the main thread runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", TextInputEditText.class);
    // Same lookup and listener as the next button; both pass the clicked view, so one handler
    // serves both.
    view = Utils.findRequiredView(source, R.id.tv_sendsms, "field 'tvSendsms' and method 'onViewClicked'");
    target.tvSendsms = Utils.castView(view, R.id.tv_sendsms, "field 'tvSendsms'", TextView.class);
    tvSendsmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing the views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btNext = null;
    target.tvPhone = null;
    target.tvSms = null;
    target.tvSendsms = null;

    btNextView.setOnClickListener(null);
    btNextView = null;
    tvSendsmsView.setOnClickListener(null);
    tvSendsmsView = null;

    this.target = null;
  }
}
