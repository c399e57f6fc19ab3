/*
 * Binds the fragment's list and refresh layout from the given root view, failing when either view
 * is missing or of the wrong type. unbind clears both fields again. The binding holds its target
 * until unbind and holds none afterwards.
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

public class Tab_Three_Fragment_ViewBinding<T extends Tab_Three_Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public Tab_Three_Fragment_ViewBinding(T target, View source) {
    this.target = target;

    target.nTab_rv = Utils.findRequiredViewAsType(source, R.id.nTab_rv, "field 'nTab_rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nTab_rv = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
