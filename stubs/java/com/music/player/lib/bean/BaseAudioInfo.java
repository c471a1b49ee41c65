// Stand-in for the app's music player module (not in the first commit): the audio item bean the
// player plays; the app's com.bradelin.music.bean.AudioInfo builds on it.
package com.music.player.lib.bean;

import java.io.Serializable;

public class BaseAudioInfo implements Serializable {

    private long audioId;
    private String audioName;
    private String audioPath;
    private String audioCover;
    private String audioDescribe;
    private long audioDurtion;
    private long audioSize;
    private String nickname;
    private boolean selected;

    public long getAudioId() { return audioId; }
    public void setAudioId(long audioId) { this.audioId = audioId; }

    public String getAudioName() { return audioName; }
    public void setAudioName(String audioName) { this.audioName = audioName; }

    public String getAudioPath() { return audioPath; }
    public void setAudioPath(String audioPath) { this.audioPath = audioPath; }

    public String getAudioCover() { return audioCover; }
    public void setAudioCover(String audioCover) { this.audioCover = audioCover; }

    public String getAudioDescribe() { return audioDescribe; }
    public void setAudioDescribe(String audioDescribe) { this.audioDescribe = audioDescribe; }

    public long getAudioDurtion() { return audioDurtion; }
    public void setAudioDurtion(long audioDurtion) { this.audioDurtion = audioDurtion; }

    public long getAudioSize() { return audioSize; }
    public void setAudioSize(long audioSize) { this.audioSize = audioSize; }

    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }

    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
