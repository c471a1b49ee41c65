/*
 * ButterKnife view binding for MallCommonFragment: the constructor finds each view by id in the
 * inflated root, assigns it to the fragment's fields, and attaches a debouncing click listener to
 * fourteen of them, each forwarding to onViewClicked. The fourteen clickable views are also held
 * here so unbind can detach their listeners. unbind nulls every field it set and throws if called
 * twice, so it must run at most once after the constructor.
 */
package com.bradelin.nft.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MallCommonFragment's search, sell-state tabs, sort tabs, list and filter panel. Subclass
 * bindings (MallBannerFragment_ViewBinding) call this constructor first and this unbind() last.
 */
public class MallCommonFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as already cleared.
   */
  private MallCommonFragment target;

  /**
   * Only used by unbind to clear listeners. The last four views here are bound for their clicks
   * alone and have no field in the fragment.
   */
  private View ivClearTextView;
  private View tvAllView;
  private View tvSellingView;
  private View tvWaitView;
  private View tvSelledView;
  private View tvNewestView;
  private View tvHotestView;
  private View tvPriceSortView;
  private View llFilterView;
  private View viewTransView;
  private View tvResetView;
  private View tvConfirmView;
  private View rlCloseFilterView;
  private View tvFilterView;

  /**
   * Any missing id or wrong view class throws IllegalStateException naming the field, so a layout
   * change that drops one of these ids breaks binding at once rather than later.
   */
  public MallCommonFragment_ViewBinding(final MallCommonFragment target, View source) {
    this.target = target;

    View view;
    // The field name ivClearText and the id iv_clear_search differ, and the id is what gets looked
    // up.
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearText' and method 'onViewClicked'");
    target.ivClearText = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearText'", ImageView.class);
    ivClearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box gets only a field here and no click listener.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The four sell-state tabs all forward to the same onViewClicked handler with their own view
    // as the argument.
    view = Utils.findRequiredView(source, R.id.tv_mall_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_mall_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mall_selling, "field 'tvSelling' and method 'onViewClicked'");
    target.tvSelling = Utils.castView(view, R.id.tv_mall_selling, "field 'tvSelling'", TextView.class);
    tvSellingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mall_wait, "field 'tvWait' and method 'onViewClicked'");
    target.tvWait = Utils.castView(view, R.id.tv_mall_wait, "field 'tvWait'", TextView.class);
    tvWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mall_selled, "field 'tvSelled' and method 'onViewClicked'");
    target.tvSelled = Utils.castView(view, R.id.tv_mall_selled, "field 'tvSelled'", TextView.class);
    tvSelledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The newest, hottest and price sort tabs forward to that same handler in the same way as the
    // sell-state tabs.
    view = Utils.findRequiredView(source, R.id.tv_newest, "field 'tvNewest' and method 'onViewClicked'");
    target.tvNewest = Utils.castView(view, R.id.tv_newest, "field 'tvNewest'", TextView.class);
    tvNewestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hotest, "field 'tvHotest' and method 'onViewClicked'");
    target.tvHotest = Utils.castView(view, R.id.tv_hotest, "field 'tvHotest'", TextView.class);
    tvHotestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_sort, "field 'tvPriceSort' and method 'onViewClicked'");
    target.tvPriceSort = Utils.castView(view, R.id.tv_price_sort, "field 'tvPriceSort'", TextView.class);
    tvPriceSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, refresh wrapper, empty view and sell-type row are display only and have no
    // listeners.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.llSellType = Utils.findRequiredViewAsType(source, R.id.ll_sell_type, "field 'llSellType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three filter grids are plain RecyclerView fields; no item clicks are bound for them
    // here.
    target.gridFilter1 = Utils.findRequiredViewAsType(source, R.id.mRecycler_grid_1, "field 'gridFilter1'", RecyclerView.class);
    target.gridFilter2 = Utils.findRequiredViewAsType(source, R.id.mRecycler_grid_2, "field 'gridFilter2'", RecyclerView.class);
    target.gridFilter3 = Utils.findRequiredViewAsType(source, R.id.mRecycler_grid_3, "field 'gridFilter3'", RecyclerView.class);
    // transView is declared as a plain View, so it is assigned directly with no castView step.
    view = Utils.findRequiredView(source, R.id.view_trans, "field 'transView' and method 'onViewClicked'");
    target.transView = view;
    viewTransView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Method-only bindings: reset, confirm, close and the filter button set no fragment field, so
    // the fragment can reach them only through onViewClicked's argument.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close_filter, "method 'onViewClicked'");
    rlCloseFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onViewClicked'");
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields this class set are nulled here; any field bound elsewhere is left for its own
   * binding to clear.
   */
  @Override
  public void unbind() {
    MallCommonFragment target = this.target;
    // Throws on a second call, so the same binding must never be unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClearText = null;
    target.etSearch = null;
    target.tvAll = null;
    target.tvSelling = null;
    target.tvWait = null;
    target.tvSelled = null;
    target.tvNewest = null;
    target.tvHotest = null;
    target.tvPriceSort = null;
    target.mRecycler = null;
    target.smartRefreshLayout = null;
    target.llEmptyView = null;
    target.llSellType = null;
    target.llFilter = null;
    target.gridFilter1 = null;
    target.gridFilter2 = null;
    target.gridFilter3 = null;
    target.transView = null;

    // Detaching each listener drops the anonymous class's captured reference to the fragment, so
    // the fragment can be collected after its view is destroyed.
    ivClearTextView.setOnClickListener(null);
    ivClearTextView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvSellingView.setOnClickListener(null);
    tvSellingView = null;
    tvWaitView.setOnClickListener(null);
    tvWaitView = null;
    tvSelledView.setOnClickListener(null);
    tvSelledView = null;
    tvNewestView.setOnClickListener(null);
    tvNewestView = null;
    tvHotestView.setOnClickListener(null);
    tvHotestView = null;
    tvPriceSortView.setOnClickListener(null);
    tvPriceSortView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    viewTransView.setOnClickListener(null);
    viewTransView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    rlCloseFilterView.setOnClickListener(null);
    rlCloseFilterView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
  }
}

