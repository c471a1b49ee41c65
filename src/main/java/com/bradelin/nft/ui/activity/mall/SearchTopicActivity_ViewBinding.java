/*
 * Binds the search-topic screen's views to fields of the activity and sends clicks on three views
 * to its onViewClicked. The constructor looks up each view under the given root, and Utils fails
 * if a view is missing or has the wrong type. The three clickable views are also kept in fields so
 * unbind can detach their listeners. unbind clears the target's fields and listeners, and a second
 * call throws.
 */
package com.bradelin.nft.ui.activity.mall;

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

public class SearchTopicActivity_ViewBinding implements Unbinder {
  private SearchTopicActivity target;

  private View view7f090204;

  private View view7f0904fd;

  private View view7f090201;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout; the content view must already be set.
   */
  public SearchTopicActivity_ViewBinding(SearchTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchTopicActivity_ViewBinding(final SearchTopicActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The clear-search icon is both a field and a click source, so it is looked up once as a plain
    // View, then cast, and that same View gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearText' and method 'onViewClicked'");
    target.ivClearText = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearText'", ImageView.class);
    view7f090204 = view;
    // DebouncingOnClickListener drops a click that follows right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.historyGrid = Utils.findRequiredViewAsType(source, R.id.mRecycler_history, "field 'historyGrid'", RecyclerView.class);
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
    target.llHotTopic = Utils.findRequiredViewAsType(source, R.id.ll_hot_topic, "field 'llHotTopic'", LinearLayout.class);
    target.mRcvHotSubject = Utils.findRequiredViewAsType(source, R.id.rcv_hot_subject, "field 'mRcvHotSubject'", RecyclerView.class);
    target.mRcvResult = Utils.findRequiredViewAsType(source, R.id.recycler_search_result, "field 'mRcvResult'", RecyclerView.class);
    // The cancel text and the clear-history icon are only click sources, so no target field is
    // assigned for them.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f0904fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_history, "method 'onViewClicked'");
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchTopicActivity target = this.target;
    // Setting this.target to null before clearing anything makes a second unbind fail here instead
    // of touching the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.etSearch = null;
    target.ivClearText = null;
    target.historyGrid = null;
    target.llSearchHistory = null;
    target.llHotTopic = null;
    target.mRcvHotSubject = null;
    target.mRcvResult = null;

    view7f090204.setOnClickListener(null);
    view7f090204 = null;
    view7f0904fd.setOnClickListener(null);
    view7f0904fd = null;
    view7f090201.setOnClickListener(null);
    view7f090201 = null;
  }
}
