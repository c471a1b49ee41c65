package com.bradelin.nft.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Six-digit payment password field. It draws a row of six boxes and a dot in each box that holds
 * a digit, never the digits themselves. Only digits are accepted, at most six; when the sixth is
 * typed the InputListener gets the whole password. Dots use the view's text colour.
 */
public class PasswordInputView extends AppCompatEditText {

    private static final int PASSWORD_LENGTH = 6;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mBorderRadius;
    private float mDotRadius;
    private InputListener mInputListener;

    public PasswordInputView(Context context) {
        super(context);
        init();
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        mBorderRadius = 4 * density;
        mDotRadius = 5 * density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(1 * density);
        mBorderPaint.setColor(0xFF999999);
        mDotPaint.setStyle(Paint.Style.FILL);

        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
    }

    public void setInputListener(InputListener listener) {
        this.mInputListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        if (mInputListener != null && text != null && text.length() == PASSWORD_LENGTH
                && lengthAfter > lengthBefore) {
            mInputListener.onInputCompleted(text.toString());
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Keeps the caret at the end, so digits are always added or removed from the end.
        if (getText() == null) {
            return;
        }
        int length = length();
        if (selStart != length || selEnd != length) {
            setSelection(length);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mBorderPaint.getStrokeWidth() / 2f;
        float left = getPaddingLeft() + half;
        float top = getPaddingTop() + half;
        float right = getWidth() - getPaddingRight() - half;
        float bottom = getHeight() - getPaddingBottom() - half;
        float boxWidth = (right - left) / PASSWORD_LENGTH;

        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, mBorderRadius, mBorderRadius, mBorderPaint);
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            float x = left + boxWidth * i;
            canvas.drawLine(x, top, x, bottom, mBorderPaint);
        }

        mDotPaint.setColor(getCurrentTextColor());
        int count = Math.min(length(), PASSWORD_LENGTH);
        float cy = (top + bottom) / 2f;
        for (int i = 0; i < count; i++) {
            float cx = left + boxWidth * i + boxWidth / 2f;
            canvas.drawCircle(cx, cy, mDotRadius, mDotPaint);
        }
    }

    public interface InputListener {
        /**
         * Called once the sixth digit has been typed, with all six digits.
         */
        void onInputCompleted(String result);
    }
}
