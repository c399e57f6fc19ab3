/*
 * Connects RelationshipM_Activity to its layout. The constructor looks up six required views by
 * id, stores each in the activity's field and gives each a debounced listener that forwards clicks
 * to onViewClicked. The binding keeps its own reference to each view so that unbind can detach the
 * listeners. unbind clears the activity's fields, then the listeners, then the target, and a
 * second call throws.
 */
package com.ixdarix.yiliao.moudle.activity;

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
   * Set in the constructor and cleared by unbind; unbind treats null here as a repeated call.
   */
  protected T target;

  /**
   * Kept separately from the activity field, so unbind can still remove the listener after that
   * field has been nulled.
   */
  private View mAddmemberOneView;

  private View mAddmemberTwoView;

  private View mAddmemberThreeView;

  private View mAddmemberFourView;

  private View mAddmemberFiveView;

  private View mAddmemberSixView;

  @UiThread
  public RelationshipM_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.mAddmember_one, "field 'mAddmemberOne' and method 'onViewClicked'");
    // castView throws at bind time if the found view is not a RelativeLayout.
    target.mAddmemberOne = Utils.castView(view, R.id.mAddmember_one, "field 'mAddmemberOne'", RelativeLayout.class);
    mAddmemberOneView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a reset posted to the
    // main thread runs, so a fast double tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAddmember_two, "field 'mAddmemberTwo' and method 'onViewClicked'");
    target.mAddmemberTwo = Utils.castView(view, R.id.mAddmember_two, "field 'mAddmemberTwo'", RelativeLayout.class);
    mAddmemberTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAddmember_three, "field 'mAddmemberThree' and method 'onViewClicked'");
    target.mAddmemberThree = Utils.castView(view, R.id.mAddmember_three, "field 'mAddmemberThree'", RelativeLayout.class);
    mAddmemberThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAddmember_four, "field 'mAddmemberFour' and method 'onViewClicked'");
    target.mAddmemberFour = Utils.castView(view, R.id.mAddmember_four, "field 'mAddmemberFour'", RelativeLayout.class);
    mAddmemberFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAddmember_five, "field 'mAddmemberFive' and method 'onViewClicked'");
    target.mAddmemberFive = Utils.castView(view, R.id.mAddmember_five, "field 'mAddmemberFive'", RelativeLayout.class);
    mAddmemberFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAddmember_six, "field 'mAddmemberSix' and method 'onViewClicked'");
    target.mAddmemberSix = Utils.castView(view, R.id.mAddmember_six, "field 'mAddmemberSix'", RelativeLayout.class);
    mAddmemberSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first call sets target to null at its end, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAddmemberOne = null;
    target.mAddmemberTwo = null;
    target.mAddmemberThree = null;
    target.mAddmemberFour = null;
    target.mAddmemberFive = null;
    target.mAddmemberSix = null;

    // Each anonymous listener holds the activity through the captured target, so removing it stops
    // a longer-lived view from keeping the activity alive.
    mAddmemberOneView.setOnClickListener(null);
    mAddmemberOneView = null;
    mAddmemberTwoView.setOnClickListener(null);
    mAddmemberTwoView = null;
    mAddmemberThreeView.setOnClickListener(null);
    mAddmemberThreeView = null;
    mAddmemberFourView.setOnClickListener(null);
    mAddmemberFourView = null;
    mAddmemberFiveView.setOnClickListener(null);
    mAddmemberFiveView = null;
    mAddmemberSixView.setOnClickListener(null);
    mAddmemberSixView = null;

    this.target = null;
  }
}
