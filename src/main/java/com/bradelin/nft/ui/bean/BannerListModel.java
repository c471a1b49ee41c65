/*
 * Carries a banner list response: each ListBean holds a title, an image, an int Type and a string
 * Value, stored and returned by plain accessors with no checks.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

import java.util.List;

public class BannerListModel extends BaseResponseModel {

    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> list) {
        this.List = list;
    }

    public static class ListBean {

        private String Title;
        private String Img;
        /**
         * Type is an int and reads 0 when never set; Value is kept as a string whatever Type is.
         */
        private int Type;
        private String Value;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getImg() {
            return Img;
        }

        public void setImg(String img) {
            Img = img;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            Value = value;
        }
    }
}
