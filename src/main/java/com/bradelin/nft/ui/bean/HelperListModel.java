package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

import java.util.List;

/**
 * Response model for a list of help entries, each pairing a question title with its content text.
 */
public class HelperListModel extends BaseResponseModel {

    private List<ListBean> List;

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> list) {
        this.List = list;
    }

    public static class ListBean {

        private String QuestionTitle;
        /**
         * Held as a plain string; nothing here strips or interprets what it contains.
         */
        private String Content;

        public String getQuestionTitle() {
            return QuestionTitle;
        }

        public void setQuestionTitle(String questionTitle) {
            QuestionTitle = questionTitle;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }
    }
}
