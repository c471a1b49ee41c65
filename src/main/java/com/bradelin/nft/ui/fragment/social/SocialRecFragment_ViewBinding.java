/*
 * Connects a SocialRecFragment to its inflated layout. The constructor finds each required view in
 * the root by ID and stores it in the matching fragment field. For the four tab labels and the
 * search icon, it also installs a click listener that forwards to onViewClicked. unbind undoes
 * both the field assignments and the listeners.
 */
package com.bradelin.nft.ui.fragment.social;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SocialRecFragment_ViewBinding implements Unbinder {
  private SocialRecFragment target;

  /**
   * The click views are kept here, apart from the fragment fields, so unbind can remove their
   * listeners after those fields are nulled. The search icon has no fragment field at all.
   */
  private View hotClickView;

  private View newClickView;

  private View officialClickView;

  private View novelClickView;

  private View searchClickView;

  public SocialRecFragment_ViewBinding(final SocialRecFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // findRequiredView throws if the ID is missing from the layout, and castView throws if the
    // view is not a TextView, so a layout change fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_rec_hot, "field 'tvHot' and method 'onViewClicked'");
    target.tvHot = Utils.castView(view, R.id.tv_rec_hot, "field 'tvHot'", TextView.class);
    hotClickView = view;
    // DebouncingOnClickListener ignores further clicks in quick succession, so a double tap on a
    // tab runs onViewClicked, and with it getDataFromNet, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rec_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_rec_new, "field 'tvNew'", TextView.class);
    newClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rec_official, "field 'tvOfficial' and method 'onViewClicked'");
    target.tvOfficial = Utils.castView(view, R.id.tv_rec_official, "field 'tvOfficial'", TextView.class);
    officialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_novel, "field 'tvNovel' and method 'onViewClicked'");
    target.tvNovel = Utils.castView(view, R.id.tv_novel, "field 'tvNovel'", TextView.class);
    novelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    target.rlNovel = Utils.findRequiredViewAsType(source, R.id.rl_nover, "field 'rlNovel'", RelativeLayout.class);
    // The search icon is bound only for clicks; its view is held in searchClickView alone.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SocialRecFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind hits the check above.
    this.target = null;

    target.mRecycler = null;
    target.smartRefreshLayout = null;
    target.tvHot = null;
    target.tvNew = null;
    target.tvOfficial = null;
    target.tvNovel = null;
    target.ivNew = null;
    target.rlNovel = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // fragment.
    hotClickView.setOnClickListener(null);
    hotClickView = null;
    newClickView.setOnClickListener(null);
    newClickView = null;
    officialClickView.setOnClickListener(null);
    officialClickView = null;
    novelClickView.setOnClickListener(null);
    novelClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
