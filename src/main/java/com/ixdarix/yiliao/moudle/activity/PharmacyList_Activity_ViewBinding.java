/*
 * Connects PharmacyList_Activity's annotated fields and click handlers to its inflated layout, in
 * the class form that ButterKnife.bind looks up by name. The constructor finds each view by id and
 * casts it into the matching target field. For views listed in @OnClick it also installs a
 * DebouncingOnClickListener that forwards to onViewClicked(View), while the root source view
 * forwards to the no-argument overload. Every clickable view is kept in a private field so that
 * unbind can detach its listener before dropping all references.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class PharmacyList_Activity_ViewBinding<T extends PharmacyList_Activity> implements Unbinder {
  protected T target;

  /**
   * The views that hold click listeners are kept only so unbind can clear those listeners;
   * viewSource is the root view passed in.
   */
  private View viewYf;

  private View viewShare;

  private View viewSearch;

  private View viewOne;

  private View viewTwo;

  private View viewThree;

  private View viewFour;

  private View viewYiyuan;

  private View viewSource;

  /**
   * findRequiredView throws IllegalStateException when an id is missing from the layout, so every
   * listed id must exist there. The debouncing listener ignores further clicks until the current
   * one has been handled and re-enabled on the next frame, so a quick double tap reaches
   * onViewClicked once.
   */
  @UiThread
  public PharmacyList_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvYao = Utils.findRequiredViewAsType(source, R.id.rv_yao, "field 'rvYao'", RecyclerView.class);
    // Clickable views are looked up as plain View first and then cast, so the same instance can
    // both fill the field and receive a listener.
    view = Utils.findRequiredView(source, R.id.mPharmacyList_yf, "field 'mPharmacyListYf' and method 'onViewClicked'");
    target.mPharmacyListYf = Utils.castView(view, R.id.mPharmacyList_yf, "field 'mPharmacyListYf'", LinearLayout.class);
    viewYf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPharmacyList_share, "field 'mPharmacyListShare' and method 'onViewClicked'");
    target.mPharmacyListShare = Utils.castView(view, R.id.mPharmacyList_share, "field 'mPharmacyListShare'", RelativeLayout.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPharmacyLis_search, "field 'mPharmacyLisSearch' and method 'onViewClicked'");
    target.mPharmacyLisSearch = Utils.castView(view, R.id.mPharmacyLis_search, "field 'mPharmacyLisSearch'", LinearLayout.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bPicture = Utils.findRequiredViewAsType(source, R.id.b_picture, "field 'bPicture'", ImageView.class);
    target.bHospitalName = Utils.findRequiredViewAsType(source, R.id.b_hospital_name, "field 'bHospitalName'", TextView.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.imgInvoice = Utils.findRequiredViewAsType(source, R.id.img_invoice, "field 'imgInvoice'", ImageView.class);
    target.imgIsself = Utils.findRequiredViewAsType(source, R.id.img_isself, "field 'imgIsself'", ImageView.class);
    target.bJuli = Utils.findRequiredViewAsType(source, R.id.b_juli, "field 'bJuli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    viewOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    viewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onViewClicked'");
    target.tvThree = Utils.castView(view, R.id.tv_three, "field 'tvThree'", TextView.class);
    viewThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_four, "field 'tvFour' and method 'onViewClicked'");
    target.tvFour = Utils.castView(view, R.id.tv_four, "field 'tvFour'", TextView.class);
    viewFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImg'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_yiyuanxiangqing, "field 'tvYiyuanxiangqing' and method 'onViewClicked'");
    target.tvYiyuanxiangqing = Utils.castView(view, R.id.tv_yiyuanxiangqing, "field 'tvYiyuanxiangqing'", TextView.class);
    viewYiyuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The root view itself gets a listener that calls the parameterless onViewClicked, matching
    // the bare @OnClick in the activity.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears every field this binding set and every listener it installed; a second call finds
   * target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvYao = null;
    target.mPharmacyListYf = null;
    target.mPharmacyListShare = null;
    target.mPharmacyLisSearch = null;
    target.bPicture = null;
    target.bHospitalName = null;
    target.rbStar = null;
    target.tvStar = null;
    target.tvAddress = null;
    target.imgType = null;
    target.imgInvoice = null;
    target.imgIsself = null;
    target.bJuli = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.bgImg = null;
    target.tvYiyuanxiangqing = null;

    // Each listener is removed before its view reference is dropped, so the view no longer calls
    // back into the activity.
    viewYf.setOnClickListener(null);
    viewYf = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewOne.setOnClickListener(null);
    viewOne = null;
    viewTwo.setOnClickListener(null);
    viewTwo = null;
    viewThree.setOnClickListener(null);
    viewThree = null;
    viewFour.setOnClickListener(null);
    viewFour = null;
    viewYiyuan.setOnClickListener(null);
    viewYiyuan = null;
    viewSource.setOnClickListener(null);
    viewSource = null;

    // Nulling target last makes the guard at the top of this method reject any later call.
    this.target = null;
  }
}
