/*
 * Generated Butter Knife binder that looks up the fragment's RecyclerView and SmartRefreshLayout
 * by id in the given view and assigns them to its fields. It clears them again on unbind.
 */
package com.ixdarix.yiliao.ui.activity.dingdan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixdarix.yiliao.R;

public class Tab_Three_Fragment_ViewBinding<T extends Tab_Three_Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public Tab_Three_Fragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if either id is missing from
    // the layout.
    target.nTab_rv = Utils.findRequiredViewAsType(source, R.id.nTab_rv, "field 'nTab_rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nTab_rv = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
