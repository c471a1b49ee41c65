// Stand-in for the app's music player module (not in the first commit): the observable that
// MusicPlayerManager notifies with a MusicStatus on every state change.
package com.music.player.lib.manager;

import java.util.Observable;

public class MusicSubjectObservable extends Observable {

    void updateSubject(Object arg) {
        setChanged();
        notifyObservers(arg);
    }
}
