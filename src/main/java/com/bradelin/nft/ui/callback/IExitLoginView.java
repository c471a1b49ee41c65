/*
 * A single callback that receives the result of logging out as an untyped Object.
 */
package com.bradelin.nft.ui.callback;

public interface IExitLoginView {
    void onExitLoginSuccess(Object object);
}
