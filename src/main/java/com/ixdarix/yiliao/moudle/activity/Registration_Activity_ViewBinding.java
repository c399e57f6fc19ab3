/*
 * Binds the tab strip and ViewPager of a Registration_Activity when constructed and sets them to
 * null in unbind, which throws on a second call.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class Registration_Activity_ViewBinding<T extends Registration_Activity> implements Unbinder {
  protected T target;

  @UiThread
  public Registration_Activity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a view of another type there.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mRegistrationVp = Utils.findRequiredViewAsType(source, R.id.mRegistration_vp, "field 'mRegistrationVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mRegistrationVp = null;
  }
}
