/*
 * Binds XzAdress_Activity's views from a source hierarchy into the activity's fields and wires the
 * clicks on ll_cxdw and ll_search to its onViewClicked methods, then undoes all of it in unbind.
 * The constructor keeps each clickable view in a field so that unbind can later detach its
 * listener. unbind works only once, because it clears target at the end.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class XzAdress_Activity_ViewBinding<T extends XzAdress_Activity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131558830;

  private View view2131558829;

  @UiThread
  public XzAdress_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCxdw = Utils.findRequiredViewAsType(source, R.id.tv_cxdw, "field 'tvCxdw'", TextView.class);
    // A missing ll_cxdw id throws here, and so does a view that is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_cxdw, "field 'llCxdw', method 'onViewClicked', and method 'onViewClicked'");
    target.llCxdw = Utils.castView(view, R.id.ll_cxdw, "field 'llCxdw'", LinearLayout.class);
    view2131558830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A ll_cxdw click runs both overloads on the target, first with the clicked view and then
        // with no argument.
        target.onViewClicked(v);
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view2131558829 = view;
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
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCxdw = null;
    target.llCxdw = null;
    target.llSearch = null;

    view2131558830.setOnClickListener(null);
    view2131558830 = null;
    view2131558829.setOnClickListener(null);
    view2131558829 = null;

    this.target = null;
  }
}
