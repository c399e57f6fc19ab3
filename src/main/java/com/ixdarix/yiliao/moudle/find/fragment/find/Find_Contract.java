/*
 * Defines the calls between Find_Fragment and its presenter. The presenter methods take either the
 * target views or a URL. Results go back to the view through onSuccess with any result object,
 * onFailure with a message, onError and onComplete.
 */
package com.ixdarix.yiliao.moudle.find.fragment.find;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.ixdarix.yiliao.mvp.BasePresenter;
import com.ixdarix.yiliao.mvp.BaseView;

public class Find_Contract {
    public interface View extends BaseView {
        void onSuccess(Object object);

        void onFailure(String msg);

        void onError();

        void onComplete();
    }

    public interface Presenter extends BasePresenter<View> {
        void setTabXinWen(ViewPager vp, XTabLayout tab, FragmentManager fragmentManager);

        void setWenJiankang(String url);

        void setJkjt(RecyclerView Costum_RV, String url);

        void setMytj(String url);

        void setMoreHuodong(String url);
    }
}
