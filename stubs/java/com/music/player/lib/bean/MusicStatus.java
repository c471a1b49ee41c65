// Stand-in for the app's music player module (not in the first commit): what the floating window
// shows (track id, cover, title, and PLAYER_STATUS_PAUSE / PLAYER_STATUS_START).
package com.music.player.lib.bean;

public class MusicStatus {

    /** Window shows the track as paused or stopped. */
    public static final int PLAYER_STATUS_PAUSE = 1;
    /** Window shows the track as playing (also while preparing or buffering). */
    public static final int PLAYER_STATUS_START = 2;

    private long id;
    private String cover;
    private String title;
    private int playerStatus = PLAYER_STATUS_PAUSE;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }

    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public int getPlayerStatus() { return playerStatus; }
    public void setPlayerStatus(int playerStatus) { this.playerStatus = playerStatus; }
}
