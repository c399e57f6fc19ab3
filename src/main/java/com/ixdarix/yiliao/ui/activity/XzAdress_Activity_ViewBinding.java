/*
 * Binds the relocate label, the relocate row and the search row of an XzAdress_Activity. Both rows
 * get debouncing listeners: the relocate row's listener calls two handlers, while the search row's
 * calls only onViewClicked(View). unbind nulls the three fields, removes both listeners and throws
 * if called again.
 */
package com.ixdarix.yiliao.ui.activity;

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

  private View viewLlCxdw;

  private View viewLlSearch;

  @UiThread
  public XzAdress_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCxdw = Utils.findRequiredViewAsType(source, R.id.tv_cxdw, "field 'tvCxdw'", TextView.class);
    // The description names the field and both handler methods, so an error for a missing ll_cxdw
    // reports everything that depends on it.
    view = Utils.findRequiredView(source, R.id.ll_cxdw, "field 'llCxdw', method 'onViewClicked', and method 'onViewClicked'");
    target.llCxdw = Utils.castView(view, R.id.ll_cxdw, "field 'llCxdw'", LinearLayout.class);
    viewLlCxdw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both run on a single tap in this order: the view-based handler first, which sets the
        // locating text, then the no-argument handler.
        target.onViewClicked(v);
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewLlSearch = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCxdw = null;
    target.llCxdw = null;
    target.llSearch = null;

    // The saved row references are used because the target fields were cleared above.
    viewLlCxdw.setOnClickListener(null);
    viewLlCxdw = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;

    this.target = null;
  }
}
