// Stand-in for the media-picker module's MediaPickerType: the kinds of media it can pick,
// compared by the app with MediaInfo.getType().equals(...).
package com.zalteren.mediapicker.data.constants;

public final class MediaPickerType {
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_AUDIO = "audio";

    private MediaPickerType() {
    }
}
