/*
 * Response body describing an app version: an integer version number, a version code string, a
 * download URL, an integer type, a date-time string and content text. The fields carry no
 * SerializedName, so Gson matches them by their exact capitalised field names.
 */
package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

public class AppVersionModel extends BaseResponseModel {

    /**
     * The numeric version is kept apart from the VersionCode string; getVersionNum returns 0 when
     * the field was never filled.
     */
    private int VersionNum;
    private String VersionCode;
    private String DownloadURL;
    /**
     * Type is a bare int with no meaning fixed in this class, and it reads 0 when absent.
     */
    private int Type;
    private String DateTime;
    private String Content;

    public int getVersionNum() {
        return VersionNum;
    }

    public void setVersionNum(int VersionNum) {
        this.VersionNum = VersionNum;
    }

    public String getVersionCode() {
        return VersionCode;
    }

    public void setVersionCode(String VersionCode) {
        this.VersionCode = VersionCode;
    }

    public String getDownloadURL() {
        return DownloadURL;
    }

    public void setDownloadURL(String DownloadURL) {
        this.DownloadURL = DownloadURL;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }
}
