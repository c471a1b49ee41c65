package com.bradelin.nft.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The app's image view over Fresco. Callers load with setImageURI(String), which takes network
 * URLs, file paths as "file://..." and app resources as "res:///" + id. Fresco must be initialised
 * (BaseApplication does this) before the view is inflated.
 */
public class FrescoImageView extends SimpleDraweeView {

    public FrescoImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public FrescoImageView(Context context) {
        super(context);
    }

    public FrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrescoImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
