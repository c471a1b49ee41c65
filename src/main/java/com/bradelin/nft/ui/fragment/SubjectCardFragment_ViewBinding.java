/*
 * Fills SubjectCardFragment's list, refresh layout and empty/content panel fields from its view
 * tree, and clears them again in unbind. No click listeners are attached, so unbind only has to
 * null the fields. Each lookup throws if the id is missing or the view has a different type.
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

public class SubjectCardFragment_ViewBinding implements Unbinder {
  private SubjectCardFragment target;

  public SubjectCardFragment_ViewBinding(SubjectCardFragment target, View source) {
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
    // Nulling this.target before the fields makes a second unbind throw, so the bindings are
    // released only once.
    SubjectCardFragment target = this.target;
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
