/*
 * Binds the fragment's two annotated views. The constructor looks up the outer list and the
 * refresh layout in the inflated view and assigns them to the target, and unbind sets both fields
 * and the target back to null.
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

public class Tab_Two_Fragment_ViewBinding<T extends Tab_Two_Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public Tab_Two_Fragment_ViewBinding(T target, View source) {
    this.target = target;

    target.nTab_rv = Utils.findRequiredViewAsType(source, R.id.nTab_rv, "field 'nTab_rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nTab_rv = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
