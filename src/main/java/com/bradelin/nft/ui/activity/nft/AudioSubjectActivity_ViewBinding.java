/*
 * Binds the audio subject screen's views to fields of AudioSubjectActivity with ButterKnife, and
 * routes taps on five of those views to the activity's onViewClicked. The constructor first lets
 * the parent binding do its own lookups. It then resolves each required view by id under the given
 * root, and keeps its own reference to each view that gets a listener. unbind reverses this: it
 * nulls the activity's view fields, detaches the five listeners, and calls the parent's unbind
 * last. The binding supports one bind and one unbind; a second unbind throws.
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

public class AudioSubjectActivity_ViewBinding extends BaseSubjectActivity_ViewBinding {
  /**
   * Held from construction until unbind; a null here tells unbind that it already ran.
   */
  private AudioSubjectActivity target;

  /**
   * Views that got click listeners are kept here so unbind can detach the listeners. The
   * activity's fields alone would not cover ll_categlog and ll_trade, which have no field on the
   * activity.
   */
  private View tvBuyView;
  private View llFollowAnchorView;
  private View ivAudioPlayView;
  private View llCategLogView;
  private View llTradeView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   * Otherwise the required lookups find nothing and throw.
   */
  public AudioSubjectActivity_ViewBinding(AudioSubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AudioSubjectActivity_ViewBinding(final AudioSubjectActivity target, View source) {
    // The parent binding runs before any lookup here, so its fields on the target are set first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view has another type. The quoted string names the field in that message.
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.music_seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llGoodsTag = Utils.findRequiredViewAsType(source, R.id.ll_goods_tag, "field 'llGoodsTag'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollectNun = Utils.findRequiredViewAsType(source, R.id.tv_collect_nun, "field 'tvCollectNun'", TextView.class);
    // The view is looked up once and reused for the activity field, the kept reference and the
    // listener, so all three point at the same instance.
    view = Utils.findRequiredView(source, R.id.tv_to_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_to_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    // DebouncingOnClickListener drops rapid repeated taps. It passes the tapped view on, so the
    // single onViewClicked handler receives whichever of the five views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPrise = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'ivPrise'", ImageView.class);
    target.tvPriseNun = Utils.findRequiredViewAsType(source, R.id.tv_prise_nun, "field 'tvPriseNun'", TextView.class);
    target.tvCateglog = Utils.findRequiredViewAsType(source, R.id.tv_categlog, "field 'tvCateglog'", TextView.class);
    target.fivAnchorIcon = Utils.findRequiredViewAsType(source, R.id.fiv_anchor_icon, "field 'fivAnchorIcon'", FrescoImageView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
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
    target.llAnchor = Utils.findRequiredViewAsType(source, R.id.ll_anchor, "field 'llAnchor'", RelativeLayout.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvTrade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'tvTrade'", TextView.class);
    target.tvPriceNum = Utils.findRequiredViewAsType(source, R.id.tv_price_num, "field 'tvPriceNum'", TextView.class);
    target.llButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'llButtom'", LinearLayout.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_2, "field 'tvTag2'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag_3, "field 'tvTag3'", TextView.class);
    target.ivPlayRound = Utils.findRequiredViewAsType(source, R.id.iv_play_round, "field 'ivPlayRound'", ImageView.class);
    target.tvTradeNum = Utils.findRequiredViewAsType(source, R.id.tv_trade_num, "field 'tvTradeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_audio_play, "field 'ivAudioPlay' and method 'onViewClicked'");
    target.ivAudioPlay = Utils.castView(view, R.id.iv_audio_play, "field 'ivAudioPlay'", ImageView.class);
    ivAudioPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPauseCover = Utils.findRequiredViewAsType(source, R.id.iv_pause_cover, "field 'ivPauseCover'", ImageView.class);
    target.rlPlaying = Utils.findRequiredViewAsType(source, R.id.rl_start_play, "field 'rlPlaying'", RelativeLayout.class);
    target.ivCenterCover = Utils.findRequiredViewAsType(source, R.id.iv_center_cover, "field 'ivCenterCover'", ImageView.class);
    target.tvWaitSell = Utils.findRequiredViewAsType(source, R.id.tv_wait_sell, "field 'tvWaitSell'", TextView.class);
    // Bound for the click only. The activity has no field for this view, so the kept reference is
    // the only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.ll_categlog, "method 'onViewClicked'");
    llCategLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trade, "method 'onViewClicked'");
    llTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    AudioSubjectActivity target = this.target;
    // A repeated unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentTime = null;
    target.mSeekBar = null;
    target.tvTotalTime = null;
    target.tvTitle = null;
    target.llGoodsTag = null;
    target.tvPrice = null;
    target.ivCollect = null;
    target.tvCollectNun = null;
    target.tvBuy = null;
    target.ivPrise = null;
    target.tvPriseNun = null;
    target.tvCateglog = null;
    target.fivAnchorIcon = null;
    target.tvAnchorName = null;
    target.llFollowAnchor = null;
    target.tvAnchorDes = null;
    target.llAnchor = null;
    target.tvOwnerName = null;
    target.tvDes = null;
    target.tvTrade = null;
    target.tvPriceNum = null;
    target.llButtom = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.ivPlayRound = null;
    target.tvTradeNum = null;
    target.ivAudioPlay = null;
    target.ivPauseCover = null;
    target.rlPlaying = null;
    target.ivCenterCover = null;
    target.tvWaitSell = null;

    // Detaching each listener ends that listener's captured reference to the activity.
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    llFollowAnchorView.setOnClickListener(null);
    llFollowAnchorView = null;
    ivAudioPlayView.setOnClickListener(null);
    ivAudioPlayView = null;
    llCategLogView.setOnClickListener(null);
    llCategLogView = null;
    llTradeView.setOnClickListener(null);
    llTradeView = null;

    // Parent cleanup runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
