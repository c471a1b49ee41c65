/*
 * Binds CreatorDetailFragment's recycler, refresh layout and content container from the inflated
 * view by id, checking that each view has the expected class. unbind nulls all of these fields. A
 * missing id throws while binding, and a second unbind throws because target was already cleared.
 */
package com.bradelin.nft.ui.fragment.creator;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CreatorDetailFragment_ViewBinding implements Unbinder {
  private CreatorDetailFragment target;

  @UiThread
  public CreatorDetailFragment_ViewBinding(CreatorDetailFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // llContentView is looked up as required, so a layout without ll_content_view fails here even
    // though no other code here touches the field.
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatorDetailFragment target = this.target;
    // target is set to null first, so only the first unbind clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.smartRefreshLayout = null;
    target.llContentView = null;
  }
}
