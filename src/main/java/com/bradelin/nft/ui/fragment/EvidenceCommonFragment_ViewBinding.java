/*
 * Binds the four views of EvidenceCommonFragment. The constructor looks up each view by id in the
 * given view and writes it into the fragment's field, and unbind sets those fields back to null.
 * unbind works once only: it clears target, so a second call finds it null and throws.
 */
package com.bradelin.nft.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvidenceCommonFragment_ViewBinding implements Unbinder {
  private EvidenceCommonFragment target;

  @UiThread
  public EvidenceCommonFragment_ViewBinding(EvidenceCommonFragment target, View source) {
    this.target = target;

    // Fails with a message naming the field if the id is missing or the view has another type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvidenceCommonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.smartRefreshLayout = null;
    target.llEmptyView = null;
    target.llContentView = null;
  }
}
