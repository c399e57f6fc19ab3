/*
 * Binds ShAdressGl_Activity's list, empty-state layout and add button to views under source.
 * Add-button clicks go through a debouncing listener to onViewClicked. unbind nulls those fields,
 * removes the listener and then clears target, so a second unbind throws.
 */
package com.ixdarix.yiliao.ui.activity.detail.activity;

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

public class ShAdressGl_Activity_ViewBinding<T extends ShAdressGl_Activity> implements Unbinder {
  protected T target;

  private View btAddadressClick;

  @UiThread
  public ShAdressGl_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvShdz = Utils.findRequiredViewAsType(source, R.id.rv_shdz, "field 'rvShdz'", RecyclerView.class);
    target.llCenterBg = Utils.findRequiredViewAsType(source, R.id.ll_center_bg, "field 'llCenterBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_addadress, "field 'btAddadress' and method 'onViewClicked'");
    target.btAddadress = Utils.castView(view, R.id.bt_addadress, "field 'btAddadress'", Button.class);
    // The button is also kept here so unbind can remove its listener after target.btAddadress has
    // been nulled; the listener captures target, so leaving it set would keep the activity
    // reachable from the view.
    btAddadressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvShdz = null;
    target.llCenterBg = null;
    target.btAddadress = null;

    btAddadressClick.setOnClickListener(null);
    btAddadressClick = null;
    this.target = null;
  }
}
