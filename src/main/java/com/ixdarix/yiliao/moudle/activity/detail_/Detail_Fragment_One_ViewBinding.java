/*
 * Connects Detail_Fragment_One to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and stores it in the fragment. The two clickable views get
 * debounced listeners that forward to onViewClicked. Unbind reverses this by nulling every field,
 * detaching both listeners and clearing target, so it can run only once.
 */
package com.ixdarix.yiliao.moudle.activity.detail_;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.ixdarix.yiliao.R;

public class Detail_Fragment_One_ViewBinding<T extends Detail_Fragment_One> implements Unbinder {
  protected T target;

  /**
   * Holds the prescription icon view so unbind can remove its click listener; view2131558908 does
   * the same for the enter text.
   */
  private View view2131558906;

  private View view2131558908;

  /**
   * Each lookup fails with an exception naming the field when source lacks the id or the view has
   * another type, so a layout mismatch shows up as soon as the view is created.
   */
  @UiThread
  public Detail_Fragment_One_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nBanner = Utils.findRequiredViewAsType(source, R.id.nBanner, "field 'nBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.nCfysm, "field 'nCfysm' and method 'onViewClicked'");
    target.nCfysm = Utils.castView(view, R.id.nCfysm, "field 'nCfysm'", ImageView.class);
    view2131558906 = view;
    // DebouncingOnClickListener drops clicks that come right after one it has just handled, so a
    // quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.rvXgsp = Utils.findRequiredViewAsType(source, R.id.rv_xgsp, "field 'rvXgsp'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.nDetailO_enter, "field 'nDetailOEnter' and method 'onViewClicked'");
    target.nDetailOEnter = Utils.castView(view, R.id.nDetailO_enter, "field 'nDetailOEnter'", TextView.class);
    view2131558908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMarketvalue = Utils.findRequiredViewAsType(source, R.id.tv_marketvalue, "field 'tvMarketvalue'", TextView.class);
    target.tvMonthly = Utils.findRequiredViewAsType(source, R.id.tv_monthly, "field 'tvMonthly'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
  }

  /**
   * A second call finds target null and throws, so the fragment calls this once, from
   * onDestroyView.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nBanner = null;
    target.nCfysm = null;
    target.setting = null;
    target.scrollView = null;
    target.bottomLl = null;
    target.rvXgsp = null;
    target.nDetailOEnter = null;
    target.tvMarketvalue = null;
    target.tvMonthly = null;
    target.tvName = null;
    target.tvDescribe = null;
    target.ivPic = null;
    target.tvShopname = null;

    view2131558906.setOnClickListener(null);
    view2131558906 = null;
    view2131558908.setOnClickListener(null);
    view2131558908 = null;

    this.target = null;
  }
}
