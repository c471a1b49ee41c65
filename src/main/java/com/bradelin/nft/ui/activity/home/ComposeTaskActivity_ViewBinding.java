/*
 * Binds ComposeTaskActivity's sliding tab and view pager fields by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view. Each lookup throws if
 * the id is missing or the view has the wrong type. unbind drops its target reference first, so a
 * second call throws instead of clearing twice.
 */
package com.bradelin.nft.ui.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.widget.tab.SlidingTabLayout;

public class ComposeTaskActivity_ViewBinding implements Unbinder {
  private ComposeTaskActivity target;

  @UiThread
  public ComposeTaskActivity_ViewBinding(ComposeTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComposeTaskActivity_ViewBinding(ComposeTaskActivity target, View source) {
    this.target = target;

    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.mSlidingTab, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComposeTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTab = null;
    target.viewPager = null;
  }
}
