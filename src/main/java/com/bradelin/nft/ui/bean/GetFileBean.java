/*
 * Response body describing a file: its URL, a file type string and an extension string. No
 * SerializedName is used, so Gson maps the fields by their exact names URL, FileType and FileExt,
 * and each getter returns null when its key is absent.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

public class GetFileBean extends BaseResponseModel{


    private String URL;
    private String FileType;
    private String FileExt;

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getFileType() {
        return FileType;
    }

    public void setFileType(String FileType) {
        this.FileType = FileType;
    }

    public String getFileExt() {
        return FileExt;
    }

    public void setFileExt(String FileExt) {
        this.FileExt = FileExt;
    }
}
