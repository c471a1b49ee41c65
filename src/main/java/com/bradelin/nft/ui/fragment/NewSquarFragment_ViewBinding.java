/*
 * Wires NewSquarFragment's views and clicks through ButterKnife. The constructor fills the
 * fragment's eight bound view fields from the source view and attaches a click listener to each of
 * ten views. unbind undoes both steps. Every listener forwards to target.onViewClicked, so the
 * choice of action stays in the fragment's switch on view id. Each clicked view is also kept in a
 * field of its own so unbind can detach its listener later. unbind may run once per binding, and a
 * second call throws.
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

public class NewSquarFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it as the "already cleared" flag.
   */
  private NewSquarFragment target;

  /**
   * Each of these fields holds one clicked view until unbind removes its listener.
   */
  private View view7f0903b3;

  private View view7f0903b0;

  private View view7f0903b2;

  private View view7f0903b1;

  private View view7f0903e1;

  private View view7f0903de;

  private View view7f0903e0;

  private View view7f0903df;

  private View view7f0903dd;

  private View view7f0903dc;

  public NewSquarFragment_ViewBinding(final NewSquarFragment target, View source) {
    this.target = target;

    View view;
    // The description string is what ButterKnife reports if the id is missing from the layout or
    // the view has a different type.
    target.bannerPort = Utils.findRequiredViewAsType(source, R.id.banner_port, "field 'bannerPort'", Banner.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.subjectRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_subject, "field 'subjectRecycler'", RecyclerView.class);
    target.hotRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_hot, "field 'hotRecycler'", RecyclerView.class);
    target.newSellRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_new_sell, "field 'newSellRecycler'", RecyclerView.class);
    target.newResellRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_new_resell, "field 'newResellRecycler'", RecyclerView.class);
    target.creatorRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_creator, "field 'creatorRecycler'", RecyclerView.class);
    target.collectorRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_collector, "field 'collectorRecycler'", RecyclerView.class);
    // The local `view` is reused for each lookup before being stored in its own field.
    view = Utils.findRequiredView(source, R.id.tv_home_subject, "method 'onViewClicked'");
    view7f0903b3 = view;
    // ButterKnife's debouncing listener ignores a rapid repeat click, so a double tap does not
    // start an activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_compose, "method 'onViewClicked'");
    view7f0903b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_sign, "method 'onViewClicked'");
    view7f0903b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_rank, "method 'onViewClicked'");
    view7f0903b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_subject, "method 'onViewClicked'");
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_hot, "method 'onViewClicked'");
    view7f0903de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_new_sell, "method 'onViewClicked'");
    view7f0903e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_new_resell, "method 'onViewClicked'");
    view7f0903df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_creator, "method 'onViewClicked'");
    view7f0903dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_collector, "method 'onViewClicked'");
    view7f0903dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewSquarFragment target = this.target;
    // Calling unbind a second time fails here instead of working on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the state reads as cleared from here on.
    this.target = null;

    // The fragment's view fields are nulled so it no longer holds views from the destroyed layout.
    target.bannerPort = null;
    target.smartRefreshLayout = null;
    target.subjectRecycler = null;
    target.hotRecycler = null;
    target.newSellRecycler = null;
    target.newResellRecycler = null;
    target.creatorRecycler = null;
    target.collectorRecycler = null;

    // Each listener is removed before its field is cleared, so the views stop referencing the
    // fragment.
    view7f0903b3.setOnClickListener(null);
    view7f0903b3 = null;
    view7f0903b0.setOnClickListener(null);
    view7f0903b0 = null;
    view7f0903b2.setOnClickListener(null);
    view7f0903b2 = null;
    view7f0903b1.setOnClickListener(null);
    view7f0903b1 = null;
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
    view7f0903de.setOnClickListener(null);
    view7f0903de = null;
    view7f0903e0.setOnClickListener(null);
    view7f0903e0 = null;
    view7f0903df.setOnClickListener(null);
    view7f0903df = null;
    view7f0903dd.setOnClickListener(null);
    view7f0903dd = null;
    view7f0903dc.setOnClickListener(null);
    view7f0903dc = null;
  }
}
