/*
 * Looks up the five views of MyBankcardXQActivity in the given root, assigns them to its fields
 * and routes clicks on the unbind button to onViewClicked. unbind nulls those fields and removes
 * the listener.
 */
package com.ixdarix.yiliao.ui.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class MyBankcardXQActivity_ViewBinding<T extends MyBankcardXQActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener from this exact view.
   */
  private View viewBtNext;

  @UiThread
  public MyBankcardXQActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    viewBtNext = view;
    // Debouncing drops rapid repeat taps, so one tap opens only one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each required lookup throws if the layout lacks the id or the view has a different type, so
    // a layout change shows up at bind time.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvCardtypeName = Utils.findRequiredViewAsType(source, R.id.tv_cardtype_name, "field 'tvCardtypeName'", TextView.class);
    target.tvNumberu = Utils.findRequiredViewAsType(source, R.id.tv_numberu, "field 'tvNumberu'", TextView.class);
    target.cvCardview = Utils.findRequiredViewAsType(source, R.id.cv_cardview, "field 'cvCardview'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btNext = null;
    target.ivImg = null;
    target.tvCardtypeName = null;
    target.tvNumberu = null;
    target.cvCardview = null;

    // Clears the listener so the button no longer references the activity after it is destroyed.
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;

    this.target = null;
  }
}
