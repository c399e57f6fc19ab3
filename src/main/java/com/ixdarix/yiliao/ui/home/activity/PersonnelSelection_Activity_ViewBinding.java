/*
 * Binds PersonnelSelection_Activity's hint TextView and member RecyclerView from the source view
 * by id, checking each view's type on lookup. unbind later sets both fields back to null.
 */
package com.ixdarix.yiliao.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class PersonnelSelection_Activity_ViewBinding<T extends PersonnelSelection_Activity> implements Unbinder {
  protected T target;

  @UiThread
  public PersonnelSelection_Activity_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required: a layout lacking either id makes the lookup fail here instead of
    // leaving a null field.
    target.mMemberTishi = Utils.findRequiredViewAsType(source, R.id.mMember_tishi, "field 'mMemberTishi'", TextView.class);
    target.mMemberRv = Utils.findRequiredViewAsType(source, R.id.mMember_rv, "field 'mMemberRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMemberTishi = null;
    target.mMemberRv = null;

    this.target = null;
  }
}
