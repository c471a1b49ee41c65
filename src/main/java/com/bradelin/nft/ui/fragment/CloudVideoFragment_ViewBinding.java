/*
 * Binds CloudVideoFragment's annotated views. The constructor looks up each view in the inflated
 * layout, stores it in the fragment's field, and forwards delete and preview button clicks to
 * onViewClicked. unbind undoes these steps.
 */
package com.bradelin.nft.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CloudVideoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a later unbind can tell that the bindings are already cleared.
   */
  private CloudVideoFragment target;

  /**
   * Held only so that unbind can remove the click listeners attached here.
   */
  private View btnCloudDeleteView;
  private View btnCloudPreviewView;

  public CloudVideoFragment_ViewBinding(final CloudVideoFragment target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws when the id is absent from the layout or the view has a
    // different type, so layout mismatches surface when binding.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cloud_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_cloud_delete, "field 'btnDelete'", Button.class);
    btnCloudDeleteView = view;
    // The debouncing listener ignores a tap that arrives before it re-enables itself, so a double
    // tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a click route. The fragment's initView sets its listener, and unbind leaves
    // that listener in place.
    target.btnChooseLocal = Utils.findRequiredViewAsType(source, R.id.btn_choose_local, "field 'btnChooseLocal'", Button.class);
    // The preview button has no field, only the forwarded click.
    view = Utils.findRequiredView(source, R.id.btn_cloud_preview, "method 'onViewClicked'");
    btnCloudPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CloudVideoFragment target = this.target;
    // Calling unbind twice fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.smartRefreshLayout = null;
    target.llEmptyView = null;
    target.llContentView = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.btnDelete = null;
    target.btnChooseLocal = null;

    // Clearing the listeners stops the buttons from keeping the binding, and through it the
    // fragment, reachable.
    btnCloudDeleteView.setOnClickListener(null);
    btnCloudDeleteView = null;
    btnCloudPreviewView.setOnClickListener(null);
    btnCloudPreviewView = null;
  }
}
