/*
 * Binds the four view fields of InviteHistoryActivityNews by id from a root view, using the
 * window's decor view when no root is passed, and clears them on unbind. findRequiredViewAsType
 * throws if an id is missing or has the wrong view type, and the quoted field name goes into that
 * message.
 */
package com.bradelin.nft.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.widget.tab.SlidingTabLayout;

public class InviteHistoryActivityNews_ViewBinding implements Unbinder {
  private InviteHistoryActivityNews target;

  @UiThread
  public InviteHistoryActivityNews_ViewBinding(InviteHistoryActivityNews target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteHistoryActivityNews_ViewBinding(InviteHistoryActivityNews target, View source) {
    this.target = target;

    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.mSlidingTab, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivClearText = Utils.findRequiredViewAsType(source, R.id.iv_clear_search_subject, "field 'ivClearText'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteHistoryActivityNews target = this.target;
    // target is nulled before the fields, so a second unbind call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTab = null;
    target.viewPager = null;
    target.etSearch = null;
    target.ivClearText = null;
  }
}
