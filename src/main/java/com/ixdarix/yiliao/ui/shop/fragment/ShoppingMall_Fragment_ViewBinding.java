/*
 * Binds the shopping-mall fragment's view fields to views found by id in a layout, sends clicks on
 * three of those views to the fragment's onViewClicked(View), and undoes all of it in unbind. The
 * constructor writes each field on target and keeps the three clickable views in private fields,
 * because unbind must detach their listeners after the fragment's own references are cleared.
 * Binding is marked for the UI thread. unbind works only once: it clears target, and a second call
 * throws.
 */
package com.ixdarix.yiliao.ui.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.widget.paowuxian.BazierAnimView;

/**
 * T can be ShoppingMall_Fragment or any subclass of it, and the fields and onViewClicked are
 * reached through that type.
 */
public class ShoppingMall_Fragment_ViewBinding<T extends ShoppingMall_Fragment>
        implements Unbinder {
    /**
     * The fragment whose fields are filled in. It is set to null at the end of unbind, which is
     * how a repeated unbind is detected.
     */
    protected T target;

    /**
     * The clickable nHospital_wddd view, kept only so unbind can remove its listener. The two
     * fields below play the same role for nHome_search and cornerimg.
     */
    private View view2131624746;

    private View view2131624274;

    private View view2131624264;

    @UiThread
    public ShoppingMall_Fragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Holds each clickable view because it is needed twice: once to cast into the target field
        // and once to attach the listener.
        View view;
        // Each required lookup fails with an error naming the quoted field if the id is missing
        // from source or the view has the wrong type. A layout change therefore breaks here, at
        // bind time, rather than later as a null.
        target.nHospitalVp = Utils.findRequiredViewAsType(source, R.id.nHospital_vp, "field 'nHospitalVp'", Banner.class);
        target.nHospitalToday = Utils.findRequiredViewAsType(source, R.id.nHospital_today, "field 'nHospitalToday'", RecyclerView.class);
        target.nHospitalPpzx = Utils.findRequiredViewAsType(source, R.id.nHospital_ppzx, "field 'nHospitalPpzx'", RecyclerView.class);
        target.nHospitalFvp = Utils.findRequiredViewAsType(source, R.id.nHospital_fvp, "field 'nHospitalFvp'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
        view = Utils.findRequiredView(source, R.id.nHospital_wddd, "field 'nHospitalWddd' and method 'onViewClicked'");
        target.nHospitalWddd = Utils.castView(view, R.id.nHospital_wddd, "field 'nHospitalWddd'", LinearLayout.class);
        view2131624746 = view;
        // The debouncing listener drops further clicks until the current one has been posted
        // through, so a quick double tap reaches the fragment once. Passing v lets onViewClicked
        // tell which of the three views was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
        target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
        target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
        target.imgFour = Utils.findRequiredViewAsType(source, R.id.img_four, "field 'imgFour'", ImageView.class);
        target.imgFive = Utils.findRequiredViewAsType(source, R.id.img_five, "field 'imgFive'", ImageView.class);
        target.imgSix = Utils.findRequiredViewAsType(source, R.id.img_six, "field 'imgSix'", ImageView.class);
        target.ivTu = Utils.findRequiredViewAsType(source, R.id.iv_tu, "field 'ivTu'", ImageView.class);
        target.ivTu2 = Utils.findRequiredViewAsType(source, R.id.iv_tu2, "field 'ivTu2'", ImageView.class);
        target.ivTu3 = Utils.findRequiredViewAsType(source, R.id.iv_tu3, "field 'ivTu3'", ImageView.class);
        target.nHospitalRvIcon = Utils.findRequiredViewAsType(source, R.id.nHospital_rv_icon, "field 'nHospitalRvIcon'", RecyclerView.class);
        // The search field shares the same handler, and the fragment tells it apart by the view it
        // receives.
        view = Utils.findRequiredView(source, R.id.nHome_search, "field 'nHomeSearch' and method 'onViewClicked'");
        target.nHomeSearch = Utils.castView(view, R.id.nHome_search, "field 'nHomeSearch'", TextView.class);
        view2131624274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.nHomeLocationTv = Utils.findRequiredViewAsType(source, R.id.nHome_location_tv, "field 'nHomeLocationTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.cornerimg, "field 'cornerImg' and method 'onViewClicked'");
        target.cornerImg = Utils.castView(view, R.id.cornerimg, "field 'cornerImg'", ImageView.class);
        view2131624264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining lookups only fill fields and attach no listener.
        target.msgNuber = Utils.findRequiredViewAsType(source, R.id.unread_msg_number, "field 'msgNuber'", TextView.class);
        target.bazierAnimView = Utils.findRequiredViewAsType(source, R.id.bezier_anim, "field 'bazierAnimView'", BazierAnimView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local because this.target is cleared at the end of this method.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is nulled so the fragment no longer holds the views.
        target.nHospitalVp = null;
        target.nHospitalToday = null;
        target.nHospitalPpzx = null;
        target.nHospitalFvp = null;
        target.tabLayout = null;
        target.nHospitalWddd = null;
        target.imgOne = null;
        target.imgTwo = null;
        target.imgThree = null;
        target.imgFour = null;
        target.imgFive = null;
        target.imgSix = null;
        target.ivTu = null;
        target.ivTu2 = null;
        target.ivTu3 = null;
        target.nHospitalRvIcon = null;
        target.nHomeSearch = null;
        target.nHomeLocationTv = null;
        target.toolbar = null;
        target.cornerImg = null;
        target.msgNuber = null;
        target.bazierAnimView = null;
        target.smartrefreshlayout = null;

        // The anonymous listeners capture target, so they are removed from the saved views as
        // well. Otherwise each view would still reach the fragment.
        view2131624746.setOnClickListener(null);
        view2131624746 = null;
        view2131624274.setOnClickListener(null);
        view2131624274 = null;
        view2131624264.setOnClickListener(null);
        view2131624264 = null;

        // Marks this binding as spent, so a later unbind throws instead of clearing twice.
        this.target = null;
    }
}
