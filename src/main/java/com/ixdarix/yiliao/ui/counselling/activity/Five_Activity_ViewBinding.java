/*
 * Binds the nCselling_exit image into Five_Activity and sends its debounced taps to
 * onViewClicked(). unbind() clears the field and the listener, and throws if it is called a second
 * time.
 */
package com.ixdarix.yiliao.ui.counselling.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class Five_Activity_ViewBinding<T extends Five_Activity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind() can detach the click listener.
   */
  private View viewNCsellingExit;

  @UiThread
  public Five_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws an exception naming this field and method if the layout has no
    // nCselling_exit view.
    view = Utils.findRequiredView(source, R.id.nCselling_exit, "field 'nCsellingExit' and method 'onViewClicked'");
    target.nCsellingExit = Utils.castView(view, R.id.nCselling_exit, "field 'nCsellingExit'", ImageView.class);
    viewNCsellingExit = view;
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

    target.nCsellingExit = null;

    viewNCsellingExit.setOnClickListener(null);
    viewNCsellingExit = null;

    this.target = null;
  }
}
