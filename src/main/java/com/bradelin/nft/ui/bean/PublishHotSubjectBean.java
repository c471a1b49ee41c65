/*
 * Holds one subject entry that can be picked, with its name, id and a selected flag.
 */
package com.bradelin.nft.ui.bean;

public class PublishHotSubjectBean {
    private String Name;
    private String ID;
    /**
     * Boxed Boolean that defaults to false. The three-argument constructor takes it second,
     * between name and id, and can store null, which fails when unboxed.
     */
    private Boolean isSelected = false;

    public PublishHotSubjectBean() {
    }

    public PublishHotSubjectBean(String name, Boolean isSelected, String id) {
        Name = name;
        this.isSelected = isSelected;
        ID = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        ID = iD;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
