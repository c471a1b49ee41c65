// Stand-in for the app's music player module (not in the first commit): called once
// MusicPlayerManager.initialize has finished.
package com.music.player.lib.listener;

public interface MusicInitializeCallBack {
    void onSuccess();
}
