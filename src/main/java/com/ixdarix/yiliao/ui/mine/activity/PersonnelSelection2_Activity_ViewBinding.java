/*
 * Binds PersonnelSelection2_Activity to its layout by filling the hint text and the member
 * RecyclerView fields. No click listeners are set here, because row clicks are wired in the
 * adapter. unbind only nulls the two fields and the target, and a second call throws.
 */
package com.ixdarix.yiliao.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

/**
 * @类名: PersonnelSelection2_Activity_ViewBinding
 * @包名: com.ixdarix.yiliao.ui.mine.activity
 * @描述: 人员选择
 */
public class PersonnelSelection2_Activity_ViewBinding<T extends PersonnelSelection2_Activity> implements Unbinder {

    protected T target;

    @UiThread
    public PersonnelSelection2_Activity_ViewBinding(T target, View source) {
        this.target = target;

        // Each view must exist in the layout with the given type, or the bind fails with the
        // field's description.
        target.mMemberTishi = Utils.findRequiredViewAsType(source, R.id.mMember_tishi, "field 'mMemberTishi'", TextView.class);
        target.mMemberRv = Utils.findRequiredViewAsType(source, R.id.mMember_rv, "field 'mMemberRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already cleared and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mMemberTishi = null;
        target.mMemberRv = null;

        this.target = null;
    }
}
