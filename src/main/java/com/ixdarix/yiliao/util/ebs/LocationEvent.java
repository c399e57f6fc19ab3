/*
 * Carries a chosen city name and its area id to EventBus subscribers. Both are strings fixed at
 * construction and exposed read-only.
 */
package com.ixdarix.yiliao.util.ebs;

/**
 * EventBus 事件：选中的城市（名称、地区 id）
 */
public class LocationEvent {
    private String events;
    private String aid;

    public LocationEvent(String events, String aid) {
        this.events = events;
        this.aid = aid;
    }

    public String getEvents() {
        return events;
    }

    public String getAid() {
        return aid;
    }
}
