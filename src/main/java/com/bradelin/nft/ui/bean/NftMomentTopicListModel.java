/*
 * Holds a list of PublishHotSubjectBean topics that Gson reads from the key List, alongside
 * whatever BaseResponseModel carries; the class itself can be serialized.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

import java.io.Serializable;
import java.util.List;

public class NftMomentTopicListModel extends BaseResponseModel implements Serializable {


    private List<PublishHotSubjectBean> List;

    public List<PublishHotSubjectBean> getList() {
        return List;
    }

    public void setList(List<PublishHotSubjectBean> list) {
        List = list;
    }
}
