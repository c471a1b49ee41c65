package com.bradelin.nft.widget.draggrid;

import android.content.Context;
import android.util.AttributeSet;

import com.bradelin.nft.views.RoundCornerImageview;

/**
 * Tile image of the drag grid (picked photos, video covers and the plus tile), with the app's
 * rounded corners.
 */
public class EaseImageView extends RoundCornerImageview {

    public EaseImageView(Context context) {
        super(context);
    }

    public EaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
