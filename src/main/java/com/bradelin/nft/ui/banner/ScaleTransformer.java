/*
 * A page transformer that shrinks banner pages as they move away from the centre. Height scales
 * with the position offset that ViewPager passes in, and width scales with how far the page's
 * centre sits from the pager's visible centre.
 */
package com.bradelin.nft.ui.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 实现page切换的切入与切出动画效果
 */
public class ScaleTransformer implements ViewPager.PageTransformer {

    private ViewPager viewPager;

    private static final float SCALE_X = 0.05f;
    private static final float SCALE_Y = 0.8f;


    //float positon  范围  [-1,1];  -1 和 1 位置的时候是完全看不见的 0 的时候是中间的
    @Override
    public void transformPage(View view, float positon) {
        // The parent pager is looked up on the first call and cached for later calls.
        if (viewPager == null) {
            viewPager = (ViewPager) view.getParent();
        }
        //SCALE_Y 是改变Y轴的上下比例。SCALE_X是改变X轴的缩放比例
        float v = positon < 0 ? (1 - SCALE_Y) : -(1 - SCALE_Y);
        // With SCALE_Y at 0.8, v is 0.2 for negative positions and -0.2 for positive ones. So
        // position -1 or 1 gives scaleY 0.8, and position 0 gives 1.
        float scaleY = 1 + positon * v ;

        //获取X坐标值 得到左边
        int viewLeft = view.getLeft();
        //得到 viewPager 滑动的位置
        int scrollX = viewPager.getScrollX();
        //view自身的
        int width = view.getMeasuredWidth();
        int viewPagerWith = viewPager.getMeasuredWidth();

        // Worked example: a page 1000 px wide whose left edge is 1000 px past the scroll, in a
        // pager 1000 px wide. That gives 0.05 * (1000 + 500 - 500) / 1000 = 0.05, so scaleX is
        // 0.95.
        float v1 = SCALE_X * (viewLeft - scrollX + width / 2 - viewPagerWith / 2) / viewPagerWith;

        float scaleX = 1 - Math.abs(v1);
        // Both scales are skipped when the page is so far off that scaleX would be zero or
        // negative.
        if (scaleX > 0) {
            view.setScaleX(scaleX);
            view.setScaleY(scaleY);
        }
    }
}
