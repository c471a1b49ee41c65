// Stand-in for the app's video player module (not in the first commit): global video settings
// (loop, full-screen player activity); the app plays video with GSYVideoPlayer, so nothing plays here.
package com.video.player.lib.manager;

import com.video.player.lib.utils.ConstantKey;

public class VideoPlayerManager {

    private static volatile VideoPlayerManager sInstance;

    public static VideoPlayerManager getInstance() {
        if (sInstance == null) {
            synchronized (VideoPlayerManager.class) {
                if (sInstance == null) {
                    sInstance = new VideoPlayerManager();
                }
            }
        }
        return sInstance;
    }

    private boolean loop;
    private String playerActivityClassName;

    private VideoPlayerManager() {
    }

    public VideoPlayerManager setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    public VideoPlayerManager setPlayerActivityClassName(String className) {
        this.playerActivityClassName = className;
        return this;
    }

    /** Ends the module's background work and clears its full-screen flags. */
    public void onDestroy() {
        ThreadPoolManager.getInstance().reset();
        ConstantKey.setFullScreenStatus(0);
        ConstantKey.setIsFullScreenStatus(false);
    }
}
