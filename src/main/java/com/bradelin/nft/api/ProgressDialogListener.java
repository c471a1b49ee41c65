/*
 * Single callback through which a progress dialog reports that the user cancelled it.
 */
package com.bradelin.nft.api;

public interface ProgressDialogListener {
    void onCancelProgress();
}
