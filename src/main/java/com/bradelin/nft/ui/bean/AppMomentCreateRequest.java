/*
 * Request payload for creating a moment: text content, a list of picture strings and a list of
 * topic ids. The constructor and the setters store the given lists by reference, so later changes
 * made through those lists show up in this request.
 */
package com.bradelin.nft.ui.bean;

import java.util.List;

public class AppMomentCreateRequest {


    private String Content;
    private List<String> Picture;
    private List<String> TopicIds;

    public AppMomentCreateRequest(String content, List<String> picture, List<String> topicIds) {
        Content = content;
        Picture = picture;
        TopicIds = topicIds;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public List<String> getPicture() {
        return Picture;
    }

    public void setPicture(List<String> Picture) {
        this.Picture = Picture;
    }

    public List<String> getTopicIds() {
        return TopicIds;
    }

    public void setTopicIds(List<String> TopicIds) {
        this.TopicIds = TopicIds;
    }


}
