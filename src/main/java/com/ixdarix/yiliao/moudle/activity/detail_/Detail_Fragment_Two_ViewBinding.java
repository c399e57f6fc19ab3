/*
 * Fills a Detail_Fragment_Two's scroll view and ten text views from an inflated layout, then
 * clears them on unbind. Both halves must stay in step: a field set in the constructor but left
 * out of unbind would keep its view referenced after the binding is released.
 */
package com.ixdarix.yiliao.moudle.activity.detail_;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class Detail_Fragment_Two_ViewBinding<T extends Detail_Fragment_Two> implements Unbinder {
  protected T target;

  @UiThread
  public Detail_Fragment_Two_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so a layout lacking any of these ids, or holding a different
    // widget type under one, makes construction throw before the fragment can use a partly filled
    // set of fields.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.name3 = Utils.findRequiredViewAsType(source, R.id.name3, "field 'name3'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name4 = Utils.findRequiredViewAsType(source, R.id.name4, "field 'name4'", TextView.class);
    target.name5 = Utils.findRequiredViewAsType(source, R.id.name5, "field 'name5'", TextView.class);
    target.name6 = Utils.findRequiredViewAsType(source, R.id.name6, "field 'name6'", TextView.class);
    target.name7 = Utils.findRequiredViewAsType(source, R.id.name7, "field 'name7'", TextView.class);
    target.name8 = Utils.findRequiredViewAsType(source, R.id.name8, "field 'name8'", TextView.class);
    target.name9 = Utils.findRequiredViewAsType(source, R.id.name9, "field 'name9'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already nulled by the first and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;
    target.name = null;
    target.name2 = null;
    target.name3 = null;
    target.title = null;
    target.name4 = null;
    target.name5 = null;
    target.name6 = null;
    target.name7 = null;
    target.name8 = null;
    target.name9 = null;

    this.target = null;
  }
}
