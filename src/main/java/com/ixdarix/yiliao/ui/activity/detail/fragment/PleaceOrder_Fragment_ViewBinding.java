/*
 * Connects the order fragment's view fields to views found under a given root view, and later
 * detaches them. The constructor looks up each id, casts it to the field's type and writes it
 * straight onto the target; two of those views also get debounced click listeners that forward to
 * the target's onViewClicked. It keeps its own references to those two clickable views so that
 * unbind can still remove their listeners after the target's fields are cleared. The constructor
 * must run before unbind.
 */
package com.ixdarix.yiliao.ui.activity.detail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

/**
 * Binds PleaceOrder_Fragment's fields by id. Every lookup is required, so a missing id or a view
 * of the wrong type throws while binding.
 */
public class PleaceOrder_Fragment_ViewBinding<T extends PleaceOrder_Fragment> implements Unbinder {
  /**
   * The fragment whose fields are filled in; the fields are written directly, so they can't be
   * private.
   */
  protected T target;

  /**
   * Kept apart from target.xzshdz because unbind nulls that field before it removes this view's
   * listener.
   */
  private View xzshdzView;

  private View tvCommitView;

  @UiThread
  public PleaceOrder_Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first, then cast, because the uncast view is also needed for the
    // listener and for the saved reference.
    view = Utils.findRequiredView(source, R.id.xzshdz, "field 'xzshdz' and method 'onViewClicked'");
    target.xzshdz = Utils.castView(view, R.id.xzshdz, "field 'xzshdz'", LinearLayout.class);
    xzshdzView = view;
    // Both click targets call onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound with no listener, so no separate view reference is kept for it.
    target.rvProderOne = Utils.findRequiredViewAsType(source, R.id.rv_proder_one, "field 'rvProderOne'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These remaining lookups only assign fields; if any one throws, the fields and listeners
    // already set above stay on target.
    target.rlWudizhi = Utils.findRequiredViewAsType(source, R.id.rl_wudizhi, "field 'rlWudizhi'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlYoudizhi = Utils.findRequiredViewAsType(source, R.id.rl_youdizhi, "field 'rlYoudizhi'", RelativeLayout.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", RelativeLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding works once. A second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases the fragment's hold on the views, so the view hierarchy isn't kept alive by the
    // fragment after its view is gone.
    target.xzshdz = null;
    target.rvProderOne = null;
    target.tvCommit = null;
    target.rlWudizhi = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.rlYoudizhi = null;
    target.setting = null;
    target.tvTotal = null;
    target.tvTotalPrice = null;
    target.etBeizhu = null;

    // Clearing the listeners drops the views' references back to the fragment.
    xzshdzView.setOnClickListener(null);
    xzshdzView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;

    // Nulling target marks this binding as spent for the check above.
    this.target = null;
  }
}
