/*
 * Binds the registration screen's tab bar and pager from the source view into the activity's
 * fields, and clears them again on unbind.
 */
package com.ixdarix.yiliao.ui.mine.activity;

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

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mRegistrationVp = Utils.findRequiredViewAsType(source, R.id.mRegistration_vp, "field 'mRegistrationVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.mRegistrationVp = null;

    this.target = null;
  }
}
