/*
 * Binds views from the inflated layout of a Find_Fragment into its fields and wires three of them
 * to the fragment's onViewClicked. The constructor looks up each view by id, and each lookup must
 * succeed. The three clickable views are kept in private fields so that unbind can detach their
 * listeners. unbind clears every field it set and every listener it added. It can run only once,
 * because a second call finds the target already cleared and throws.
 */
package com.ixdarix.yiliao.ui.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.widget.CustomViewPager;
import com.ixdarix.yiliao.widget.indicator.PointIndicator;

public class Find_Fragment_ViewBinding<T extends Find_Fragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener again; the target field is cleared separately.
   */
  private View nFindTabbtnView;

  private View nHomeSearchView;

  /**
   * The toolbar has no field on the target; this reference exists only to undo its click listener.
   */
  private View toolbarView;

  /**
   * Must run on the UI thread. The target parameter is final because the anonymous listeners below
   * capture it.
   */
  @UiThread
  public Find_Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted description if the id is absent from the
    // layout or the view has another type.
    target.nFindJkjt = Utils.findRequiredViewAsType(source, R.id.nFind_jkjt, "field 'nFindJkjt'", RecyclerView.class);
    target.nFindMytj = Utils.findRequiredViewAsType(source, R.id.nFind_mytj, "field 'nFindMytj'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.nFindFvp = Utils.findRequiredViewAsType(source, R.id.nFind_fvp, "field 'nFindFvp'", ViewPager.class);
    // The view is fetched untyped first because the same instance is needed twice: it is cast into
    // the field and it receives a listener.
    View view = Utils.findRequiredView(source, R.id.nFind_tabbtn, "field 'nFindTabbtn' and method 'onViewClicked'");
    target.nFindTabbtn = Utils.castView(view, R.id.nFind_tabbtn, "field 'nFindTabbtn'", ImageView.class);
    nFindTabbtnView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to doClick, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nHomeScroll = Utils.findRequiredViewAsType(source, R.id.nHome_scroll, "field 'nHomeScroll'", NestedScrollView.class);
    target.nHomeApp = Utils.findRequiredViewAsType(source, R.id.nHome_app, "field 'nHomeApp'", AppBarLayout.class);
    target.nFindTab = Utils.findRequiredViewAsType(source, R.id.nFind_tab, "field 'nFindTab'", NestedScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nHome_search, "field 'nHomeSearch' and method 'onViewClicked'");
    target.nHomeSearch = Utils.castView(view, R.id.nHome_search, "field 'nHomeSearch'", TextView.class);
    nHomeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivWjk22 = Utils.findRequiredViewAsType(source, R.id.iv_wjk22, "field 'ivWjk22'", ImageView.class);
    target.vpWjk = Utils.findRequiredViewAsType(source, R.id.vp_wjk, "field 'vpWjk'", CustomViewPager.class);
    target.llWjk = Utils.findRequiredViewAsType(source, R.id.ll_wjk, "field 'llWjk'", LinearLayout.class);
    target.ivWjk = Utils.findRequiredViewAsType(source, R.id.iv_wjk, "field 'ivWjk'", ImageView.class);
    target.pointindicator = Utils.findRequiredViewAsType(source, R.id.pointindicator, "field 'pointindicator'", PointIndicator.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    // This view only feeds onViewClicked and is never cast or stored on the target.
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    toolbarView = view;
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
    // A second unbind, or an unbind after a failed bind that never set target, ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nFindJkjt = null;
    target.nFindMytj = null;
    target.tabLayout = null;
    target.nFindFvp = null;
    target.nFindTabbtn = null;
    target.nHomeScroll = null;
    target.nHomeApp = null;
    target.nFindTab = null;
    target.tvTitle = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.nHomeSearch = null;
    target.ivWjk22 = null;
    target.vpWjk = null;
    target.llWjk = null;
    target.ivWjk = null;
    target.pointindicator = null;
    target.smartrefreshlayout = null;

    // The anonymous listeners hold the target, so removing them stops these views from keeping the
    // fragment reachable after unbind.
    nFindTabbtnView.setOnClickListener(null);
    nFindTabbtnView = null;
    nHomeSearchView.setOnClickListener(null);
    nHomeSearchView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;

    // Clearing target last is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
