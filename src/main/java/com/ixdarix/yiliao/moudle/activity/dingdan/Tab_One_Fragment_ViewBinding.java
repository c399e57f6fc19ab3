/*
 * Binds the fragment's nTab_rv and refreshLayout fields to required views of the given layout,
 * failing if either is missing or of the wrong type, and clears both on unbind.
 */
package com.ixdarix.yiliao.moudle.activity.dingdan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixdarix.yiliao.R;

public class Tab_One_Fragment_ViewBinding<T extends Tab_One_Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public Tab_One_Fragment_ViewBinding(T target, View source) {
    this.target = target;

    target.nTab_rv = Utils.findRequiredViewAsType(source, R.id.nTab_rv, "field 'nTab_rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nTab_rv = null;
    target.refreshLayout = null;
  }
}
