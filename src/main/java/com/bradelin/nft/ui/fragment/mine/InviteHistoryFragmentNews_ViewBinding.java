/*
 * Connects the recycler and refresh-layout fields of InviteHistoryFragmentNews to views in its
 * inflated layout by id when constructed, and clears both again in unbind.
 */
package com.bradelin.nft.ui.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteHistoryFragmentNews_ViewBinding implements Unbinder {
  private InviteHistoryFragmentNews target;

  public InviteHistoryFragmentNews_ViewBinding(InviteHistoryFragmentNews target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is not found or the view has a different
    // type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InviteHistoryFragmentNews target = this.target;
    // unbind can succeed only once; a repeated call throws because the target reference was
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.smartRefreshLayout = null;
  }
}
