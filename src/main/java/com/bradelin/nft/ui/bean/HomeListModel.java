/*
 * Response model pairing an int Total with a list of NFTBean items; both stay 0 and null until
 * their setters run.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

import java.util.List;

public class HomeListModel extends BaseResponseModel {

    private int Total;
    private List<NFTBean> List;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public List<NFTBean> getList() {
        return List;
    }

    public void setList(List<NFTBean> List) {
        this.List = List;
    }

}
