/*
 * Pairs a view that receives an untyped success result, a failure message, a completion call and
 * an error call with a presenter that is asked for a detail list by a type string.
 */
package com.ixdarix.yiliao.moudle.activity.detaillist_;

import com.ixdarix.yiliao.mvp.BasePresenter;
import com.ixdarix.yiliao.mvp.BaseView;

/**
 * M，V，P之间的契约类，用来同一管理三者之间交互的接口
 */

public class DetailList_Contract {

  interface View extends BaseView {
    void onSuccess(Object results);

    void onFailure(String message);

    void onComplete();

    void onError();
  }

  interface Presenter extends BasePresenter<View> {
    void setDetailList(String type);
  }
}
