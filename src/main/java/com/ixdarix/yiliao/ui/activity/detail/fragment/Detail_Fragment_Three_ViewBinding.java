/*
 * Binds six views of a Detail_Fragment_Three layout (four radio buttons, their radio group and a
 * RecyclerView) into the fragment's fields, then clears them again. The constructor looks each
 * view up by resource id with Butter Knife's findRequiredViewAsType, which fails when a view is
 * missing or has the wrong type. unbind nulls the fields and the stored target.
 */
package com.ixdarix.yiliao.ui.activity.detail.fragment;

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
    // Because target is nulled at the end of unbind, a second call lands here and throws, so each
    // binding can be unbound only once.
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
