/*
 * Assigns HomeSocialFragment's three view fields and attaches the iv_social_my click handler, then
 * undoes both on unbind. The clicked view is kept in ivSocialMyView so unbind can remove its
 * listener after the fragment's fields are cleared. Lookups throw if a required id is missing or
 * has the wrong type, and unbind may succeed only once.
 */
package com.bradelin.nft.ui.fragment.social;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradelin.nft.R;

public class HomeSocialFragment_ViewBinding implements Unbinder {
  private HomeSocialFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View ivSocialMyView;

  @UiThread
  public HomeSocialFragment_ViewBinding(final HomeSocialFragment target, View source) {
    this.target = target;

    View view;
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.tab_subject, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.subject_view_pager, "field 'viewPager'", ViewPager.class);
    target.relaSocialPublish = Utils.findRequiredViewAsType(source, R.id.rela_social_publish, "field 'relaSocialPublish'", RelativeLayout.class);
    // The description names the handler method, so a missing view produces an exception message
    // that points to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_social_my, "method 'onViewClicked'");
    ivSocialMyView = view;
    // The debouncing listener drops a click that follows another too quickly and forwards accepted
    // clicks to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSocialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.mSlidingTab = null;
    target.viewPager = null;
    target.relaSocialPublish = null;

    // Detaching the listener drops its reference to the fragment held through the captured target.
    ivSocialMyView.setOnClickListener(null);
    ivSocialMyView = null;
  }
}
