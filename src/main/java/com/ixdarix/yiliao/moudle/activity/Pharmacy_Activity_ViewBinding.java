/*
 * Connects Pharmacy_Activity to its inflated layout. The constructor looks up each of the 14 bound
 * views by id, casts it to its field type and stores it on the target. It also attaches debounced
 * click listeners to mPharmacy_zjyf and ll_xzdz, both of which call onViewClicked. unbind reverses
 * this by nulling every view field, detaching both listeners and dropping the target, so it may
 * run only once.
 */
package com.ixdarix.yiliao.moudle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdarix.yiliao.R;

public class Pharmacy_Activity_ViewBinding<T extends Pharmacy_Activity> implements Unbinder {
    /**
     * Held until unbind, which uses null here to detect a second call.
     */
    protected T target;

    /**
     * Kept so that unbind can remove the listener set on the mPharmacy_zjyf view.
     */
    private View view2131558762;

    /**
     * Kept so that unbind can remove the listener set on the ll_xzdz view.
     */
    private View view2131558761;

    @UiThread
    public Pharmacy_Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A lookup fails with an exception carrying the quoted field description when the id is
        // missing or the view has another type, so the layout and the fields must stay in step.
        target.mPharmacyRv = Utils.findRequiredViewAsType(source, R.id.mPharmacy_rv, "field 'mPharmacyRv'",
                RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mPharmacy_zjyf, "field 'mPharmacyZjyf' and method 'onViewClicked'"
        );
        target.mPharmacyZjyf = Utils.castView(view, R.id.mPharmacy_zjyf, "field 'mPharmacyZjyf'", LinearLayout.class);
        view2131558762 = view;
        // DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled
        // after the previous one, so fast repeated taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'",
                LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_xzdz, "field 'llXzdz' and method 'onViewClicked'"
        );
        target.llXzdz = Utils.castView(view, R.id.ll_xzdz, "field 'llXzdz'", LinearLayout.class);
        view2131558761 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bPicture = Utils.findRequiredViewAsType(source, R.id.b_picture, "field 'bPicture'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
        target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
        target.tvDistant = Utils.findRequiredViewAsType(source, R.id.tv_distant, "field 'tvDistant'", TextView.class);
        target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
        target.imgInvoice = Utils.findRequiredViewAsType(source, R.id.img_invoice, "field 'imgInvoice'", ImageView.class);
        target.imgIsself = Utils.findRequiredViewAsType(source, R.id.img_isself, "field 'imgIsself'", ImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target was cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPharmacyRv = null;
        target.mPharmacyZjyf = null;
        target.vp = null;
        target.ll = null;
        target.llXzdz = null;
        target.bPicture = null;
        target.tvName = null;
        target.rbStar = null;
        target.tvStar = null;
        target.tvDistant = null;
        target.imgType = null;
        target.imgInvoice = null;
        target.imgIsself = null;
        target.tvAddress = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the released activity.
        view2131558762.setOnClickListener(null);
        view2131558762 = null;
        view2131558761.setOnClickListener(null);
        view2131558761 = null;

        this.target = null;
    }
}
