/*
 * Assigns MyBoughtFragment's four bound view fields from the inflated layout and clears them again
 * on unbind. The constructor looks up each id with findRequiredViewAsType, which throws if the
 * view is missing or has the wrong type. unbind nulls every field and can succeed only once per
 * binding.
 */
package com.bradelin.nft.ui.fragment.mynft;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBoughtFragment_ViewBinding implements Unbinder {
  private MyBoughtFragment target;

  @UiThread
  public MyBoughtFragment_ViewBinding(MyBoughtFragment target, View source) {
    // target is kept so unbind knows which fragment's fields to clear.
    this.target = target;

    // The text argument names the field in the exception message if the lookup fails.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBoughtFragment target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.smartRefreshLayout = null;
    target.llEmptyView = null;
    target.llContentView = null;
  }
}
