/*
 * Butter Knife view binding for AnZhengZhaoYao2_Activity. The constructor looks up the list and
 * grid views in the source view and assigns them to the target's fields. unbind later sets those
 * fields to null and drops the target.
 */
package com.ixdarix.yiliao.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class AnZhengZhaoYao2_Activity_ViewBinding<T extends AnZhengZhaoYao2_Activity> implements Unbinder {
  protected T target;

  @UiThread
  public AnZhengZhaoYao2_Activity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so binding
    // stops at the first bad view.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.gridView = null;

    this.target = null;
  }
}
