package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

/**
 * Response model carrying an OSS bucket name and endpoint as plain strings; nothing here validates
 * them or builds a URL from them.
 */
public class OssModel extends BaseResponseModel {

    private String BucketName;
    private String EndPoint;

    public String getBucketName() {
        return BucketName;
    }

    public void setBucketName(String bucketName) {
        BucketName = bucketName;
    }

    public String getEndPoint() {
        return EndPoint;
    }

    public void setEndPoint(String endPoint) {
        EndPoint = endPoint;
    }
}
