/*
 * Connects Find_Fragment to its inflated view. The constructor looks up fourteen fields by id, and
 * each lookup fails if the view is missing or has a different type. Clicks on the tab button, the
 * search text and the toolbar all go through debounced listeners to the single
 * onViewClicked(View). unbind must run at most once; it nulls every field and detaches all three
 * listeners.
 */
package com.ixdarix.yiliao.moudle.find.fragment.find;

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
import com.ixdarix.yiliao.R;

public class Find_Fragment_ViewBinding<T extends Find_Fragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners. The
   * fragment has no toolbar field, so one of these is the only reference to the toolbar.
   */
  private View view2131558931;

  private View view2131558576;

  private View view2131558646;

  @UiThread
  public Find_Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nFindVp = Utils.findRequiredViewAsType(source, R.id.nFind_vp, "field 'nFindVp'", RecyclerView.class);
    target.nFindJkjt = Utils.findRequiredViewAsType(source, R.id.nFind_jkjt, "field 'nFindJkjt'", RecyclerView.class);
    target.nFindMytj = Utils.findRequiredViewAsType(source, R.id.nFind_mytj, "field 'nFindMytj'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.nFindFvp = Utils.findRequiredViewAsType(source, R.id.nFind_fvp, "field 'nFindFvp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.nFind_tabbtn, "field 'nFindTabbtn' and method 'onViewClicked'");
    target.nFindTabbtn = Utils.castView(view, R.id.nFind_tabbtn, "field 'nFindTabbtn'", ImageView.class);
    view2131558931 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread runs its
    // re-enable step, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nHomeScroll = Utils.findRequiredViewAsType(source, R.id.nHome_scroll, "field 'nHomeScroll'", NestedScrollView.class);
    target.nHomeApp = Utils.findRequiredViewAsType(source, R.id.nHome_app, "field 'nHomeApp'", AppBarLayout.class);
    target.nFindTab = Utils.findRequiredViewAsType(source, R.id.nFind_tab, "field 'nFindTab'", NestedScrollView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nHome_search, "field 'nHomeSearch' and method 'onViewClicked'");
    target.nHomeSearch = Utils.castView(view, R.id.nHome_search, "field 'nHomeSearch'", TextView.class);
    view2131558646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar is bound only for its click and has no fragment field. onViewClicked tells the
    // three views apart by getId().
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClicked'");
    view2131558576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so the fragment keeps no references to these views after unbinding.
    target.nFindVp = null;
    target.nFindJkjt = null;
    target.nFindMytj = null;
    target.tabLayout = null;
    target.nFindFvp = null;
    target.nFindTabbtn = null;
    target.nHomeScroll = null;
    target.nHomeApp = null;
    target.nFindTab = null;
    target.ll = null;
    target.tvTitle = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.nHomeSearch = null;

    view2131558931.setOnClickListener(null);
    view2131558931 = null;
    view2131558646.setOnClickListener(null);
    view2131558646 = null;
    view2131558576.setOnClickListener(null);
    view2131558576 = null;

    this.target = null;
  }
}
