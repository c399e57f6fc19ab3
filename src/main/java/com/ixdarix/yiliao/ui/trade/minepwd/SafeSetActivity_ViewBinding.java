/*
 * Binds SafeSetActivity's two row fields to views in the given layout and sends clicks on either
 * row to onViewClicked, which picks the action by view id. unbind clears the fields and listeners.
 */
package com.ixdarix.yiliao.ui.trade.minepwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class SafeSetActivity_ViewBinding<T extends SafeSetActivity> implements Unbinder {
  /**
   * Activity being bound; null after unbind, which makes a second unbind throw.
   */
  protected T target;

  /**
   * Kept apart from the activity's field so unbind can remove the listener after that field is
   * cleared.
   */
  private View zhmmView;

  private View jymmView;

  @UiThread
  public SafeSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks rl_zhmm; the string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.rl_zhmm, "field 'rlZhmm' and method 'onViewClicked'");
    target.rlZhmm = Utils.castView(view, R.id.rl_zhmm, "field 'rlZhmm'", RelativeLayout.class);
    zhmmView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jymm, "field 'rlJymm' and method 'onViewClicked'");
    target.rlJymm = Utils.castView(view, R.id.rl_jymm, "field 'rlJymm'", RelativeLayout.class);
    jymmView = view;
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
    // Guards against unbinding twice, since the views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlZhmm = null;
    target.rlJymm = null;

    zhmmView.setOnClickListener(null);
    zhmmView = null;
    jymmView.setOnClickListener(null);
    jymmView = null;

    this.target = null;
  }
}
