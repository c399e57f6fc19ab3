package com.ixdarix.yiliao.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

/**
 * Sets the activity's help RecyclerView from the layout, throwing at once if the id is missing or
 * the view has another type. unbind nulls that field and throws when it is called again.
 */
public class Usehelp_Activity_ViewBinding<T extends Usehelp_Activity> implements Unbinder {
  protected T target;

  @UiThread
  public Usehelp_Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.mUsehelpRv = Utils.findRequiredViewAsType(source, R.id.mUsehelp_rv, "field 'mUsehelpRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUsehelpRv = null;

    this.target = null;
  }
}
