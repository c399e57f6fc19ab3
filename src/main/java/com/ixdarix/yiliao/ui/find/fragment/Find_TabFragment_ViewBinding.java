/*
 * Binds the single RecyclerView of a Find_TabFragment by id and clears it again in unbind, which
 * throws if called a second time.
 */
package com.ixdarix.yiliao.ui.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class Find_TabFragment_ViewBinding<T extends Find_TabFragment> implements Unbinder {
  protected T target;

  @UiThread
  public Find_TabFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws with the quoted description if the layout has no such id or the view is not a
    // RecyclerView.
    target.nTab_rv = Utils.findRequiredViewAsType(source, R.id.nTab_rv, "field 'nTab_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nTab_rv = null;

    this.target = null;
  }
}
