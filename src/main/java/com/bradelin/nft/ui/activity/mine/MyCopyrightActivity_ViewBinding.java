/*
 * Binds MyCopyrightActivity's tab strip and pager fields to their views and clears them on unbind.
 * Each lookup fails if the view is missing or of another type, so binding must happen after the
 * content view is set.
 */
package com.bradelin.nft.ui.activity.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.widget.tab.SlidingTabLayout;

public class MyCopyrightActivity_ViewBinding implements Unbinder {
    private MyCopyrightActivity target;

    public MyCopyrightActivity_ViewBinding(MyCopyrightActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCopyrightActivity_ViewBinding(MyCopyrightActivity target, View source) {
        this.target = target;

        target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.mSlidingTab, "field 'mSlidingTab'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyCopyrightActivity target = this.target;
        // Unbinding twice throws. The target reference is dropped before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlidingTab = null;
        target.viewPager = null;
    }
}
