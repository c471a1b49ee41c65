/*
 * Holds one listed download file as plain strings plus a check flag, all filled through setters by
 * whatever builds the list, with no parsing, formatting or validation of its own.
 */
package com.bradelin.nft.ui.bean;

/**
 * One file of the local download directory. Built in code, never parsed from JSON.
 */
public class DownLoadListBean {

    private String id;
    private String name;
    private String path;
    /**
     * Stored apart from name and path, so nothing here keeps the extension consistent with either
     * of them.
     */
    private String ext;
    private String time;
    private String cover;
    /**
     * Starts false and only setCheck changes it, so beans built afresh for a new list carry no
     * earlier checked state.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
