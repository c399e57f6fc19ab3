/*
 * Wires the views of Search_Activity's layout into its fields and routes clicks on the text field,
 * the clear icon and the search text to onViewClicked. The constructor finds each required view in
 * source, casts it to the field's type and assigns it, and keeps the three clickable views in its
 * own fields. unbind later uses those fields to detach the listeners, clears every field on the
 * target and drops the target. unbind may run only once.
 */
package com.ixdarix.yiliao.moudle.activity;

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

public class Search_Activity_ViewBinding<T extends Search_Activity> implements Unbinder {
  protected T target;

  private View mSearchIntView;

  private View mSearchCleanView;

  private View mSearchSousuoView;

  @UiThread
  public Search_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this description string when the id is
    // absent, so a layout missing any of these views stops binding at once.
    view = Utils.findRequiredView(source, R.id.mSearch_int, "field 'mSearchInt' and method 'onViewClicked'");
    target.mSearchInt = Utils.castView(view, R.id.mSearch_int, "field 'mSearchInt'", EditText.class);
    mSearchIntView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, then forwards the view to onViewClicked, which picks the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSearch_clean, "field 'mSearchClean' and method 'onViewClicked'");
    target.mSearchClean = Utils.castView(view, R.id.mSearch_clean, "field 'mSearchClean'", ImageView.class);
    mSearchCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in one step and are not kept in this binding's
    // own fields.
    target.mSearchFlow = Utils.findRequiredViewAsType(source, R.id.mSearch_flow, "field 'mSearchFlow'", TagFlowLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", LinearLayout.class);
    target.mSearchRv = Utils.findRequiredViewAsType(source, R.id.mSearch_rv, "field 'mSearchRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mSearch_sousuo, "field 'mSearchSousuo' and method 'onViewClicked'");
    target.mSearchSousuo = Utils.castView(view, R.id.mSearch_sousuo, "field 'mSearchSousuo'", TextView.class);
    mSearchSousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchRr = Utils.findRequiredViewAsType(source, R.id.mSearch_rr, "field 'mSearchRr'", LinearLayout.class);
    target.llCenterBg = Utils.findRequiredViewAsType(source, R.id.ll_center_bg, "field 'llCenterBg'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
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

    // Listeners are removed so the views no longer reach back to the activity through their click
    // callbacks.
    mSearchIntView.setOnClickListener(null);
    mSearchIntView = null;
    mSearchCleanView.setOnClickListener(null);
    mSearchCleanView = null;
    mSearchSousuoView.setOnClickListener(null);
    mSearchSousuoView = null;

    this.target = null;
  }
}
