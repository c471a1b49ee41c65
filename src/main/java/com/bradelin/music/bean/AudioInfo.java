package com.bradelin.music.bean;

import com.music.player.lib.bean.BaseAudioInfo;

/**
 * One track handed to the music player. The screens fill it through the setters of
 * BaseAudioInfo and pass it to MusicPlayerManager.updateMusicPlayerData.
 */
public class AudioInfo extends BaseAudioInfo {
}
