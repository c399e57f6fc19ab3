/*
 * Binds the search screen's views the way ButterKnife does. The constructor looks up each required
 * view in the source view by id, casts it and stores it in the activity's field. It gives the
 * input box, clear icon and search button a debouncing click listener that forwards to
 * onViewClicked. unbind undoes all of this once: it nulls the activity's fields, removes the three
 * click listeners and drops the target.
 */
package com.ixdarix.yiliao.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeSearch_Activity_ViewBinding<T extends HomeSearch_Activity> implements Unbinder {
  /**
   * Kept until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The three clickable views are kept here only so that unbind can remove their listeners.
   */
  private View viewSearchInt;

  private View viewSearchClean;

  private View viewSearchSousuo;

  @UiThread
  public HomeSearch_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails when the id is not in the layout. The description string names the field and method to
    // report in that error.
    view = Utils.findRequiredView(source, R.id.mSearch_int, "field 'mSearchInt' and method 'onViewClicked'");
    target.mSearchInt = Utils.castView(view, R.id.mSearch_int, "field 'mSearchInt'", EditText.class);
    viewSearchInt = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another one, so
    // rapid taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSearch_clean, "field 'mSearchClean' and method 'onViewClicked'");
    target.mSearchClean = Utils.castView(view, R.id.mSearch_clean, "field 'mSearchClean'", ImageView.class);
    viewSearchClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSearchFlow = Utils.findRequiredViewAsType(source, R.id.mSearch_flow, "field 'mSearchFlow'", TagFlowLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", LinearLayout.class);
    target.mSearchRv = Utils.findRequiredViewAsType(source, R.id.mSearch_rv, "field 'mSearchRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mSearch_sousuo, "field 'mSearchSousuo' and method 'onViewClicked'");
    target.mSearchSousuo = Utils.castView(view, R.id.mSearch_sousuo, "field 'mSearchSousuo'", TextView.class);
    viewSearchSousuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSearchRr = Utils.findRequiredViewAsType(source, R.id.mSearch_rr, "field 'mSearchRr'", LinearLayout.class);
    target.llCenterBg = Utils.findRequiredViewAsType(source, R.id.ll_center_bg, "field 'llCenterBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchInt = null;
    target.mSearchClean = null;
    target.mSearchFlow = null;
    target.toolbar = null;
    target.mSearch = null;
    target.mSearchRv = null;
    target.mSearchSousuo = null;
    target.mSearchRr = null;
    target.llCenterBg = null;

    // The listeners hold the activity through target, so they are removed as well as the fields
    // being nulled.
    viewSearchInt.setOnClickListener(null);
    viewSearchInt = null;
    viewSearchClean.setOnClickListener(null);
    viewSearchClean = null;
    viewSearchSousuo.setOnClickListener(null);
    viewSearchSousuo = null;

    this.target = null;
  }
}
