package com.ixdarix.yiliao.base;

/**
 * onFailure gets a result of the same type as onSuccess; onError gets none.
 */
public interface BaseCallback<T> {
    /**
     * 成功
     *
     * @param result
     */
    void onSuccess(T result);

    /**
     * 失败
     *
     * @param result
     */
    void onFailure(T result);

    /**
     * 不成功
     */
    void onError();

    /**
     * 不管成功不成功
     */
    void onComplete();
}
