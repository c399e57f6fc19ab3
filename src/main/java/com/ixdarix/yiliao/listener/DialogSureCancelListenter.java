/*
 * Two callbacks: one confirms a dialog, the other cancels it.
 */
package com.ixdarix.yiliao.listener;

/**
 * 对话框的确定 / 取消
 */
public interface DialogSureCancelListenter {
    void onSureListenter();

    void onCancelListenter();
}
