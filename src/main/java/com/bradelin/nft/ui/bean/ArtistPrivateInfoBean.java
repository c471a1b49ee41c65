/*
 * Response body holding an integer free count, which reads 0 until set.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

public class ArtistPrivateInfoBean extends BaseResponseModel {

    private int FreeCount;

    public int getFreeCount() {
        return FreeCount;
    }

    public void setFreeCount(int FreeCount) {
        this.FreeCount = FreeCount;
    }
}
