/*
 * Response model for the columns a user may publish to and the allowed upload sources. Two helpers
 * turn the column list into display names and map a chosen name back to its id. Both walk List in
 * response order, so index i of getColumnNames matches the i-th ListBean.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Columns the user may publish to, and which upload sources are allowed (1 = allowed).
 */
public class UserColumnModel extends BaseResponseModel {

    /**
     * Per the class note, 1 means allowed; any other value, including the 0 from a missing key,
     * means not allowed.
     */
    private int UploadByLocal;
    private int UploadBySmartcloud;
    private List<ListBean> List;

    public int getUploadByLocal() {
        return UploadByLocal;
    }

    public void setUploadByLocal(int uploadByLocal) {
        UploadByLocal = uploadByLocal;
    }

    public int getUploadBySmartcloud() {
        return UploadBySmartcloud;
    }

    public void setUploadBySmartcloud(int uploadBySmartcloud) {
        UploadBySmartcloud = uploadBySmartcloud;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> list) {
        this.List = list;
    }

    /**
     * Column names in response order; empty when there is no list.
     */
    public ArrayList<String> getColumnNames() {
        // A new list is built on every call, so changes to it never reach List.
        ArrayList<String> names = new ArrayList<>();
        if (List != null) {
            for (ListBean bean : List) {
                // A ListBean with a null ColumnName adds a null entry, which keeps indices aligned
                // with List.
                names.add(bean.getColumnName());
            }
        }
        return names;
    }

    /**
     * The id of the first column named name, or null when none matches.
     */
    public String getColumnId(String name) {
        if (List != null) {
            for (ListBean bean : List) {
                // Names are matched exactly and case-sensitively, and the first match wins, so
                // with two columns named "Art" the first one's id comes back. A null name never
                // matches and gives null.
                if (name != null && name.equals(bean.getColumnName())) {
                    return bean.getColumnID();
                }
            }
        }
        return null;
    }

    public static class ListBean {

        private String ColumnID;
        private String ColumnName;

        public String getColumnID() {
            return ColumnID;
        }

        public void setColumnID(String columnID) {
            ColumnID = columnID;
        }

        public String getColumnName() {
            return ColumnName;
        }

        public void setColumnName(String columnName) {
            ColumnName = columnName;
        }
    }
}
