/*
 * Presenter for the detail list contract; its constructor takes the shared Retrofit instance from
 * the RxUtils singleton and keeps it in a final field.
 */
package com.ixdarix.yiliao.moudle.activity.detaillist_;

import com.ixdarix.yiliao.mvp.BasePresenterImpl;
import com.ixdarix.yiliao.util.rx.RxUtils;

import retrofit2.Retrofit;

public class DetailList_Presenter extends BasePresenterImpl<DetailList_Contract.View>
    implements DetailList_Contract.Presenter {
  private final Retrofit retrofit;

  public DetailList_Presenter() {
    retrofit = RxUtils.getInstance().retrofit;
  }

  @Override
  public void setDetailList(String type) {

  }
}
