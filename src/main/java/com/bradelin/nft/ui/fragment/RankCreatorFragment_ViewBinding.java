/*
 * Connects the tab strip, pager and banner fields of RankCreatorFragment to views in its layout,
 * and clears them in unbind. A missing or mistyped id makes the lookup fail.
 */
package com.bradelin.nft.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.widget.tab.SlidingTabLayout;

public class RankCreatorFragment_ViewBinding implements Unbinder {
  private RankCreatorFragment target;

  public RankCreatorFragment_ViewBinding(RankCreatorFragment target, View source) {
    this.target = target;

    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.tab_rank_creator, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_rank_creator, "field 'viewPager'", ViewPager.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top_warn, "field 'tvTop'", TextView.class);
  }

  @Override
  public void unbind() {
    RankCreatorFragment target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what lets the check above catch a repeat call.
    this.target = null;

    target.mSlidingTab = null;
    target.viewPager = null;
    target.tvTop = null;
  }
}
