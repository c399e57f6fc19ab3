/*
 * A presenter with no code of its own; all of its behaviour comes from BasePresenterImpl.
 */
package com.ixdarix.yiliao.moudle.counselling.five_;

import com.ixdarix.yiliao.mvp.BasePresenterImpl;

public class Five_Presenter extends BasePresenterImpl<Five_Contract.View> implements Five_Contract.Presenter {
}
