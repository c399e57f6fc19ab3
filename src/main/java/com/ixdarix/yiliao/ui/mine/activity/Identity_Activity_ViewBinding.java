/*
 * Binds Identity_Activity to its layout. It connects the next button to onViewClicked and fills
 * the two EditText fields the handler reads its input from. unbind clears all three fields and the
 * button's listener, and a second call throws.
 */
package com.ixdarix.yiliao.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

/**
 * 类名: Identity_Activity_ViewBinding
 * 描述: 身份认证
 */

public class Identity_Activity_ViewBinding<T extends Identity_Activity> implements Unbinder {
    protected T target;

    private View view2131624359;

    @UiThread
    public Identity_Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The button is the only view here that needs both a field and a click listener, so it is
        // the only view kept for unbind.
        view = Utils.findRequiredView(source, R.id.mIdentity_next, "field 'mIdentityNext' and method 'onViewClicked'");
        target.mIdentityNext = Utils.castView(view, R.id.mIdentity_next, "field 'mIdentityNext'", Button.class);
        view2131624359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The name and ID card fields are found and cast in one step with findRequiredViewAsType.
        // A missing or wrong-typed view fails with the given description.
        target.bRealName = Utils.findRequiredViewAsType(source, R.id.b_real_name, "field 'bRealName'", EditText.class);
        target.bIdCard = Utils.findRequiredViewAsType(source, R.id.b_id_card, "field 'bIdCard'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind again after the first call finds target null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIdentityNext = null;
        target.bRealName = null;
        target.bIdCard = null;

        // Clears the listener on the saved view so the old activity is no longer reachable through
        // the button's click handler.
        view2131624359.setOnClickListener(null);
        view2131624359 = null;

        this.target = null;
    }
}
