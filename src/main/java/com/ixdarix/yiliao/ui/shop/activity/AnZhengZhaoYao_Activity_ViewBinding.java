/*
 * Copies the activity's list view and grid view out of the inflated layout into its fields, and
 * nulls both again on unbind. The constructor must run on the UI thread before those fields are
 * read.
 */
package com.ixdarix.yiliao.ui.shop.activity;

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
    // A second unbind finds target already null and throws, so the fields are released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.gridView = null;

    this.target = null;
  }
}
