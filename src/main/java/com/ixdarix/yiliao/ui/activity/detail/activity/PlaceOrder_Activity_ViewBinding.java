/*
 * Binds PlaceOrder_Activity's tabLayout and vp fields to views found under source and clears them
 * on unbind; a second unbind throws because target has been nulled.
 */
package com.ixdarix.yiliao.ui.activity.detail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.widget.NoSrcollViewPage;

public class PlaceOrder_Activity_ViewBinding<T extends PlaceOrder_Activity> implements Unbinder {
  protected T target;

  @UiThread
  public PlaceOrder_Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The view with id fragment must be a NoSrcollViewPage; findRequiredViewAsType throws if it is
    // missing or of another type.
    target.vp = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'vp'", NoSrcollViewPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vp = null;
    this.target = null;
  }
}
