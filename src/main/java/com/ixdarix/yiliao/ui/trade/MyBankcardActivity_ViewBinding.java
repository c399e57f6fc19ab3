/*
 * Looks up the list and add button of MyBankcardActivity in the given root view, assigns them to
 * its fields and routes button clicks to onViewClicked. unbind reverses this so the views and the
 * activity are no longer referenced.
 */
package com.ixdarix.yiliao.ui.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class MyBankcardActivity_ViewBinding<T extends MyBankcardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewBtAddcard;

  @UiThread
  public MyBankcardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is missing or has the wrong type makes binding fail with an exception instead of
    // leaving the field null.
    target.rvCardlist = Utils.findRequiredViewAsType(source, R.id.rv_cardlist, "field 'rvCardlist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_addcard, "field 'btAddcard' and method 'onViewClicked'");
    target.btAddcard = Utils.castView(view, R.id.bt_addcard, "field 'btAddcard'", Button.class);
    viewBtAddcard = view;
    // The debouncing listener ignores taps that come in quick succession, so a double tap opens
    // the add screen only once.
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
    // A second unbind call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvCardlist = null;
    target.btAddcard = null;

    // Removing the listener drops the anonymous class that holds the activity.
    viewBtAddcard.setOnClickListener(null);
    viewBtAddcard = null;

    this.target = null;
  }
}
