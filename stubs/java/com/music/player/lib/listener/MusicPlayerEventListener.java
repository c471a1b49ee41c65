// Stand-in for the app's music player module (not in the first commit): player events, delivered on
// the main thread by MusicPlayerManager.
package com.music.player.lib.listener;

import com.music.player.lib.bean.BaseAudioInfo;

public interface MusicPlayerEventListener {

    /** State changed: see the MUSIC_PLAYER_* constants of MusicPlayerManager; msg is set on errors. */
    void onMusicPlayerState(int playerState, String message);

    /** The current track is ready; total duration in milliseconds. */
    void onPrepared(long totalDurtion);

    /** Network buffering progress, 0..100. */
    void onBufferingUpdate(int percent);

    /** MediaPlayer info event (MediaPlayer.MEDIA_INFO_*). */
    void onInfo(int event, int extra);

    /** A track became current (about to be loaded), with its index in the list. */
    void onPlayMusiconInfo(BaseAudioInfo musicInfo, int position);

    /** The track at position has no usable path. */
    void onMusicPathInvalid(BaseAudioInfo musicInfo, int position);

    /** Periodic progress while playing: total and current in milliseconds, buffer percent, state. */
    void onTaskRuntime(long totalDurtion, long currentDurtion, long bufferPercent, int playerState);

    /** Current play model and alarm model (see MusicPlayerConfig); remove is always false here. */
    void onPlayerConfig(int playModel, int alarmModel, boolean remove);
}
