// Stand-in for the app's music player module (not in the first commit): time formatting and cover
// lookup helpers.
package com.music.player.lib.util;

import android.text.TextUtils;

import com.music.player.lib.bean.BaseAudioInfo;

import java.util.Locale;

public class MusicUtils {

    private static final MusicUtils INSTANCE = new MusicUtils();

    public static MusicUtils getInstance() {
        return INSTANCE;
    }

    /** Milliseconds as "mm:ss", or "h:mm:ss" from one hour up. */
    public String stringForAudioTime(long timeMs) {
        if (timeMs < 0) timeMs = 0;
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /** The track's cover address, or null when it has none. */
    public String getMusicFrontPath(BaseAudioInfo audioInfo) {
        if (audioInfo == null || TextUtils.isEmpty(audioInfo.getAudioCover())) {
            return null;
        }
        return audioInfo.getAudioCover();
    }
}
