package com.bradelin.nft.ui.bean;

import com.bradelin.nft.api.BaseResponseModel;

/**
 * Response model for one subject's detail: a name, a cover URL and a description whose reading
 * depends on DescriptionType.
 */
public class SubjectDetailModel extends BaseResponseModel {

    private String Name;
    private String CoverUrl;
    /**
     * Text, or an image URL when DescriptionType is 2.
     */
    private String Description;
    /**
     * Selects how Description is read: 2 means an image URL, and any other value, including the 0
     * left by a missing key, means text.
     */
    private int DescriptionType;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCoverUrl() {
        return CoverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        CoverUrl = coverUrl;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getDescriptionType() {
        return DescriptionType;
    }

    public void setDescriptionType(int descriptionType) {
        DescriptionType = descriptionType;
    }
}
