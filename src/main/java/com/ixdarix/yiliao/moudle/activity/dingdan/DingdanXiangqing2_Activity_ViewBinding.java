/*
 * Looks up the thirteen views of the order detail screen by id and assigns them to the target's
 * fields in the constructor. unbind sets every one of those fields back to null and then drops the
 * target, so each binding can be released once and a second unbind throws. No listeners are
 * attached, so unbind has only fields to clear.
 */
package com.ixdarix.yiliao.moudle.activity.dingdan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class DingdanXiangqing2_Activity_ViewBinding<T extends DingdanXiangqing2_Activity> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null here as a repeated call.
   */
  protected T target;

  /**
   * Every lookup is required: a missing id, or a view of another class, fails the whole binding
   * with the quoted field name in the exception message.
   */
  @UiThread
  public DingdanXiangqing2_Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.mMemberUpadte = Utils.findRequiredViewAsType(source, R.id.mMember_upadte, "field 'mMemberUpadte'", TextView.class);
    target.llQxdd = Utils.findRequiredViewAsType(source, R.id.ll_qxdd, "field 'llQxdd'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvStname = Utils.findRequiredViewAsType(source, R.id.tv_stname, "field 'tvStname'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvTotal2 = Utils.findRequiredViewAsType(source, R.id.tv_total2, "field 'tvTotal2'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvAddtime = Utils.findRequiredViewAsType(source, R.id.tv_addtime, "field 'tvAddtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMemberUpadte = null;
    target.llQxdd = null;
    target.toolbar = null;
    target.tvStatus = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvStname = null;
    target.rv = null;
    target.tvTotal = null;
    target.tvTotal2 = null;
    target.tvNumber = null;
    target.tvAddtime = null;

    // Dropping the reference last makes the guard above fire on any later call.
    this.target = null;
  }
}
