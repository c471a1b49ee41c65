/*
 * Binds each view field of TransDetailActivity to its view in the layout and clears them again on
 * request. The constructor looks up every id under a root view and assigns the result straight
 * into the activity's fields, so the activity must not read those fields before construction or
 * after unbind. Most fields come in pairs: a RelativeLayout row and the TextView inside it that
 * shows the value, plus one LinearLayout for the reward remarks. unbind reverses the constructor
 * field for field and works only once.
 */
package com.bradelin.nft.ui.activity.arts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

/**
 * Holds the activity while bindings are live; unbind sets it to null, which is how a second unbind
 * call is detected.
 */
public class TransDetailActivity_ViewBinding implements Unbinder {
  private TransDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's content; call this only after the content view is set, or the lookups fail.
   */
  public TransDetailActivity_ViewBinding(TransDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains the ids, so the same binding can run against another
   * root. Every lookup is required: an absent id or a view of another type throws at once with the
   * quoted field name in the message, so the layout and these fields must change together.
   */
  public TransDetailActivity_ViewBinding(TransDetailActivity target, View source) {
    this.target = target;

    target.tvAmountTop = Utils.findRequiredViewAsType(source, R.id.tv_trans_amount_top, "field 'tvAmountTop'", TextView.class);
    target.tvTransType = Utils.findRequiredViewAsType(source, R.id.tv_trans_type, "field 'tvTransType'", TextView.class);
    target.rlTransState = Utils.findRequiredViewAsType(source, R.id.rl_trans_state, "field 'rlTransState'", RelativeLayout.class);
    target.rlBank = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
    target.rlNftName = Utils.findRequiredViewAsType(source, R.id.rl_nft_name, "field 'rlNftName'", RelativeLayout.class);
    target.rlNftPrice = Utils.findRequiredViewAsType(source, R.id.rl_nft_price, "field 'rlNftPrice'", RelativeLayout.class);
    target.rlptCommission = Utils.findRequiredViewAsType(source, R.id.rl_platform_commission, "field 'rlptCommission'", RelativeLayout.class);
    target.rlServiceFee = Utils.findRequiredViewAsType(source, R.id.rl_service_fee, "field 'rlServiceFee'", RelativeLayout.class);
    target.rlPayType = Utils.findRequiredViewAsType(source, R.id.rl_pay_type, "field 'rlPayType'", RelativeLayout.class);
    target.rlMinusAmount = Utils.findRequiredViewAsType(source, R.id.rl_minus_amount, "field 'rlMinusAmount'", RelativeLayout.class);
    target.rlBackAmount = Utils.findRequiredViewAsType(source, R.id.rl_back_amount, "field 'rlBackAmount'", RelativeLayout.class);
    target.rlBalance = Utils.findRequiredViewAsType(source, R.id.rl_account_balance, "field 'rlBalance'", RelativeLayout.class);
    // rlPayTime is bound to rl_buy_time, not to a pay-time id; likewise rlBalance reads
    // rl_account_balance and rlptCommission reads rl_platform_commission, so search by id rather
    // than by field name when editing the layout.
    target.rlPayTime = Utils.findRequiredViewAsType(source, R.id.rl_buy_time, "field 'rlPayTime'", RelativeLayout.class);
    target.rlTransId = Utils.findRequiredViewAsType(source, R.id.rl_trans_id, "field 'rlTransId'", RelativeLayout.class);
    target.rlPurchaser = Utils.findRequiredViewAsType(source, R.id.rl_purchaser, "field 'rlPurchaser'", RelativeLayout.class);
    target.rlTransHash = Utils.findRequiredViewAsType(source, R.id.rl_trans_hash, "field 'rlTransHash'", RelativeLayout.class);
    target.tvTransState = Utils.findRequiredViewAsType(source, R.id.tv_trans_state, "field 'tvTransState'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvNftName = Utils.findRequiredViewAsType(source, R.id.tv_nft_name, "field 'tvNftName'", TextView.class);
    target.tvNftNameFlag = Utils.findRequiredViewAsType(source, R.id.tv_nft_name_flag, "field 'tvNftNameFlag'", TextView.class);
    target.tvNftPrice = Utils.findRequiredViewAsType(source, R.id.tv_nft_price, "field 'tvNftPrice'", TextView.class);
    target.tvPtCommission = Utils.findRequiredViewAsType(source, R.id.tv_platform_commission, "field 'tvPtCommission'", TextView.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvMinusAmount = Utils.findRequiredViewAsType(source, R.id.tv_minus_amount, "field 'tvMinusAmount'", TextView.class);
    target.tvBackAmount = Utils.findRequiredViewAsType(source, R.id.tv_back_amount, "field 'tvBackAmount'", TextView.class);
    // tvAccountBalance reads tv_balance while tvBalanceName further down reads tv_balance_name;
    // since both are TextViews, swapping the two ids would bind the label and the amount the wrong
    // way round with no error.
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvAccountBalance'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    target.tvTransId = Utils.findRequiredViewAsType(source, R.id.tv_trans_id, "field 'tvTransId'", TextView.class);
    target.tvPurchaser = Utils.findRequiredViewAsType(source, R.id.tv_purchaser, "field 'tvPurchaser'", TextView.class);
    target.tvTransHash = Utils.findRequiredViewAsType(source, R.id.tv_trans_hash, "field 'tvTransHash'", TextView.class);
    // tvTip and tvExamineState have no row container bound here, unlike most of the value texts
    // above.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvExamineState = Utils.findRequiredViewAsType(source, R.id.tv_examine_state, "field 'tvExamineState'", TextView.class);
    target.rlFromFriend = Utils.findRequiredViewAsType(source, R.id.rl_from_friend, "field 'rlFromFriend'", RelativeLayout.class);
    target.tvFromFriend = Utils.findRequiredViewAsType(source, R.id.tv_from_friend, "field 'tvFromFriend'", TextView.class);
    target.rlAboutWork = Utils.findRequiredViewAsType(source, R.id.rl_about_work, "field 'rlAboutWork'", RelativeLayout.class);
    target.tvAboutWork = Utils.findRequiredViewAsType(source, R.id.tv_about_work, "field 'tvAboutWork'", TextView.class);
    target.tvBalanceName = Utils.findRequiredViewAsType(source, R.id.tv_balance_name, "field 'tvBalanceName'", TextView.class);
    // The only LinearLayout in this binding; changing its layout tag to another view type makes
    // the type check throw.
    target.lineRewardRemarks = Utils.findRequiredViewAsType(source, R.id.line_reward_remarks, "field 'lineRewardRemarks'", LinearLayout.class);
    target.tvRemarks_Reward = Utils.findRequiredViewAsType(source, R.id.tv_remarks_reward, "field 'tvRemarks_Reward'", TextView.class);
    target.rlRemarksMoney = Utils.findRequiredViewAsType(source, R.id.rl_remarks_money, "field 'rlRemarksMoney'", RelativeLayout.class);
    target.tvRemarksMoney = Utils.findRequiredViewAsType(source, R.id.tv_remarks_money, "field 'tvRemarksMoney'", TextView.class);
    target.rlRewardName = Utils.findRequiredViewAsType(source, R.id.rl_reward_name, "field 'rlRewardName'", RelativeLayout.class);
    target.tvRewardName = Utils.findRequiredViewAsType(source, R.id.tv_reward_name, "field 'tvRewardName'", TextView.class);
    target.rlRewardMoney = Utils.findRequiredViewAsType(source, R.id.rl_reward_money, "field 'rlRewardMoney'", RelativeLayout.class);
    target.tvRewardMoney = Utils.findRequiredViewAsType(source, R.id.tv_reward_money, "field 'tvRewardMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still reaches the
    // activity while any later unbind call sees null and throws.
    TransDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be collected even if the activity object
    // outlives its window; any read of these fields after this point gets null.
    target.tvAmountTop = null;
    target.tvTransType = null;
    target.rlTransState = null;
    target.rlBank = null;
    target.rlNftName = null;
    target.rlNftPrice = null;
    target.rlptCommission = null;
    target.rlServiceFee = null;
    target.rlPayType = null;
    target.rlMinusAmount = null;
    target.rlBackAmount = null;
    target.rlBalance = null;
    target.rlPayTime = null;
    target.rlTransId = null;
    target.rlPurchaser = null;
    target.rlTransHash = null;
    target.tvTransState = null;
    target.tvBank = null;
    target.tvNftName = null;
    target.tvNftNameFlag = null;
    target.tvNftPrice = null;
    target.tvPtCommission = null;
    target.tvServiceFee = null;
    target.tvPayType = null;
    target.tvMinusAmount = null;
    target.tvBackAmount = null;
    target.tvAccountBalance = null;
    target.tvBuyTime = null;
    target.tvTransId = null;
    target.tvPurchaser = null;
    target.tvTransHash = null;
    target.tvTip = null;
    target.tvExamineState = null;
    target.rlFromFriend = null;
    target.tvFromFriend = null;
    target.rlAboutWork = null;
    target.tvAboutWork = null;
    target.tvBalanceName = null;
    target.lineRewardRemarks = null;
    target.tvRemarks_Reward = null;
    target.rlRemarksMoney = null;
    target.tvRemarksMoney = null;
    target.rlRewardName = null;
    target.tvRewardName = null;
    target.rlRewardMoney = null;
    target.tvRewardMoney = null;
  }
}
