/*
 * Butter Knife binding for Appointment_Activity. The constructor assigns the drop-down menu view
 * from the source layout to the activity's mDropDownMenu field. unbind sets that field and its own
 * target reference to null, and throws if called a second time.
 */
package com.ixdarix.yiliao.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.widget.shaixuankuang.DropDownMenu;

public class Appointment_Activity_ViewBinding<T extends Appointment_Activity> implements Unbinder {
  protected T target;

  @UiThread
  public Appointment_Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDropDownMenu = null;

    this.target = null;
  }
}
