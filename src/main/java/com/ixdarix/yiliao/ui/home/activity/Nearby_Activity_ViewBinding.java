/*
 * Fills Nearby_Activity's mNearbyRc with the RecyclerView found under R.id.mNearby_rc in the
 * source view, and unbind empties that field so the view is no longer referenced.
 */
package com.ixdarix.yiliao.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class Nearby_Activity_ViewBinding<T extends Nearby_Activity> implements Unbinder {
  protected T target;

  @UiThread
  public Nearby_Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.mNearbyRc = Utils.findRequiredViewAsType(source, R.id.mNearby_rc, "field 'mNearbyRc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNearbyRc = null;

    this.target = null;
  }
}
