/*
 * Detects the soft keyboard showing or hiding by reading the root view's visible display frame
 * height on every global layout pass. The companion's setListener builds an instance and attaches
 * a layout listener that keeps the last height, reporting large drops as show and large rises as
 * hide.
 */
package com.bradelin.nft.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class SoftKeyBoardListener {
    private var rootView: View
    /**
     * Last visible height in pixels seen by the layout listener; 0 means no baseline has been
     * recorded yet.
     */
    private var rootViewVisibleHeight = 0

    constructor(activity: Activity) {
        rootView = activity.window.decorView
    }

    constructor(view: View) {
        rootView = view
    }


    /**
     * 设置监听
     */
    private fun setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener) {
        rootView.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() { // 检测状态变化
                    val r = Rect()
                    rootView.getWindowVisibleDisplayFrame(r)
                    val visibleHeight = r.height()
                    // The first layout pass only records the baseline, so no callback fires for
                    // the starting state.
                    if (rootViewVisibleHeight == 0) {
                        rootViewVisibleHeight = visibleHeight
                        return
                    }
                    if (rootViewVisibleHeight == visibleHeight) {
                        return
                    }
                    // a change of more than 200 px in visible height counts as the keyboard showing or hiding
                    if (rootViewVisibleHeight - visibleHeight > 200) {
                        // Example: a baseline of 1920 dropping to 1100 reports keyBoardShow(820)
                        // and makes 1100 the new baseline.
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight)
                        rootViewVisibleHeight = visibleHeight
                        return
                    }
                    // Changes of 200 px or less fail both checks and leave the baseline unchanged,
                    // so small shifts add up against the old value.
                    if (visibleHeight - rootViewVisibleHeight > 200) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight)
                        rootViewVisibleHeight = visibleHeight
                        return
                    }
                }
            })
    }

    /**
     * Each call creates a new instance with its own baseline and adds one more layout listener.
     */
    companion object {
        @JvmStatic
        fun setListener(activity: Activity, onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener) {
            SoftKeyBoardListener(activity).setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener)
        }

        @JvmStatic
        fun setListener(view: View, onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener) {
            SoftKeyBoardListener(view).setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener)
        }
    }

}
