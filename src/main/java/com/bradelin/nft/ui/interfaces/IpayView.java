/*
 * Interface with no methods; implementing it adds no obligations.
 */
package com.bradelin.nft.ui.interfaces;

public interface IpayView {

}
