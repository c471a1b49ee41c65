/*
 * Connects the view fields of RankNftCommonFragment to views in an inflated layout, and later
 * releases them. The constructor looks up each id under the given root view and stores the result
 * in the matching field of the fragment. unbind nulls those same six fields and drops the fragment
 * reference, so it can run only once per binding.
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

public class RankNftCommonFragment_ViewBinding implements Unbinder {
  private RankNftCommonFragment target;

  /**
   * Each lookup throws an exception naming the field when the id is absent under source or the
   * view has another type, so a layout missing any of these six ids cannot be bound.
   */
  public RankNftCommonFragment_ViewBinding(RankNftCommonFragment target, View source) {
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
    RankNftCommonFragment target = this.target;
    // A second call finds target already null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.smartRefreshLayout = null;
    target.llEmptyView = null;
    target.llContentView = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
  }
}
