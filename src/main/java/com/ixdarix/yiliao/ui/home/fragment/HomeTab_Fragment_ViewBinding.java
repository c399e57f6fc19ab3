/*
 * Connects HomeTab_Fragment's RecyclerView field to the view with id nTab_rv in the inflated
 * layout, and unbind clears it again.
 */
package com.ixdarix.yiliao.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class HomeTab_Fragment_ViewBinding<T extends HomeTab_Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeTab_Fragment_ViewBinding(T target, View source) {
    this.target = target;

    target.nTab_rv = Utils.findRequiredViewAsType(source, R.id.nTab_rv, "field 'nTab_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nTab_rv = null;

    this.target = null;
  }
}
