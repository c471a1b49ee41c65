/*
 * Binds the detail screen's views to fields of BaseDetailActivity with ButterKnife, and sends taps
 * on ten of those views to the activity's onViewClicked. It implements Unbinder directly and has
 * no parent binding. The constructor resolves each required view by id under the given root and
 * casts it to the field's type. For each clickable view, it also stores the view in a field here
 * and attaches a debouncing listener. unbind must be called once: it nulls every view field on the
 * activity, then detaches and forgets the ten listeners.
 */
package com.bradelin.nft.ui.activity.nft;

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
import com.bradelin.nft.widget.FrescoImageView;

public class BaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind reads it to detect a repeated call.
   */
  private BaseDetailActivity target;

  /**
   * One field per view that got a listener, ten in all, kept so unbind can call
   * setOnClickListener(null) on each.
   */
  private View llCollectView;
  private View rlLoveView;
  private View llCateglogView;
  private View tvFollowAnchorView;
  private View llFollowAnchorView;
  private View llAnchorView;
  private View llNftNumView;
  private View llTradeView;
  private View tvToBuyView;
  private View llButtomView;

  /**
   * Takes the root from the window's decor view. Calling it before the activity's content is set
   * makes the first required lookup throw.
   */
  public BaseDetailActivity_ViewBinding(BaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it.
   */
  public BaseDetailActivity_ViewBinding(final BaseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing under source or the view is
    // not of the requested type. A layout lacking any of these ids therefore fails here, not later
    // through a null field.
    target.ivGoodsAttr = Utils.findRequiredViewAsType(source, R.id.iv_goods_attr, "field 'ivGoodsAttr'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llGoodsTag = Utils.findRequiredViewAsType(source, R.id.ll_goods_tag, "field 'llGoodsTag'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollectNun = Utils.findRequiredViewAsType(source, R.id.tv_collect_nun, "field 'tvCollectNun'", TextView.class);
    // Clickable views take two steps. findRequiredView gets the plain View, then castView checks
    // and narrows it for the field, while the uncast view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    // Every listener calls the same onViewClicked with the tapped view, so that handler receives
    // whichever view fired. DebouncingOnClickListener ignores quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPrise = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'ivPrise'", ImageView.class);
    target.tvPriseNun = Utils.findRequiredViewAsType(source, R.id.tv_prise_nun, "field 'tvPriseNun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_love, "field 'rlLove' and method 'onViewClicked'");
    target.rlLove = Utils.castView(view, R.id.rl_love, "field 'rlLove'", LinearLayout.class);
    rlLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCateglog = Utils.findRequiredViewAsType(source, R.id.tv_categlog, "field 'tvCateglog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_categlog, "field 'llCateglog' and method 'onViewClicked'");
    target.llCateglog = Utils.castView(view, R.id.ll_categlog, "field 'llCateglog'", LinearLayout.class);
    llCateglogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fivAnchorIcon = Utils.findRequiredViewAsType(source, R.id.fiv_anchor_icon, "field 'fivAnchorIcon'", FrescoImageView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    // tv_follow_anchor and ll_follow_anchor each get their own listener. Both lead to
    // onViewClicked and are told apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_follow_anchor, "field 'tvFollowAnchor' and method 'onViewClicked'");
    target.tvFollowAnchor = Utils.castView(view, R.id.tv_follow_anchor, "field 'tvFollowAnchor'", TextView.class);
    tvFollowAnchorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow_anchor, "field 'llFollowAnchor' and method 'onViewClicked'");
    target.llFollowAnchor = Utils.castView(view, R.id.ll_follow_anchor, "field 'llFollowAnchor'", LinearLayout.class);
    llFollowAnchorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAnchorDes = Utils.findRequiredViewAsType(source, R.id.tv_anchor_des, "field 'tvAnchorDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_anchor, "field 'llAnchor' and method 'onViewClicked'");
    target.llAnchor = Utils.castView(view, R.id.ll_anchor, "field 'llAnchor'", RelativeLayout.class);
    llAnchorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
    target.tvOwnerNum = Utils.findRequiredViewAsType(source, R.id.tv_owner_num, "field 'tvOwnerNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nft_num, "field 'llNftNum' and method 'onViewClicked'");
    target.llNftNum = Utils.castView(view, R.id.ll_nft_num, "field 'llNftNum'", LinearLayout.class);
    llNftNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvTrade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'tvTrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_trade, "field 'llTrade' and method 'onViewClicked'");
    target.llTrade = Utils.castView(view, R.id.ll_trade, "field 'llTrade'", LinearLayout.class);
    llTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceNum = Utils.findRequiredViewAsType(source, R.id.tv_price_num, "field 'tvPriceNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_buy, "field 'tvToBuy' and method 'onViewClicked'");
    target.tvToBuy = Utils.castView(view, R.id.tv_to_buy, "field 'tvToBuy'", TextView.class);
    tvToBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_layout_buy is bound as a field only; taps on it are not routed anywhere by this binding.
    target.llLayoutBuy = Utils.findRequiredViewAsType(source, R.id.ll_layout_buy, "field 'llLayoutBuy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_buttom, "field 'llButtom' and method 'onViewClicked'");
    target.llButtom = Utils.castView(view, R.id.ll_buttom, "field 'llButtom'", LinearLayout.class);
    llButtomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display only: fields with no listener and no kept reference.
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_2, "field 'tvTag2'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag_3, "field 'tvTag3'", TextView.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    target.tvNfuNumber = Utils.findRequiredViewAsType(source, R.id.tv_nfu_number, "field 'tvNfuNumber'", TextView.class);
    target.tvTradeNum = Utils.findRequiredViewAsType(source, R.id.tv_trade_num, "field 'tvTradeNum'", TextView.class);
    // The list is bound like any other view; no adapter or layout manager is set here.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_relative_recommend, "field 'tvRecommend'", TextView.class);
    target.ivDes = Utils.findRequiredViewAsType(source, R.id.iv_des, "field 'ivDes'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the activity's fields be cleared after this binding's own reference is
    // nulled.
    BaseDetailActivity target = this.target;
    // A second unbind fails here, before any field is touched, so no listener is removed twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first marks the binding as spent, even if a later step throws.
    this.target = null;

    // Every field the constructor set on the activity is reset, so views of the old layout are no
    // longer reachable through it.
    target.ivGoodsAttr = null;
    target.tvTitle = null;
    target.llGoodsTag = null;
    target.tvPrice = null;
    target.ivCollect = null;
    target.tvCollectNun = null;
    target.llCollect = null;
    target.ivPrise = null;
    target.tvPriseNun = null;
    target.rlLove = null;
    target.tvCateglog = null;
    target.llCateglog = null;
    target.fivAnchorIcon = null;
    target.tvAnchorName = null;
    target.tvFollowAnchor = null;
    target.llFollowAnchor = null;
    target.tvAnchorDes = null;
    target.llAnchor = null;
    target.tvOwnerName = null;
    target.tvOwnerNum = null;
    target.llNftNum = null;
    target.tvDes = null;
    target.tvTrade = null;
    target.llTrade = null;
    target.tvPriceNum = null;
    target.tvToBuy = null;
    target.llLayoutBuy = null;
    target.llButtom = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.ivFollow = null;
    target.tvNfuNumber = null;
    target.tvTradeNum = null;
    target.mRecycler = null;
    target.tvRecommend = null;
    target.ivDes = null;

    // Removing each listener ends its captured reference to the activity. The kept view reference
    // is then dropped as well, leaving this binding holding no views.
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    rlLoveView.setOnClickListener(null);
    rlLoveView = null;
    llCateglogView.setOnClickListener(null);
    llCateglogView = null;
    tvFollowAnchorView.setOnClickListener(null);
    tvFollowAnchorView = null;
    llFollowAnchorView.setOnClickListener(null);
    llFollowAnchorView = null;
    llAnchorView.setOnClickListener(null);
    llAnchorView = null;
    llNftNumView.setOnClickListener(null);
    llNftNumView = null;
    llTradeView.setOnClickListener(null);
    llTradeView = null;
    tvToBuyView.setOnClickListener(null);
    tvToBuyView = null;
    llButtomView.setOnClickListener(null);
    llButtomView = null;
  }
}
