/*
 * A ViewPager whose swiping can be switched off. While the scrollable flag is false, both touch
 * hooks return false without reaching the base class, so a swipe neither starts nor continues. An
 * IllegalArgumentException thrown by the base touch handling is printed and the event is reported
 * as unhandled.
 */
package com.bradelin.nft.ui.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 自定义的viewpager  实现 拦截滑动事件的设置
 */
public class BannerViewPager extends ViewPager {

    /**
     * Starts true, so a new pager swipes normally until setScrollable(false) is called.
     */
    private boolean scrollable = true;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // The && short-circuits, so with scrolling off the base handler is never called and
            // its internal drag state is left untouched.
            return scrollable && super.onTouchEvent(ev);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
        }
        return false;

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return scrollable && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
        }
        return false;

    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
