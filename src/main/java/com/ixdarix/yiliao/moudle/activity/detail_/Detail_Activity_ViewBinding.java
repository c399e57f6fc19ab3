/*
 * Binds Detail_Activity's six views by id into its fields and sends clicks on the gwc, add and buy
 * views to onViewClicked, which tells them apart by view id. Each clickable view is also kept
 * here, so unbind can clear the fields, remove the listeners and drop target. A second unbind
 * throws IllegalStateException.
 */
package com.ixdarix.yiliao.moudle.activity.detail_;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class Detail_Activity_ViewBinding<T extends Detail_Activity> implements Unbinder {
  protected T target;

  /**
   * Each of these view fields holds a clickable view only so unbind can detach its listener.
   */
  private View view2131558640;

  private View view2131558641;

  private View view2131558642;

  @UiThread
  public Detail_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and castView throws when the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.mDetail_gwc, "field 'mDetailGwc' and method 'onViewClicked'");
    target.mDetailGwc = Utils.castView(view, R.id.mDetail_gwc, "field 'mDetailGwc'", LinearLayout.class);
    view2131558640 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tab strip and pager are bound with no listener, so there is no field to keep for unbind.
    target.tablelayout = Utils.findRequiredViewAsType(source, R.id.tablelayout, "field 'tablelayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.mDetail_add, "field 'mDetailAdd' and method 'onViewClicked'");
    target.mDetailAdd = Utils.castView(view, R.id.mDetail_add, "field 'mDetailAdd'", RelativeLayout.class);
    view2131558641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDetail_buy, "field 'mDetailBuy' and method 'onViewClicked'");
    target.mDetailBuy = Utils.castView(view, R.id.mDetail_buy, "field 'mDetailBuy'", RelativeLayout.class);
    view2131558642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottomCfy = Utils.findRequiredViewAsType(source, R.id.ll_bottom_cfy, "field 'llBottomCfy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDetailGwc = null;
    target.tablelayout = null;
    target.vp = null;
    target.mDetailAdd = null;
    target.mDetailBuy = null;
    target.llBottomCfy = null;

    // The listener must be removed before the field is nulled, because the call goes through that
    // field.
    view2131558640.setOnClickListener(null);
    view2131558640 = null;
    view2131558641.setOnClickListener(null);
    view2131558641 = null;
    view2131558642.setOnClickListener(null);
    view2131558642 = null;

    // Clearing target last is what makes the guard above reject a later unbind.
    this.target = null;
  }
}
