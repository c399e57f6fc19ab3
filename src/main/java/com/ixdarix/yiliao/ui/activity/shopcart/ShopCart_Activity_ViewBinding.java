/*
 * Binds the views of the ShopCart_Activity layout into the activity's fields. Taps on the edit
 * text, the select-all checkbox and the pay button go to the activity's onViewClicked(View). Every
 * lookup is required, so the constructor needs all of these ids present in source. unbind()
 * reverses the binding once, clearing the fields and detaching the three listeners.
 */
package com.ixdarix.yiliao.ui.activity.shopcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ocnyang.cartlayout.RecyclerViewWithContextMenu;
import com.ixdarix.yiliao.R;

public class ShopCart_Activity_ViewBinding<T extends ShopCart_Activity> implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind() sets it to null, and that null is how a second
   * unbind() is detected.
   */
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener from the edit view. The two fields below
   * serve the same purpose for their views.
   */
  private View viewTvEdit;

  private View viewCheckBoxAll;

  private View viewBtnSubmit;

  @UiThread
  public ShopCart_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The raw view is looked up first so it can be cast into mTvEdit and also keep its own
    // listener. The description string names the field and the method in the exception raised when
    // R.id.tv_edit is missing.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onViewClicked'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    viewTvEdit = view;
    // DebouncingOnClickListener ignores further taps posted before the next main-thread frame, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerViewWithContextMenu.class);
    view = Utils.findRequiredView(source, R.id.checkbox_all, "field 'mCheckBoxAll' and method 'onViewClicked'");
    target.mCheckBoxAll = Utils.castView(view, R.id.checkbox_all, "field 'mCheckBoxAll'", CheckBox.class);
    viewCheckBoxAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotal'", TextView.class);
    target.mBootomll = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'mBootomll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_go_to_pay, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_go_to_pay, "field 'mBtnSubmit'", TextView.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBootomrl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'mBootomrl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is the only marker that the bindings are still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llNull = null;
    target.mTvTitle = null;
    target.mTvEdit = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.mCheckBoxAll = null;
    target.mTvTotal = null;
    target.mBootomll = null;
    target.mBtnSubmit = null;
    target.mBootomrl = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that point back at the activity.
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewCheckBoxAll.setOnClickListener(null);
    viewCheckBoxAll = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    this.target = null;
  }
}
