package com.bradelin.nft.views.browseimg.util;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Geometry helpers for the image browser.
 */
public class JMatrixUtil {

    private JMatrixUtil() {
    }

    /**
     * Where imageView's picture is on screen: the drawable's bounds after the view's image matrix
     * (scale type) and padding, in screen coordinates, cut to the view's own area. Without a
     * drawable the view's area is returned. The browser opens from and closes to this rect.
     */
    public static Rect getDrawableBoundsInView(ImageView imageView) {
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        Rect viewRect = new Rect(location[0], location[1],
                location[0] + imageView.getWidth(), location[1] + imageView.getHeight());

        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return viewRect;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        RectF bounds;
        if (width > 0 && height > 0) {
            bounds = new RectF(0, 0, width, height);
        } else {
            bounds = new RectF(drawable.getBounds());
        }
        if (imageView.getImageMatrix() != null) {
            imageView.getImageMatrix().mapRect(bounds);
        }
        bounds.offset(location[0] + imageView.getPaddingLeft(), location[1] + imageView.getPaddingTop());

        Rect result = new Rect();
        bounds.round(result);
        if (!result.intersect(viewRect)) {
            return viewRect;
        }
        return result;
    }
}
