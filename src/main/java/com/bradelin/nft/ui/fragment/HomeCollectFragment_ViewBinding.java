/*
 * Binds HomeCollectFragment's five view fields from its inflated layout and routes clicks on the
 * sort text to the fragment's onViewClicked. A missing id or a wrong view type makes the
 * constructor fail. unbind clears the fields and the listener, and may run only once.
 */
package com.bradelin.nft.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeCollectFragment_ViewBinding implements Unbinder {
  private HomeCollectFragment target;

  private View tvSquareSortClick;

  public HomeCollectFragment_ViewBinding(final HomeCollectFragment target, View source) {
    this.target = target;

    View view;
    // These four views need no click handling, so only their fields are set.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_square_sort, "field 'tvSquareSort' and method 'onViewClicked'");
    target.tvSquareSort = Utils.castView(view, R.id.tv_square_sort, "field 'tvSquareSort'", TextView.class);
    tvSquareSortClick = view;
    // The debouncing listener drops a tap that arrives before the main thread has processed the
    // previous one, so each tap advances the sort by one step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing the target before anything else makes a repeated unbind fail at the null check.
    HomeCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.smartRefreshLayout = null;
    target.llEmptyView = null;
    target.llContentView = null;
    target.tvSquareSort = null;

    // The tvSquareSortClick field exists only so that this listener can be detached here, dropping
    // the view's reference to the fragment.
    tvSquareSortClick.setOnClickListener(null);
    tvSquareSortClick = null;
  }
}
