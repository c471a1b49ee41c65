package com.bradelin.nft.widget.tab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's sliding tab strip for a ViewPager. All behaviour (setViewPager, setCurrentTab,
 * getTitleView, showMsg/hideMsg, the tl_* XML attributes) comes from the Flyco base class; the
 * app's OnTabSelectListener is a Flyco listener, so setOnTabSelectListener accepts it directly.
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
