/*
 * Carries one event message, a type string naming the event plus an optional string payload, both
 * set once by a constructor and read back through the getters.
 */
package com.bradelin.nft.base.baselist;

/**
 * EventBus 消息：type 表示事件名，expand 携带可选的字符串内容（如搜索关键字）。
 */
public class EventBusBean {

    private int pos;
    private String type;
    private String expand;

    /**
     * Leaves pos at its default of 0.
     */
    public EventBusBean(String type, String expand) {
        this.type = type;
        this.expand = expand;
    }

    public EventBusBean(int pos, String type, String expand) {
        this.pos = pos;
        this.type = type;
        this.expand = expand;
    }

    public String getType() {
        return type;
    }

    public String getExpand() {
        return expand;
    }
}
