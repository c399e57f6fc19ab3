/*
 * Wires the views of an address-editing screen into its activity. The constructor looks each id up
 * in the source view, casts it and stores it in the target's fields. Clicks on the save button and
 * on the province field both go to the target's single onViewClicked method, which tells them
 * apart by the clicked view. unbind reverses all of this and may be called only once; afterwards
 * the target holds no view references.
 */
package com.ixdarix.yiliao.ui.gongyong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.ixdarix.yiliao.R;

public class EditerAdress_Activity_ViewBinding<T extends EditerAdress_Activity> implements Unbinder {
  /**
   * Kept so unbind can clear the target's fields. It is null after unbind, which is how a second
   * call is detected.
   */
  protected T target;

  /**
   * The save button, kept only so unbind can detach its click listener.
   */
  private View btSaveClickView;

  private View tvProvinceClickView;

  @UiThread
  public EditerAdress_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // from the layout or the view has the wrong type, so a layout change fails at bind time rather
    // than later.
    target.etSzdq = Utils.findRequiredViewAsType(source, R.id.et_szdq, "field 'etSzdq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a double tap does not trigger two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    tvProvinceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switchView, "field 'switchView'", SwitchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSzdq = null;
    target.btSave = null;
    target.tvName = null;
    target.tvProvince = null;
    target.tvPhone = null;
    target.switchView = null;

    // Removing the listeners means the views no longer reference the activity after unbinding.
    btSaveClickView.setOnClickListener(null);
    btSaveClickView = null;
    tvProvinceClickView.setOnClickListener(null);
    tvProvinceClickView = null;

    this.target = null;
  }
}
