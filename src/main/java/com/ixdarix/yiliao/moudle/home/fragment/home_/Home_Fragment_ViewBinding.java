/*
 * Finds each widget of the home fragment's layout in the source view and stores it in the matching
 * field of the target fragment. For thirteen of them it also attaches a click listener that calls
 * the fragment's single onViewClicked method. The views that carry listeners are kept in private
 * fields so that unbind can detach those listeners later. The constructor must run before unbind,
 * and unbind may run only once: it nulls every fragment field, removes every listener, then drops
 * the target.
 */
package com.ixdarix.yiliao.moudle.home.fragment.home_;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.youth.banner.Banner;
import com.ixdarix.yiliao.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class Home_Fragment_ViewBinding<T extends Home_Fragment> implements Unbinder {
  /**
   * Fragment whose fields are filled and cleared; it is set to null after unbind, and that null is
   * how a second unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; each is the same object as
   * the one stored in the matching fragment field, since castView returns the view it was given.
   */
  private View viewAppointment;

  private View viewPharmacy;

  private View viewReportquery;

  private View viewMedical;

  private View viewCard;

  private View viewLocation;

  private View viewSearch;

  private View viewHomeTop;

  private View viewHomeTop2;

  private View viewHomeTop3;

  private View viewHomeTop4;

  private View viewSrys;

  private View viewBxfw;

  @UiThread
  public Home_Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched untyped first, so the same reference can be
    // saved and given a listener, and only then cast for the fragment field.
    View view;
    target.nNHomeVp = Utils.findRequiredViewAsType(source, R.id.nHome_vp, "field 'nNHomeVp'", Banner.class);
    target.nNHomeVp2 = Utils.findRequiredViewAsType(source, R.id.nHome_vp2, "field 'nNHomeVp2'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.nHome_appointment, "field 'nHomeAppointment' and method 'onViewClicked'");
    target.nHomeAppointment = Utils.castView(view, R.id.nHome_appointment, "field 'nHomeAppointment'", RelativeLayout.class);
    viewAppointment = view;
    // The debouncing listener ignores a click that follows too closely on an earlier one. All
    // thirteen listeners pass the clicked view to the same onViewClicked, so the fragment must
    // branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nHome_pharmacy, "field 'nHomePharmacy' and method 'onViewClicked'");
    target.nHomePharmacy = Utils.castView(view, R.id.nHome_pharmacy, "field 'nHomePharmacy'", RelativeLayout.class);
    viewPharmacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nHome_reportquery, "field 'nHomeReportquery' and method 'onViewClicked'");
    target.nHomeReportquery = Utils.castView(view, R.id.nHome_reportquery, "field 'nHomeReportquery'", RelativeLayout.class);
    viewReportquery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nHome_medical, "field 'nHomeMedical' and method 'onViewClicked'");
    target.nHomeMedical = Utils.castView(view, R.id.nHome_medical, "field 'nHomeMedical'", LinearLayout.class);
    viewMedical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are found and cast in one call and are not kept here, because they have no
    // listener to remove.
    target.nNHomeRv = Utils.findRequiredViewAsType(source, R.id.nHome_rv, "field 'nNHomeRv'", RecyclerView.class);
    target.nNHomeRv2 = Utils.findRequiredViewAsType(source, R.id.nHome_rv2, "field 'nNHomeRv2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.nHome_card, "field 'nNHomeCard' and method 'onViewClicked'");
    target.nNHomeCard = Utils.castView(view, R.id.nHome_card, "field 'nNHomeCard'", ImageView.class);
    viewCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nHome_location, "field 'nHomeLocation' and method 'onViewClicked'");
    target.nHomeLocation = Utils.castView(view, R.id.nHome_location, "field 'nHomeLocation'", LinearLayout.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nHomeLocationTv = Utils.findRequiredViewAsType(source, R.id.nHome_location_tv, "field 'nHomeLocationTv'", TextView.class);
    target.nHomeHealthy = Utils.findRequiredViewAsType(source, R.id.nHome_healthy, "field 'nHomeHealthy'", RecyclerView.class);
    target.nHomeTop = Utils.findRequiredViewAsType(source, R.id.nHome_top, "field 'nHomeTop'", Toolbar.class);
    target.nHomeDepartment = Utils.findRequiredViewAsType(source, R.id.nHome_department, "field 'nHomeDepartment'", RecyclerView.class);
    target.nHomeDiseases = Utils.findRequiredViewAsType(source, R.id.nHome_diseases, "field 'nHomeDiseases'", TagFlowLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    // The nHome_search id binds to the field tvContent; the description text follows the field
    // name, not the id.
    view = Utils.findRequiredView(source, R.id.nHome_search, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = Utils.castView(view, R.id.nHome_search, "field 'tvContent'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nHomeApp = Utils.findRequiredViewAsType(source, R.id.nHome_app, "field 'nHomeApp'", AppBarLayout.class);
    target.nHomeViewFlipper = Utils.findRequiredViewAsType(source, R.id.nHome_viewFlipper, "field 'nHomeViewFlipper'", ViewFlipper.class);
    target.nHomeTjimg = Utils.findRequiredViewAsType(source, R.id.nHome_tjimg, "field 'nHomeTjimg'", ImageView.class);
    // home_top is a different id from nHome_top above. This one is a clickable RelativeLayout;
    // that one is a Toolbar with no listener.
    view = Utils.findRequiredView(source, R.id.home_top, "field 'homeTop' and method 'onViewClicked'");
    target.homeTop = Utils.castView(view, R.id.home_top, "field 'homeTop'", RelativeLayout.class);
    viewHomeTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_top2, "field 'homeTop2' and method 'onViewClicked'");
    target.homeTop2 = Utils.castView(view, R.id.home_top2, "field 'homeTop2'", RelativeLayout.class);
    viewHomeTop2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_top3, "field 'homeTop3' and method 'onViewClicked'");
    target.homeTop3 = Utils.castView(view, R.id.home_top3, "field 'homeTop3'", RelativeLayout.class);
    viewHomeTop3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_top4, "field 'homeTop4' and method 'onViewClicked'");
    // Unlike the other three home_top views, this one is cast to LinearLayout, so the layout must
    // declare it as one or the cast fails.
    target.homeTop4 = Utils.castView(view, R.id.home_top4, "field 'homeTop4'", LinearLayout.class);
    viewHomeTop4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_srys, "field 'ivSrys' and method 'onViewClicked'");
    target.ivSrys = Utils.castView(view, R.id.iv_srys, "field 'ivSrys'", ImageView.class);
    viewSrys = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bxfw, "field 'ivBxfw' and method 'onViewClicked'");
    target.ivBxfw = Utils.castView(view, R.id.iv_bxfw, "field 'ivBxfw'", ImageView.class);
    viewBxfw = view;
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
    // A second call finds target null and stops here. Without this check it would go on to the
    // listener fields, which are already null, and throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled even for views that have listeners; the private references below are
    // separate and are cleared on their own.
    target.nNHomeVp = null;
    target.nNHomeVp2 = null;
    target.nHomeAppointment = null;
    target.nHomePharmacy = null;
    target.nHomeReportquery = null;
    target.nHomeMedical = null;
    target.nNHomeRv = null;
    target.nNHomeRv2 = null;
    target.nNHomeCard = null;
    target.nHomeLocation = null;
    target.nHomeLocationTv = null;
    target.nHomeHealthy = null;
    target.nHomeTop = null;
    target.nHomeDepartment = null;
    target.nHomeDiseases = null;
    target.tabLayout = null;
    target.tvContent = null;
    target.nHomeApp = null;
    target.nHomeViewFlipper = null;
    target.nHomeTjimg = null;
    target.homeTop = null;
    target.homeTop2 = null;
    target.homeTop3 = null;
    target.homeTop4 = null;
    target.ivSrys = null;
    target.ivBxfw = null;

    // Each anonymous listener holds the captured target parameter, so detaching it breaks the link
    // from the view back to the fragment.
    viewAppointment.setOnClickListener(null);
    viewAppointment = null;
    viewPharmacy.setOnClickListener(null);
    viewPharmacy = null;
    viewReportquery.setOnClickListener(null);
    viewReportquery = null;
    viewMedical.setOnClickListener(null);
    viewMedical = null;
    viewCard.setOnClickListener(null);
    viewCard = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewHomeTop.setOnClickListener(null);
    viewHomeTop = null;
    viewHomeTop2.setOnClickListener(null);
    viewHomeTop2 = null;
    viewHomeTop3.setOnClickListener(null);
    viewHomeTop3 = null;
    viewHomeTop4.setOnClickListener(null);
    viewHomeTop4 = null;
    viewSrys.setOnClickListener(null);
    viewSrys = null;
    viewBxfw.setOnClickListener(null);
    viewBxfw = null;

    // Cleared last, because this is the value the guard above checks.
    this.target = null;
  }
}
