/*
 * Gson data holder for a list of moments: the outer object carries one page of ListDTO entries
 * plus a topic status, and each ListDTO holds one moment's author, text, pictures, topics,
 * creation time, pin order, per-viewer flags and counters. Gson fills the fields by their
 * SerializedName keys, so a key absent from the JSON leaves a list or string null and a number 0,
 * and callers must handle those defaults.
 */
package com.bradelin.nft.ui.bean.social;

import com.bradelin.nft.ui.bean.PublishHotSubjectBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of moments. ListDTO is also the response of the moment detail call.
 */
public class SocialListModel {

    /**
     * Null when the response has no List key, while an empty JSON array gives an empty list, so
     * callers must check for both.
     */
    @SerializedName("List")
    private List<ListDTO> list;
    /**
     * Topic state in the topic list response; 2 hides publishing under the topic.
     */
    @SerializedName("Status")
    private int status;

    /**
     * Returns the stored list itself, so changes made through it show in this model.
     */
    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * No field here has an initial value, so a moment missing a key reads as null or 0 for that
     * field.
     */
    public static class ListDTO {
        /**
         * Ids are kept as strings, so compare them with equals rather than ==.
         */
        @SerializedName("ID")
        private String id;
        @SerializedName("UserId")
        private String userId;
        @SerializedName("NickName")
        private String nickName;
        @SerializedName("UserAvatar")
        private String userAvatar;
        @SerializedName("Content")
        private String content;
        /**
         * Null when the key is absent; each entry is one picture string exactly as sent in the
         * JSON.
         */
        @SerializedName("Pictures")
        private List<String> pictures;
        @SerializedName("TopicArr")
        private List<PublishHotSubjectBean> topicArr;
        /**
         * Seconds since the epoch.
         */
        @SerializedName("CreatedAt")
        private long createdAt;
        /**
         * Above 1 marks a pinned moment.
         */
        @SerializedName("SortAt")
        private int sortAt;
        /**
         * This and the two flags after it are ints as sent in the JSON, not booleans, so test them
         * by value.
         */
        @SerializedName("IsOfficial")
        private int isOfficial;
        @SerializedName("IsFollow")
        private int isFollow;
        @SerializedName("IsLike")
        private int isLike;
        /**
         * Like the totals below, this count is a Java int; a JSON number beyond the int range
         * makes Gson fail the whole parse rather than clip the value.
         */
        @SerializedName("NewComment")
        private int newComment;
        @SerializedName("ShareTotal")
        private int shareTotal;
        @SerializedName("CommentTotal")
        private int commentTotal;
        @SerializedName("LikeTotal")
        private int likeTotal;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }

        public List<PublishHotSubjectBean> getTopicArr() {
            return topicArr;
        }

        public void setTopicArr(List<PublishHotSubjectBean> topicArr) {
            this.topicArr = topicArr;
        }

        /**
         * Returns seconds, so multiply by 1000 before passing it to millisecond APIs such as Date:
         * a value of 90 becomes 90000.
         */
        public long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        /**
         * The pinned test compares against 1, so a value of 2 counts as pinned while 1 and 0 do
         * not.
         */
        public int getSortAt() {
            return sortAt;
        }

        public void setSortAt(int sortAt) {
            this.sortAt = sortAt;
        }

        public int getIsOfficial() {
            return isOfficial;
        }

        public void setIsOfficial(int isOfficial) {
            this.isOfficial = isOfficial;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public int getNewComment() {
            return newComment;
        }

        public void setNewComment(int newComment) {
            this.newComment = newComment;
        }

        public int getShareTotal() {
            return shareTotal;
        }

        public void setShareTotal(int shareTotal) {
            this.shareTotal = shareTotal;
        }

        public int getCommentTotal() {
            return commentTotal;
        }

        public void setCommentTotal(int commentTotal) {
            this.commentTotal = commentTotal;
        }

        public int getLikeTotal() {
            return likeTotal;
        }

        public void setLikeTotal(int likeTotal) {
            this.likeTotal = likeTotal;
        }
    }
}
