/*
 * Callbacks for password flows, where verification delivers an Object and both change results
 * deliver a message string.
 */
package com.bradelin.nft.ui.callback;

public interface IChangePswView {

    void onVerifiedUserPswSuccess(Object object);

    void onChangePswByOldSuccess(String msg);

    void onSetPswSuccess(String msg);
}
