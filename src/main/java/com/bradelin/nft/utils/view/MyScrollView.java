/*
 * A ScrollView whose touch scrolling can be turned off with setScroll(false). Scrolling is on by
 * default. When it is off, onTouchEvent claims every event without passing it to ScrollView, so
 * drags do not move the content; scrolling from code is not blocked.
 */
package com.bradelin.nft.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 通过简单的判断就能让ScrollView支持开关滚动功能
 */
public class MyScrollView extends ScrollView {
    //是否可以滚动   true--可以   false--不可以
    private boolean scroll = true;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //设置是否可以滚动   true--可以   false--不可以
    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scroll) {
            return super.onTouchEvent(ev);
        } else {
            //如果不可以滚动就不对滑动事件做出响应
            return true;
        }
    }
}
