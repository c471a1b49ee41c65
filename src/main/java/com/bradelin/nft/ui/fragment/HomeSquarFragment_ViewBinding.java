/*
 * Connects HomeSquarFragment to its inflated layout. The constructor looks up each required view
 * by id, stores the banner, refresh layout and six lists in the fragment's fields, and gives ten
 * clickable views listeners that forward to onViewClicked. unbind reverses this once by clearing
 * the fragment fields and removing every listener. A second call to unbind throws
 * IllegalStateException.
 */
package com.bradelin.nft.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.ui.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeSquarFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is what the second-call check tests.
   */
  private HomeSquarFragment target;

  /**
   * Each of these fields holds one clickable view so that unbind can detach its listener later.
   */
  private View view2131296699;

  private View view2131296754;

  private View view2131296743;

  private View view2131296738;

  private View view2131297251;

  private View view2131297247;

  private View view2131297250;

  private View view2131297248;

  private View view2131297249;

  private View view2131297246;

  /**
   * source is the root searched for every id. The required lookups throw if an id is absent, so
   * the layout must contain all eighteen views.
   */
  public HomeSquarFragment_ViewBinding(final HomeSquarFragment target, View source) {
    this.target = target;

    // One local is reused for every click view, and its value is copied into a field before the
    // next lookup replaces it.
    View view;
    target.bannerPort = Utils.findRequiredViewAsType(source, R.id.banner_port, "field 'bannerPort'", Banner.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.subjectRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_subject, "field 'subjectRecycler'", RecyclerView.class);
    target.hotRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_hot, "field 'hotRecycler'", RecyclerView.class);
    target.newSellRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_new_sell, "field 'newSellRecycler'", RecyclerView.class);
    target.newResellRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_new_resell, "field 'newResellRecycler'", RecyclerView.class);
    target.creatorRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_creator, "field 'creatorRecycler'", RecyclerView.class);
    target.collectorRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_collector, "field 'collectorRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_subject, "method 'onViewClicked'");
    view2131296754 = view;
    // DebouncingOnClickListener drops clicks that come too soon after the previous one. Every
    // listener here passes the clicked view to onViewClicked, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_compose, "method 'onViewClicked'");
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_sign, "method 'onViewClicked'");
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_rank, "method 'onViewClicked'");
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_subject, "method 'onViewClicked'");
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_hot, "method 'onViewClicked'");
    view2131297247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_new_sell, "method 'onViewClicked'");
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_new_resell, "method 'onViewClicked'");
    view2131297248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_creator, "method 'onViewClicked'");
    view2131297249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_collector, "method 'onViewClicked'");
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSquarFragment target = this.target;
    // Stops a second unbind, since target is null once the first has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so the fragment no longer holds views from this
    // layout.
    target.bannerPort = null;
    target.smartRefreshLayout = null;
    target.subjectRecycler = null;
    target.hotRecycler = null;
    target.newSellRecycler = null;
    target.newResellRecycler = null;
    target.creatorRecycler = null;
    target.collectorRecycler = null;

    // Listeners are removed from each view so the views no longer reference the fragment, and the
    // stored view is then dropped.
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131297247.setOnClickListener(null);
    view2131297247 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
    view2131297249.setOnClickListener(null);
    view2131297249 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
  }
}
