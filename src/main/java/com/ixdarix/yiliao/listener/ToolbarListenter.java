/*
 * Single no-argument callback for a toolbar tap.
 */
package com.ixdarix.yiliao.listener;

/**
 * 标题栏点击（返回箭头、右侧文字）
 */
public interface ToolbarListenter {
    void onClickListenter();
}
