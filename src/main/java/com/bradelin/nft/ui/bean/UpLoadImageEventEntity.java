/*
 * Holds one grid cell as a url, an optional second url, a video flag and an add flag, and the
 * constructor used decides which of these are set.
 */
package com.bradelin.nft.ui.bean;

/**
 * One cell of the drag grid on the publish screen. The url "add" marks the placeholder cell that
 * opens the picker.
 */
public class UpLoadImageEventEntity {

    private String url;
    private String imgUrl;
    private boolean isVideo;
    private boolean isAdd;

    public UpLoadImageEventEntity(String url) {
        this.url = url;
        // Only this one-argument constructor derives isAdd. Calling equals on the literal means a
        // null url simply gives an ordinary cell.
        this.isAdd = "add".equals(url);
    }

    /**
     * Leaves isAdd false even when url is "add"; use setAdd to mark such a cell.
     */
    public UpLoadImageEventEntity(String url, boolean isVideo) {
        this.url = url;
        this.isVideo = isVideo;
    }

    /**
     * The only constructor that sets imgUrl; the other two leave it null until setImgUrl is
     * called.
     */
    public UpLoadImageEventEntity(String url, String imgUrl, boolean isVideo) {
        this.url = url;
        this.imgUrl = imgUrl;
        this.isVideo = isVideo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }
}
