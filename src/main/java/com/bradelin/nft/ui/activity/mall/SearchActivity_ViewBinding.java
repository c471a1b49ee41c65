/*
 * Connects SearchActivity's annotated fields to views found by id under a root view. It gives
 * iv_clear_search, tv_cancel and iv_clear_history debouncing click listeners that forward to
 * onViewClicked. It keeps those three clickable views so unbind can detach their listeners. unbind
 * also nulls every bound field, and a second call throws IllegalStateException.
 */
package com.bradelin.nft.ui.activity.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131297117;

  private View view2131296590;

  private View view2131296587;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // iv_clear_search is both a field and a click target, so it is looked up once and then cast to
    // ImageView for ivClearText.
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearText' and method 'onViewClicked'");
    target.ivClearText = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearText'", ImageView.class);
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.flFragment = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'flFragment'", FrameLayout.class);
    target.historyGrid = Utils.findRequiredViewAsType(source, R.id.mRecycler_history, "field 'historyGrid'", RecyclerView.class);
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.search_empty_view, "field 'llEmptyView'", LinearLayout.class);
    // tv_cancel has no field; it is only kept in view2131297117 so its listener can be removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_history, "method 'onViewClicked'");
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // The target is nulled here, which is what makes a repeated unbind call fail on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivClearText = null;
    target.flFragment = null;
    target.historyGrid = null;
    target.llSearchHistory = null;
    target.llEmptyView = null;

    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
  }
}
