// Stand-in for the app's music player module (not in the first commit): start-up play model and
// sleep-timer (alarm) model for MusicPlayerManager.
package com.music.player.lib.model;

public class MusicPlayerConfig {

    /** Play models: what happens when a track completes. */
    public static final int MODEL_LOOP = 0;   // next track, wrapping to the first
    public static final int MODEL_SINGLE = 1; // repeat the same track
    public static final int MODEL_ORDER = 2;  // next track, stop after the last
    public static final int MODEL_RANDOM = 3; // a random track

    private int defaultPlayModel = MODEL_LOOP;
    /** Sleep timer in minutes; 0 = off. */
    private int defaultAlarmModel = 0;

    public static MusicPlayerConfig Build() {
        return new MusicPlayerConfig();
    }

    public MusicPlayerConfig setDefaultPlayModel(int playModel) {
        this.defaultPlayModel = playModel;
        return this;
    }

    public MusicPlayerConfig setDefaultAlarmModel(int alarmMinutes) {
        this.defaultAlarmModel = Math.max(0, alarmMinutes);
        return this;
    }

    public int getDefaultPlayModel() { return defaultPlayModel; }

    public int getDefaultAlarmModel() { return defaultAlarmModel; }
}
