/*
 * One optional callback for system key data, which defaults to doing nothing and receives an
 * untyped Object.
 */
package com.bradelin.nft.ui.callback;

public interface ISystemKeyDataView {

    default void onGetSystemKeySuccess(Object object) {
    }
}
