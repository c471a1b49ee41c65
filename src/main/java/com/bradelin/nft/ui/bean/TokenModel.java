/*
 * Carries a single Token string from a response; with no @SerializedName, the key is the field
 * name Token under Gson's default naming.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

public class TokenModel extends BaseResponseModel {

    private String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }
}
