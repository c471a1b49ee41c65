// Stand-in for the app's music player module (not in the first commit): click throttle, at most
// maxCount triggers per interval (ms).
package com.music.player.lib.util;

import android.os.SystemClock;

public class MusicClickControler {

    private int maxCount = 1;
    private long interval = 0;
    private int count;
    private long windowStart;

    public void init(int maxCount, int intervalMillis) {
        this.maxCount = Math.max(1, maxCount);
        this.interval = Math.max(0, intervalMillis);
        this.count = 0;
        this.windowStart = 0;
    }

    public boolean canTrigger() {
        long now = SystemClock.elapsedRealtime();
        if (count == 0 || now - windowStart >= interval) {
            windowStart = now;
            count = 0;
        }
        if (count < maxCount) {
            count++;
            return true;
        }
        return false;
    }
}
