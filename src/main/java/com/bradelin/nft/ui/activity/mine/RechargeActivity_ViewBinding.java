/*
 * Finds RechargeActivity's refresh layout, list, empty and content containers, title and three
 * filter grids in a source view and writes them into the activity's fields. It then attaches a
 * debouncing click listener to six views, all of which call the activity's single onViewClicked,
 * which has to tell them apart by view id. unbind nulls every field and detaches each listener.
 * Every lookup is required and throws when its id is missing, so binding only works once the
 * content view holding all these ids is in place.
 */
package com.bradelin.nft.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds RechargeActivity's list, empty view and filter panel. The back button, filter, reset and
 * confirm buttons, the filter panel and its dimmed backdrop all go to onViewClicked.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * One reference per clickable view, kept apart from the activity's fields so unbind can still
   * reach the views after those fields are nulled. Back, filter, reset and confirm have no
   * activity field at all, so these are their only references.
   */
  private View llFilterView;
  private View viewTransView;
  private View ivBtnBackView;
  private View tvFilterView;
  private View tvResetView;
  private View tvConfirmView;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The decor view contains the whole content view, so every bound id can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
    target.tvTransactionTitle = Utils.findRequiredViewAsType(source, R.id.tv_transaction_title, "field 'tvTransactionTitle'", TextView.class);
    // The filter panel is both a field and a click target, so its id is looked up once and the
    // same view is cast and stored.
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    // The debouncing listener ignores further clicks until the main thread has run its re-enable
    // step, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dimmed backdrop is stored as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.view_trans, "field 'viewTrans' and method 'onViewClicked'");
    target.viewTrans = view;
    viewTransView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three filter grids are only stored; this binding gives them no listener.
    target.gridFilter1 = Utils.findRequiredViewAsType(source, R.id.mRecycler_grid_1, "field 'gridFilter1'", RecyclerView.class);
    target.gridFilter2 = Utils.findRequiredViewAsType(source, R.id.mRecycler_grid_2, "field 'gridFilter2'", RecyclerView.class);
    target.gridFilter3 = Utils.findRequiredViewAsType(source, R.id.mRecycler_grid_3, "field 'gridFilter3'", RecyclerView.class);
    // Bound for the click only: the activity keeps no field for this view, so the held reference
    // below is the only one.
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "method 'onViewClicked'");
    ivBtnBackView = view;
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
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.mRecycler = null;
    target.llEmptyView = null;
    target.llContentView = null;
    target.tvTransactionTitle = null;
    target.llFilter = null;
    target.viewTrans = null;
    target.gridFilter1 = null;
    target.gridFilter2 = null;
    target.gridFilter3 = null;

    // Each listener is removed through its held view, which drops the listener's reference to the
    // activity.
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    viewTransView.setOnClickListener(null);
    viewTransView = null;
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

