/*
 * Connects the settings screen's layout to a Set_Activity: the constructor looks up each view by
 * id, stores it in the activity's field and sends clicks on eight of them to the one
 * onViewClicked(View) method, which tells them apart by the clicked view. unbind undoes this by
 * clearing the activity's fields and removing every click listener it set. The constructor runs
 * once per binding and unbind may run only once afterwards, because a second call throws.
 */
package com.ixdarix.yiliao.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class Set_Activity_ViewBinding<T extends Set_Activity> implements Unbinder {
  /**
   * Activity whose fields are filled here; set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Each clickable view is also kept here so unbind can remove its listener after the activity's
   * field has been cleared.
   */
  private View nSetOneView;

  private View mSetTwoView;

  private View mSetThreeView;

  private View mSetFourView;

  private View mSetFiveView;

  private View mSetSixView;

  private View nSetEightView;

  private View mSetExitView;

  /**
   * Every lookup throws if the id is missing from the source hierarchy, so a layout without any
   * one of these views fails here rather than later with a null field.
   */
  @UiThread
  public Set_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description text appears only in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.nSet_one, "field 'nSetOne' and method 'onViewClicked'");
    // castView checks that the view is a RelativeLayout and throws with the field's description if
    // it is some other type.
    target.nSetOne = Utils.castView(view, R.id.nSet_one, "field 'nSetOne'", RelativeLayout.class);
    nSetOneView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the main thread's
    // queue runs again, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSet_two, "field 'mSetTwo' and method 'onViewClicked'");
    target.mSetTwo = Utils.castView(view, R.id.mSet_two, "field 'mSetTwo'", RelativeLayout.class);
    mSetTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSet_three, "field 'mSetThree' and method 'onViewClicked'");
    target.mSetThree = Utils.castView(view, R.id.mSet_three, "field 'mSetThree'", RelativeLayout.class);
    mSetThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSet_four, "field 'mSetFour' and method 'onViewClicked'");
    target.mSetFour = Utils.castView(view, R.id.mSet_four, "field 'mSetFour'", RelativeLayout.class);
    mSetFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSet_five, "field 'mSetFive' and method 'onViewClicked'");
    target.mSetFive = Utils.castView(view, R.id.mSet_five, "field 'mSetFive'", RelativeLayout.class);
    mSetFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSet_six, "field 'mSetSix' and method 'onViewClicked'");
    target.mSetSix = Utils.castView(view, R.id.mSet_six, "field 'mSetSix'", RelativeLayout.class);
    mSetSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nSet_eight, "field 'nSetEight' and method 'onViewClicked'");
    target.nSetEight = Utils.castView(view, R.id.nSet_eight, "field 'nSetEight'", RelativeLayout.class);
    nSetEightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvHuancun only displays text and gets no listener, so it has no View field here and nothing
    // to remove in unbind.
    target.tvHuancun = Utils.findRequiredViewAsType(source, R.id.tv_huancun, "field 'tvHuancun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mSet_exit, "field 'mSetExit' and method 'onViewClicked'");
    // The exit view is cast to Button, unlike the other clickable views, which are RelativeLayout;
    // its clicks still go to the same handler.
    target.mSetExit = Utils.castView(view, R.id.mSet_exit, "field 'mSetExit'", Button.class);
    mSetExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Called when the activity's views go away, so the listeners, which hold the activity, no longer
   * keep it reachable through the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of dereferencing the nulled View
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nSetOne = null;
    target.mSetTwo = null;
    target.mSetThree = null;
    target.mSetFour = null;
    target.mSetFive = null;
    target.mSetSix = null;
    target.nSetEight = null;
    target.tvHuancun = null;
    target.mSetExit = null;

    // Listeners are removed before the fields are dropped, since afterwards the views could no
    // longer be reached from here.
    nSetOneView.setOnClickListener(null);
    nSetOneView = null;
    mSetTwoView.setOnClickListener(null);
    mSetTwoView = null;
    mSetThreeView.setOnClickListener(null);
    mSetThreeView = null;
    mSetFourView.setOnClickListener(null);
    mSetFourView = null;
    mSetFiveView.setOnClickListener(null);
    mSetFiveView = null;
    mSetSixView.setOnClickListener(null);
    mSetSixView = null;
    nSetEightView.setOnClickListener(null);
    nSetEightView = null;
    mSetExitView.setOnClickListener(null);
    mSetExitView = null;

    this.target = null;
  }
}
