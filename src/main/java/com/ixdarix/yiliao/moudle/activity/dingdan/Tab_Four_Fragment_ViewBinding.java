/*
 * ButterKnife binder that looks up the fragment's RecyclerView and refresh layout by id and
 * assigns them to its fields, then clears those fields again on unbind.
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

public class Tab_Four_Fragment_ViewBinding<T extends Tab_Four_Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public Tab_Four_Fragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each view is required: a missing id or a view of the wrong type fails here, with the field
    // name in the message.
    target.nTab_rv = Utils.findRequiredViewAsType(source, R.id.nTab_rv, "field 'nTab_rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Unbind may be called only once, because the nulled target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nTab_rv = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
