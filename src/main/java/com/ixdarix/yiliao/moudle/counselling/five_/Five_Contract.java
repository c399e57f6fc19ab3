/*
 * Declares the view and presenter interfaces, both empty, with the presenter typed to that view.
 */
package com.ixdarix.yiliao.moudle.counselling.five_;

import com.ixdarix.yiliao.mvp.BasePresenter;
import com.ixdarix.yiliao.mvp.BaseView;

public class Five_Contract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
