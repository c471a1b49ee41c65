/*
 * Connects GiftListActivity's tab bar and ViewPager fields to the views in its layout. unbind
 * clears both fields once; a second unbind throws IllegalStateException.
 */
package com.bradelin.nft.ui.activity.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.widget.tab.SlidingTabLayout;

public class GiftListActivity_ViewBinding implements Unbinder {
  private GiftListActivity target;

  public GiftListActivity_ViewBinding(GiftListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftListActivity_ViewBinding(GiftListActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view is not of the requested type.
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.mSlidingTab, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GiftListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTab = null;
    target.viewPager = null;
  }
}
