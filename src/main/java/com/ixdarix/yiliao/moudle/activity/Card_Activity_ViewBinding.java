/*
 * Binds a Card_Activity's next button and skip label from a source view and directs clicks on both
 * to onViewClicked. The binding keeps its own references to the two views so unbind can detach
 * their click listeners after nulling the activity fields. unbind works once, because target is
 * set to null at its end and a later call throws IllegalStateException.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class Card_Activity_ViewBinding<T extends Card_Activity> implements Unbinder {
  protected T target;

  /**
   * Kept separately because unbind nulls mCardNext on the activity before it clears this view's
   * listener.
   */
  private View nextView;

  private View skipView;

  @UiThread
  public Card_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mCard_next, "field 'mCardNext' and method 'onViewClicked'");
    target.mCardNext = Utils.castView(view, R.id.mCard_next, "field 'mCardNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mCardSkip is a TextView, so castView checks against TextView rather than Button.
    view = Utils.findRequiredView(source, R.id.mCard_skip, "field 'mCardSkip' and method 'onViewClicked'");
    target.mCardSkip = Utils.castView(view, R.id.mCard_skip, "field 'mCardSkip'", TextView.class);
    skipView = view;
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
    // Guards against a second unbind, which would otherwise hit null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCardNext = null;
    target.mCardSkip = null;

    // Detaching the listeners breaks the link from each view back to the activity through the
    // anonymous click handlers.
    nextView.setOnClickListener(null);
    nextView = null;
    skipView.setOnClickListener(null);
    skipView = null;

    this.target = null;
  }
}
