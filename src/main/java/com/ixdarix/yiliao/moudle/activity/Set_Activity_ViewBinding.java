/*
 * Binds Set_Activity's views to its fields and sends clicks on seven of them to onViewClicked. For
 * each clickable id, the constructor finds the view, casts it to the field's type, keeps it in a
 * private field and attaches a debouncing listener. tvHuancun is only looked up and cast, since it
 * takes no clicks. unbind reverses this in a fixed order: it nulls the target's fields, then
 * removes each kept view's listener and drops that reference, then drops the target itself.
 */
package com.ixdarix.yiliao.moudle.activity;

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
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  protected T target;

  /**
   * Each clickable view is kept here only so unbind can clear its listener, one field per bound
   * click id.
   */
  private View mSetTwoView;

  private View nSetOneView;

  private View nSetEightView;

  private View mSetExitView;

  private View mSetThreeView;

  private View mSetFourView;

  private View mSetSixView;

  @UiThread
  public Set_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing id fails binding
    // with a message that points at them.
    view = Utils.findRequiredView(source, R.id.mSet_two, "field 'mSetTwo' and method 'onViewClicked'");
    target.mSetTwo = Utils.castView(view, R.id.mSet_two, "field 'mSetTwo'", RelativeLayout.class);
    mSetTwoView = view;
    // Each listener forwards the clicked view to onViewClicked, which picks the action by id. The
    // debouncing base class ignores a click that arrives before the main thread has moved past the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nSet_one, "field 'nSetOne' and method 'onViewClicked'");
    target.nSetOne = Utils.castView(view, R.id.nSet_one, "field 'nSetOne'", RelativeLayout.class);
    nSetOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up by type with no listener, because tvHuancun is only written to by the
    // cache-clearing action.
    target.tvHuancun = Utils.findRequiredViewAsType(source, R.id.tv_huancun, "field 'tvHuancun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nSet_eight, "field 'nSetEight' and method 'onViewClicked'");
    target.nSetEight = Utils.castView(view, R.id.nSet_eight, "field 'nSetEight'", RelativeLayout.class);
    nSetEightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSet_exit, "field 'mSetExit' and method 'onViewClicked'");
    target.mSetExit = Utils.castView(view, R.id.mSet_exit, "field 'mSetExit'", Button.class);
    mSetExitView = view;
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
    view = Utils.findRequiredView(source, R.id.mSet_six, "field 'mSetSix' and method 'onViewClicked'");
    target.mSetSix = Utils.castView(view, R.id.mSet_six, "field 'mSetSix'", RelativeLayout.class);
    mSetSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, once target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSetTwo = null;
    target.nSetOne = null;
    target.tvHuancun = null;
    target.nSetEight = null;
    target.mSetExit = null;
    target.mSetThree = null;
    target.mSetFour = null;
    target.mSetSix = null;

    // Listeners are detached before the references go, since these fields are the only handles
    // this binding keeps to the clickable views.
    mSetTwoView.setOnClickListener(null);
    mSetTwoView = null;
    nSetOneView.setOnClickListener(null);
    nSetOneView = null;
    nSetEightView.setOnClickListener(null);
    nSetEightView = null;
    mSetExitView.setOnClickListener(null);
    mSetExitView = null;
    mSetThreeView.setOnClickListener(null);
    mSetThreeView = null;
    mSetFourView.setOnClickListener(null);
    mSetFourView = null;
    mSetSixView.setOnClickListener(null);
    mSetSixView = null;

    // Clearing target last puts this binding in the state that the null check above rejects.
    this.target = null;
  }
}
