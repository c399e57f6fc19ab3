/*
 * Sets SelectYinhangCardActivty's rlCard to the RecyclerView found under the given root, throwing
 * if it is missing or of another type. unbind() clears the field again; a second unbind() call
 * throws IllegalStateException.
 */
package com.ixdarix.yiliao.ui.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class SelectYinhangCardActivty_ViewBinding<T extends SelectYinhangCardActivty> implements Unbinder {
  protected T target;

  @UiThread
  public SelectYinhangCardActivty_ViewBinding(T target, View source) {
    this.target = target;

    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCard = null;

    this.target = null;
  }
}
