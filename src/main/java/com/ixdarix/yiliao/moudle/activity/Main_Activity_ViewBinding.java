/*
 * Binds every view field Main_Activity's bottom navigation uses: the content frame, the icon,
 * label and container of each of four tabs, the ll layout, the nihao view and the img_protruding
 * image. The four tab containers and the image share one handler, onViewClicked, which switches on
 * the clicked view's id. Each clickable view is also kept in a field here so unbind can remove its
 * listener. unbind nulls all sixteen activity fields, clears those five listeners and then the
 * target, so it can run only once.
 */
package com.ixdarix.yiliao.moudle.activity;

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
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  protected T target;

  /**
   * One field per clickable view, five in all, so unbind can clear each listener.
   */
  private View mainRbView;

  private View mainRb2View;

  private View mainRb3View;

  private View mainRb4View;

  private View imgProtrudingView;

  @UiThread
  public Main_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step and throws if the id is missing or the
    // view has another type.
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.mMain_content, "field 'mMainContent'", FrameLayout.class);
    target.mMainRbIv = Utils.findRequiredViewAsType(source, R.id.mMain_rb_iv, "field 'mMainRbIv'", ImageView.class);
    target.mMainRbTv = Utils.findRequiredViewAsType(source, R.id.mMain_rb_tv, "field 'mMainRbTv'", TextView.class);
    // Clickable views are found untyped first so the same View can both be cast into the field and
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.mMain_rb, "field 'mMainRb' and method 'onViewClicked'");
    target.mMainRb = Utils.castView(view, R.id.mMain_rb, "field 'mMainRb'", LinearLayout.class);
    mainRbView = view;
    // All five listeners forward to the same onViewClicked; the debouncer drops repeat clicks that
    // arrive too quickly.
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
    mainRb2View = view;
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
    mainRb3View = view;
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
    mainRb4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // nihao is kept as a plain View, so no cast is done.
    target.nihao = Utils.findRequiredView(source, R.id.nihao, "field 'nihao'");
    view = Utils.findRequiredView(source, R.id.img_protruding, "field 'imgProtruding' and method 'onViewClicked'");
    target.imgProtruding = Utils.castView(view, R.id.img_protruding, "field 'imgProtruding'", ImageView.class);
    imgProtrudingView = view;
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
    // The target is read once; if it is already null the bindings were cleared and the call
    // throws.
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

    // Listeners are detached after the fields are nulled; each one captured the target, so leaving
    // them would keep the activity referenced by its views.
    mainRbView.setOnClickListener(null);
    mainRbView = null;
    mainRb2View.setOnClickListener(null);
    mainRb2View = null;
    mainRb3View.setOnClickListener(null);
    mainRb3View = null;
    mainRb4View.setOnClickListener(null);
    mainRb4View = null;
    imgProtrudingView.setOnClickListener(null);
    imgProtrudingView = null;

    this.target = null;
  }
}
