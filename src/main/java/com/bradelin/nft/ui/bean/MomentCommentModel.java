/*
 * Wraps one page of moment comments as Gson reads it: paging counters beside a list of ListBean
 * entries, each key bound by @SerializedName. Only the entries implement Serializable, so a single
 * comment can be passed on by Java serialization while the page wrapper cannot.
 */
package com.bradelin.nft.ui.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MomentCommentModel {
    /**
     * Page : 1
     * PageSize : 10
     * Total : 1
     * List : [{"ID":"122344","Content":"蚊子","ReplyTotal":0,"CreatedAt":1628146377}]
     */
    @SerializedName("Page")
    private int page;
    /**
     * With the sample values Page 1, PageSize 10 and Total 1, page times size is 10, which already
     * covers the total, so no further page exists; callers can use that comparison.
     */
    @SerializedName("PageSize")
    private int pageSize;
    @SerializedName("Total")
    private int total;
    /**
     * Null, not an empty list, when the reply has no List key.
     */
    @SerializedName("List")
    private List<ListBean> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Beyond the sample above, CommentId and ID are read from two different keys and stay
     * unrelated here; either is null if the reply omits it.
     */
    public static class ListBean implements Serializable {
        /**
         * ID : 122344
         * Content : 蚊子
         * ReplyTotal : 0
         * CreatedAt : 1628146377
         */
        @SerializedName("CommentId")
        private String CommentId;
        @SerializedName("ID")
        private String ID;
        @SerializedName("Content")
        private String Content;
        @SerializedName("PostMomentId")
        private String PostMomentId;

        /**
         * Author fields arrive flat on each comment rather than as a nested user object.
         */
        @SerializedName("UserId")
        private String UserId;
        @SerializedName("UserAvatar")
        private String UserAvatar;
        @SerializedName("UserNickName")
        private String UserNickName;

        /**
         * ReplyTotal and CreatedAt are longs, so large counts and times fit without overflow; both
         * default to 0 when absent.
         */
        @SerializedName("ReplyTotal")
        private long ReplyTotal;
        @SerializedName("CreatedAt")
        private long CreatedAt;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getUserAvatar() {
            return UserAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            UserAvatar = userAvatar;
        }

        public String getUserNickName() {
            return UserNickName;
        }

        public void setUserNickName(String userNickName) {
            UserNickName = userNickName;
        }

        public String getPostMomentId() {
            return PostMomentId;
        }

        public void setPostMomentId(String postMomentId) {
            PostMomentId = postMomentId;
        }

        public String getCommentId() {
            return CommentId;
        }

        public void setCommentId(String commentId) {
            CommentId = commentId;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public long getReplyTotal() {
            return ReplyTotal;
        }

        public void setReplyTotal(long ReplyTotal) {
            this.ReplyTotal = ReplyTotal;
        }

        public long getCreatedAt() {
            return CreatedAt;
        }

        public void setCreatedAt(long CreatedAt) {
            this.CreatedAt = CreatedAt;
        }
    }
}
