/*
 * Connects the fragment's two @BindView fields to views in the inflated layout, and clears them
 * again on unbind.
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

public class Tab_Four_Fragment_ViewBinding<T extends Tab_Four_Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public Tab_Four_Fragment_ViewBinding(T target, View source) {
    this.target = target;

    // Looks up each view by id and checks its type; a missing or wrongly typed view fails here
    // with the field named in the message.
    target.nTab_rv = Utils.findRequiredViewAsType(source, R.id.nTab_rv, "field 'nTab_rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nTab_rv = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
