// Stand-in for the media-picker module's MediaAdapterItem: a MediaInfo plus its checked state,
// as shown by the module's list adapter.
package com.zalteren.mediapicker.data.bean;

public class MediaAdapterItem {
    private final MediaInfo info;
    private boolean checked;

    public MediaAdapterItem(MediaInfo info, boolean checked) {
        this.info = info;
        this.checked = checked;
    }

    public MediaInfo getInfo() {
        return info;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
