/*
 * Binds the views of MySocialPublishActivity's layout into its fields and releases them again. The
 * two-argument constructor looks up each id under the given root view and casts it to the field's
 * type, and unbind() nulls the same fields. The one-argument constructor searches from the
 * activity window's decor view, so the layout must already be set. unbind() works once per
 * binding.
 */
package com.bradelin.nft.ui.activity.social;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySocialPublishActivity_ViewBinding implements Unbinder {
  private MySocialPublishActivity target;

  @UiThread
  public MySocialPublishActivity_ViewBinding(MySocialPublishActivity target) {
    // Delegates with the decor view as root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySocialPublishActivity_ViewBinding(MySocialPublishActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent from the source tree
    // or the view has another type, so the layout and the field types must match.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmpty'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.relaSocialPublish = Utils.findRequiredViewAsType(source, R.id.rela_social_publish, "field 'relaSocialPublish'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySocialPublishActivity target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind() call throws here
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.smartRefreshLayout = null;
    target.llEmptyView = null;
    target.llContentView = null;
    target.tvEmpty = null;
    target.ivEmpty = null;
    target.relaSocialPublish = null;
  }
}
