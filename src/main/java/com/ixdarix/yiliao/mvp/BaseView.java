package com.ixdarix.yiliao.mvp;

/**
 * What every MVP view is: each contract's View adds its own callbacks.
 */
public interface BaseView {
}
