/*
 * Response body with one integer State field, exposed through the accessors getAuditState and
 * setAuditState.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

public class ArtistStateModel extends BaseResponseModel{

    private int State;

    public int getAuditState() {
        return State;
    }

    public void setAuditState(int State) {
        this.State = State;
    }
}
