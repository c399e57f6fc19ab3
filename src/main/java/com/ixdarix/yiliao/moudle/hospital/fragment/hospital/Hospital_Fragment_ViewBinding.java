/*
 * Wires the views of a Hospital_Fragment layout into the fragment's fields and sends their clicks
 * to it, in the ButterKnife binding style. The constructor looks up each view by resource id in
 * the given source view and casts it to the field's type. For the three clickable views it also
 * keeps the view locally and attaches a debouncing listener that forwards to target.onViewClicked.
 * unbind reverses all of this: it nulls every field, detaches the three listeners and drops the
 * target, so a second unbind throws.
 */
package com.ixdarix.yiliao.moudle.hospital.fragment.hospital;

import android.simple.toolbox.widget.CornerImageView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.youth.banner.Banner;
import com.ixdarix.yiliao.R;

public class Hospital_Fragment_ViewBinding<T extends Hospital_Fragment> implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the binding as cleared.
   */
  protected T target;

  /**
   * The three view fields below keep the clickable views so that unbind can remove their listeners
   * even after the target's fields have been nulled.
   */
  private View viewNHomeSearch;

  private View viewNHospitalWddd;

  private View viewCornerImg;

  @UiThread
  public Hospital_Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in the message, if the
    // id is absent from source or the view has another type. A layout change that drops any of
    // these ids therefore fails at bind time.
    target.nHospitalVp = Utils.findRequiredViewAsType(source, R.id.nHospital_vp, "field 'nHospitalVp'", Banner.class);
    target.nHospitalToday = Utils.findRequiredViewAsType(source, R.id.nHospital_today, "field 'nHospitalToday'", RecyclerView.class);
    target.nHospitalPpzx = Utils.findRequiredViewAsType(source, R.id.nHospital_ppzx, "field 'nHospitalPpzx'", RecyclerView.class);
    target.nHospitalFvp = Utils.findRequiredViewAsType(source, R.id.nHospital_fvp, "field 'nHospitalFvp'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    // For clickable views the lookup and the cast are separate steps, so the same View can be
    // assigned to the field and also kept for removing its listener. The description string also
    // names the method, for use in the error message.
    view = Utils.findRequiredView(source, R.id.nHospital_wddd, "field 'nHospitalWddd' and method 'onViewClicked'");
    target.nHospitalWddd = Utils.castView(view, R.id.nHospital_wddd, "field 'nHospitalWddd'", LinearLayout.class);
    viewNHospitalWddd = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before the previous one has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    target.imgFour = Utils.findRequiredViewAsType(source, R.id.img_four, "field 'imgFour'", ImageView.class);
    target.imgFive = Utils.findRequiredViewAsType(source, R.id.img_five, "field 'imgFive'", ImageView.class);
    target.imgSix = Utils.findRequiredViewAsType(source, R.id.img_six, "field 'imgSix'", ImageView.class);
    target.ivTu = Utils.findRequiredViewAsType(source, R.id.iv_tu, "field 'ivTu'", ImageView.class);
    target.ivTu2 = Utils.findRequiredViewAsType(source, R.id.iv_tu2, "field 'ivTu2'", ImageView.class);
    target.ivTu3 = Utils.findRequiredViewAsType(source, R.id.iv_tu3, "field 'ivTu3'", ImageView.class);
    target.nHospitalRvIcon = Utils.findRequiredViewAsType(source, R.id.nHospital_rv_icon, "field 'nHospitalRvIcon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.nHome_search, "field 'nHomeSearch' and method 'onViewClicked'");
    target.nHomeSearch = Utils.castView(view, R.id.nHome_search, "field 'nHomeSearch'", TextView.class);
    viewNHomeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cornerimg, "field 'cornerImg' and method 'onViewClicked'");
    target.cornerImg = Utils.castView(view, R.id.cornerimg, "field 'cornerImg'", CornerImageView.class);
    viewCornerImg = view;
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
    // Guards against a second unbind, since the first one sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nHospitalVp = null;
    target.nHospitalToday = null;
    target.nHospitalPpzx = null;
    target.nHospitalFvp = null;
    target.tabLayout = null;
    target.nHospitalWddd = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.imgFour = null;
    target.imgFive = null;
    target.imgSix = null;
    target.ivTu = null;
    target.ivTu2 = null;
    target.ivTu3 = null;
    target.nHospitalRvIcon = null;
    target.nHomeSearch = null;
    target.cornerImg = null;

    // Listeners are cleared through the stored views, because the target fields were just set to
    // null.
    viewNHospitalWddd.setOnClickListener(null);
    viewNHospitalWddd = null;
    viewNHomeSearch.setOnClickListener(null);
    viewNHomeSearch = null;
    viewCornerImg.setOnClickListener(null);
    viewCornerImg = null;

    // Dropping the target lets the fragment be released and makes any later unbind call throw.
    this.target = null;
  }
}
