/*
 * Binds the list and empty-state text of a Registraion_Fragment from its view root and releases
 * them in unbind, which throws if called a second time.
 */
package com.ixdarix.yiliao.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class Registraion_Fragment_ViewBinding<T extends Registraion_Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public Registraion_Fragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view has another type, so neither field is
    // left null after construction.
    target.nOneRv = Utils.findRequiredViewAsType(source, R.id.nOne_rv, "field 'nOneRv'", RecyclerView.class);
    target.nOneTv = Utils.findRequiredViewAsType(source, R.id.nOne_tv, "field 'nOneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nOneRv = null;
    target.nOneTv = null;

    this.target = null;
  }
}
