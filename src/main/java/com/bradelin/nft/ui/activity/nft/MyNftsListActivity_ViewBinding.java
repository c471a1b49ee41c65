/*
 * ButterKnife binding for MyNftsListActivity: it finds the tab strip and the ViewPager in the
 * given root and assigns them into the activity's fields, and unbind clears them.
 */
package com.bradelin.nft.ui.activity.nft;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.widget.tab.SlidingTabLayout;

public class MyNftsListActivity_ViewBinding implements Unbinder {
  private MyNftsListActivity target;

  @UiThread
  public MyNftsListActivity_ViewBinding(MyNftsListActivity target) {
    // The window's decor view is used as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNftsListActivity_ViewBinding(MyNftsListActivity target, View source) {
    this.target = target;

    // Utils throws if either view is missing or has the wrong type, so the layout must contain
    // both ids.
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.mSlidingTab, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyNftsListActivity target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTab = null;
    target.viewPager = null;
  }
}
