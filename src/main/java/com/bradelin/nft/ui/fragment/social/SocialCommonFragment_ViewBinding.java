/*
 * Binds a SocialCommonFragment to its layout. The constructor finds the recycler view and the
 * refresh layout in the given root view by ID and stores them in the fragment's fields. unbind
 * sets those fields back to null.
 */
package com.bradelin.nft.ui.fragment.social;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SocialCommonFragment_ViewBinding implements Unbinder {
  private SocialCommonFragment target;

  public SocialCommonFragment_ViewBinding(SocialCommonFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SocialCommonFragment target = this.target;
    // A second unbind finds target already null and fails here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.smartRefreshLayout = null;
  }
}
