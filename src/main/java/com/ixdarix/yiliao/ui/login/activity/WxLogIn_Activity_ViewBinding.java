/*
 * Connects the login activity's annotated fields to views found under a layout root, and sends
 * clicks on the code-request label and the login button to its onViewClicked. The constructor
 * looks up each view by id and casts it, keeping the two clickable views. unbind later clears the
 * target fields and detaches those listeners. The constructor must run before unbind, and unbind
 * works only once.
 */
package com.ixdarix.yiliao.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class WxLogIn_Activity_ViewBinding<T extends WxLogIn_Activity> implements Unbinder {
  protected T target;

  private View mWxLoginEditView;

  private View mWxLoginLogView;

  @UiThread
  public WxLogIn_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an EditText.
    target.mWxLoginTelphone = Utils.findRequiredViewAsType(source, R.id.mWxLogin_telphone, "field 'mWxLoginTelphone'", EditText.class);
    // The description names both the field and the method, so an error about a missing view says
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.mWxLogin_edit, "field 'mWxLoginEdit' and method 'onViewClicked'");
    target.mWxLoginEdit = Utils.castView(view, R.id.mWxLogin_edit, "field 'mWxLoginEdit'", TextView.class);
    // Only clickable views are kept, so that unbind can remove their listeners.
    mWxLoginEditView = view;
    // Both clickable views share one handler, and onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mWxLoginCade = Utils.findRequiredViewAsType(source, R.id.mWxLogin_cade, "field 'mWxLoginCade'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mWxLogin_log, "field 'mWxLoginLog' and method 'onViewClicked'");
    target.mWxLoginLog = Utils.castView(view, R.id.mWxLogin_log, "field 'mWxLoginLog'", Button.class);
    mWxLoginLogView = view;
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
    // A second unbind throws here rather than touching fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWxLoginTelphone = null;
    target.mWxLoginEdit = null;
    target.mWxLoginCade = null;
    target.mWxLoginLog = null;

    // Removing the listeners drops their captured reference to target, so views that outlive the
    // activity no longer hold it.
    mWxLoginEditView.setOnClickListener(null);
    mWxLoginEditView = null;
    mWxLoginLogView.setOnClickListener(null);
    mWxLoginLogView = null;

    // Clearing target last is what lets the null check above catch a repeated call.
    this.target = null;
  }
}
