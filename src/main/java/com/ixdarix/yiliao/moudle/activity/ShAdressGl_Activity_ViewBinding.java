/*
 * Looks up the three views of ShAdressGl_Activity in the given root and stores them in its fields.
 * It also routes clicks on the add-address row to onViewClicked. unbind clears those fields and
 * the listener, and it can be called only once per binding.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class ShAdressGl_Activity_ViewBinding<T extends ShAdressGl_Activity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked view so unbind can remove its listener.
   */
  private View view2131558819;

  @UiThread
  public ShAdressGl_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvShdz = Utils.findRequiredViewAsType(source, R.id.rv_shdz, "field 'rvShdz'", RecyclerView.class);
    target.llCenterBg = Utils.findRequiredViewAsType(source, R.id.ll_center_bg, "field 'llCenterBg'", LinearLayout.class);
    // A single lookup serves both the field and the click handler, which is why the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.rL_addadress, "field 'rLAddadress' and method 'onViewClicked'");
    target.rLAddadress = Utils.castView(view, R.id.rL_addadress, "field 'rLAddadress'", RelativeLayout.class);
    view2131558819 = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so one quick double tap opens
    // the add screen once.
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
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvShdz = null;
    target.llCenterBg = null;
    target.rLAddadress = null;

    view2131558819.setOnClickListener(null);
    view2131558819 = null;

    this.target = null;
  }
}
