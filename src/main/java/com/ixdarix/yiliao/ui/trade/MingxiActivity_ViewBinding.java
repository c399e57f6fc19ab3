/*
 * Connects MingxiActivity's RecyclerView field to the rv_mingxi view of its layout, failing at
 * lookup if the id is missing or is not a RecyclerView. unbind clears the field once and throws on
 * a repeat call.
 */
package com.ixdarix.yiliao.ui.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class MingxiActivity_ViewBinding<T extends MingxiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MingxiActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvMingxi = Utils.findRequiredViewAsType(source, R.id.rv_mingxi, "field 'rvMingxi'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMingxi = null;

    this.target = null;
  }
}
