/*
 * Wires the views of the second add-member screen into an AddMember2_Activity. The constructor
 * looks up each required view under the given root and stores it in the activity's fields. It also
 * attaches debounced click listeners to three of those views, and all three forward to the
 * activity's single onViewClicked. The views that got listeners are kept in private fields so that
 * unbind can detach them again; unbind is meant to run once, after construction.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class AddMember2_Activity_ViewBinding<T extends AddMember2_Activity> implements Unbinder {
  /**
   * Activity whose fields this binding fills; it becomes null once unbind has finished, which is
   * how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These three fields hold the views whose listeners unbind must remove; each is the same object
   * as the matching target field.
   */
  private View csrqClick;

  private View fourClick;

  private View commitClick;

  /**
   * Each lookup throws if source lacks the id or the view has the wrong type, and the quoted
   * string names the field in that error. The layout given as source must therefore contain all
   * fifteen ids before binding.
   */
  @UiThread
  public AddMember2_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mAddmember2One = Utils.findRequiredViewAsType(source, R.id.mAddmember2_one, "field 'mAddmember2One'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.mAddmemberTwo = Utils.findRequiredViewAsType(source, R.id.mAddmember_two, "field 'mAddmemberTwo'", RelativeLayout.class);
    // Clickable views are fetched untyped first so that the same instance can be cast into the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_csrq, "field 'tvCsrq' and method 'onViewClicked'");
    target.tvCsrq = Utils.castView(view, R.id.tv_csrq, "field 'tvCsrq'", TextView.class);
    csrqClick = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending
    // reset, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddmemberThree = Utils.findRequiredViewAsType(source, R.id.mAddmember_three, "field 'mAddmemberThree'", RelativeLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mAddmember2_four, "field 'mAddmember2Four' and method 'onViewClicked'");
    target.mAddmember2Four = Utils.castView(view, R.id.mAddmember2_four, "field 'mAddmember2Four'", RelativeLayout.class);
    fourClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSname = Utils.findRequiredViewAsType(source, R.id.tv_sname, "field 'tvSname'", EditText.class);
    target.mAddmemberFive = Utils.findRequiredViewAsType(source, R.id.mAddmember_five, "field 'mAddmemberFive'", RelativeLayout.class);
    target.tvSfz = Utils.findRequiredViewAsType(source, R.id.tv_sfz, "field 'tvSfz'", EditText.class);
    target.mAddmemberSix = Utils.findRequiredViewAsType(source, R.id.mAddmember_six, "field 'mAddmemberSix'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.mAddmemberSeven = Utils.findRequiredViewAsType(source, R.id.mAddmember_seven, "field 'mAddmemberSeven'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mAddmember2_commit, "field 'mAddmember2Commit' and method 'onViewClicked'");
    target.mAddmember2Commit = Utils.castView(view, R.id.mAddmember2_commit, "field 'mAddmember2Commit'", Button.class);
    commitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Second-call guard: target is null only after the last line of this method has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAddmember2One = null;
    target.tvName = null;
    target.mAddmemberTwo = null;
    target.tvCsrq = null;
    target.mAddmemberThree = null;
    target.tvSex = null;
    target.mAddmember2Four = null;
    target.tvSname = null;
    target.mAddmemberFive = null;
    target.tvSfz = null;
    target.mAddmemberSix = null;
    target.tvPhone = null;
    target.mAddmemberSeven = null;
    target.mAddmember2Commit = null;
    target.tvType = null;

    // Removing the listeners drops the references that each anonymous listener holds to the
    // activity.
    csrqClick.setOnClickListener(null);
    csrqClick = null;
    fourClick.setOnClickListener(null);
    fourClick = null;
    commitClick.setOnClickListener(null);
    commitClick = null;

    // Cleared last, after all fields and listeners; from here on any further call fails at the
    // guard above.
    this.target = null;
  }
}
