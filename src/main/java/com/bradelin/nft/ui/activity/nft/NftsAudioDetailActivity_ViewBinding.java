/*
 * Connects the audio NFT detail screen's view fields to views in its layout and sends clicks on
 * five of them to the activity's onViewClicked, then undoes all of it in unbind. The one-argument
 * constructor uses the window's decor view as the search root. The two-argument one first lets the
 * base binding bind its shared views, then looks up each id and casts the view to the field's
 * type. The five clickable views are kept in private fields so unbind can detach their listeners
 * after it nulls the activity's fields, and the base unbind runs last. Each binding can be unbound
 * once; a second unbind throws.
 */
package com.bradelin.nft.ui.activity.nft;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.widget.FrescoImageView;

public class NftsAudioDetailActivity_ViewBinding extends BaseDetailActivity_ViewBinding {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private NftsAudioDetailActivity target;

  /**
   * Clickable views are held here as well as in the activity, so unbind can still reach them to
   * remove listeners after the activity's fields are nulled.
   */
  private View llCateglogView;

  private View llFollowAnchorView;

  private View llTradeView;

  private View tvToBuyView;

  private View ivAudioPlayView;

  public NftsAudioDetailActivity_ViewBinding(NftsAudioDetailActivity target) {
    // The decor view is the root of the search, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public NftsAudioDetailActivity_ViewBinding(final NftsAudioDetailActivity target, View source) {
    // The base binding runs first so views declared for BaseDetailActivity are bound before this
    // class's own.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is not found under source or the view is not of
    // the given class; the quoted text names the field in that error.
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.music_seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.llSeekTime = Utils.findRequiredViewAsType(source, R.id.ll_seek_time, "field 'llSeekTime'", LinearLayout.class);
    target.ivGoodsType = Utils.findRequiredViewAsType(source, R.id.iv_goods_type, "field 'ivGoodsType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llGoodsTag = Utils.findRequiredViewAsType(source, R.id.ll_goods_tag, "field 'llGoodsTag'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollectNun = Utils.findRequiredViewAsType(source, R.id.tv_collect_nun, "field 'tvCollectNun'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    // The field ivPrise is bound to id iv_love; field and id names differ here, as for rlLove,
    // which is a LinearLayout, and for rlPlaying below.
    target.ivPrise = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'ivPrise'", ImageView.class);
    target.tvPriseNun = Utils.findRequiredViewAsType(source, R.id.tv_prise_nun, "field 'tvPriseNun'", TextView.class);
    target.rlLove = Utils.findRequiredViewAsType(source, R.id.rl_love, "field 'rlLove'", LinearLayout.class);
    target.tvCateglog = Utils.findRequiredViewAsType(source, R.id.tv_categlog, "field 'tvCateglog'", TextView.class);
    // A view that also takes clicks is first found untyped, so the same instance can be cast into
    // the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_categlog, "field 'llCateglog' and method 'onViewClicked'");
    target.llCateglog = Utils.castView(view, R.id.ll_categlog, "field 'llCateglog'", LinearLayout.class);
    llCateglogView = view;
    // Forwards to the activity's shared onViewClicked, which tells the five sources apart by the
    // clicked view; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fivAnchorIcon = Utils.findRequiredViewAsType(source, R.id.fiv_anchor_icon, "field 'fivAnchorIcon'", FrescoImageView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_follow_anchor, "field 'llFollowAnchor' and method 'onViewClicked'");
    target.llFollowAnchor = Utils.castView(view, R.id.ll_follow_anchor, "field 'llFollowAnchor'", LinearLayout.class);
    llFollowAnchorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAnchorDes = Utils.findRequiredViewAsType(source, R.id.tv_anchor_des, "field 'tvAnchorDes'", TextView.class);
    target.llAnchor = Utils.findRequiredViewAsType(source, R.id.ll_anchor, "field 'llAnchor'", RelativeLayout.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
    target.tvOwnerNum = Utils.findRequiredViewAsType(source, R.id.tv_owner_num, "field 'tvOwnerNum'", TextView.class);
    target.llNftNum = Utils.findRequiredViewAsType(source, R.id.ll_nft_num, "field 'llNftNum'", LinearLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvTrade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'tvTrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_trade, "field 'llTrade' and method 'onViewClicked'");
    target.llTrade = Utils.castView(view, R.id.ll_trade, "field 'llTrade'", LinearLayout.class);
    llTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPriceNum = Utils.findRequiredViewAsType(source, R.id.tv_price_num, "field 'tvPriceNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_buy, "field 'tvToBuy' and method 'onViewClicked'");
    target.tvToBuy = Utils.castView(view, R.id.tv_to_buy, "field 'tvToBuy'", TextView.class);
    tvToBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llLayoutBuy = Utils.findRequiredViewAsType(source, R.id.ll_layout_buy, "field 'llLayoutBuy'", LinearLayout.class);
    target.llButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'llButtom'", LinearLayout.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_2, "field 'tvTag2'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag_3, "field 'tvTag3'", TextView.class);
    target.tvNfuNumber = Utils.findRequiredViewAsType(source, R.id.tv_nfu_number, "field 'tvNfuNumber'", TextView.class);
    target.ivPlayRound = Utils.findRequiredViewAsType(source, R.id.iv_play_round, "field 'ivPlayRound'", ImageView.class);
    target.tvTradeNum = Utils.findRequiredViewAsType(source, R.id.tv_trade_num, "field 'tvTradeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_audio_play, "field 'ivAudioPlay' and method 'onViewClicked'");
    target.ivAudioPlay = Utils.castView(view, R.id.iv_audio_play, "field 'ivAudioPlay'", ImageView.class);
    ivAudioPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivCenterCover = Utils.findRequiredViewAsType(source, R.id.iv_center_cover, "field 'ivCenterCover'", ImageView.class);
    target.ivPauseCover = Utils.findRequiredViewAsType(source, R.id.iv_pause_cover, "field 'ivPauseCover'", ImageView.class);
    // rlPlaying comes from id rl_start_play, not from an id matching its name.
    target.rlPlaying = Utils.findRequiredViewAsType(source, R.id.rl_start_play, "field 'rlPlaying'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so a second unbind finds null and
    // throws instead of running again.
    NftsAudioDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no reference to these views, and code in it that reads them
    // later gets null.
    target.tvCurrentTime = null;
    target.mSeekBar = null;
    target.tvTotalTime = null;
    target.llSeekTime = null;
    target.ivGoodsType = null;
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
    target.tvNfuNumber = null;
    target.ivPlayRound = null;
    target.tvTradeNum = null;
    target.ivAudioPlay = null;
    target.ivCenterCover = null;
    target.ivPauseCover = null;
    target.rlPlaying = null;

    // Each listener captures the activity as target, so removing it drops the views' hold on the
    // activity.
    llCateglogView.setOnClickListener(null);
    llCateglogView = null;
    llFollowAnchorView.setOnClickListener(null);
    llFollowAnchorView = null;
    llTradeView.setOnClickListener(null);
    llTradeView = null;
    tvToBuyView.setOnClickListener(null);
    tvToBuyView = null;
    ivAudioPlayView.setOnClickListener(null);
    ivAudioPlayView = null;

    // Base unbind runs last, the reverse of the constructor, which ran the base binding first.
    super.unbind();
  }
}
