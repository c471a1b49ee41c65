/*
 * Builds a dialog whose content view, size, gravity, dim amount, window animations and
 * outside-touch behaviour are gathered on a Builder and applied when the dialog is created.
 * Callers chain the Builder's setters, set a content view, may edit its child views through the
 * Builder, then call build. The dialog keeps the Builder and reads its fields in onCreate.
 * Gravity, dim amount, animations and theme are applied only when their setter or constructor
 * marked them custom, so values never set leave the window's defaults in place.
 */
package com.bradelin.nft.views.dialog

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

class CustomDialog : AppCompatDialog {
    /**
     * Shared with the Builder that created this dialog, so onCreate sees every setter call made
     * before the dialog is first shown.
     */
    private var builder: Builder

    private constructor(builder: Builder) : super(builder.context) {
        this.builder = builder
    }

    private constructor(builder: Builder, themeResId: Int) : super(builder.context, themeResId) {
        this.builder = builder
    }

    /**
     * Runs when the dialog is first shown. setContentView reads the lateinit view, so a Builder
     * that never had setView called throws here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(builder.view)
        setCanceledOnTouchOutside(builder.cancelTouchOutside)
        val window = window
        if (window != null) {
            val attributes = window.attributes
            attributes.width = builder.width
            attributes.height = builder.height
            // Without setGravity, the window keeps its own default gravity instead of receiving
            // the field's initial 0.
            if (builder.customGravity) {
                attributes.gravity = builder.gravity
            }
            // Assigning the edited attributes back is what makes the window apply the new width,
            // height and gravity.
            window.attributes = attributes
            if (builder.customWindowAnimations) {
                window.setWindowAnimations(builder.windowAnimations)
            }
            if (builder.customDimAmount) {
                window.setDimAmount(builder.dimAmount)
            }
        }
    }

    class Builder {
        internal var context: Context
        internal lateinit var view: View
        internal var width = 0
        internal var height = 0
        internal var gravity = 0
        internal var cancelTouchOutside = false
        internal var dimAmount = 0f
        internal var windowAnimations = 0
        /**
         * Used only when customThemeResId is set. That flag decides which dialog constructor build
         * calls.
         */
        private var themeResId = 0
        internal var customGravity = false
        internal var customDimAmount = false
        internal var customWindowAnimations = false
        private var customThemeResId = false


        /**
         * Defaults are full width, height fitted to content, and cancel on an outside touch.
         */
        constructor(context: Context) {
            this.context = context
            width = MATCH_PARENT
            height = WRAP_CONTENT
            cancelTouchOutside = true
        }

        constructor(context: Context, themeResId: Int) {
            this.context = context
            width = MATCH_PARENT
            height = WRAP_CONTENT
            cancelTouchOutside = true
            this.themeResId = themeResId
            customThemeResId = true
        }

        fun setView(view: View): Builder {
            this.view = view
            return this
        }

        fun setView(layoutResId: Int): Builder {
            this.view =
                LayoutInflater.from(context).inflate(layoutResId, null as ViewGroup?)
            return this
        }

        fun setWidth(width: Int): Builder {
            this.width = width
            return this
        }

        fun setWidthDip(width: Float): Builder {
            this.width = dip2pxDimension(context, width)
            return this
        }

        fun setHeight(height: Int): Builder {
            this.height = height
            return this
        }

        fun setHeightDip(height: Float): Builder {
            this.height = dip2pxDimension(context, height)
            return this
        }

        /**
         * Converts dp to pixels using the display density and truncates the result. For example,
         * 300 dp at density 2.0 gives 600, and 10.3 dp at density 1.5 gives 15.45, which becomes
         * 15.
         */
        private fun dip2pxDimension(context: Context, dipValue: Float): Int {
            val resources = context.resources
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dipValue,
                resources.displayMetrics
            ).toInt()
        }

        fun setGravity(gravity: Int): Builder {
            customGravity = true
            this.gravity = gravity
            return this
        }

        fun setCancelTouchOutside(cancelTouchOutside: Boolean): Builder {
            this.cancelTouchOutside = cancelTouchOutside
            return this
        }

        fun setDimAmount(dimAmount: Float): Builder {
            customDimAmount = true
            this.dimAmount = dimAmount
            return this
        }

        fun setWindowAnimations(windowAnimations: Int): Builder {
            customWindowAnimations = true
            this.windowAnimations = windowAnimations
            return this
        }

        fun build(): CustomDialog {
            return if (customThemeResId) {
                CustomDialog(this, themeResId)
            } else {
                CustomDialog(this)
            }
        }

        /**
         * These helpers look up children of the view that was already set, so setView must come
         * first. setText and setVisibility return Unit and cannot be chained.
         */
        fun setText(viewId: Int, resId: Int) {
            view.findViewById<TextView>(viewId).setText(resId)
        }

        fun setText(viewId: Int, text: CharSequence) {
            val view = view.findViewById<TextView>(viewId)
            view.text = text
        }

        fun setVisibility(viewId: Int, visibility: Int) {
            val view = this.view.findViewById<View>(viewId)
            view.visibility = visibility
        }

        fun addViewOnClickListener(viewId: Int, listener: View.OnClickListener): Builder {
            view.findViewById<View>(viewId).setOnClickListener(listener)
            return this
        }

        /**
         * The cast to T is unchecked, so a wrong type parameter surfaces as an error where the
         * caller uses the result.
         */
        fun <T : View?> getView(viewId: Int): T {
            return view.findViewById<View>(viewId) as T
        }

        fun getRootView(): View {
            return this@Builder.view
        }
    }

    companion object {
        /**
         * These match the ViewGroup.LayoutParams values -2 and -1 that the window's width and
         * height attributes accept.
         */
        var WRAP_CONTENT: Int = -2
        var MATCH_PARENT: Int = -1
    }
}
