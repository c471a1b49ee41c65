/*
 * A single callback that receives the result of editing an owned NFT as an untyped Object.
 */
package com.bradelin.nft.ui.callback;

public interface IEditMyNftView {

    void onEditMyNftSuccess(Object object);
}
