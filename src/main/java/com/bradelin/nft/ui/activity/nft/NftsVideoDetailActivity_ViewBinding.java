/*
 * Binds the views of the video detail screen into fields of a NftsVideoDetailActivity, on top of
 * the views bound by the parent binding. The constructor looks up each view by id under the given
 * root and stores it directly in the activity's field, so those fields are usable as soon as
 * construction returns. unbind reverses this: it drops its reference to the target, nulls every
 * field it set, then lets the parent clear its own fields. It can run only once.
 */
package com.bradelin.nft.ui.activity.nft;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.widget.FrescoImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class NftsVideoDetailActivity_ViewBinding extends BaseDetailActivity_ViewBinding {
  private NftsVideoDetailActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window
   * content; the activity's content view must already be set or the required lookups fail.
   */
  public NftsVideoDetailActivity_ViewBinding(NftsVideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NftsVideoDetailActivity_ViewBinding(NftsVideoDetailActivity target, View source) {
    // The parent constructor runs first, so the views it binds are in place before this subclass
    // does its own lookups.
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType call throws if the id is not found under source or the view is
    // not of the given class; the quoted text only names the field in that error message.
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llGoodsTag = Utils.findRequiredViewAsType(source, R.id.ll_goods_tag, "field 'llGoodsTag'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollectNun = Utils.findRequiredViewAsType(source, R.id.tv_collect_nun, "field 'tvCollectNun'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    // Field and id names differ here and for rlPrise below: ivPrise is filled from iv_love, and
    // rlPrise from rl_love even though rlPrise is typed as a LinearLayout.
    target.ivPrise = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'ivPrise'", ImageView.class);
    target.tvPriseNun = Utils.findRequiredViewAsType(source, R.id.tv_prise_nun, "field 'tvPriseNun'", TextView.class);
    target.rlPrise = Utils.findRequiredViewAsType(source, R.id.rl_love, "field 'rlPrise'", LinearLayout.class);
    target.tvCateglog = Utils.findRequiredViewAsType(source, R.id.tv_categlog, "field 'tvCateglog'", TextView.class);
    target.llCateglog = Utils.findRequiredViewAsType(source, R.id.ll_categlog, "field 'llCateglog'", LinearLayout.class);
    target.fivAnchorIcon = Utils.findRequiredViewAsType(source, R.id.fiv_anchor_icon, "field 'fivAnchorIcon'", FrescoImageView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    target.tvAnchorDes = Utils.findRequiredViewAsType(source, R.id.tv_anchor_des, "field 'tvAnchorDes'", TextView.class);
    target.llAnchor = Utils.findRequiredViewAsType(source, R.id.ll_anchor, "field 'llAnchor'", RelativeLayout.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
    target.tvOwnerNum = Utils.findRequiredViewAsType(source, R.id.tv_owner_num, "field 'tvOwnerNum'", TextView.class);
    target.llNftNum = Utils.findRequiredViewAsType(source, R.id.ll_nft_num, "field 'llNftNum'", LinearLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvTrade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'tvTrade'", TextView.class);
    target.llTrade = Utils.findRequiredViewAsType(source, R.id.ll_trade, "field 'llTrade'", LinearLayout.class);
    target.tvPriceNum = Utils.findRequiredViewAsType(source, R.id.tv_price_num, "field 'tvPriceNum'", TextView.class);
    target.tvToBuy = Utils.findRequiredViewAsType(source, R.id.tv_to_buy, "field 'tvToBuy'", TextView.class);
    target.llLayoutBuy = Utils.findRequiredViewAsType(source, R.id.ll_layout_buy, "field 'llLayoutBuy'", LinearLayout.class);
    target.llButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'llButtom'", LinearLayout.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_2, "field 'tvTag2'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag_3, "field 'tvTag3'", TextView.class);
    target.tvNfuNumber = Utils.findRequiredViewAsType(source, R.id.tv_nfu_number, "field 'tvNfuNumber'", TextView.class);
    target.tvTradeNum = Utils.findRequiredViewAsType(source, R.id.tv_trade_num, "field 'tvTradeNum'", TextView.class);
  }

  @Override
  public void unbind() {
    NftsVideoDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes a repeated call hit the check above.
    this.target = null;

    target.detailPlayer = null;
    target.tvTitle = null;
    target.llGoodsTag = null;
    target.tvPrice = null;
    target.ivCollect = null;
    target.tvCollectNun = null;
    target.llCollect = null;
    target.ivPrise = null;
    target.tvPriseNun = null;
    target.rlPrise = null;
    target.tvCateglog = null;
    target.llCateglog = null;
    target.fivAnchorIcon = null;
    target.tvAnchorName = null;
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
    target.tvTradeNum = null;

    // The parent is unbound last, after this class's fields, which is the reverse of the
    // constructor order.
    super.unbind();
  }
}
