/*
 * Connects PharmacyList_Activity's annotated fields to the views in its layout and routes clicks
 * to onViewClicked. The constructor finds each required view in source, checks its type and writes
 * it into the matching field of target; views with click handling are also kept in private fields.
 * unbind undoes this: it nulls every target field, removes the click listeners from the kept views
 * and then drops target, so it may run only once per binding.
 */
package com.ixdarix.yiliao.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.widget.paowuxian.BazierAnimView;

public class PharmacyList_Activity_ViewBinding<T extends PharmacyList_Activity> implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each of these eight fields keeps a view that was given a click listener, so that unbind can
   * clear it again.
   */
  private View view2131624443;

  private View view2131624442;

  private View view2131624194;

  private View view2131624196;

  private View view2131624200;

  private View view2131624198;

  private View view2131624446;

  private View view2131624264;

  @UiThread
  public PharmacyList_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvYao = Utils.findRequiredViewAsType(source, R.id.rv_yao, "field 'rvYao'", RecyclerView.class);
    // For clickable views the lookup message names both the field and onViewClicked, since the
    // view serves both.
    view = Utils.findRequiredView(source, R.id.mPharmacyList_yf, "field 'mPharmacyListYf' and method 'onViewClicked'");
    target.mPharmacyListYf = Utils.castView(view, R.id.mPharmacyList_yf, "field 'mPharmacyListYf'", LinearLayout.class);
    view2131624443 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, then forwards the click to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPharmacyLis_search, "field 'mPharmacyLisSearch' and method 'onViewClicked'");
    target.mPharmacyLisSearch = Utils.castView(view, R.id.mPharmacyLis_search, "field 'mPharmacyLisSearch'", LinearLayout.class);
    view2131624442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and type-checked in one call.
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
    view2131624194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    view2131624196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onViewClicked'");
    target.tvThree = Utils.castView(view, R.id.tv_three, "field 'tvThree'", TextView.class);
    view2131624200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_four, "field 'tvFour' and method 'onViewClicked'");
    target.tvFour = Utils.castView(view, R.id.tv_four, "field 'tvFour'", TextView.class);
    view2131624198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaodianxiangqing, "field 'tvYaodianxiangqing' and method 'onViewClicked'");
    target.tvYaodianxiangqing = Utils.castView(view, R.id.tv_yaodianxiangqing, "field 'tvYaodianxiangqing'", TextView.class);
    view2131624446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cornerimg, "field 'cornerImg' and method 'onViewClicked'");
    target.cornerImg = Utils.castView(view, R.id.cornerimg, "field 'cornerImg'", ImageView.class);
    view2131624264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msgNuber = Utils.findRequiredViewAsType(source, R.id.unread_msg_number, "field 'msgNuber'", TextView.class);
    target.bazierAnimView = Utils.findRequiredViewAsType(source, R.id.bezier_anim, "field 'bazierAnimView'", BazierAnimView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the activity no longer references its views after unbinding.
    target.rvYao = null;
    target.mPharmacyListYf = null;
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
    target.tvYaodianxiangqing = null;
    target.cornerImg = null;
    target.msgNuber = null;
    target.bazierAnimView = null;

    // Listeners are removed from the kept views before the references are dropped, so a late click
    // cannot call onViewClicked on an unbound activity.
    view2131624443.setOnClickListener(null);
    view2131624443 = null;
    view2131624442.setOnClickListener(null);
    view2131624442 = null;
    view2131624194.setOnClickListener(null);
    view2131624194 = null;
    view2131624196.setOnClickListener(null);
    view2131624196 = null;
    view2131624200.setOnClickListener(null);
    view2131624200 = null;
    view2131624198.setOnClickListener(null);
    view2131624198 = null;
    view2131624446.setOnClickListener(null);
    view2131624446 = null;
    view2131624264.setOnClickListener(null);
    view2131624264 = null;

    // Marks the binding as cleared for the null check at the top of unbind.
    this.target = null;
  }
}
