/*
 * Binds CardYi_Activity to its layout. The constructor finds the completion button, assigns it to
 * the activity's field and forwards its clicks to onViewClicked. unbind clears the field, removes
 * the listener and drops the target, and a second call is rejected.
 */
package com.ixdarix.yiliao.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

/**
 * @类名: CardYi_Activity_ViewBinding
 * @包名: com.ixdarix.yiliao.ui.mine.activity
 * @描述: 添加鲁医卡
 */
public class CardYi_Activity_ViewBinding<T extends CardYi_Activity> implements Unbinder {
    protected T target;

    /**
     * Keeps the button view so unbind can still remove its click listener after
     * target.mCardyiComplete is set to null.
     */
    private View view2131624247;

    @UiThread
    public CardYi_Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws with this description text if R.id.mCardyi_complete is missing from the inflated
        // layout.
        view = Utils.findRequiredView(source, R.id.mCardyi_complete, "field 'mCardyiComplete' and method 'onViewClicked'");
        target.mCardyiComplete = Utils.castView(view, R.id.mCardyi_complete, "field 'mCardyiComplete'", Button.class);
        view2131624247 = view;
        // The debouncing listener keeps a burst of taps from reaching onViewClicked more than once
        // at a time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice: after the first call target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCardyiComplete = null;

        view2131624247.setOnClickListener(null);
        view2131624247 = null;

        this.target = null;
    }
}
