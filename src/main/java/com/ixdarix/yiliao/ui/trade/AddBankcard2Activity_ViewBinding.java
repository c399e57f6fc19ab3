/*
 * Binds AddBankcard2Activity's five view fields by id and sends debounced clicks on bt_next to its
 * no-argument onViewClicked(). unbind clears the fields and the listener and may run only once.
 */
package com.ixdarix.yiliao.ui.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class AddBankcard2Activity_ViewBinding<T extends AddBankcard2Activity>
       implements Unbinder{
    protected T target;

    /**
     * The bt_next view, kept so unbind can remove its listener after btNext is nulled.
     */
    private View view2131624188;

    @UiThread
    public AddBankcard2Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etCardname = Utils.findRequiredViewAsType(source, R.id.et_cardname, "field 'etCardname'", TextInputEditText.class);
        target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", TextInputEditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextInputEditText.class);
        // The error text names both the field and the method, so a missing bt_next reports both
        // things that depend on it.
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
        target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
        view2131624188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The activity's handler takes no argument, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.etCardname = null;
        target.etCard = null;
        target.etPhone = null;
        target.btNext = null;

        // Removing the listener breaks the path from the button back to the activity through the
        // anonymous class.
        view2131624188.setOnClickListener(null);
        view2131624188 = null;

        this.target = null;
    }
}
