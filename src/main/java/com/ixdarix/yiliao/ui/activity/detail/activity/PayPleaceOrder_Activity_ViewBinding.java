/*
 * Connects PayPleaceOrder_Activity to its layout. The constructor finds eighteen views under
 * source and stores each in a field of the target. Ten of them also get a debouncing click
 * listener that passes the clicked view to target.onViewClicked. Those ten views are kept in this
 * object's own fields as well, so unbind can still reach them after it has nulled the target's
 * fields. unbind reverses both steps and then drops the target, so a second call throws.
 */
package com.ixdarix.yiliao.ui.activity.detail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class PayPleaceOrder_Activity_ViewBinding<T extends PayPleaceOrder_Activity> implements Unbinder {
  /**
   * Null only after unbind has run; unbind uses that to detect a repeated call.
   */
  protected T target;

  /**
   * Each ...Click field holds the same View object that was cast into the matching target field,
   * kept only so unbind can remove its listener.
   */
  private View btCommitClick;

  private View checkBoxClick;

  private View checkBox2Click;

  private View rlCheckClick;

  private View rlCheck2Click;

  private View checkBox3YueClick;

  private View checkBox4BankcardClick;

  private View rlCheck3Click;

  private View rlCheck4Click;

  private View llAddbankcardClick;

  @UiThread
  public PayPleaceOrder_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the quoted description in its message, if the layout has no
    // view with this id, so a layout missing any of these ids fails here rather than leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onViewClicked'");
    // castView throws if the found view is not a Button; the same object then goes into
    // btCommitClick.
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    btCommitClick = view;
    // The debouncing listener drops a click that follows another one too closely, so a very fast
    // double tap on the submit button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same method; the view passed in is the only thing that tells
        // it which control was tapped.
        target.onViewClicked(v);
      }
    });
    // Display-only views are looked up and type-checked in one call, so they need no local view
    // variable and no ...Click field.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkBox, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = Utils.castView(view, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    checkBoxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox2, "field 'checkBox2' and method 'onViewClicked'");
    target.checkBox2 = Utils.castView(view, R.id.checkBox2, "field 'checkBox2'", CheckBox.class);
    checkBox2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check, "field 'rlCheck' and method 'onViewClicked'");
    target.rlCheck = Utils.castView(view, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
    rlCheckClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check2, "field 'rlCheck2' and method 'onViewClicked'");
    target.rlCheck2 = Utils.castView(view, R.id.rl_check2, "field 'rlCheck2'", RelativeLayout.class);
    rlCheck2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox3_yue, "field 'checkBox3Yue' and method 'onViewClicked'");
    target.checkBox3Yue = Utils.castView(view, R.id.checkBox3_yue, "field 'checkBox3Yue'", CheckBox.class);
    checkBox3YueClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBox4_bankcard, "field 'checkBox4Bankcard' and method 'onViewClicked'");
    target.checkBox4Bankcard = Utils.castView(view, R.id.checkBox4_bankcard, "field 'checkBox4Bankcard'", CheckBox.class);
    checkBox4BankcardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_check3, "field 'rlCheck3' and method 'onViewClicked'");
    target.rlCheck3 = Utils.castView(view, R.id.rl_check3, "field 'rlCheck3'", RelativeLayout.class);
    rlCheck3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check4, "field 'rlCheck4' and method 'onViewClicked'");
    target.rlCheck4 = Utils.castView(view, R.id.rl_check4, "field 'rlCheck4'", RelativeLayout.class);
    rlCheck4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_check4_view is a different id from rl_check4 and gets no listener; only rl_check4 itself
    // is clickable.
    target.rlCheck4View = Utils.findRequiredViewAsType(source, R.id.rl_check4_view, "field 'rlCheck4View'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_addbankcard, "field 'llAddbankcard' and method 'onViewClicked'");
    target.llAddbankcard = Utils.castView(view, R.id.ll_addbankcard, "field 'llAddbankcard'", LinearLayout.class);
    llAddbankcardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddbankcard = Utils.findRequiredViewAsType(source, R.id.tv_addbankcard, "field 'tvAddbankcard'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCardtypeNumber = Utils.findRequiredViewAsType(source, R.id.tv_cardtype_number, "field 'tvCardtypeNumber'", TextView.class);
    target.tvAddtime = Utils.findRequiredViewAsType(source, R.id.tv_addtime, "field 'tvAddtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Without this guard a second call would hit the already-nulled ...Click fields; this way it
    // fails with a clear message instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target's view fields are cleared first; the ...Click fields below still hold the
    // clickable views, so their listeners can be removed afterwards.
    target.btCommit = null;
    target.tvTotal = null;
    target.checkBox = null;
    target.checkBox2 = null;
    target.rlCheck = null;
    target.rlCheck2 = null;
    target.checkBox3Yue = null;
    target.checkBox4Bankcard = null;
    target.tvMoney = null;
    target.rlCheck3 = null;
    target.rlCheck4 = null;
    target.rlCheck4View = null;
    target.llAddbankcard = null;
    target.tvAddbankcard = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvCardtypeNumber = null;
    target.tvAddtime = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the captured target.
    btCommitClick.setOnClickListener(null);
    btCommitClick = null;
    checkBoxClick.setOnClickListener(null);
    checkBoxClick = null;
    checkBox2Click.setOnClickListener(null);
    checkBox2Click = null;
    rlCheckClick.setOnClickListener(null);
    rlCheckClick = null;
    rlCheck2Click.setOnClickListener(null);
    rlCheck2Click = null;
    checkBox3YueClick.setOnClickListener(null);
    checkBox3YueClick = null;
    checkBox4BankcardClick.setOnClickListener(null);
    checkBox4BankcardClick = null;
    rlCheck3Click.setOnClickListener(null);
    rlCheck3Click = null;
    rlCheck4Click.setOnClickListener(null);
    rlCheck4Click = null;
    llAddbankcardClick.setOnClickListener(null);
    llAddbankcardClick = null;
    // Cleared last so the guard above trips on any later call.
    this.target = null;
  }
}
