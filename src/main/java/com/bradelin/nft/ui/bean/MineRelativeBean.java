package com.bradelin.nft.ui.bean;

/**
 * One entry of the "mine" page grid: a label and an icon resource id.
 */
public class MineRelativeBean {

    private String name;
    private int icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
