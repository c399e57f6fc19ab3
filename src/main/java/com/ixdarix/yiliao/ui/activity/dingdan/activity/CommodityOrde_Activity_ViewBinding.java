/*
 * Assigns the order list's tab layout and ViewPager from the source view by id, failing if either
 * is missing or of another type. unbind nulls both fields and the target, and throws if it is
 * called again.
 */
package com.ixdarix.yiliao.ui.activity.dingdan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdarix.yiliao.R;

public class CommodityOrde_Activity_ViewBinding<T extends CommodityOrde_Activity> implements Unbinder {
  protected T target;

  @UiThread
  public CommodityOrde_Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.tablyout = Utils.findRequiredViewAsType(source, R.id.tablyout, "field 'tablyout'", XTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tablyout = null;
    target.vp = null;

    this.target = null;
  }
}
