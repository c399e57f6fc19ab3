/*
 * Binds the views of AddMember_Activity's layout to its fields and routes clicks on five of them
 * to its onViewClicked. The constructor looks up each required view under source and casts it to
 * the field's type. For the five clickable views it also installs a debounced listener and
 * remembers the view. unbind reverses all of this: it nulls the ten fields, removes the five
 * listeners and finally clears target.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class AddMember_Activity_ViewBinding<T extends AddMember_Activity> implements Unbinder {
  /**
   * Null only after unbind has run, which makes it the flag that rejects a second unbind.
   */
  protected T target;

  /**
   * These five fields each hold a view whose listener unbind must remove; each is the same object
   * as the matching target field.
   */
  private View oneClick;

  private View twoClick;

  private View threeClick;

  private View fourClick;

  private View commitClick;

  /**
   * target is final so the anonymous listeners can call its onViewClicked, which dispatches on the
   * clicked view's id. A missing id or a view of another type makes the lookup throw, with the
   * quoted field name in the message.
   */
  @UiThread
  public AddMember_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The untyped lookup is used so that, after castView stores the view in the field, the same
    // instance can receive the listener.
    view = Utils.findRequiredView(source, R.id.mAddmember_one, "field 'mAddmemberOne' and method 'onViewClicked'");
    target.mAddmemberOne = Utils.castView(view, R.id.mAddmember_one, "field 'mAddmemberOne'", RelativeLayout.class);
    oneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAddmember_two, "field 'mAddmemberTwo' and method 'onViewClicked'");
    target.mAddmemberTwo = Utils.castView(view, R.id.mAddmember_two, "field 'mAddmemberTwo'", RelativeLayout.class);
    twoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAddmember_three, "field 'mAddmemberThree' and method 'onViewClicked'");
    target.mAddmemberThree = Utils.castView(view, R.id.mAddmember_three, "field 'mAddmemberThree'", RelativeLayout.class);
    threeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAddmember_four, "field 'mAddmemberFour' and method 'onViewClicked'");
    target.mAddmemberFour = Utils.castView(view, R.id.mAddmember_four, "field 'mAddmemberFour'", RelativeLayout.class);
    fourClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAddmember_commit, "field 'mAddmemberCommit' and method 'onViewClicked'");
    target.mAddmemberCommit = Utils.castView(view, R.id.mAddmember_commit, "field 'mAddmemberCommit'", Button.class);
    commitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are read by the activity but are not clickable, so only their fields are
    // set.
    target.mAddmemberOneTv = Utils.findRequiredViewAsType(source, R.id.mAddmember_one_tv, "field 'mAddmemberOneTv'", TextView.class);
    target.mAddmemberOneLl = Utils.findRequiredViewAsType(source, R.id.mAddmember_one_ll, "field 'mAddmemberOneLl'", LinearLayout.class);
    target.mAddmemberFourEt = Utils.findRequiredViewAsType(source, R.id.mAddmember_four_et, "field 'mAddmemberFourEt'", EditText.class);
    target.mAddmemberTwoEt = Utils.findRequiredViewAsType(source, R.id.mAddmember_two_et, "field 'mAddmemberTwoEt'", EditText.class);
    target.mAddmemberThreeEt = Utils.findRequiredViewAsType(source, R.id.mAddmember_three_et, "field 'mAddmemberThreeEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAddmemberOne = null;
    target.mAddmemberTwo = null;
    target.mAddmemberThree = null;
    target.mAddmemberFour = null;
    target.mAddmemberCommit = null;
    target.mAddmemberOneTv = null;
    target.mAddmemberOneLl = null;
    target.mAddmemberFourEt = null;
    target.mAddmemberTwoEt = null;
    target.mAddmemberThreeEt = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    oneClick.setOnClickListener(null);
    oneClick = null;
    twoClick.setOnClickListener(null);
    twoClick = null;
    threeClick.setOnClickListener(null);
    threeClick = null;
    fourClick.setOnClickListener(null);
    fourClick = null;
    commitClick.setOnClickListener(null);
    commitClick = null;

    // Set last, after all other clearing, so the guard above throws on any further call.
    this.target = null;
  }
}
