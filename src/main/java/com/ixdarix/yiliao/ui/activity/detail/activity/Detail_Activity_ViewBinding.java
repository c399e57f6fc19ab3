/*
 * Connects a Detail_Activity to its layout. The constructor fills all eleven view fields from
 * source and sends taps on the cart, add and buy views to onViewClicked. unbind nulls those fields
 * and detaches the three listeners. The constructor must run on the UI thread, and every bound id
 * must exist in the layout with the expected view type, or binding throws.
 */
package com.ixdarix.yiliao.ui.activity.detail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.widget.paowuxian.BazierAnimView;

public class Detail_Activity_ViewBinding<T extends Detail_Activity> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.mDetailGwc so unbind can clear the listener after the target's field is
   * nulled; addView and buyView do the same for the other two clickable views.
   */
  private View gwcView;

  private View addView;

  private View buyView;

  @UiThread
  public Detail_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mDetail_gwc, "field 'mDetailGwc' and method 'onViewClicked'");
    target.mDetailGwc = Utils.castView(view, R.id.mDetail_gwc, "field 'mDetailGwc'", LinearLayout.class);
    gwcView = view;
    // DebouncingOnClickListener drops a click that follows another in quick succession, so a
    // double tap on the cart view does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tablelayout = Utils.findRequiredViewAsType(source, R.id.tablelayout, "field 'tablelayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // The shared local view is reused for each clickable view, and castView throws if mDetail_add
    // is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.mDetail_add, "field 'mDetailAdd' and method 'onViewClicked'");
    target.mDetailAdd = Utils.castView(view, R.id.mDetail_add, "field 'mDetailAdd'", RelativeLayout.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDetail_buy, "field 'mDetailBuy' and method 'onViewClicked'");
    target.mDetailBuy = Utils.castView(view, R.id.mDetail_buy, "field 'mDetailBuy'", RelativeLayout.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottomCfy = Utils.findRequiredViewAsType(source, R.id.ll_bottom_cfy, "field 'llBottomCfy'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mDetailBottom = Utils.findRequiredViewAsType(source, R.id.mDetail_bottom, "field 'mDetailBottom'", LinearLayout.class);
    target.ceshi = Utils.findRequiredViewAsType(source, R.id.ceshi, "field 'ceshi'", TextView.class);
    target.cornerImg = Utils.findRequiredViewAsType(source, R.id.cornerimg, "field 'cornerImg'", ImageView.class);
    // This view must be bound, since the add-to-cart success path in Detail_Activity calls
    // startCartAnim on it.
    target.bazierAnimView = Utils.findRequiredViewAsType(source, R.id.bezier_anim, "field 'bazierAnimView'", BazierAnimView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDetailGwc = null;
    target.tablelayout = null;
    target.vp = null;
    target.mDetailAdd = null;
    target.mDetailBuy = null;
    target.llBottomCfy = null;
    target.toolbar = null;
    target.mDetailBottom = null;
    target.ceshi = null;
    target.cornerImg = null;
    target.bazierAnimView = null;

    // Listeners are removed only after the target's fields are nulled, using the views saved by
    // the constructor.
    gwcView.setOnClickListener(null);
    gwcView = null;
    addView.setOnClickListener(null);
    addView = null;
    buyView.setOnClickListener(null);
    buyView = null;

    this.target = null;
  }
}
