/*
 * A single callback that receives the artist state as a bare int code.
 */
package com.bradelin.nft.ui.callback;

public interface IMainView {

    void onGetArtistState(int state);
}
