/*
 * Carries a category id and a position, both as text, from the poster to EventBus subscribers.
 * Both values are set in the constructor and only read after that.
 */
package com.ixdarix.yiliao.util.ebs;

/**
 * EventBus 事件：按症找药选中的分类 id 和位置
 */
public class AzzyEvent {
    private String cid;
    private String postion;

    public AzzyEvent(String cid, String postion) {
        this.cid = cid;
        this.postion = postion;
    }

    public String getCid() {
        return cid;
    }

    public String getPostion() {
        return postion;
    }
}
