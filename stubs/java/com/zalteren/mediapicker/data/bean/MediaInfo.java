// Stand-in for the media-picker module's MediaInfo: one picked file (type, local path, display
// name, size), returned as a Parcelable list under "EXTRA_picked_media_list".
package com.zalteren.mediapicker.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaInfo implements Parcelable {
    private final String type;
    private final String filePath;
    private final String name;
    private final long size;

    public MediaInfo(String type, String filePath, String name, long size) {
        this.type = type;
        this.filePath = filePath;
        this.name = name;
        this.size = size;
    }

    protected MediaInfo(Parcel in) {
        type = in.readString();
        filePath = in.readString();
        name = in.readString();
        size = in.readLong();
    }

    public String getType() {
        return type;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaInfo)) return false;
        String p = ((MediaInfo) o).filePath;
        return filePath == null ? p == null : filePath.equals(p);
    }

    @Override
    public int hashCode() {
        return filePath == null ? 0 : filePath.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(filePath);
        dest.writeString(name);
        dest.writeLong(size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            return new MediaInfo(in);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };
}
