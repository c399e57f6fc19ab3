/*
 * Stores the unbind-success screen's bt_next button in UnbindCardSuccendActivity and routes its
 * taps to the activity's onViewClicked(), which closes the screen. The constructor throws if the
 * button is missing or is not a Button. unbind() nulls the field and detaches the listener through
 * its own saved reference. After that, target is null, so a repeated unbind() throws
 * IllegalStateException.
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

public class UnbindCardSuccendActivity_ViewBinding<T extends UnbindCardSuccendActivity> implements Unbinder {
  protected T target;

  private View btNextView;

  @UiThread
  public UnbindCardSuccendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    // The debouncing listener ignores a second tap that arrives too quickly after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btNext = null;

    btNextView.setOnClickListener(null);
    btNextView = null;

    this.target = null;
  }
}
