/*
 * Binds the search activity's views to its fields and sends clicks on the input, clear and search
 * views to onViewClicked. The constructor resolves every view by id from the source view. The
 * three clickable views are kept in local fields so that unbind can detach their listeners after
 * nulling the target's fields and clearing the target.
 */
package com.ixdarix.yiliao.moudle.hospital.fragment.hospital;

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
   * Kept so unbind can detach the listeners after the target's fields have been nulled.
   */
  private View viewMSearchInt;

  private View viewMSearchClean;

  private View viewMSearchSousuo;

  @UiThread
  public Hospital_Search_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nHomeLocation = Utils.findRequiredViewAsType(source, R.id.nHome_location, "field 'nHomeLocation'", LinearLayout.class);
    // Each of the three clickable views is looked up, cast and given a debouncing listener that
    // forwards to onViewClicked, matching the ids in its @OnClick.
    view = Utils.findRequiredView(source, R.id.mSearch_int, "field 'mSearchInt' and method 'onViewClicked'");
    target.mSearchInt = Utils.castView(view, R.id.mSearch_int, "field 'mSearchInt'", EditText.class);
    viewMSearchInt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSearch_clean, "field 'mSearchClean' and method 'onViewClicked'");
    target.mSearchClean = Utils.castView(view, R.id.mSearch_clean, "field 'mSearchClean'", ImageView.class);
    viewMSearchClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSearch_sousuo, "field 'mSearchSousuo' and method 'onViewClicked'");
    target.mSearchSousuo = Utils.castView(view, R.id.mSearch_sousuo, "field 'mSearchSousuo'", TextView.class);
    viewMSearchSousuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are only assigned. A missing id or a wrong view type throws
    // IllegalStateException naming the field.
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
    // A second unbind throws, because the first one sets target to null.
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

    // Listeners are removed through the saved views, since the target fields are already null at
    // this point.
    viewMSearchInt.setOnClickListener(null);
    viewMSearchInt = null;
    viewMSearchClean.setOnClickListener(null);
    viewMSearchClean = null;
    viewMSearchSousuo.setOnClickListener(null);
    viewMSearchSousuo = null;

    this.target = null;
  }
}
