/*
 * Binds PayPleaceOrder_Activity's seven views for ButterKnife. The commit button and the two
 * selection rows are found, cast, stored on the activity and given debouncing click listeners that
 * all call onViewClicked. The total, both check boxes and the time label are only looked up and
 * assigned. unbind nulls every field and detaches the three listeners.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class PayPleaceOrder_Activity_ViewBinding<T extends PayPleaceOrder_Activity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View btCommitView;

  private View rlCheckView;

  private View rlCheck2View;

  @UiThread
  public PayPleaceOrder_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks the id, and the description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views need no click handling, so the typed lookup assigns them directly without
    // keeping a copy here.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_check, "field 'rlCheck' and method 'onViewClicked'");
    target.rlCheck = Utils.castView(view, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
    rlCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check2, "field 'rlCheck2' and method 'onViewClicked'");
    target.rlCheck2 = Utils.castView(view, R.id.rl_check2, "field 'rlCheck2'", RelativeLayout.class);
    rlCheck2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAddtime = Utils.findRequiredViewAsType(source, R.id.tv_addtime, "field 'tvAddtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btCommit = null;
    target.tvTotal = null;
    target.checkBox = null;
    target.checkbox2 = null;
    target.rlCheck = null;
    target.rlCheck2 = null;
    target.tvAddtime = null;

    // Clearing the listeners means the views no longer hold the anonymous classes that reference
    // target.
    btCommitView.setOnClickListener(null);
    btCommitView = null;
    rlCheckView.setOnClickListener(null);
    rlCheckView = null;
    rlCheck2View.setOnClickListener(null);
    rlCheck2View = null;

    this.target = null;
  }
}
