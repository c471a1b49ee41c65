/*
 * Butter Knife binding for the cloud audio list. The constructor finds the list, the refresh
 * layout, the empty and content containers, the empty-state image and text, the preview and delete
 * controls and the local-file button, then stores them in the fragment's fields. It also sends
 * clicks on the preview and delete views to onViewClicked. unbind nulls every field it set,
 * removes both listeners and throws if it is called a second time.
 */
package com.bradelin.nft.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CloudAudioFragment_ViewBinding implements Unbinder {
  private CloudAudioFragment target;

  /**
   * The two clickable views are held so that unbind can detach their listeners.
   */
  private View view7f090093;

  private View view7f090092;

  @UiThread
  public CloudAudioFragment_ViewBinding(final CloudAudioFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is missing or the view is not of the
    // named type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmpty'", TextView.class);
    // The preview control is bound as a TextView and also sends clicks to onViewClicked, which has
    // a branch only for the delete id.
    view = Utils.findRequiredView(source, R.id.btn_cloud_preview, "field 'tvPreview' and method 'onViewClicked'");
    target.tvPreview = Utils.castView(view, R.id.btn_cloud_preview, "field 'tvPreview'", TextView.class);
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete button's listener reaches onViewClicked, which calls clickUpload or clickDelete
    // depending on isUpload.
    view = Utils.findRequiredView(source, R.id.btn_cloud_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_cloud_delete, "field 'btnDelete'", Button.class);
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; its click listener is set in initView.
    target.btnChooseLocal = Utils.findRequiredViewAsType(source, R.id.btn_choose_local, "field 'btnChooseLocal'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudAudioFragment target = this.target;
    // this.target is cleared first, so a second unbind throws rather than touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.smartRefreshLayout = null;
    target.llEmptyView = null;
    target.llContentView = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.tvPreview = null;
    target.btnDelete = null;
    target.btnChooseLocal = null;

    // Detaching the listeners drops the click callbacks that refer to the fragment.
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
  }
}
