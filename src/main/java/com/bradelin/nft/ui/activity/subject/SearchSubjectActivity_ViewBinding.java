/*
 * Binds SearchSubjectActivity's view fields to views found under a root view and routes clicks on
 * the clear icon and the cancel text to its onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. Each lookup is required, so a missing id fails at
 * construction. The two clickable views are kept in fields so that unbind can detach their
 * listeners; unbind clears everything and can run only once.
 */
package com.bradelin.nft.ui.activity.subject;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchSubjectActivity_ViewBinding implements Unbinder {
  private SearchSubjectActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View ivClearTextView;

  private View cancelView;

  public SearchSubjectActivity_ViewBinding(SearchSubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchSubjectActivity_ViewBinding(final SearchSubjectActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_subject, "field 'etSearch'", EditText.class);
    View view;
    // The same view fills the ivClearText field and receives the debounced click listener.
    view = Utils.findRequiredView(source, R.id.iv_clear_search_subject, "field 'ivClearText' and method 'onViewClicked'");
    target.ivClearText = Utils.castView(view, R.id.iv_clear_search_subject, "field 'ivClearText'", ImageView.class);
    ivClearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.searchResult = Utils.findRequiredViewAsType(source, R.id.mRecycler_result, "field 'searchResult'", RecyclerView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.search_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
    // The cancel text has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_cancel_subject, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchSubjectActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivClearText = null;
    target.smartRefreshLayout = null;
    target.searchResult = null;
    target.llEmptyView = null;
    target.llContentView = null;

    ivClearTextView.setOnClickListener(null);
    ivClearTextView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
