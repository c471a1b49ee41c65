/*
 * Binds CreatorSocialFragment's recycler and refresh layout from the inflated view by id, checking
 * that each has the expected class. unbind nulls both fields. A missing id throws during binding,
 * and a second unbind throws because the first one clears target.
 */
package com.bradelin.nft.ui.fragment.creator;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CreatorSocialFragment_ViewBinding implements Unbinder {
  private CreatorSocialFragment target;

  @UiThread
  public CreatorSocialFragment_ViewBinding(CreatorSocialFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatorSocialFragment target = this.target;
    // The null check makes unbind usable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.smartRefreshLayout = null;
  }
}
