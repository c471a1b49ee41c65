/*
 * Connects the six view fields of RankCollectorCommonFragment to views in its inflated layout, and
 * later clears them. The constructor looks up each view by resource id through ButterKnife's
 * Utils, which fails when a view is missing or has the wrong type. unbind nulls every field and
 * may run only once.
 */
package com.bradelin.nft.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RankCollectorCommonFragment_ViewBinding implements Unbinder {
  private RankCollectorCommonFragment target;

  /**
   * Each field is assigned from source, so source must be the root view that contains all six ids.
   */
  public RankCollectorCommonFragment_ViewBinding(RankCollectorCommonFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    RankCollectorCommonFragment target = this.target;
    // A second unbind finds target already null and throws, so calls must pair one-to-one with
    // construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, which is what makes any repeat call reach
    // the check above.
    this.target = null;

    target.mRecycler = null;
    target.smartRefreshLayout = null;
    target.llEmptyView = null;
    target.llContentView = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
  }
}
