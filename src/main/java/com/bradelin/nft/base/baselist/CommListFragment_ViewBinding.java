/*
 * ButterKnife binder for CommListFragment: the constructor assigns the recycler, refresh layout
 * and loading layout from the inflated view, and unbind nulls them again. The target is kept only
 * until unbind, which allows exactly one unbind per binding.
 */
package com.bradelin.nft.base.baselist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.widget.HnLoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommListFragment_ViewBinding implements Unbinder {
  private CommListFragment target;

  public CommListFragment_ViewBinding(CommListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, using the
    // field description in its message.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mHnLoadingLayout = Utils.findRequiredViewAsType(source, R.id.mHnLoadingLayout, "field 'mHnLoadingLayout'", HnLoadingLayout.class);
  }

  @Override
  public void unbind() {
    CommListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind hits the check above and
    // throws.
    this.target = null;

    target.mRecycler = null;
    target.smartRefreshLayout = null;
    target.mHnLoadingLayout = null;
  }
}
