/*
 * Assigns SubjectMallFragment's tab layout and pager from its view tree and nulls them in unbind.
 * A missing or mistyped view makes the constructor throw, and a second unbind throws because the
 * target link is already cleared.
 */
package com.bradelin.nft.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.widget.tab.SlidingTabLayout;

public class SubjectMallFragment_ViewBinding implements Unbinder {
  private SubjectMallFragment target;

  public SubjectMallFragment_ViewBinding(SubjectMallFragment target, View source) {
    this.target = target;

    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.mSlidingTab, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SubjectMallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTab = null;
    target.viewPager = null;
  }
}
