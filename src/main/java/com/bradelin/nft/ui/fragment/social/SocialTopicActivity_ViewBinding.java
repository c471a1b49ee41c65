/*
 * Binds a SocialTopicActivity's views from a source view tree by resource id and stores each one
 * in a field of the activity. Clicks on tvHot, tvNew and llPublish go through a debouncing
 * listener to the activity's single onViewClicked, which tells them apart by the View passed in.
 * Those three views are also kept here so that unbind can detach their listeners, and unbind may
 * run only once per binding.
 */
package com.bradelin.nft.ui.fragment.social;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Description:社交话题
 */
public class SocialTopicActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets this to null and uses that null to detect
   * a second call.
   */
  private SocialTopicActivity target;

  /**
   * Held only so that unbind can remove the click listener from tvHot's view.
   */
  private View view7f0905ef;

  /**
   * Held only so that unbind can remove the click listener from tvNew's view.
   */
  private View view7f0905f0;

  /**
   * Held only so that unbind can remove the click listener from llPublish's view.
   */
  private View view7f0902c9;

  public SocialTopicActivity_ViewBinding(SocialTopicActivity target) {
    // Searches from the window's decor view, so every required id must already be in the
    // activity's window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SocialTopicActivity_ViewBinding(final SocialTopicActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is missing or the
    // view has another type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click listener, so the description covers both.
    view = Utils.findRequiredView(source, R.id.tv_rec_hot, "field 'tvHot' and method 'onViewClicked'");
    target.tvHot = Utils.castView(view, R.id.tv_rec_hot, "field 'tvHot'", TextView.class);
    view7f0905ef = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rec_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_rec_new, "field 'tvNew'", TextView.class);
    view7f0905f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvOfficial, ivSearch and rlNovel are bound without any listener.
    target.tvOfficial = Utils.findRequiredViewAsType(source, R.id.tv_rec_official, "field 'tvOfficial'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_publish_bottom, "field 'llPublish' and method 'onViewClicked'");
    target.llPublish = Utils.castView(view, R.id.ll_publish_bottom, "field 'llPublish'", LinearLayout.class);
    view7f0902c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNovel = Utils.findRequiredViewAsType(source, R.id.rl_nover, "field 'rlNovel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SocialTopicActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.smartRefreshLayout = null;
    target.tvHot = null;
    target.tvNew = null;
    target.tvOfficial = null;
    target.ivSearch = null;
    target.llPublish = null;
    target.rlNovel = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view7f0905ef.setOnClickListener(null);
    view7f0905ef = null;
    view7f0905f0.setOnClickListener(null);
    view7f0905f0 = null;
    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
  }
}
