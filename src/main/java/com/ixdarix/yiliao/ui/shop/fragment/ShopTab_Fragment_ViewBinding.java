/*
 * Finds the fragment's recycler view and empty-state layout by id and stores them in its fields,
 * failing at bind time if either is missing. Unbind nulls both fields and the target, and throws
 * if it is called a second time.
 */
package com.ixdarix.yiliao.ui.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class ShopTab_Fragment_ViewBinding<T extends ShopTab_Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShopTab_Fragment_ViewBinding(T target, View source) {
    this.target = target;

    target.nTab_rv = Utils.findRequiredViewAsType(source, R.id.nTab_rv, "field 'nTab_rv'", RecyclerView.class);
    target.nullData = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'nullData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nTab_rv = null;
    target.nullData = null;

    this.target = null;
  }
}
