/*
 * Binds LogIn_Activity's seven views. Five clickable views are looked up, stored in the target's
 * fields and kept locally, and each gets a DebouncingOnClickListener that passes the clicked view
 * to the one onViewClicked(View), which switches on its id. The two EditTexts are only assigned.
 * unbind nulls every field, detaches the five listeners and clears target, so a second call throws
 * IllegalStateException.
 */
package com.ixdarix.yiliao.ui.login.activity;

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

public class LogIn_Activity_ViewBinding<T extends LogIn_Activity> implements Unbinder {
  protected T target;

  private View viewLoginEdit;

  private View viewLoginLog;

  private View viewLoginExit;

  private View viewLoginXieyi;

  private View viewLoginWeixin;

  @UiThread
  public LogIn_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.mLogin_edit, "field 'mLoginEdit' and method 'onViewClicked'");
    target.mLoginEdit = Utils.castView(view, R.id.mLogin_edit, "field 'mLoginEdit'", TextView.class);
    viewLoginEdit = view;
    // DebouncingOnClickListener ignores further clicks until a runnable posted to the main thread
    // re-enables it, which damps double taps on the SMS button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the clicked view, so onViewClicked can tell the buttons apart by getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLogin_log, "field 'mLoginLog' and method 'onViewClicked'");
    target.mLoginLog = Utils.castView(view, R.id.mLogin_log, "field 'mLoginLog'", Button.class);
    viewLoginLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType finds and casts in one step; the text fields get no listener because
    // no click method is bound to them.
    target.mLoginTelphone = Utils.findRequiredViewAsType(source, R.id.mLogin_telphone, "field 'mLoginTelphone'", EditText.class);
    target.mLoginCade = Utils.findRequiredViewAsType(source, R.id.mLogin_cade, "field 'mLoginCade'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mLogin_exit, "field 'mLoginExit' and method 'onViewClicked'");
    target.mLoginExit = Utils.castView(view, R.id.mLogin_exit, "field 'mLoginExit'", RelativeLayout.class);
    viewLoginExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLogin_xieyi, "field 'mLoginXieyi' and method 'onViewClicked'");
    target.mLoginXieyi = Utils.castView(view, R.id.mLogin_xieyi, "field 'mLoginXieyi'", LinearLayout.class);
    viewLoginXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLogin_weixin, "field 'mLoginWeixin' and method 'onViewClicked'");
    target.mLoginWeixin = Utils.castView(view, R.id.mLogin_weixin, "field 'mLoginWeixin'", LinearLayout.class);
    viewLoginWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoginEdit = null;
    target.mLoginLog = null;
    target.mLoginTelphone = null;
    target.mLoginCade = null;
    target.mLoginExit = null;
    target.mLoginXieyi = null;
    target.mLoginWeixin = null;

    // The local view references let the listeners be detached even after the target fields above
    // are cleared.
    viewLoginEdit.setOnClickListener(null);
    viewLoginEdit = null;
    viewLoginLog.setOnClickListener(null);
    viewLoginLog = null;
    viewLoginExit.setOnClickListener(null);
    viewLoginExit = null;
    viewLoginXieyi.setOnClickListener(null);
    viewLoginXieyi = null;
    viewLoginWeixin.setOnClickListener(null);
    viewLoginWeixin = null;

    this.target = null;
  }
}
