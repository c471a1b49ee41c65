/*
 * Binds HomeMallFragment's tab strip and view pager by id into its fields, failing with a message
 * naming the field if a view is missing or has another type. unbind nulls both fields and clears
 * target, so a second call throws.
 */
package com.bradelin.nft.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.widget.tab.SlidingTabLayout;

public class HomeMallFragment_ViewBinding implements Unbinder {
  private HomeMallFragment target;

  @UiThread
  public HomeMallFragment_ViewBinding(HomeMallFragment target, View source) {
    this.target = target;

    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.mall_home, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mall_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTab = null;
    target.viewPager = null;
  }
}
