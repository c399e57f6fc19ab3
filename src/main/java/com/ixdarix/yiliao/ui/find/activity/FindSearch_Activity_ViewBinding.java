/*
 * Binds ten views of the search layout into FindSearch_Activity. Taps on the input, the clear icon
 * and the search label go to its onViewClicked(View), which tells them apart by view id. The
 * constructor needs every id present in source. unbind() may run only once; it nulls the fields
 * and removes the three listeners it added.
 */
package com.ixdarix.yiliao.ui.find.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class FindSearch_Activity_ViewBinding<T extends FindSearch_Activity> implements Unbinder {
  /**
   * unbind() sets this to null, which is what makes a second call throw.
   */
  protected T target;

  /**
   * These views are kept only so unbind() can detach their click listeners.
   */
  private View viewSearchInt;

  private View viewSearchClean;

  private View viewSearchSousuo;

  @UiThread
  public FindSearch_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nHomeLocation = Utils.findRequiredViewAsType(source, R.id.nHome_location, "field 'nHomeLocation'", LinearLayout.class);
    // The input also gets a click listener, so tapping it calls onViewClicked. That method reads
    // the text but has no case for this id.
    view = Utils.findRequiredView(source, R.id.mSearch_int, "field 'mSearchInt' and method 'onViewClicked'");
    target.mSearchInt = Utils.castView(view, R.id.mSearch_int, "field 'mSearchInt'", EditText.class);
    viewSearchInt = view;
    // Taps go through DebouncingOnClickListener, which ignores further taps posted before the next
    // main-thread frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSearch_clean, "field 'mSearchClean' and method 'onViewClicked'");
    target.mSearchClean = Utils.castView(view, R.id.mSearch_clean, "field 'mSearchClean'", ImageView.class);
    viewSearchClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSearch_sousuo, "field 'mSearchSousuo' and method 'onViewClicked'");
    target.mSearchSousuo = Utils.castView(view, R.id.mSearch_sousuo, "field 'mSearchSousuo'", TextView.class);
    viewSearchSousuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are looked up and cast in one call. A missing or wrongly typed
    // view raises an exception naming the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSearchRv = Utils.findRequiredViewAsType(source, R.id.mSearch_rv, "field 'mSearchRv'", RecyclerView.class);
    target.mSearchNo = Utils.findRequiredViewAsType(source, R.id.mSearch_no, "field 'mSearchNo'", TextView.class);
    target.llCenterBg = Utils.findRequiredViewAsType(source, R.id.ll_center_bg, "field 'llCenterBg'", LinearLayout.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", LinearLayout.class);
    target.mSearchFl = Utils.findRequiredViewAsType(source, R.id.mSearchFl, "field 'mSearchFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nHomeLocation = null;
    target.mSearchInt = null;
    target.mSearchClean = null;
    target.mSearchSousuo = null;
    target.toolbar = null;
    target.mSearchRv = null;
    target.mSearchNo = null;
    target.llCenterBg = null;
    target.mSearch = null;
    target.mSearchFl = null;

    // Listeners are detached before the references are dropped, so the views stop calling back
    // into the activity.
    viewSearchInt.setOnClickListener(null);
    viewSearchInt = null;
    viewSearchClean.setOnClickListener(null);
    viewSearchClean = null;
    viewSearchSousuo.setOnClickListener(null);
    viewSearchSousuo = null;

    this.target = null;
  }
}
