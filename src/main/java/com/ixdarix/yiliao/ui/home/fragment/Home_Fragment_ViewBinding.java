/*
 * Wires Home_Fragment's view fields to the inflated layout and routes clicks from thirteen of
 * those views to its single onViewClicked method. The constructor looks up every id as a required
 * view and stores it in the target's field. For clickable views it also keeps the view in a
 * private field and sets a debouncing listener. unbind undoes this: it nulls all target fields,
 * detaches each saved listener, then drops the target so the binding cannot be reused.
 */
package com.ixdarix.yiliao.ui.home.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.ixdarix.yiliao.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class Home_Fragment_ViewBinding<T extends Home_Fragment> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here as well as in the target, because unbind nulls the target fields
   * first and still needs these views to remove their listeners.
   */
  private View nHomeAppointmentView;

  private View nHomePharmacyView;

  private View nHomeReportqueryView;

  private View nHomeMedicalView;

  private View nHomeCardView;

  private View nHomeLocationView;

  private View nHomeSearchView;

  private View homeTopView;

  private View homeTop2View;

  private View homeTop3View;

  private View homeTop4View;

  private View ivSrysView;

  private View ivBxfwView;

  /**
   * Must run on the UI thread with source being the fragment's inflated root. Each required lookup
   * throws if its id is absent, which leaves every later field unset.
   */
  @UiThread
  public Home_Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view across its lookup, cast, save and listener
    // setup.
    View view;
    target.nNHomeVp = Utils.findRequiredViewAsType(source, R.id.nHome_vp, "field 'nNHomeVp'", Banner.class);
    target.nNHomeVp2 = Utils.findRequiredViewAsType(source, R.id.nHome_vp2, "field 'nNHomeVp2'", ViewPager.class);
    // findRequiredView followed by castView splits the lookup, so the same untyped view can be
    // saved for unbind and cast for the target field. The description string names both the field
    // and the method for error messages.
    view = Utils.findRequiredView(source, R.id.nHome_appointment, "field 'nHomeAppointment' and method 'onViewClicked'");
    target.nHomeAppointment = Utils.castView(view, R.id.nHome_appointment, "field 'nHomeAppointment'", RelativeLayout.class);
    nHomeAppointmentView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous accepted
    // click's re-enable post has run, and that state is shared across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view forwards to the same onViewClicked and passes itself, so the
        // clicked view is the only thing that tells one call from another.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nHome_pharmacy, "field 'nHomePharmacy' and method 'onViewClicked'");
    target.nHomePharmacy = Utils.castView(view, R.id.nHome_pharmacy, "field 'nHomePharmacy'", RelativeLayout.class);
    nHomePharmacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nHome_reportquery, "field 'nHomeReportquery' and method 'onViewClicked'");
    target.nHomeReportquery = Utils.castView(view, R.id.nHome_reportquery, "field 'nHomeReportquery'", RelativeLayout.class);
    nHomeReportqueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nHome_medical, "field 'nHomeMedical' and method 'onViewClicked'");
    target.nHomeMedical = Utils.castView(view, R.id.nHome_medical, "field 'nHomeMedical'", LinearLayout.class);
    nHomeMedicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.nNHomeRv = Utils.findRequiredViewAsType(source, R.id.nHome_rv, "field 'nNHomeRv'", RecyclerView.class);
    target.nNHomeRv2 = Utils.findRequiredViewAsType(source, R.id.nHome_rv2, "field 'nNHomeRv2'", RecyclerView.class);
    // The field is named nNHomeCard while its saved view is nHomeCardView; both refer to the
    // nHome_card view.
    view = Utils.findRequiredView(source, R.id.nHome_card, "field 'nNHomeCard' and method 'onViewClicked'");
    target.nNHomeCard = Utils.castView(view, R.id.nHome_card, "field 'nNHomeCard'", ImageView.class);
    nHomeCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nHome_location, "field 'nHomeLocation' and method 'onViewClicked'");
    target.nHomeLocation = Utils.castView(view, R.id.nHome_location, "field 'nHomeLocation'", LinearLayout.class);
    nHomeLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain field bindings like this one get no listener and no saved view, so unbind only nulls
    // them.
    target.nHomeLocationTv = Utils.findRequiredViewAsType(source, R.id.nHome_location_tv, "field 'nHomeLocationTv'", TextView.class);
    target.nHomeHealthy = Utils.findRequiredViewAsType(source, R.id.nHome_healthy, "field 'nHomeHealthy'", RecyclerView.class);
    target.nHomeTop = Utils.findRequiredViewAsType(source, R.id.nHome_top, "field 'nHomeTop'", Toolbar.class);
    target.nHomeDepartment = Utils.findRequiredViewAsType(source, R.id.nHome_department, "field 'nHomeDepartment'", RecyclerView.class);
    target.nHomeDiseases = Utils.findRequiredViewAsType(source, R.id.nHome_diseases, "field 'nHomeDiseases'", TagFlowLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    // The view with id nHome_search is stored in the field tvContent as a TextView.
    view = Utils.findRequiredView(source, R.id.nHome_search, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = Utils.castView(view, R.id.nHome_search, "field 'tvContent'", TextView.class);
    nHomeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.nHomeApp = Utils.findRequiredViewAsType(source, R.id.nHome_app, "field 'nHomeApp'", AppBarLayout.class);
    target.nHomeViewFlipper = Utils.findRequiredViewAsType(source, R.id.nHome_viewFlipper, "field 'nHomeViewFlipper'", ViewFlipper.class);
    target.nHomeTjimg = Utils.findRequiredViewAsType(source, R.id.nHome_tjimg, "field 'nHomeTjimg'", ImageView.class);
    // The four home_top views are three RelativeLayouts and one LinearLayout, each cast to its own
    // type. Changing one of them in the layout means changing its cast here and its field type in
    // the fragment.
    view = Utils.findRequiredView(source, R.id.home_top, "field 'homeTop' and method 'onViewClicked'");
    target.homeTop = Utils.castView(view, R.id.home_top, "field 'homeTop'", RelativeLayout.class);
    homeTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_top2, "field 'homeTop2' and method 'onViewClicked'");
    target.homeTop2 = Utils.castView(view, R.id.home_top2, "field 'homeTop2'", RelativeLayout.class);
    homeTop2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_top3, "field 'homeTop3' and method 'onViewClicked'");
    target.homeTop3 = Utils.castView(view, R.id.home_top3, "field 'homeTop3'", RelativeLayout.class);
    homeTop3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_top4, "field 'homeTop4' and method 'onViewClicked'");
    target.homeTop4 = Utils.castView(view, R.id.home_top4, "field 'homeTop4'", LinearLayout.class);
    homeTop4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two ImageViews iv_srys and iv_bxfw close the list of clickable views and follow the same
    // listener pattern.
    view = Utils.findRequiredView(source, R.id.iv_srys, "field 'ivSrys' and method 'onViewClicked'");
    target.ivSrys = Utils.castView(view, R.id.iv_srys, "field 'ivSrys'", ImageView.class);
    ivSrysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bxfw, "field 'ivBxfw' and method 'onViewClicked'");
    target.ivBxfw = Utils.castView(view, R.id.iv_bxfw, "field 'ivBxfw'", ImageView.class);
    ivBxfwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This is the last lookup, so a missing id anywhere earlier in the constructor leaves this
    // field unset as well.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the guard and the field clearing work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target fields lets the fragment drop its references to the view tree once the
    // bindings are cleared.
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
    target.smartRefreshLayout = null;

    // Each listener's anonymous class holds the target, so detaching it stops the views from
    // keeping the fragment reachable.
    nHomeAppointmentView.setOnClickListener(null);
    nHomeAppointmentView = null;
    nHomePharmacyView.setOnClickListener(null);
    nHomePharmacyView = null;
    nHomeReportqueryView.setOnClickListener(null);
    nHomeReportqueryView = null;
    nHomeMedicalView.setOnClickListener(null);
    nHomeMedicalView = null;
    nHomeCardView.setOnClickListener(null);
    nHomeCardView = null;
    nHomeLocationView.setOnClickListener(null);
    nHomeLocationView = null;
    nHomeSearchView.setOnClickListener(null);
    nHomeSearchView = null;
    homeTopView.setOnClickListener(null);
    homeTopView = null;
    homeTop2View.setOnClickListener(null);
    homeTop2View = null;
    homeTop3View.setOnClickListener(null);
    homeTop3View = null;
    homeTop4View.setOnClickListener(null);
    homeTop4View = null;
    ivSrysView.setOnClickListener(null);
    ivSrysView = null;
    ivBxfwView.setOnClickListener(null);
    ivBxfwView = null;

    // Cleared last, so a second unbind fails at the guard instead of on the already-nulled views.
    this.target = null;
  }
}
