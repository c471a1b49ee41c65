// Stand-in for the app's video player module (not in the first commit): the floating video window;
// nothing in the app opens one, so onDestroy has no window to close.
package com.video.player.lib.manager;

public class VideoWindowManager {

    private static volatile VideoWindowManager sInstance;

    public static VideoWindowManager getInstance() {
        if (sInstance == null) {
            synchronized (VideoWindowManager.class) {
                if (sInstance == null) {
                    sInstance = new VideoWindowManager();
                }
            }
        }
        return sInstance;
    }

    private VideoWindowManager() {
    }

    /** Closes the floating video window; none is ever opened in this build. */
    public void onDestroy() {
    }
}
