package com.bradelin.nft.ui.banner;

/**
 * One banner page. type tells the click what to open; id (a subject id) or url (a web link) is
 * the target, depending on type. imgUrl is the picture shown on the page.
 */
public class CustomData {

    private String id;
    private String name;
    private int type;
    private String imgUrl;
    private String url;

    public CustomData(String id, String name, int type, String imgUrl, String url) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.imgUrl = imgUrl;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }
}
