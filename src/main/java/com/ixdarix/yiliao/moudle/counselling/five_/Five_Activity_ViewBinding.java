/*
 * Connects Five_Activity to its layout. The constructor finds the exit image, stores it in the
 * activity's field and attaches a debounced click listener that calls onViewClicked. unbind later
 * clears both the field and the listener.
 */
package com.ixdarix.yiliao.moudle.counselling.five_;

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
   * Kept so that unbind can remove the listener from the same view after the activity's field is
   * cleared.
   */
  private View view2131558712;

  @UiThread
  public Five_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nCselling_exit, "field 'nCsellingExit' and method 'onViewClicked'");
    target.nCsellingExit = Utils.castView(view, R.id.nCselling_exit, "field 'nCsellingExit'", ImageView.class);
    view2131558712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nCsellingExit = null;

    view2131558712.setOnClickListener(null);
    view2131558712 = null;

    this.target = null;
  }
}
