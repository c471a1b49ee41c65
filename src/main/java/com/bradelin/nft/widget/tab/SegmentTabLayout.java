package com.bradelin.nft.widget.tab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's segmented tab control. setTabData, setCurrentTab and setOnTabSelectListener (which
 * takes the app's OnTabSelectListener) come from the Flyco base class.
 */
public class SegmentTabLayout extends com.flyco.tablayout.SegmentTabLayout {

    public SegmentTabLayout(Context context) {
        super(context);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
