/*
 * Assigns Registraion_One_Fragment's list and placeholder fields from a view by id, and later
 * clears them; the constructor fills both fields and unbind empties them.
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

public class Registraion_One_Fragment_ViewBinding<T extends Registraion_One_Fragment> implements Unbinder {
    protected T target;

    @UiThread
    public Registraion_One_Fragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup must find a view of the given type; the quoted string names the field in the
        // error raised otherwise.
        target.nOneRv = Utils.findRequiredViewAsType(source, R.id.nOne_rv, "field 'nOneRv'", RecyclerView.class);
        target.nOneTv = Utils.findRequiredViewAsType(source, R.id.nOne_tv, "field 'nOneTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nOneRv = null;
        target.nOneTv = null;

        this.target = null;
    }
}
