/*
 * Assigns Registraion_Three_Fragment's list and placeholder fields from a view by id and clears
 * them again on unbind.
 */
package com.ixdarix.yiliao.moudle.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class Registraion_Three_Fragment_ViewBinding<T extends Registraion_Three_Fragment> implements Unbinder {
    protected T target;

    @UiThread
    public Registraion_Three_Fragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup must find a view of the stated type; the quoted text names the field in the
        // error raised when it does not.
        target.nThreeRv = Utils.findRequiredViewAsType(source, R.id.nThree_rv, "field 'nThreeRv'", RecyclerView.class);
        target.nThreeTv = Utils.findRequiredViewAsType(source, R.id.nThree_tv, "field 'nThreeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A cleared binding has a null target, so calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nThreeRv = null;
        target.nThreeTv = null;

        this.target = null;
    }
}
