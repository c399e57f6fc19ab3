/*
 * Fills AnZhengZhaoYao_Activity's listView and gridView fields from its layout, and the lookup
 * throws when an id is absent or the view has another type. unbind clears both fields and then
 * target, so calling it again raises IllegalStateException.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class AnZhengZhaoYao_Activity_ViewBinding<T extends AnZhengZhaoYao_Activity> implements Unbinder {
  protected T target;

  @UiThread
  public AnZhengZhaoYao_Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.gridView = null;

    this.target = null;
  }
}
