/*
 * Connects RankNftFragment's tab strip, pager and notice text to views in an inflated layout, each
 * looked up by id and type and required to be present. unbind clears those three fields and the
 * fragment reference, so a second unbind throws IllegalStateException.
 */
package com.bradelin.nft.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.widget.tab.SlidingTabLayout;

public class RankNftFragment_ViewBinding implements Unbinder {
  private RankNftFragment target;

  public RankNftFragment_ViewBinding(RankNftFragment target, View source) {
    this.target = target;

    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.tab_rank_nft, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_rank_nft, "field 'viewPager'", ViewPager.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top_warn, "field 'tvTop'", TextView.class);
  }

  @Override
  public void unbind() {
    RankNftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTab = null;
    target.viewPager = null;
    target.tvTop = null;
  }
}
