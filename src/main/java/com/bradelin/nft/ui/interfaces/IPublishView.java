/*
 * Single callback with no payload, signalled when publishing succeeds.
 */
package com.bradelin.nft.ui.interfaces;

public interface IPublishView {
    void publishSuccess();
}
