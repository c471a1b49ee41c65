/*
 * Connects a FilterFragment to the views of its inflated layout. The constructor looks up each
 * view by id in source and stores it in the fragment's fields. For ten of those views it also
 * installs a click listener that forwards to the fragment's single onViewClicked handler. The
 * Click fields keep those ten views so that unbind can later detach their listeners. The
 * constructor needs the layout to exist already, and unbind may be called only once, after which
 * the fragment's view fields are null again.
 */
package com.bradelin.nft.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FilterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  private FilterFragment target;

  /**
   * Each of these holds a view that received a click listener, kept only so unbind can remove that
   * listener; views bound without a click handler get no such field.
   */
  private View ivShowTypeClick;
  private View tvPriceSortClick;
  private View tvNftStateClick;
  private View tvNftKindClick;
  private View tvNftLabelClick;
  private View tvNewestClick;
  private View tvHotestClick;
  private View tvTransSortClick;
  private View tvIncreaseSortClick;
  private View transViewClick;

  public FilterFragment_ViewBinding(final FilterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description when the id is absent from
    // source, so a layout missing any of these ids cannot be bound at all.
    view = Utils.findRequiredView(source, R.id.iv_show_type, "field 'ivShowType' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is assigned, and otherwise
    // raises an error naming the field.
    target.ivShowType = Utils.castView(view, R.id.iv_show_type, "field 'ivShowType'", ImageView.class);
    ivShowTypeClick = view;
    // The debouncing listener ignores a click that arrives before the main thread has processed
    // the previous one, so a double tap reaches onViewClicked once; every listener here calls the
    // same method, which must tell views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only stored and get no click handling, so they need no Click field.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_price_sort, "field 'tvPriceSort' and method 'onViewClicked'");
    target.tvPriceSort = Utils.castView(view, R.id.tv_price_sort, "field 'tvPriceSort'", TextView.class);
    tvPriceSortClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nft_state, "field 'tvNftState' and method 'onViewClicked'");
    target.tvNftState = Utils.castView(view, R.id.tv_nft_state, "field 'tvNftState'", TextView.class);
    tvNftStateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nft_kind, "field 'tvNftKind' and method 'onViewClicked'");
    target.tvNftKind = Utils.castView(view, R.id.tv_nft_kind, "field 'tvNftKind'", TextView.class);
    tvNftKindClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nft_label, "field 'tvNftLabel' and method 'onViewClicked'");
    target.tvNftLabel = Utils.castView(view, R.id.tv_nft_label, "field 'tvNftLabel'", TextView.class);
    tvNftLabelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFilterBody = Utils.findRequiredViewAsType(source, R.id.ll_filter_body, "field 'llFilterBody'", LinearLayout.class);
    // The gridFilter field is filled from the mRecycler_grid id, not from an id matching its own
    // name.
    target.gridFilter = Utils.findRequiredViewAsType(source, R.id.mRecycler_grid, "field 'gridFilter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_newest, "field 'tvNewest' and method 'onViewClicked'");
    target.tvNewest = Utils.castView(view, R.id.tv_newest, "field 'tvNewest'", TextView.class);
    tvNewestClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hotest, "field 'tvHotest' and method 'onViewClicked'");
    target.tvHotest = Utils.castView(view, R.id.tv_hotest, "field 'tvHotest'", TextView.class);
    tvHotestClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trans_sort, "field 'tvTransSort' and method 'onViewClicked'");
    target.tvTransSort = Utils.castView(view, R.id.tv_trans_sort, "field 'tvTransSort'", TextView.class);
    tvTransSortClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_increase_sort, "field 'tvIncreaseSort' and method 'onViewClicked'");
    target.tvIncreaseSort = Utils.castView(view, R.id.tv_increase_sort, "field 'tvIncreaseSort'", TextView.class);
    tvIncreaseSortClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // transView is stored as a plain View, so no cast is done and a view of any type with this id
    // is accepted.
    view = Utils.findRequiredView(source, R.id.view_trans, "field 'transView' and method 'onViewClicked'");
    target.transView = view;
    transViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied locally and the field cleared first, so a second call fails the null
    // check instead of clearing everything twice.
    FilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be released while the fragment object itself
    // lives on.
    target.ivShowType = null;
    target.mRecycler = null;
    target.smartRefreshLayout = null;
    target.llEmptyView = null;
    target.tvPriceSort = null;
    target.tvNftState = null;
    target.tvNftKind = null;
    target.tvNftLabel = null;
    target.llFilterBody = null;
    target.gridFilter = null;
    target.tvNewest = null;
    target.tvHotest = null;
    target.tvTransSort = null;
    target.tvIncreaseSort = null;
    target.transView = null;

    // Removing each listener drops the view's reference to the fragment, which the anonymous
    // listener class captured.
    ivShowTypeClick.setOnClickListener(null);
    ivShowTypeClick = null;
    tvPriceSortClick.setOnClickListener(null);
    tvPriceSortClick = null;
    tvNftStateClick.setOnClickListener(null);
    tvNftStateClick = null;
    tvNftKindClick.setOnClickListener(null);
    tvNftKindClick = null;
    tvNftLabelClick.setOnClickListener(null);
    tvNftLabelClick = null;
    tvNewestClick.setOnClickListener(null);
    tvNewestClick = null;
    tvHotestClick.setOnClickListener(null);
    tvHotestClick = null;
    tvTransSortClick.setOnClickListener(null);
    tvTransSortClick = null;
    tvIncreaseSortClick.setOnClickListener(null);
    tvIncreaseSortClick = null;
    transViewClick.setOnClickListener(null);
    transViewClick = null;
  }
}
