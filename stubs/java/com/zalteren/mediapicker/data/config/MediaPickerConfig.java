// Stand-in for the media-picker module's MediaPickerConfig: media type, size limit in bytes and
// maximum count, built with MediaPickerConfig.Builder.
package com.zalteren.mediapicker.data.config;

import com.zalteren.mediapicker.data.constants.MediaPickerType;

public class MediaPickerConfig {
    private final String mediaPickerType;
    private final long limitSize;
    private final int maxSelectMediaCount;

    private MediaPickerConfig(Builder b) {
        mediaPickerType = b.mediaPickerType;
        limitSize = b.limitSize;
        maxSelectMediaCount = b.maxSelectMediaCount;
    }

    public String getMediaPickerType() {
        return mediaPickerType;
    }

    /** Largest accepted file in bytes; 0 or less means no limit. */
    public long getLimitSize() {
        return limitSize;
    }

    public int getMaxSelectMediaCount() {
        return maxSelectMediaCount;
    }

    public static class Builder {
        private String mediaPickerType = MediaPickerType.TYPE_VIDEO;
        private long limitSize;
        private int maxSelectMediaCount = 1;

        public Builder setMediaPickerType(String type) {
            this.mediaPickerType = type;
            return this;
        }

        public Builder setLimitSize(long bytes) {
            this.limitSize = bytes;
            return this;
        }

        public Builder setMaxSelectMediaCount(int count) {
            this.maxSelectMediaCount = Math.max(1, count);
            return this;
        }

        public MediaPickerConfig build() {
            return new MediaPickerConfig(this);
        }
    }
}
