/*
 * Connects Appointment_Activity's annotated fields to views in its layout and routes clicks on rl,
 * rl2 and rl3 to onViewClicked. The constructor looks up each required view by id and casts it to
 * the field's type, keeping the three clickable views so unbind can detach their listeners. unbind
 * may run only once: it clears every field and listener and then drops the target.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class Appointment_Activity_ViewBinding<T extends Appointment_Activity> implements Unbinder {
  protected T target;

  /**
   * Holds the rl view so unbind can remove its click listener; view2131558613 and view2131558616
   * do the same for rl2 and rl3.
   */
  private View view2131558610;

  private View view2131558613;

  private View view2131558616;

  @UiThread
  public Appointment_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the message names the field
    // and method that need it.
    view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'onViewClicked'");
    target.rl = Utils.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
    view2131558610 = view;
    // DebouncingOnClickListener filters out a click that follows right after another, so the popup
    // toggle in onViewClicked sees one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl2, "field 'rl2' and method 'onViewClicked'");
    target.rl2 = Utils.castView(view, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    view2131558613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl3, "field 'rl3' and method 'onViewClicked'");
    target.rl3 = Utils.castView(view, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    view2131558616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.nAppointmentAddress = Utils.findRequiredViewAsType(source, R.id.nAppointment_address, "field 'nAppointmentAddress'", TextView.class);
    target.mAppointmentRv = Utils.findRequiredViewAsType(source, R.id.mAppointment_rv, "field 'mAppointmentRv'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl = null;
    target.tv = null;
    target.iv = null;
    target.rl2 = null;
    target.tv2 = null;
    target.iv2 = null;
    target.rl3 = null;
    target.tv3 = null;
    target.iv3 = null;
    target.nAppointmentAddress = null;
    target.mAppointmentRv = null;
    target.ll = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131558610.setOnClickListener(null);
    view2131558610 = null;
    view2131558613.setOnClickListener(null);
    view2131558613 = null;
    view2131558616.setOnClickListener(null);
    view2131558616 = null;

    this.target = null;
  }
}
