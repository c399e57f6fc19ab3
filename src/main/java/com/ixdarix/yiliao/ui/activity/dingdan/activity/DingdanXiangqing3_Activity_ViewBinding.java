/*
 * Wires the activity's @BindView fields to views in the inflated layout. The constructor looks up
 * each id under source and stores the typed view in the matching field of target, and unbind sets
 * those fields to null and forgets target. The quoted field names only describe a failed lookup,
 * which ButterKnife raises when an id is absent or its view is of another type.
 */
package com.ixdarix.yiliao.ui.activity.dingdan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class DingdanXiangqing3_Activity_ViewBinding<T extends DingdanXiangqing3_Activity> implements Unbinder {
  protected T target;

  @UiThread
  public DingdanXiangqing3_Activity_ViewBinding(T target, View source) {
    // target is kept so that unbind can later clear the same fields.
    this.target = target;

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
    // unbind works only once: after the first call target is null, so a second call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    this.target = null;
  }
}
