/*
 * Binds a CardWei_Activity's toolbar and complete button from a source view and sends clicks on
 * both to the activity's onViewClicked. The constructor fills the activity's fields and also keeps
 * its own references to the two views. unbind later uses those references to detach the click
 * listeners. unbind may run only once, because it nulls target and a second call throws
 * IllegalStateException.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class CardWei_Activity_ViewBinding<T extends CardWei_Activity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener, since unbind nulls the activity's toolbar field
   * before it detaches listeners.
   */
  private View toolbarView;

  private View completeView;

  @UiThread
  public CardWei_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when source lacks this id, so the layout
    // must contain both ids.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onViewClicked'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    toolbarView = view;
    // The library's debouncing listener ignores further clicks until a re-enable it posts to the
    // main thread has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCardwei_complete, "field 'mCardweiComplete' and method 'onViewClicked'");
    target.mCardweiComplete = Utils.castView(view, R.id.mCardwei_complete, "field 'mCardweiComplete'", Button.class);
    completeView = view;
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
    // A second unbind finds target already null and fails here, before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mCardweiComplete = null;

    toolbarView.setOnClickListener(null);
    toolbarView = null;
    completeView.setOnClickListener(null);
    completeView = null;

    this.target = null;
  }
}
