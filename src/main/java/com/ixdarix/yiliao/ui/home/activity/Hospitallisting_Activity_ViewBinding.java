/*
 * Connects Hospitallisting_Activity to its layout. The constructor finds the doctor RecyclerView
 * and the DropDownMenu in the source view and stores them in the activity's fields, and unbind
 * clears those fields again.
 */
package com.ixdarix.yiliao.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.widget.shaixuankuang.DropDownMenu;

public class Hospitallisting_Activity_ViewBinding<T extends Hospitallisting_Activity> implements Unbinder {
  protected T target;

  @UiThread
  public Hospitallisting_Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvDoctorlist = Utils.findRequiredViewAsType(source, R.id.rv_doctorlist, "field 'rvDoctorlist'", RecyclerView.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works only once: target is set to null at the end, so a second call fails this check
    // and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvDoctorlist = null;
    target.mDropDownMenu = null;

    this.target = null;
  }
}
