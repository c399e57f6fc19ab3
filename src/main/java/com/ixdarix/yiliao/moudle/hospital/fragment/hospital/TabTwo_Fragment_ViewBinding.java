/*
 * Fills TabTwo_Fragment's three view fields by looking each id up in the inflated root, failing
 * with the quoted field name if a view is missing or of the wrong type, and sets them back to null
 * on unbind.
 */
package com.ixdarix.yiliao.moudle.hospital.fragment.hospital;

import android.simple.toolbox.widget.CornerImageView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class TabTwo_Fragment_ViewBinding<T extends TabTwo_Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public TabTwo_Fragment_ViewBinding(T target, View source) {
    this.target = target;

    target.nTab_rv = Utils.findRequiredViewAsType(source, R.id.nTab_rv, "field 'nTab_rv'", RecyclerView.class);
    target.nullData = Utils.findRequiredViewAsType(source, R.id.null_data, "field 'nullData'", RelativeLayout.class);
    target.cornerImg = Utils.findRequiredViewAsType(source, R.id.cornerimg, "field 'cornerImg'", CornerImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nTab_rv = null;
    target.nullData = null;
    target.cornerImg = null;

    this.target = null;
  }
}
