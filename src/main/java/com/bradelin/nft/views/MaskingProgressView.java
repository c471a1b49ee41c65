package com.bradelin.nft.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Cover image that shows upload progress: a translucent dark mask covers the part not yet
 * uploaded (shrinking from the bottom up) with the percentage in the middle. No mask is drawn
 * before the first setPercentage call or once 100 is reached.
 */
public class MaskingProgressView extends AppCompatImageView {

    private static final int MAX_PROGRESS = 100;

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mPercentage = MAX_PROGRESS;

    public MaskingProgressView(Context context) {
        this(context, null);
    }

    public MaskingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaskPaint.setColor(0x99000000);
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Sets the uploaded percentage, clamped to 0..100. Safe to call from upload callbacks off the
     * main thread.
     */
    public void setPercentage(int percentage) {
        mPercentage = Math.max(0, Math.min(MAX_PROGRESS, percentage));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int progress = mPercentage;
        if (progress >= MAX_PROGRESS) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        float maskBottom = height * (MAX_PROGRESS - progress) / (float) MAX_PROGRESS;
        canvas.drawRect(0, 0, width, maskBottom, mMaskPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = height / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(progress + "%", width / 2f, baseline, mTextPaint);
    }
}
