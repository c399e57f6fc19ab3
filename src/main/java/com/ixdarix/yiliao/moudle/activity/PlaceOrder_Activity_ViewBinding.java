/*
 * Attaches the tab strip and the NoSrcollViewPage pager of a PlaceOrder_Activity to its fields
 * when constructed, and sets both fields back to null in unbind.
 */
package com.ixdarix.yiliao.moudle.activity;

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

    // Each lookup throws if the layout has no view with that id, or if the view there is of
    // another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'vp'", NoSrcollViewPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp = null;
  }
}
