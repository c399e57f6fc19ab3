/*
 * Connects six RelativeLayout rows in the activity's layout to the activity's fields and sends a
 * click on any of them to the activity's single onViewClicked handler, which has to tell the rows
 * apart by the clicked view. The constructor looks up each row by id and fails at once if a row is
 * absent or has the wrong type. It also keeps its own reference to each row so unbind can detach
 * the listeners later. unbind may run once; it leaves both the activity fields and the held rows
 * null.
 */
package com.ixdarix.yiliao.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class RelationshipM_Activity_ViewBinding<T extends RelationshipM_Activity> implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Kept apart from the activity's field because unbind nulls the activity fields first and still
   * needs this row to remove its listener.
   */
  private View addmemberOneView;

  private View addmemberTwoView;

  private View addmemberThreeView;

  private View addmemberFourView;

  private View addmemberFiveView;

  private View addmemberSixView;

  @UiThread
  public RelationshipM_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if source has no such id, so a layout missing
    // any of the six rows fails at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.mAddmember_one, "field 'mAddmemberOne' and method 'onViewClicked'");
    target.mAddmemberOne = Utils.castView(view, R.id.mAddmember_one, "field 'mAddmemberOne'", RelativeLayout.class);
    addmemberOneView = view;
    // The debouncing listener is meant to stop a rapid double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six rows share this handler; passing the clicked view lets the activity branch on
        // its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAddmember_two, "field 'mAddmemberTwo' and method 'onViewClicked'");
    target.mAddmemberTwo = Utils.castView(view, R.id.mAddmember_two, "field 'mAddmemberTwo'", RelativeLayout.class);
    addmemberTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAddmember_three, "field 'mAddmemberThree' and method 'onViewClicked'");
    target.mAddmemberThree = Utils.castView(view, R.id.mAddmember_three, "field 'mAddmemberThree'", RelativeLayout.class);
    addmemberThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAddmember_four, "field 'mAddmemberFour' and method 'onViewClicked'");
    target.mAddmemberFour = Utils.castView(view, R.id.mAddmember_four, "field 'mAddmemberFour'", RelativeLayout.class);
    addmemberFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAddmember_five, "field 'mAddmemberFive' and method 'onViewClicked'");
    target.mAddmemberFive = Utils.castView(view, R.id.mAddmember_five, "field 'mAddmemberFive'", RelativeLayout.class);
    addmemberFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAddmember_six, "field 'mAddmemberSix' and method 'onViewClicked'");
    target.mAddmemberSix = Utils.castView(view, R.id.mAddmember_six, "field 'mAddmemberSix'", RelativeLayout.class);
    addmemberSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throwing here makes a double unbind an error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to the six rows so they no longer point into the bound
    // layout.
    target.mAddmemberOne = null;
    target.mAddmemberTwo = null;
    target.mAddmemberThree = null;
    target.mAddmemberFour = null;
    target.mAddmemberFive = null;
    target.mAddmemberSix = null;

    // The held copies are used because the activity's fields were already nulled above.
    addmemberOneView.setOnClickListener(null);
    addmemberOneView = null;
    addmemberTwoView.setOnClickListener(null);
    addmemberTwoView = null;
    addmemberThreeView.setOnClickListener(null);
    addmemberThreeView = null;
    addmemberFourView.setOnClickListener(null);
    addmemberFourView = null;
    addmemberFiveView.setOnClickListener(null);
    addmemberFiveView = null;
    addmemberSixView.setOnClickListener(null);
    addmemberSixView = null;

    // Cleared last, so a repeated unbind trips the check at the top.
    this.target = null;
  }
}
