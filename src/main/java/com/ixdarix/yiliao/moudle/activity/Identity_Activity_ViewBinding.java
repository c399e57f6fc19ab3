/*
 * Connects Identity_Activity's three view fields to the views found in a given root and sends
 * clicks on the next button to its onViewClicked; unbind reverses this and can run only once.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class Identity_Activity_ViewBinding<T extends Identity_Activity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  private View identityNextView;

  @UiThread
  public Identity_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout without the button
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.mIdentity_next, "field 'mIdentityNext' and method 'onViewClicked'");
    target.mIdentityNext = Utils.castView(view, R.id.mIdentity_next, "field 'mIdentityNext'", Button.class);
    identityNextView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bRealName = Utils.findRequiredViewAsType(source, R.id.b_real_name, "field 'bRealName'", EditText.class);
    target.bIdCard = Utils.findRequiredViewAsType(source, R.id.b_id_card, "field 'bIdCard'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIdentityNext = null;
    target.bRealName = null;
    target.bIdCard = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    identityNextView.setOnClickListener(null);
    identityNextView = null;

    this.target = null;
  }
}
