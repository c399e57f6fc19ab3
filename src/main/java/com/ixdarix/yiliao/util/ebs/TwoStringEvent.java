/*
 * Carries two strings to EventBus subscribers. The constructor takes the message first and then
 * the title, so swapping the arguments swaps what subscribers read.
 */
package com.ixdarix.yiliao.util.ebs;

/**
 * EventBus 事件：两个字符串（message, title）
 */
public class TwoStringEvent {
    private String message;
    private String title;

    public TwoStringEvent(String message, String title) {
        this.message = message;
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }
}
