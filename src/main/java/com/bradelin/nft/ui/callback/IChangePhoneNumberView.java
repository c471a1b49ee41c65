/*
 * Callbacks for the bind-phone flow. The first two must be implemented, while the edit and verify
 * callbacks default to doing nothing, and every result arrives as an untyped Object.
 */
package com.bradelin.nft.ui.callback;

public interface IChangePhoneNumberView {

    void onVerifiedUserBindPhoneSmsSuccess(Object object);

    void onSendSmsToBindPhoneSuccess(Object smsKey);

    default void onEditUserBindPhoneSmsSuccess(Object object){}

    default void onVerifiedUserBindPhoneSuccess(Object object){}
}
