/*
 * Looks up the fragment's RecyclerView and refresh layout by id in the inflated view, assigns them
 * to its fields, and clears those fields again on unbind.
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

public class Tab_Two_Fragment_ViewBinding<T extends Tab_Two_Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public Tab_Two_Fragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or one of the wrong type makes this lookup throw, with the quoted field name
    // in the message.
    target.nTab_rv = Utils.findRequiredViewAsType(source, R.id.nTab_rv, "field 'nTab_rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nTab_rv = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
