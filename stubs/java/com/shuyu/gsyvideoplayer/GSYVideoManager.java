// Stand-in for com.shuyu.gsyvideoplayer.GSYVideoManager (GSYVideoPlayer): remembers which player
// is in window full screen (weakly held) so the back key can leave it.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.ref.WeakReference;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    private static WeakReference<GSYBaseVideoPlayer> fullscreenPlayer = new WeakReference<>(null);

    /** Set by the player when it enters window full screen, cleared (null) when it leaves. */
    public static void setFullscreenPlayer(GSYBaseVideoPlayer player) {
        fullscreenPlayer = new WeakReference<>(player);
    }

    /** Leaves window full screen if a player of this activity is in it; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        GSYBaseVideoPlayer player = fullscreenPlayer.get();
        if (player == null || activity(player.getContext()) != activity(context)) {
            return false;
        }
        return player.quitWindowFullscreen();
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
