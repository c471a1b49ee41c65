/*
 * Shows one account bill record fetched by id, using an intent flag to choose between the
 * invite-record request and the regular transaction request. onCreateNew reads the id, type and
 * flag from the intent, and getInitData relies on them to issue the request. On success showDetail
 * fills rows shared by all records, then switches on the record's kind to reveal and fill only the
 * rows that kind uses. Apart from the reward remarks row, it only makes rows visible and hides
 * none, so everything else keeps the layout's visibility. The invite flag also changes labels for
 * withdrawal kinds 8 and 9.
 */
package com.bradelin.nft.ui.activity.arts;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradelin.nft.R;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.TransDetailModel;
import com.bradelin.nft.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TransDetailActivity extends BaseActivity {

    /**
     * Intent extra key for the record id, which is sent unchanged to the request.
     */
    public static final String TRANS_ID = "TRANS_ID";
    /**
     * The type read under this key is replaced by the fetched record's kind in showDetail, so it
     * does not affect which rows are shown.
     */
    public static final String TRANS_TYEPE = "TRANS_TYPE";
    /**
     * Boolean extra that selects the invite endpoint and the invite labels for kinds 8 and 9.
     */
    public static final String INVITE_TYPE = "INVITE_TYPE";

    @BindView(R.id.tv_trans_amount_top)          //  金额变动
    TextView tvAmountTop;
    @BindView(R.id.tv_trans_type)              //  交易类型
    TextView tvTransType;
    @BindView(R.id.tv_trans_state)              //  交易状态
    TextView tvTransState;
    @BindView(R.id.tv_back_amount)              //   退回金额
    TextView tvBackAmount;
    @BindView(R.id.tv_minus_amount)              //   扣除金额
    TextView tvMinusAmount;
    @BindView(R.id.tv_nft_name)                 //  Nft 名称
    TextView tvNftName;
    @BindView(R.id.tv_nft_price)              //  Nft 价格
    TextView tvNftPrice;
    @BindView(R.id.tv_pay_type)              //  支付方式
    TextView tvPayType;
    @BindView(R.id.tv_trans_id)              //  交易ID
    TextView tvTransId;
    @BindView(R.id.tv_buy_time)              //  支付时间
    TextView tvBuyTime;
    @BindView(R.id.tv_from_friend)              //   发起人
    TextView tvFromFriend;
    @BindView(R.id.tv_about_work)              //  相关作品
    TextView tvAboutWork;
    @BindView(R.id.tv_balance)              //  余额
    TextView tvAccountBalance;
    @BindView(R.id.tv_trans_hash)              //  交易哈希
    TextView tvTransHash;
    @BindView(R.id.tv_purchaser)              //   购买人
    TextView tvPurchaser;
    @BindView(R.id.tv_platform_commission)              //   平台佣金
    TextView tvPtCommission;
    @BindView(R.id.tv_bank)               //  银行
    TextView tvBank;
    @BindView(R.id.tv_service_fee)               //  手续费
    TextView tvServiceFee;

    @BindView(R.id.tv_nft_name_flag)               //  nft 标识
    TextView tvNftNameFlag;

    @BindView(R.id.tv_examine_state)    // 审核标识
    TextView tvExamineState;

    @BindView(R.id.tv_remarks_money)               //  合成金额
    TextView tvRemarksMoney;

    @BindView(R.id.tv_reward_name)
    TextView tvRewardName;

    @BindView(R.id.tv_reward_money)
    TextView tvRewardMoney;

    @BindView(R.id.tv_balance_name)               //  余额名称
    TextView tvBalanceName;


    @BindView(R.id.tv_remarks_reward)
    TextView tvRemarks_Reward;  //奖励 备注

    @BindView(R.id.line_reward_remarks)
    LinearLayout lineRewardRemarks;  // 奖励 备注 开关

    @BindView(R.id.rl_nft_name)
    RelativeLayout rlNftName;   //nft 开关

    @BindView(R.id.rl_nft_price)
    RelativeLayout rlNftPrice;  //nft 金额

    @BindView(R.id.rl_pay_type)
    RelativeLayout rlPayType;   // 支付方式 开关

    @BindView(R.id.rl_account_balance)
    RelativeLayout rlBalance;   //  余额 开关

    @BindView(R.id.rl_minus_amount)
    RelativeLayout rlMinusAmount;   // 扣除金额

    @BindView(R.id.rl_back_amount)
    RelativeLayout rlBackAmount;   //退款金额 开关

    @BindView(R.id.rl_purchaser)
    RelativeLayout rlPurchaser;  // 購買人 開關

    @BindView(R.id.rl_remarks_money)
    RelativeLayout rlRemarksMoney;  // 合成金额开关

    @BindView(R.id.rl_reward_money)
    RelativeLayout rlRewardMoney;   // 奖励 金额  开关

    @BindView(R.id.rl_reward_name)
    RelativeLayout rlRewardName;   // 奖励名称 开关

    @BindView(R.id.rl_from_friend)
    RelativeLayout rlFromFriend;

    @BindView(R.id.rl_about_work)
    RelativeLayout rlAboutWork;

    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;  // 银行 开关

    @BindView(R.id.rl_service_fee)
    RelativeLayout rlServiceFee;  //手续费 开关

    @BindView(R.id.tv_tip)  //  提示
    TextView tvTip;

    @BindView(R.id.rl_trans_id)
    RelativeLayout rlTransId;

    @BindView(R.id.rl_trans_state)
    RelativeLayout rlTransState;

    @BindView(R.id.rl_trans_hash)
    RelativeLayout rlTransHash;

    @BindView(R.id.rl_platform_commission)
    RelativeLayout rlptCommission;

    @BindView(R.id.rl_buy_time)
    RelativeLayout rlPayTime;

    /**
     * Holds the intent's type until showDetail overwrites it with the server's kind.
     */
    private int transType;
    private String transId;

    private boolean isInvite;   //是否是受邀记录

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setTitle("账单明细");
        setShowTitleBar(true);
        setShowBack(true);
        transType = getIntent().getIntExtra(TRANS_TYEPE, 0);
        // Null when the caller omits the extra; it is still passed to the request as is.
        transId = getIntent().getStringExtra(TRANS_ID);
        // Defaults to false, which selects the regular transaction endpoint.
        isInvite = getIntent().getBooleanExtra(INVITE_TYPE, false);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_trans_detail;
    }

    @Override
    public void getInitData() {
        // Only the endpoint differs between the two paths; both deliver a TransDetailModel to
        // showDetail.
        if (isInvite)
            getInviteDetail();
        else
            getTransDetail();
    }

    private void getInviteDetail() {
        // onError just delegates to ProgressSubscriber, so on failure showDetail is not called and
        // the screen keeps its layout defaults.
        RequestClient.getInstance().getInviteTranDetail(transId)
                .subscribe(new ProgressSubscriber<TransDetailModel>(this, true) {

                    @Override
                    public void onNext(TransDetailModel details) {
                        showDetail(details);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void getTransDetail() {
        // Same handling as getInviteDetail, against the regular transaction endpoint.
        RequestClient.getInstance().getTransDetail(transId)
                .subscribe(new ProgressSubscriber<TransDetailModel>(this, true) {

                    @Override
                    public void onNext(TransDetailModel details) {
                        showDetail(details);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void showDetail(TransDetailModel details) {
        // The switch below follows the record's own kind, not the type the caller passed.
        transType = details.getKind();
        // Only positive amounts get an explicit plus: 5 shows with a leading plus, a negative
        // amount keeps its own minus sign, and zero shows with no sign.
        tvAmountTop.setText(details.getAmount() > 0 ? "+" + details.getAmount() : details.getAmount() + "");

        // The balance row is filled for every record before the kind switch, prefixed with the
        // yuan sign and not otherwise formatted.
        tvAccountBalance.setText("￥" + details.getBalance());
        tvTransId.setText(details.getID());

        // Multiplying by 1000L turns seconds into milliseconds in long arithmetic, so a value such
        // as 1,700,000,000 seconds becomes 1.7e12 ms without int overflow; the result is formatted
        // in the device's locale and time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // 接口时间为秒
        tvBuyTime.setText(dateFormat.format(new Date(details.getCreatedAt() * 1000L)));

        // A kind with no case here, such as 16, shows only the amount, balance, id and time rows
        // filled above.
        switch (transType) {

           // Invite income relabels the balance as income balance and shows which user and which
           // work the income came from.
           case 29://邀请收益
                tvBalanceName.setText("收益余额");
                tvTransType.setText("邀请收益");

                rlTransState.setVisibility(View.VISIBLE);
                tvTransState.setText("已完成");
                rlFromFriend.setVisibility(View.VISIBLE);
                rlAboutWork.setVisibility(View.VISIBLE);
                tvFromFriend.setText(details.getFromUserPhone());
                tvAboutWork.setText(details.getNftName());
                break;

            // Custom records take both their type label and the tip text from the server, and show
            // the pay-method row.
            case 30://自定义类型
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText(details.getRemark());

                tvTransType.setText(details.getCustomKindName());
                rlTransState.setVisibility(View.VISIBLE);
                tvTransState.setText("已完成");
                rlPayType.setVisibility(View.VISIBLE);//支付方式
                tvPayType.setText(getPayType(details.getPayMethod()));
                break;

            // Kinds 1 and 2 differ only in labels; both show a state row and the pay method.
            case 1://充值
                tvTransType.setText("余额充值");

                rlTransState.setVisibility(View.VISIBLE);
                tvTransState.setText("充值成功");

                rlPayType.setVisibility(View.VISIBLE);
                tvPayType.setText(getPayType(details.getPayMethod()));
                break;

            case 2://购买作品
                tvTransType.setText("购买作品");

                rlTransState.setVisibility(View.VISIBLE);
                tvTransState.setText("已完成");

                rlPayType.setVisibility(View.VISIBLE);
                tvPayType.setText(getPayType(details.getPayMethod()));
                break;

            // Sales show the product, its price, platform commission, purchaser and order hash,
            // but no state row.
            case 3://出售作品
                tvTransType.setText("出售作品");

                rlNftName.setVisibility(View.VISIBLE);
                tvNftName.setText(details.getProductName());

                rlNftPrice.setVisibility(View.VISIBLE);
                tvNftPrice.setText("￥" + details.getProductAmount());

                rlptCommission.setVisibility(View.VISIBLE);
                // The fee goes through Double.valueOf and is formatted to two decimals, so 3.456
                // shows as ￥3.46; if it comes as a string that does not parse, Double.valueOf
                // throws.
                tvPtCommission.setText("￥" + String.format("%.2f", Double.valueOf(details.getPlatformFee())));

                rlPurchaser.setVisibility(View.VISIBLE);
                tvPurchaser.setText(details.getPurchaser());

                rlTransHash.setVisibility(View.VISIBLE);
                tvTransHash.setText(details.getOrderHash());
                break;

            case 4://版权收益
                tvTransType.setText("版权收益");

                rlNftName.setVisibility(View.VISIBLE);
                tvNftName.setText(details.getProductName());

                rlNftPrice.setVisibility(View.VISIBLE);
                tvNftPrice.setText("￥" + details.getProductAmount());

                rlPurchaser.setVisibility(View.VISIBLE);
                tvPurchaser.setText(details.getPurchaser());
                rlTransHash.setVisibility(View.VISIBLE);
                tvTransHash.setText(details.getOrderHash());
                break;

            case 5://制证作品
                tvTransType.setText("制证作品");

                rlTransState.setVisibility(View.VISIBLE);
                tvTransState.setText("已完成");

                rlPayType.setVisibility(View.VISIBLE);
                tvPayType.setText(getPayType(details.getPayMethod()));

                rlMinusAmount.setVisibility(View.VISIBLE);
                // The deduction is shown as returned, with no currency sign.
                tvMinusAmount.setText(details.getDeductionAmount());
                break;

            case 6://制证失败
                tvTransType.setText("制证失败");

                rlTransState.setVisibility(View.VISIBLE);
                tvTransState.setText("制证失败");

                rlBackAmount.setVisibility(View.VISIBLE);
                // The refund is always shown with a leading plus, since it is money returned to
                // the balance.
                tvBackAmount.setText("+" + details.getRefundAmount());
                break;

            // Resale fills the same rows as kind 3, commission included.
            case 7://转卖作品
                tvTransType.setText("转卖作品");

                rlNftName.setVisibility(View.VISIBLE);
                tvNftName.setText(details.getProductName());

                rlNftPrice.setVisibility(View.VISIBLE);
                tvNftPrice.setText("￥" + details.getProductAmount());

                rlptCommission.setVisibility(View.VISIBLE);
                tvPtCommission.setText("￥" + String.format("%.2f", Double.valueOf(details.getPlatformFee())));

                rlPurchaser.setVisibility(View.VISIBLE);
                tvPurchaser.setText(details.getPurchaser());

                rlTransHash.setVisibility(View.VISIBLE);
                tvTransHash.setText(details.getOrderHash());
                break;

            case 8://提现

                // This uses the intent flag, not anything in the record, so the same withdrawal
                // reads differently depending on how the screen was opened.
                if (isInvite) {    //受邀
                    tvBalanceName.setText("收益余额");
                    tvTransType.setText("邀请提现");
                    tvTransState.setText("收益到账");
                } else {

                    tvTransType.setText("账户提现");
                    tvTransState.setText("已完成");
                }

                rlTransState.setVisibility(View.VISIBLE);

                rlBank.setVisibility(View.VISIBLE);
                tvBank.setText(details.getBank());

                rlServiceFee.setVisibility(View.VISIBLE);
                tvServiceFee.setText("￥" + details.getServiceFee());

                // Progress codes 1 to 5 each set a status line; any other code leaves the status
                // view as the layout set it.
                if (details.getWithdrawalProgress() == 1) {
                    tvExamineState.setVisibility(View.VISIBLE);
                    tvExamineState.setText("当前状态：审核中");
                } else if (details.getWithdrawalProgress() == 2) {
                    tvExamineState.setVisibility(View.VISIBLE);
                    tvExamineState.setText("当前状态：打款中");
                } else if (details.getWithdrawalProgress() == 3) {
                    tvExamineState.setVisibility(View.VISIBLE);
                    tvExamineState.setText("当前状态：打款成功");
                } else if (details.getWithdrawalProgress() == 4) {
                    tvExamineState.setVisibility(View.VISIBLE);
                    tvExamineState.setText("当前状态：审核失败");
                } else if (details.getWithdrawalProgress() == 5) {
                    tvExamineState.setVisibility(View.VISIBLE);
                    tvExamineState.setText("当前状态：打款失败 ");
                }

                break;

            case 9: //提现失败

                // The rejection reason appears as a tip only when it is non-empty.
                if (!StringUtils.isEmpty(details.getReason())) {
                    tvTip.setVisibility(View.VISIBLE);   // 提示
                    tvTip.setText("拒绝原因：" + details.getReason());
                }

                // Only the balance label depends on the invite flag here; the type and state
                // labels are the same either way.
                if (isInvite)
                    tvBalanceName.setText("收益余额");

                tvTransType.setText("提现失败");

                rlTransState.setVisibility(View.VISIBLE);
                tvTransState.setText("退额已完成");

                rlBank.setVisibility(View.VISIBLE);
                tvBank.setText(details.getBank());

                rlServiceFee.setVisibility(View.VISIBLE);
                tvServiceFee.setText("￥" + details.getServiceFee());
                break;

            case 10://版权存证
                tvTransType.setText("版权存证");

                rlTransState.setVisibility(View.VISIBLE);
                tvTransState.setText("已完成");

                rlPayType.setVisibility(View.VISIBLE);
                tvPayType.setText(getPayType(details.getPayMethod()));

                rlMinusAmount.setVisibility(View.VISIBLE);
                tvMinusAmount.setText(details.getDeductionAmount());
                break;

            // Failed evidence storage reuses kind 10's type label and marks failure through the
            // state text and the refund row.
            case 11://存证失败
                tvTransType.setText("版权存证");

                rlTransState.setVisibility(View.VISIBLE);
                tvTransState.setText("存证失败");

                rlBackAmount.setVisibility(View.VISIBLE);
                tvBackAmount.setText("+" + details.getRefundAmount());
                break;

            case 12://合成奖励
                tvTransType.setText("合成奖励");

                // The composite amount row repeats the record's amount with a yuan sign, and the
                // NFT row's label is switched to name the composite work.
                rlRemarksMoney.setVisibility(View.VISIBLE);
                tvRemarksMoney.setText("￥" + details.getAmount());

                rlNftName.setVisibility(View.VISIBLE);
                tvNftNameFlag.setText("合成作品");
                tvNftName.setText(details.getProductName());

                // The remarks block is shown only for a non-null, non-empty remark and is
                // otherwise set to GONE; kinds 13 to 15 repeat this check.
                if (details.getRemark() != null && details.getRemark().length() > 0) {
                    lineRewardRemarks.setVisibility(View.VISIBLE);
                    tvRemarks_Reward.setText(details.getRemark());
                } else
                    lineRewardRemarks.setVisibility(View.GONE);
                break;

            // Kinds 13, 14 and 15 differ only in the type label; each takes the reward name from
            // the custom kind name and shows the amount as the reward amount.
            case 13://活动奖励
                tvTransType.setText("活动奖励");

                rlRewardName.setVisibility(View.VISIBLE);
                tvRewardName.setText(details.getCustomKindName());

                rlRewardMoney.setVisibility(View.VISIBLE);
                tvRewardMoney.setText("￥" + details.getAmount());

                if (details.getRemark() != null && details.getRemark().length() > 0) {
                    lineRewardRemarks.setVisibility(View.VISIBLE);
                    tvRemarks_Reward.setText(details.getRemark());
                } else
                    lineRewardRemarks.setVisibility(View.GONE);
                break;

            case 14://系统补偿
                tvTransType.setText("系统补偿");

                rlRewardName.setVisibility(View.VISIBLE);
                tvRewardName.setText(details.getCustomKindName());

                rlRewardMoney.setVisibility(View.VISIBLE);
                tvRewardMoney.setText("￥" + details.getAmount());

                if (details.getRemark() != null && details.getRemark().length() > 0) {
                    lineRewardRemarks.setVisibility(View.VISIBLE);
                    tvRemarks_Reward.setText(details.getRemark());
                } else
                    lineRewardRemarks.setVisibility(View.GONE);
                break;

            case 15://其他奖励
                tvTransType.setText("其他奖励");

                rlRewardName.setVisibility(View.VISIBLE);
                tvRewardName.setText(details.getCustomKindName());

                rlRewardMoney.setVisibility(View.VISIBLE);
                tvRewardMoney.setText("￥" + details.getAmount());

                if (details.getRemark() != null && details.getRemark().length() > 0) {
                    lineRewardRemarks.setVisibility(View.VISIBLE);
                    tvRemarks_Reward.setText(details.getRemark());
                } else
                    lineRewardRemarks.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Codes 2 and 5 share one label, 3 and 4 each have their own, and 1, like any unrecognised
     * code such as 0 or 9, falls back to the balance-payment label.
     */
    private String getPayType(int payMethod) {
        switch (payMethod) {
            case 2:
            case 5:
                return "支付宝";
            case 3:
                return "微信";
            case 4:
                return "云闪付";
            case 1:
            default:
                return "余额支付";
        }
    }
}
