/*
 * Connects Hospital_Search_Activity to its layout. It finds eight views by id and stores them in
 * the activity's fields. Clicks on the input, clear and search views are routed to onViewClicked
 * through debouncing listeners. Those three views are also kept in fields of their own, so that
 * unbind can detach their listeners. Unbind then nulls every activity field and the target, and a
 * second call throws.
 */
package com.ixdarix.yiliao.ui.shop.activity;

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

public class Hospital_Search_Activity_ViewBinding<T extends Hospital_Search_Activity> implements Unbinder {
  protected T target;

  /**
   * Holds one of the three clickable views. Each is kept only so that unbind can remove its
   * listener.
   */
  private View view2131624342;

  private View view2131624343;

  private View view2131624344;

  @UiThread
  public Hospital_Search_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the layout lacks this id, binding fails with an error naming both the
    // field and the method. The same view is then cast to EditText for the field.
    view = Utils.findRequiredView(source, R.id.mSearch_int, "field 'mSearchInt' and method 'onViewClicked'");
    target.mSearchInt = Utils.castView(view, R.id.mSearch_int, "field 'mSearchInt'", EditText.class);
    view2131624342 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so rapid repeated
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSearch_clean, "field 'mSearchClean' and method 'onViewClicked'");
    target.mSearchClean = Utils.castView(view, R.id.mSearch_clean, "field 'mSearchClean'", ImageView.class);
    view2131624343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSearch_sousuo, "field 'mSearchSousuo' and method 'onViewClicked'");
    target.mSearchSousuo = Utils.castView(view, R.id.mSearch_sousuo, "field 'mSearchSousuo'", TextView.class);
    view2131624344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views are only stored. No listener is attached, so unbind has nothing to detach
    // for them.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSearchRv = Utils.findRequiredViewAsType(source, R.id.mSearch_rv, "field 'mSearchRv'", RecyclerView.class);
    target.mSearchNo = Utils.findRequiredViewAsType(source, R.id.mSearch_no, "field 'mSearchNo'", TextView.class);
    target.llCenterBg = Utils.findRequiredViewAsType(source, R.id.ll_center_bg, "field 'llCenterBg'", LinearLayout.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchInt = null;
    target.mSearchClean = null;
    target.mSearchSousuo = null;
    target.toolbar = null;
    target.mSearchRv = null;
    target.mSearchNo = null;
    target.llCenterBg = null;
    target.mSearch = null;

    // Listeners are removed before the view references are dropped. After unbind, a click on these
    // views can no longer call into the released activity.
    view2131624342.setOnClickListener(null);
    view2131624342 = null;
    view2131624343.setOnClickListener(null);
    view2131624343 = null;
    view2131624344.setOnClickListener(null);
    view2131624344 = null;

    this.target = null;
  }
}
