/*
 * Binds First_Activity's two views by id. The constructor looks up both required views in source,
 * writes them into the target's fields and routes clicks on the background view to onViewClicked.
 * unbind undoes this once; a second call throws, because target is already null.
 */
package com.ixdarix.yiliao.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class First_Activity_ViewBinding<T extends First_Activity> implements Unbinder {
  protected T target;

  private View viewFirstBg;

  @UiThread
  public First_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.mFirst_bg, "field 'mFirstBg' and method 'onViewClicked'");
    target.mFirstBg = Utils.castView(view, R.id.mFirst_bg, "field 'mFirstBg'", RelativeLayout.class);
    viewFirstBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mFirstVp = Utils.findRequiredViewAsType(source, R.id.mFirst_vp, "field 'mFirstVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFirstBg = null;
    target.mFirstVp = null;

    // The view is kept in its own field so its listener can still be detached after the target's
    // field is nulled.
    viewFirstBg.setOnClickListener(null);
    viewFirstBg = null;

    this.target = null;
  }
}
