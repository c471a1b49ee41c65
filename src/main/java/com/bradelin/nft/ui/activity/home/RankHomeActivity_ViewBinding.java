/*
 * Binds RankHomeActivity's segment tab and pager fields by id, and clears them again on unbind.
 * The one-argument constructor searches the activity's decor view. Each lookup throws if the id is
 * missing or the view is not of the expected type. unbind drops its target reference first, so a
 * second call throws rather than clearing twice.
 */
package com.bradelin.nft.ui.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.views.NoSwipeViewPager;
import com.bradelin.nft.widget.tab.SegmentTabLayout;

public class RankHomeActivity_ViewBinding implements Unbinder {
  private RankHomeActivity target;

  @UiThread
  public RankHomeActivity_ViewBinding(RankHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankHomeActivity_ViewBinding(RankHomeActivity target, View source) {
    this.target = target;

    target.mSegmentTab = Utils.findRequiredViewAsType(source, R.id.segment_tab, "field 'mSegmentTab'", SegmentTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoSwipeViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSegmentTab = null;
    target.viewPager = null;
  }
}
