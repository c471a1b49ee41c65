// Stand-in for com.shuyu.gsyvideoplayer.utils.OrientationUtils (GSYVideoPlayer): turns the
// activity to landscape and back, by click or (when enabled) by the device's orientation sensor.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * getIsLand(): 0 portrait, 1 landscape (either side, by sensor). The sensor acts only when the
 * device's own orientation changes, so a click to landscape while holding the phone upright is
 * not undone at once. Turning the device to landscape enters full screen through the player's
 * full screen button (so the app's click handler runs); turning it back to portrait leaves it,
 * unless the player locks landscape.
 */
public class OrientationUtils {
    private static final int UNKNOWN = -1;

    private final Activity activity;
    private final GSYBaseVideoPlayer player;
    private final OrientationEventListener listener;
    private boolean enabled = true;
    private int isLand;
    private int sensorState = UNKNOWN;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
        this.player = player;
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                onSensor(degrees);
            }
        };
        listener.enable();
    }

    public void setEnable(boolean enable) {
        enabled = enable;
    }

    public int getIsLand() {
        return isLand;
    }

    /** Toggles portrait/landscape; a portrait video stays portrait when the player asks for it. */
    public void resolveByClick() {
        if (isLand == 0) {
            if (player.isAutoFullWithSize() && player.isVerticalVideo()) return;
            setLand(1);
        } else {
            setLand(0);
        }
    }

    /** Back to portrait if turned. */
    public void backToProtVideo() {
        if (isLand != 0) setLand(0);
    }

    public void releaseListener() {
        listener.disable();
    }

    private void setLand(int land) {
        isLand = land;
        activity.setRequestedOrientation(land == 0 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    private void onSensor(int degrees) {
        if (degrees == OrientationEventListener.ORIENTATION_UNKNOWN) return;
        int now;
        if (degrees >= 330 || degrees <= 30) now = 0;
        else if ((degrees >= 240 && degrees <= 300) || (degrees >= 60 && degrees <= 120)) now = 1;
        else return;
        int before = sensorState;
        sensorState = now;
        if (before == UNKNOWN || before == now || !enabled) return;
        if (now == 0) {
            if (player.isLockLand() && player.isIfCurrentIsFullscreen()) return;
            backToProtVideo();
            player.quitWindowFullscreen();
        } else if (isLand == 0 && !player.isIfCurrentIsFullscreen() && player.getFullscreenButton() != null) {
            setLand(1);
            player.getFullscreenButton().performClick();
        }
    }
}
