/*
 * Binds the province label, the city RecyclerView and the location label of a Location_Activity.
 * The RecyclerView and the location label also get debouncing click listeners that call
 * onViewClicked with the view; these are separate from the adapter's per-item listener. unbind
 * clears all three fields and both listeners, and throws if it is called twice.
 */
package com.ixdarix.yiliao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class Location_Activity_ViewBinding<T extends Location_Activity> implements Unbinder {
  protected T target;

  private View viewLocationCity;

  private View viewLocationLocation;

  @UiThread
  public Location_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Only displays text, so it is looked up and cast in one step with no listener.
    target.mLocationProvince = Utils.findRequiredViewAsType(source, R.id.mLocation_province, "field 'mLocationProvince'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLocation_city, "field 'mLocationCity' and method 'onViewClicked'");
    // Throws IllegalStateException if the view at this id is not a RecyclerView.
    target.mLocationCity = Utils.castView(view, R.id.mLocation_city, "field 'mLocationCity'", RecyclerView.class);
    viewLocationCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLocation_location, "field 'mLocationLocation' and method 'onViewClicked'");
    target.mLocationLocation = Utils.castView(view, R.id.mLocation_location, "field 'mLocationLocation'", TextView.class);
    viewLocationLocation = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLocationProvince = null;
    target.mLocationCity = null;
    target.mLocationLocation = null;

    // Uses the saved views because target.mLocationCity and target.mLocationLocation are already
    // null at this point.
    viewLocationCity.setOnClickListener(null);
    viewLocationCity = null;
    viewLocationLocation.setOnClickListener(null);
    viewLocationLocation = null;

    this.target = null;
  }
}
