/*
 * Single callback handing the chosen value back as a String.
 */
package com.ixdarix.yiliao.listener;

/**
 * 回传一个选中的值
 */
public interface OneValueListenter {
    void onClickListenter(String value);
}
