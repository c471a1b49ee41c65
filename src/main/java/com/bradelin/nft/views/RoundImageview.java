package com.bradelin.nft.views;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Circular ImageView for avatars: the image is cut to the largest circle centred in the view.
 */
public class RoundImageview extends RoundCornerImageview {

    public RoundImageview(Context context) {
        super(context);
    }

    public RoundImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void buildShape(Path path, RectF bounds) {
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        path.addCircle(bounds.centerX(), bounds.centerY(), radius, Path.Direction.CW);
    }
}
