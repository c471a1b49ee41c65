/*
 * Declares no methods, so it serves only as a type that a class can implement.
 */
package com.bradelin.nft.ui.callback;

public interface IApplyView {
}
