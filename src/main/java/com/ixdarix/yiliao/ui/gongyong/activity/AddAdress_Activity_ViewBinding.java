/*
 * Binds the add-address screen's views to the activity's fields and sends clicks on the province
 * text and the save button to the activity's onViewClicked. The constructor looks up each view in
 * source, and unbind clears the same fields and listeners, so both methods must list the same
 * views.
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

public class AddAdress_Activity_ViewBinding<T extends AddAdress_Activity> implements Unbinder {
    /**
     * Kept until unbind, where null marks that the bindings were already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the listener set on the province view.
     */
    private View view2131624178;
    private View view2131624181;

    @UiThread
    public AddAdress_Activity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
        target.etSzdq = Utils.findRequiredViewAsType(source, R.id.et_szdq, "field 'etSzdq'", EditText.class);
        // Looked up once as a plain View because it is both a field and a click source; the string
        // names both uses in the error raised when the id is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
        target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
        view2131624178 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so one tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.switchView = Utils.findRequiredViewAsType(source, R.id.switchView, "field 'switchView'", SwitchView.class);
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
        target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
        view2131624181 = view;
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
        // A second call fails here rather than touching view fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvName = null;
        target.tvPhone = null;
        target.etSzdq = null;
        target.tvProvince = null;
        target.switchView = null;
        target.btSave = null;

        view2131624178.setOnClickListener(null);
        view2131624178 = null;
        view2131624181.setOnClickListener(null);
        view2131624181 = null;

        this.target = null;
    }
}
