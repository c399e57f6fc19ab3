/*
 * Connects a ShAdressGl2_Activity to its layout: it finds the RecyclerView, the empty-state
 * LinearLayout and the add button, type-checks each one, and sends button clicks to onViewClicked
 * through a debouncing listener. unbind clears these fields, removes the listener and may be
 * called only once.
 */
package com.ixdarix.yiliao.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class ShAdressGl2_Activity_ViewBinding<T extends ShAdressGl2_Activity> implements Unbinder {
  protected T target;

  private View btAddadressView;

  @UiThread
  public ShAdressGl2_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails as soon as the binding is created.
    target.rvShdz = Utils.findRequiredViewAsType(source, R.id.rv_shdz, "field 'rvShdz'", RecyclerView.class);
    target.llCenterBg = Utils.findRequiredViewAsType(source, R.id.ll_center_bg, "field 'llCenterBg'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_addadress, "field 'btAddadress' and method 'onViewClicked'");
    target.btAddadress = Utils.castView(view, R.id.bt_addadress, "field 'btAddadress'", Button.class);
    btAddadressView = view;
    // The debouncing listener turns a quick double tap into one call to onViewClicked, so only one
    // add screen opens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target was set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvShdz = null;
    target.llCenterBg = null;
    target.btAddadress = null;

    btAddadressView.setOnClickListener(null);
    btAddadressView = null;

    this.target = null;
  }
}
