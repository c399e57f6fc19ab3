package com.ixdarix.yiliao.mvp;

/**
 * Holds the attached view; the presenters call it as {@code view}.
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {
    protected V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
