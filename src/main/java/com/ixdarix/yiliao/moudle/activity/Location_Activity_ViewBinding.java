/*
 * Binds Location_Activity's province label, city list and location text from a root view, and
 * sends clicks on the list and the location text to the activity's onViewClicked; unbind undoes
 * both and throws if repeated.
 */
package com.ixdarix.yiliao.moudle.activity;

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

  /**
   * Clickable views are kept here so unbind can detach their listeners after the activity fields
   * are nulled.
   */
  private View locationCityView;

  private View locationLocationView;

  @UiThread
  public Location_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The province label gets no listener, so no view field is kept for it.
    target.mLocationProvince = Utils.findRequiredViewAsType(source, R.id.mLocation_province, "field 'mLocationProvince'", TextView.class);
    // A missing id throws here, at bind time, with the field and method names in the message.
    view = Utils.findRequiredView(source, R.id.mLocation_city, "field 'mLocationCity' and method 'onViewClicked'");
    target.mLocationCity = Utils.castView(view, R.id.mLocation_city, "field 'mLocationCity'", RecyclerView.class);
    locationCityView = view;
    // The listener sits on the RecyclerView itself; the debouncer drops quick repeats before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLocation_location, "field 'mLocationLocation' and method 'onViewClicked'");
    target.mLocationLocation = Utils.castView(view, R.id.mLocation_location, "field 'mLocationLocation'", TextView.class);
    locationLocationView = view;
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
    // A second call finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLocationProvince = null;
    target.mLocationCity = null;
    target.mLocationLocation = null;

    locationCityView.setOnClickListener(null);
    locationCityView = null;
    // Each listener captured the target, so clearing them keeps the views from referencing the
    // activity after unbind.
    locationLocationView.setOnClickListener(null);
    locationLocationView = null;

    this.target = null;
  }
}
