/*
 * Binds seven views from the source view into fields of a LogIn_Activity target and routes clicks
 * on five of them to the target's single onViewClicked handler. The constructor looks up each view
 * by id, casts it to the field's type and assigns it to the target. For each clickable view it
 * also keeps its own reference and attaches a listener. unbind undoes this in reverse: it clears
 * the target's fields, detaches the listeners and drops the target, so a second unbind throws.
 */
package com.ixdarix.yiliao.moudle.login.activity;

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
  /**
   * Held until unbind; null here means the bindings were already cleared.
   */
  protected T target;

  /**
   * These private copies exist so unbind can still reach the clickable views and detach their
   * listeners after the target's fields have been nulled.
   */
  private View mLoginEditView;

  private View mLoginLogView;

  private View mLoginExitView;

  private View mLoginXieyiView;

  private View mLoginWeixinView;

  @UiThread
  public LogIn_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is absent from the source; the
    // description string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.mLogin_edit, "field 'mLoginEdit' and method 'onViewClicked'");
    target.mLoginEdit = Utils.castView(view, R.id.mLogin_edit, "field 'mLoginEdit'", TextView.class);
    mLoginEditView = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap reaches
    // onViewClicked once; the handler must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLogin_log, "field 'mLoginLog' and method 'onViewClicked'");
    target.mLoginLog = Utils.castView(view, R.id.mLogin_log, "field 'mLoginLog'", Button.class);
    mLoginLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The phone and code inputs take no listener, so no private view reference is kept for them.
    target.mLoginTelphone = Utils.findRequiredViewAsType(source, R.id.mLogin_telphone, "field 'mLoginTelphone'", EditText.class);
    target.mLoginCade = Utils.findRequiredViewAsType(source, R.id.mLogin_cade, "field 'mLoginCade'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mLogin_exit, "field 'mLoginExit' and method 'onViewClicked'");
    target.mLoginExit = Utils.castView(view, R.id.mLogin_exit, "field 'mLoginExit'", RelativeLayout.class);
    mLoginExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLogin_xieyi, "field 'mLoginXieyi' and method 'onViewClicked'");
    target.mLoginXieyi = Utils.castView(view, R.id.mLogin_xieyi, "field 'mLoginXieyi'", LinearLayout.class);
    mLoginXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLogin_weixin, "field 'mLoginWeixin' and method 'onViewClicked'");
    target.mLoginWeixin = Utils.castView(view, R.id.mLogin_weixin, "field 'mLoginWeixin'", LinearLayout.class);
    mLoginWeixinView = view;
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
    // Guards against unbinding twice; the first call sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoginEdit = null;
    target.mLoginLog = null;
    target.mLoginTelphone = null;
    target.mLoginCade = null;
    target.mLoginExit = null;
    target.mLoginXieyi = null;
    target.mLoginWeixin = null;

    // Removing each listener releases the anonymous listener's hold on the target, so the views no
    // longer keep the activity alive.
    mLoginEditView.setOnClickListener(null);
    mLoginEditView = null;
    mLoginLogView.setOnClickListener(null);
    mLoginLogView = null;
    mLoginExitView.setOnClickListener(null);
    mLoginExitView = null;
    mLoginXieyiView.setOnClickListener(null);
    mLoginXieyiView = null;
    mLoginWeixinView.setOnClickListener(null);
    mLoginWeixinView = null;

    this.target = null;
  }
}
