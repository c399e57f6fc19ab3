package com.ixdarix.yiliao.mvp;

/**
 * A presenter reports to the view attached to it, until it is detached.
 */
public interface BasePresenter<V extends BaseView> {
    void attachView(V view);

    void detachView();
}
