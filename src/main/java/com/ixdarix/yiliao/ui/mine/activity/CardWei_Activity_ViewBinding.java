/*
 * Binds CardWei_Activity to its inflated layout. The constructor looks up the completion button,
 * stores it in the activity's field and routes its clicks to onViewClicked. unbind undoes both
 * steps in reverse and may run only once per binding.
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
 * @类名: CardWei_Activity_ViewBinding
 * @包名: com.ixdarix.yiliao.ui.mine.activity
 * @描述: 添加鲁医卡完成
 */
public class CardWei_Activity_ViewBinding<T extends CardWei_Activity> implements Unbinder {
    protected T target;

    /**
     * Holds the clickable view so unbind can detach its listener even after the activity's own
     * field has been cleared.
     */
    private View view2131624246;

    @UiThread
    public CardWei_Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The lookup fails with an error carrying this description if the layout has no view with
        // this id, so the layout and the field must stay in step.
        view = Utils.findRequiredView(source, R.id.mCardwei_complete, "field 'mCardweiComplete' and method 'onViewClicked'");
        target.mCardweiComplete = Utils.castView(view, R.id.mCardwei_complete, "field 'mCardweiComplete'", Button.class);
        view2131624246 = view;
        // Wraps the call in ButterKnife's debouncing listener, so rapid repeated taps do not call
        // onViewClicked several times at once.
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
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCardweiComplete = null;

        view2131624246.setOnClickListener(null);
        view2131624246 = null;

        this.target = null;
    }
}
