/*
 * Binds the reservation activity's eleven display views and its next button to the activity's
 * fields. Each lookup fails immediately if its id is absent or has the wrong type. Only the button
 * gets a click listener, which routes to the activity's onViewClicked. unbind nulls all twelve
 * fields and removes that listener, and a second call throws.
 */
package com.ixdarix.yiliao.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class ReservationInfo_Activity_ViewBinding<T extends ReservationInfo_Activity> implements Unbinder {
  protected T target;

  /**
   * The only view kept here, because it is the only one with a listener for unbind to remove.
   */
  private View reservationinfoNextView;

  @UiThread
  public ReservationInfo_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with this description at bind time if the layout has no such button.
    view = Utils.findRequiredView(source, R.id.mReservationinfo_next, "field 'mReservationinfoNext' and method 'onViewClicked'");
    target.mReservationinfoNext = Utils.castView(view, R.id.mReservationinfo_next, "field 'mReservationinfoNext'", Button.class);
    reservationinfoNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The activity's switch on the view id only acts on this button's id.
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, throwing if the view is
    // missing or not of the given class.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.trueName = Utils.findRequiredViewAsType(source, R.id.true_name, "field 'trueName'", TextView.class);
    target.doctorclinic = Utils.findRequiredViewAsType(source, R.id.doctorclinic, "field 'doctorclinic'", ImageView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvtitle'", TextView.class);
    target.strong = Utils.findRequiredViewAsType(source, R.id.strong, "field 'strong'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.mAddmember2One = Utils.findRequiredViewAsType(source, R.id.mAddmember2_one, "field 'mAddmember2One'", LinearLayout.class);
    target.departmentName = Utils.findRequiredViewAsType(source, R.id.department_name, "field 'departmentName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
    target.askPrice = Utils.findRequiredViewAsType(source, R.id.ask_price, "field 'askPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReservationinfoNext = null;
    target.picture = null;
    target.trueName = null;
    target.doctorclinic = null;
    target.tvtitle = null;
    target.strong = null;
    target.address = null;
    target.mAddmember2One = null;
    target.departmentName = null;
    target.time = null;
    target.time2 = null;
    target.askPrice = null;

    // Uses the held reference because the activity's button field was already nulled above.
    reservationinfoNextView.setOnClickListener(null);
    reservationinfoNextView = null;

    // Cleared last, so a repeated unbind is caught by the check at the top.
    this.target = null;
  }
}
