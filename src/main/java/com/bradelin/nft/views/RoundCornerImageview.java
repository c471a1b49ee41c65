package com.bradelin.nft.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bradelin.nft.R;

/**
 * ImageView whose corners are rounded (8dp unless rciv_corner_radius is set in XML). Whatever
 * the view draws, including Glide placeholders and animated drawables, is cut to the shape with
 * antialiased edges.
 */
public class RoundCornerImageview extends AppCompatImageView {

    private final Path mShapePath = new Path();
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private float mCornerRadius;

    public RoundCornerImageview(Context context) {
        this(context, null);
    }

    public RoundCornerImageview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerImageview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float defaultRadius = 8 * getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageview);
        mCornerRadius = a.getDimension(R.styleable.RoundCornerImageview_rciv_corner_radius, defaultRadius);
        a.recycle();
        // Clears everything outside the shape.
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        mShapePath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    protected float getCornerRadius() {
        return mCornerRadius;
    }

    /**
     * Adds the visible shape for a view of the given bounds to path. Subclasses change the shape
     * here.
     */
    protected void buildShape(Path path, RectF bounds) {
        path.addRoundRect(bounds, mCornerRadius, mCornerRadius, Path.Direction.CW);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mBounds.set(0, 0, w, h);
        mShapePath.reset();
        buildShape(mShapePath, mBounds);
        mShapePath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int save = canvas.saveLayer(mBounds, null);
        super.onDraw(canvas);
        canvas.drawPath(mShapePath, mMaskPaint);
        canvas.restoreToCount(save);
    }
}
