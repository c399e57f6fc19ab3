/*
 * Stores the success screen's bt_next button in TieCardSuccendActivity and forwards its taps to
 * the activity's onViewClicked(). The constructor throws if the button is missing or is not a
 * Button. The button is also kept here, so unbind() can remove its listener after nulling the
 * activity's field. A second unbind() call throws IllegalStateException.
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

public class TieCardSuccendActivity_ViewBinding<T extends TieCardSuccendActivity> implements Unbinder {
  protected T target;

  private View btNextView;

  @UiThread
  public TieCardSuccendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments, so the tapped view is not passed on.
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

    // Removing the listener drops the anonymous class's hold on target, which the next line cannot
    // do by itself.
    btNextView.setOnClickListener(null);
    btNextView = null;

    this.target = null;
  }
}
