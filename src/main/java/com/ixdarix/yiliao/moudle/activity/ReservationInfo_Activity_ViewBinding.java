/*
 * Connects ReservationInfo_Activity to its layout. The toolbar and the next button are found,
 * assigned and given debounced listeners that call onViewClicked. The other eleven views are only
 * found and assigned, with a type check. Only those two views are stored here, because only they
 * have listeners for unbind to detach.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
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
   * Held so that unbind can detach the toolbar's listener after the activity's field has been
   * cleared.
   */
  private View toolbarView;

  private View nextView;

  @UiThread
  public ReservationInfo_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id, and the description names the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onViewClicked'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    toolbarView = view;
    // Toolbar taps also reach onViewClicked, so that method receives both ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mReservationinfo_next, "field 'mReservationinfoNext' and method 'onViewClicked'");
    target.mReservationinfoNext = Utils.castView(view, R.id.mReservationinfo_next, "field 'mReservationinfoNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, and throws if the view is missing
    // or is not an ImageView.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.trueName = Utils.findRequiredViewAsType(source, R.id.true_name, "field 'trueName'", TextView.class);
    target.doctorclinic = Utils.findRequiredViewAsType(source, R.id.doctorclinic, "field 'doctorclinic'", ImageView.class);
    // The layout id title is bound to the field tvtitle; because the names differ, search by id
    // when changing either one.
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvtitle'", TextView.class);
    target.strong = Utils.findRequiredViewAsType(source, R.id.strong, "field 'strong'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.mAddmember2One = Utils.findRequiredViewAsType(source, R.id.mAddmember2_one, "field 'mAddmember2One'", LinearLayout.class);
    target.departmentName = Utils.findRequiredViewAsType(source, R.id.department_name, "field 'departmentName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
    target.askPrice = Utils.findRequiredViewAsType(source, R.id.ask_price, "field 'askPrice'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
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

    // Each listener holds the activity through the captured target, so it is removed before the
    // reference is dropped.
    toolbarView.setOnClickListener(null);
    toolbarView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
