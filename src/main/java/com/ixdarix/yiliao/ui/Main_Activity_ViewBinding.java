/*
 * Wires the main screen's views into a Main_Activity and routes their clicks back to it. The
 * constructor looks up each view in the given source by id and stores it in the target's fields.
 * For five clickable views it also installs a debouncing listener that calls target.onViewClicked
 * with the clicked view, so the target tells them apart by id. unbind undoes all of this once: it
 * nulls the target's fields, detaches the listeners through the private view copies, then drops
 * the target.
 */
package com.ixdarix.yiliao.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class Main_Activity_ViewBinding<T extends Main_Activity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats a null value as a sign that it
   * already ran.
   */
  protected T target;

  /**
   * Private copy of the first tab view, kept so unbind can still detach its listener after the
   * target's field has been nulled.
   */
  private View viewMainRb;

  private View viewMainRb2;

  private View viewMainRb3;

  private View viewMainRb4;

  private View viewImgProtruding;

  @UiThread
  public Main_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from source, so a layout missing any of these ids fails here rather than later with a null
    // field.
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.mMain_content, "field 'mMainContent'", FrameLayout.class);
    target.mMainRbIv = Utils.findRequiredViewAsType(source, R.id.mMain_rb_iv, "field 'mMainRbIv'", ImageView.class);
    target.mMainRbTv = Utils.findRequiredViewAsType(source, R.id.mMain_rb_tv, "field 'mMainRbTv'", TextView.class);
    // Clickable views are fetched untyped first, so the same reference can be cast into the field,
    // kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.mMain_rb, "field 'mMainRb' and method 'onViewClicked'");
    target.mMainRb = Utils.castView(view, R.id.mMain_rb, "field 'mMainRb'", LinearLayout.class);
    viewMainRb = view;
    // DebouncingOnClickListener drops further clicks until a re-enable posted to the main thread
    // runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMainRbIv2 = Utils.findRequiredViewAsType(source, R.id.mMain_rb_iv2, "field 'mMainRbIv2'", ImageView.class);
    target.mMainRbTv2 = Utils.findRequiredViewAsType(source, R.id.mMain_rb_tv2, "field 'mMainRbTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMain_rb2, "field 'mMainRb2' and method 'onViewClicked'");
    target.mMainRb2 = Utils.castView(view, R.id.mMain_rb2, "field 'mMainRb2'", LinearLayout.class);
    viewMainRb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMainRbIv3 = Utils.findRequiredViewAsType(source, R.id.mMain_rb_iv3, "field 'mMainRbIv3'", ImageView.class);
    target.mMainRbTv3 = Utils.findRequiredViewAsType(source, R.id.mMain_rb_tv3, "field 'mMainRbTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMain_rb3, "field 'mMainRb3' and method 'onViewClicked'");
    target.mMainRb3 = Utils.castView(view, R.id.mMain_rb3, "field 'mMainRb3'", LinearLayout.class);
    viewMainRb3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMainRbIv4 = Utils.findRequiredViewAsType(source, R.id.mMain_rb_iv4, "field 'mMainRbIv4'", ImageView.class);
    target.mMainRbTv4 = Utils.findRequiredViewAsType(source, R.id.mMain_rb_tv4, "field 'mMainRbTv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMain_rb4, "field 'mMainRb4' and method 'onViewClicked'");
    target.mMainRb4 = Utils.castView(view, R.id.mMain_rb4, "field 'mMainRb4'", LinearLayout.class);
    viewMainRb4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // Stored as a plain View with no cast, so any widget type at this id is accepted.
    target.nihao = Utils.findRequiredView(source, R.id.nihao, "field 'nihao'");
    // Fifth and last view that forwards its clicks to the same onViewClicked handler as the four
    // tabs.
    view = Utils.findRequiredView(source, R.id.img_protruding, "field 'imgProtruding' and method 'onViewClicked'");
    target.imgProtruding = Utils.castView(view, R.id.img_protruding, "field 'imgProtruding'", ImageView.class);
    viewImgProtruding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivYudian2 = Utils.findRequiredViewAsType(source, R.id.iv_yuandian2, "field 'ivYudian2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings are single-use: a second unbind call throws instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMainContent = null;
    target.mMainRbIv = null;
    target.mMainRbTv = null;
    target.mMainRb = null;
    target.mMainRbIv2 = null;
    target.mMainRbTv2 = null;
    target.mMainRb2 = null;
    target.mMainRbIv3 = null;
    target.mMainRbTv3 = null;
    target.mMainRb3 = null;
    target.mMainRbIv4 = null;
    target.mMainRbTv4 = null;
    target.mMainRb4 = null;
    target.ll = null;
    target.nihao = null;
    target.imgProtruding = null;
    target.ivYudian2 = null;

    // Listeners are removed through the private copies because the matching target fields were
    // nulled just above; this relies on the constructor having set all five copies.
    viewMainRb.setOnClickListener(null);
    viewMainRb = null;
    viewMainRb2.setOnClickListener(null);
    viewMainRb2 = null;
    viewMainRb3.setOnClickListener(null);
    viewMainRb3 = null;
    viewMainRb4.setOnClickListener(null);
    viewMainRb4 = null;
    viewImgProtruding.setOnClickListener(null);
    viewImgProtruding = null;

    // Clearing the target last marks this binding as spent for the check at the top.
    this.target = null;
  }
}
