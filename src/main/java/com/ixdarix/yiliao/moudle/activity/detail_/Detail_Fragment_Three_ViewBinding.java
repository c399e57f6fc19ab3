/*
 * Copies six views from an inflated layout into a Detail_Fragment_Three's fields (four radio
 * buttons, a radio group and a recycler view) and later clears them. The constructor does the
 * lookups, and unbind nulls every field and drops the target, so unbind can run once per binding.
 */
package com.ixdarix.yiliao.moudle.activity.detail_;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class Detail_Fragment_Three_ViewBinding<T extends Detail_Fragment_Three> implements Unbinder {
  protected T target;

  @UiThread
  public Detail_Fragment_Three_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class, so
    // a layout change that drops or retypes one of these views fails here rather than later.
    target.nRb = Utils.findRequiredViewAsType(source, R.id.nRb, "field 'nRb'", RadioButton.class);
    target.nRb2 = Utils.findRequiredViewAsType(source, R.id.nRb2, "field 'nRb2'", RadioButton.class);
    target.nRb3 = Utils.findRequiredViewAsType(source, R.id.nRb3, "field 'nRb3'", RadioButton.class);
    target.nRb4 = Utils.findRequiredViewAsType(source, R.id.nRb4, "field 'nRb4'", RadioButton.class);
    target.nRg = Utils.findRequiredViewAsType(source, R.id.nRg, "field 'nRg'", RadioGroup.class);
    target.nRv = Utils.findRequiredViewAsType(source, R.id.nRv, "field 'nRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nRb = null;
    target.nRb2 = null;
    target.nRb3 = null;
    target.nRb4 = null;
    target.nRg = null;
    target.nRv = null;

    this.target = null;
  }
}
