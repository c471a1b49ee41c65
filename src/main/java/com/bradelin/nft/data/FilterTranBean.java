package com.bradelin.nft.data;

/**
 * One filter chip of the bill list: a label and the transaction kind it selects.
 */
public class FilterTranBean {

    private String name;
    private int type;

    public FilterTranBean() {
    }

    public FilterTranBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
