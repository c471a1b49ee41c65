/*
 * Adds a tap-to-clear icon to a text field by swapping the right compound drawable in and out.
 * Construction picks the icon and gives it bounds. onTextChanged and onFocusChanged then re-run
 * updateClearIcon, which shows the icon only while the field is focused and holds text.
 * onTouchEvent empties the text when a release lands in the icon strip, and the nested drawable
 * supplies a default icon sized in dp.
 */
package com.bradelin.nft.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText with a clear icon at its right end. The icon shows while the field has focus and holds
 * text; tapping it empties the field. A drawableRight set in XML is used as the icon, otherwise a
 * grey circle with a white cross is drawn.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * The icon, kept while hidden so updateClearIcon can put it back; the other three compound
     * drawables are passed through untouched.
     */
    private Drawable mClearDrawable;
    /**
     * Whether the icon is currently set as the right drawable; updateClearIcon only rewrites the
     * drawables when this value changes.
     */
    private boolean mClearVisible;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Drawable right = getCompoundDrawables()[2];
        if (right != null) {
            mClearDrawable = right;
        } else {
            // 18dp rounded to whole pixels, e.g. density 2.75 gives 18 * 2.75 + 0.5 = 50.
            int size = (int) (18 * getResources().getDisplayMetrics().density + 0.5f);
            mClearDrawable = new ClearDrawable(size);
        }
        // setCompoundDrawables draws a drawable at its own bounds, so an icon without bounds would
        // take no space.
        if (mClearDrawable.getBounds().isEmpty()) {
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        // Starting from true makes the first update, made before the field has focus, actually
        // remove the icon, including one taken from XML.
        mClearVisible = true;
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called from the super constructor, before init has run.
        if (mClearDrawable != null) {
            updateClearIcon();
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (mClearDrawable != null) {
            updateClearIcon();
        }
    }

    private void updateClearIcon() {
        boolean visible = hasFocus() && length() > 0;
        if (visible == mClearVisible) {
            return;
        }
        mClearVisible = visible;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    /**
     * A tap released over the icon area clears the text; the tap is still passed on, so the field
     * keeps focus and the keyboard.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mClearVisible && event.getAction() == MotionEvent.ACTION_UP) {
            // The icon strip lies between the total right padding (icon plus drawable padding) and
            // the plain right padding; e.g. width 300, padding 10 and a 50px icon give 240..290.
            int iconLeft = getWidth() - getTotalPaddingRight();
            int iconRight = getWidth() - getPaddingRight();
            if (event.getX() >= iconLeft && event.getX() <= iconRight) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Default clear icon: a grey circle with a white cross.
     */
    private static class ClearDrawable extends Drawable {

        private final int size;
        private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ClearDrawable(int size) {
            this.size = size;
            circlePaint.setColor(0xFFBBBBBB);
            crossPaint.setColor(0xFFFFFFFF);
            crossPaint.setStyle(Paint.Style.STROKE);
            crossPaint.setStrokeCap(Paint.Cap.ROUND);
            // The stroke scales with the icon, about 4px for a 50px icon.
            crossPaint.setStrokeWidth(size / 12f);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            // The circle fills the smaller side, and each cross arm reaches 40% of the radius from
            // the centre, so r = 25 gives a cross 20px across.
            float r = Math.min(b.width(), b.height()) / 2f;
            canvas.drawCircle(cx, cy, r, circlePaint);
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, crossPaint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, crossPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            circlePaint.setAlpha(alpha);
            crossPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            circlePaint.setColorFilter(colorFilter);
            crossPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the circle stay transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
