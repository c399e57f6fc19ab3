/*
 * ButterKnife binding for AddBankcardActivity: the constructor looks up the seven views in the
 * root, assigns them to the activity's fields, and sends clicks on the next button to
 * onViewClicked. A missing or wrongly typed view throws with a message naming the field. Only the
 * next button gets a listener, so it is the only view kept here for unbind to detach. unbind
 * clears every field and throws if the bindings were already cleared.
 */
package com.ixdarix.yiliao.ui.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class AddBankcardActivity_ViewBinding<T extends AddBankcardActivity> implements Unbinder {
  protected T target;

  private View view2131624188;

  @UiThread
  public AddBankcardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    view2131624188 = view;
    // The debouncing listener drops clicks that arrive before the current one has been handled, so
    // a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextInputEditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", TextInputEditText.class);
    target.ivCardimg = Utils.findRequiredViewAsType(source, R.id.iv_cardimg, "field 'ivCardimg'", ImageView.class);
    target.tvCardname = Utils.findRequiredViewAsType(source, R.id.tv_cardname, "field 'tvCardname'", TextView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.btNext = null;
    target.etName = null;
    target.etCard = null;
    target.ivCardimg = null;
    target.tvCardname = null;
    target.llCard = null;

    view2131624188.setOnClickListener(null);
    view2131624188 = null;

    this.target = null;
  }
}
