/*
 * Binds a CardYi_Activity's toolbar and mCardyiComplete button from a source view and routes
 * clicks on both to the activity's onViewClicked. The binding keeps private references to both
 * views so that unbind can remove the click listeners. unbind then nulls the activity fields and
 * its own references. Calling unbind a second time throws, because target is cleared at the end of
 * the first call.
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

public class CardYi_Activity_ViewBinding<T extends CardYi_Activity> implements Unbinder {
  protected T target;

  /**
   * The activity's toolbar field is set to null in unbind before the listener is removed, so this
   * separate reference is what unbind uses.
   */
  private View toolbarView;

  private View completeView;

  @UiThread
  public CardYi_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onViewClicked'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same view is both cast into the field and given the listener, so the id must refer to a
    // Button or castView fails.
    view = Utils.findRequiredView(source, R.id.mCardyi_complete, "field 'mCardyiComplete' and method 'onViewClicked'");
    target.mCardyiComplete = Utils.castView(view, R.id.mCardyi_complete, "field 'mCardyiComplete'", Button.class);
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
    // target doubles as the bound flag: non-null until the first unbind completes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mCardyiComplete = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    toolbarView.setOnClickListener(null);
    toolbarView = null;
    completeView.setOnClickListener(null);
    completeView = null;

    this.target = null;
  }
}
