package com.bradelin.nft.base.baselist;

/**
 * EventBus message: type names the event, expand carries an optional string payload.
 */
public class EventBusBean {

    private int pos;
    private String type;
    private String expand;

    public EventBusBean() {
    }

    public EventBusBean(String type, String expand) {
        this.type = type;
        this.expand = expand;
    }

    public EventBusBean(int pos, String type, String expand) {
        this.pos = pos;
        this.type = type;
        this.expand = expand;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }
}
