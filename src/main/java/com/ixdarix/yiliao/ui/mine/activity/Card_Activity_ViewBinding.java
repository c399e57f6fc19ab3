/*
 * Binds Card_Activity to its layout. It finds the next button and the skip text, casts each to its
 * field type and points both click listeners at the same onViewClicked, which tells them apart by
 * view id. unbind clears both fields and both listeners, and may run only once.
 */
package com.ixdarix.yiliao.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

/**
 * @类名: Card_Activity_ViewBinding
 * @包名: com.ixdarix.yiliao.ui.mine.activity
 * @描述: 添加鲁医卡
 */
public class Card_Activity_ViewBinding<T extends Card_Activity> implements Unbinder {
    protected T target;

    /**
     * Each clickable view is kept in its own field so unbind can remove both listeners
     * independently of the activity's fields.
     */
    private View view2131624244;
    private View view2131624245;

    @UiThread
    public Card_Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mCard_next, "field 'mCardNext' and method 'onViewClicked'");
        target.mCardNext = Utils.castView(view, R.id.mCard_next, "field 'mCardNext'", Button.class);
        view2131624244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The skip hint is a TextView and not a button, so the cast is checked against
        // TextView.class. A different view type at this id fails the bind with this description.
        view = Utils.findRequiredView(source, R.id.mCard_skip, "field 'mCardSkip' and method 'onViewClicked'");
        target.mCardSkip = Utils.castView(view, R.id.mCard_skip, "field 'mCardSkip'", TextView.class);
        view2131624245 = view;
        // Both views get their own debouncing listener, but both call the same onViewClicked, so
        // that method must handle both ids.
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
        // A second unbind throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCardNext = null;
        target.mCardSkip = null;

        view2131624244.setOnClickListener(null);
        view2131624244 = null;
        view2131624245.setOnClickListener(null);
        view2131624245 = null;

        this.target = null;
    }
}
