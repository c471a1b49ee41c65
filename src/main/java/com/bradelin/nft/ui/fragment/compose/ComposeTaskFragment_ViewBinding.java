/*
 * Binds ComposeTaskFragment's recycler and refresh layout from the inflated view by id, checking
 * each view's class, and clears both fields in unbind. A missing id throws during binding.
 */
package com.bradelin.nft.ui.fragment.compose;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ComposeTaskFragment_ViewBinding implements Unbinder {
  private ComposeTaskFragment target;

  @UiThread
  public ComposeTaskFragment_ViewBinding(ComposeTaskFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComposeTaskFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.smartRefreshLayout = null;
  }
}
