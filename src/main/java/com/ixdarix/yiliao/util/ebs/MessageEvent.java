/*
 * Carries a single text message to EventBus subscribers, fixed at construction.
 */
package com.ixdarix.yiliao.util.ebs;

/**
 * EventBus 事件：一条文字
 */
public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
