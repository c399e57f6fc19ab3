/*
 * Declares the view and presenter interfaces for the hospital screen in the shared
 * BaseView/BasePresenter pattern. The view receives success, failure, error and completion
 * callbacks. The presenter takes request parameters or widgets to fill.
 */
package com.ixdarix.yiliao.moudle.hospital.fragment.hospital;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.youth.banner.Banner;
import com.ixdarix.yiliao.mvp.BasePresenter;
import com.ixdarix.yiliao.mvp.BaseView;

import java.util.HashMap;

public class Hospital_Contract {

    interface View extends BaseView {

        void onSuccess(Object data);

        void onFailure(String message);

        void onError();

        void onComplete();
    }

    /**
     * The presenter works on widgets handed to it, such as the banner, pager, tabs and fragment
     * manager.
     */
    interface Presenter extends BasePresenter<View> {
        void setIcon(HashMap<String, String> map);

        void setToady(String shopid);

        void setPpzx(String shopid);

        void setBanner(Banner banner);

        void setTabCommodity(ViewPager mViewPager, XTabLayout mTabLayout, FragmentManager fragmentManager);
    }
}
