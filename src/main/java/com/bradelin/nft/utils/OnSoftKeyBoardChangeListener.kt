/*
 * Callback pair for soft keyboard show and hide, receiving height changes.
 */
package com.bradelin.nft.utils

interface OnSoftKeyBoardChangeListener {
    fun keyBoardShow(height: Int)
    fun keyBoardHide(height: Int)
}
