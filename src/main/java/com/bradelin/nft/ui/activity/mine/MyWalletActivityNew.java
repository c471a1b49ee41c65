/*
 * Recharge screen that lets the user pick a preset amount of 100, 300 or 600, or type a custom
 * one, then choose between two payment rows and start a recharge. The chosen amount lives in
 * selectedNum. The preset rows and the text watcher set it directly, while a typed amount is
 * parsed only when the recharge button is pressed. With the Alipay row selected, the amount goes
 * to RechargePresenter. rechargeBeans runs the Alipay SDK on a worker thread and posts the result
 * map to mHandler, which shows a toast and asks the presenter for the balance on success.
 */
package com.bradelin.nft.ui.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.gyf.barlibrary.ImmersionBar;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.base.PayResult;
import com.bradelin.nft.ui.activity.HsLagelDetailActivity;
import com.bradelin.nft.ui.bean.BalanceModel;
import com.bradelin.nft.ui.presenter.IpayView;
import com.bradelin.nft.ui.presenter.RechargePresenter;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;

import java.util.Map;

/**
 * 我的钱包 - 单位为 像素豆
 */
public class MyWalletActivityNew extends BaseActivity implements IpayView {

    @BindView(R.id.iv_btn_back_login)
    ImageView btnBack;
    @BindView(R.id.iv_question_mark)
    ImageView ivQuestion;
    @BindView(R.id.tv_bean_num)
    TextView tvBalance;                         //用户余额
    @BindView(R.id.tv_bean_num_cn)
    TextView tvBalanceCn;
    @BindView(R.id.tv_common_problem)
    TextView tvCommonQuestion;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;                         //支付按钮
    @BindView(R.id.iv_100_picked)
    ImageView iv_100Picked;                     //选中充值100像素豆
    @BindView(R.id.iv_300_picked)
    ImageView iv_300Picked;                     //选中充值300像素豆
    @BindView(R.id.iv_600_picked)
    ImageView iv_600Picked;                     //选中充值600像素豆
    @BindView(R.id.rl_100_beans)
    RelativeLayout rl_100Beans;                 //预设选项100
    @BindView(R.id.rl_300_beans)
    RelativeLayout rl_300Beans;                 //预设选项300
    @BindView(R.id.rl_600_beans)
    RelativeLayout rl_600Beans;                 //预设选项600
    @BindView(R.id.tv_recharge_protocol)
    TextView tvRechargeProto;                   //充值说明
    @BindView(R.id.et_recharge_num)
    EditText etRechargeNum;                     //自选充值数
    @BindView(R.id.iv_pick_wxpay)
    ImageView ivPickWxPay;                      //选择了微信支付方式的标志
    @BindView(R.id.iv_pick_alipay)
    ImageView ivAliPay;                         //支付宝支付方式
    @BindView(R.id.rl_wx_pay)
    RelativeLayout rlWxPay;
    @BindView(R.id.rl_ali_pay)
    RelativeLayout rlAliPay;

    /**
     * Amount in whole units that the recharge button sends. It starts at 100, the same value the
     * text watcher falls back to when the custom field becomes empty.
     */
    private int selectedNum = 100;
    /**
     * False selects the Alipay path and only the two payment rows change it. While it is true, the
     * recharge button stops after validating the amount, before reaching the presenter.
     */
    private boolean isWxPay = false;

    private RechargePresenter mRechargePresenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_wallet_new;
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_background)  //状态栏颜色
                .statusBarDarkFont(false)       //状态栏字体不使用深色
                .init();

        // Must exist before any click reaches onViewClicked or a payment result reaches mHandler,
        // since both use it without a null check.
        mRechargePresenter = new RechargePresenter(this);
        mRechargePresenter.setView(this);

        etRechargeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Any edit hides all three preset checkmarks, so a typed amount never looks like a
            // preset, and clearing the field re-selects 100. Typing does not update selectedNum:
            // with 100 selected and 250 typed, selectedNum stays 100 until the recharge button
            // parses the field.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                iv_100Picked.setVisibility(View.GONE);
                iv_300Picked.setVisibility(View.GONE);
                iv_600Picked.setVisibility(View.GONE);

                if (s.length() == 0) {
                    iv_100Picked.setVisibility(View.VISIBLE);
                    selectedNum = 100;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rewritten on every resume so the label follows the balance held in UserData after
        // returning from another screen; a balance of 12.5 shows as 12.50 followed by the unit
        // suffix.
        tvBalance.setText(String.format("%.2f", Double.valueOf(UserData.getInstance().getBalance())) + "（单位：¥）");
    }

    @Override
    public void onGetBalanceSuccess(BalanceModel balanceModel) {

    }

    @OnClick({R.id.rl_100_beans, R.id.rl_300_beans, R.id.rl_600_beans, R.id.tv_recharge_protocol, R.id.tv_common_problem, R.id.iv_question_mark, R.id.btn_recharge, R.id.iv_btn_back_login,R.id.rl_wx_pay,R.id.rl_ali_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // A non-empty field overrides the preset, so "250" sets selectedNum to 250. Text that
            // is not an int, such as a value above 2147483647, shows the prompt and leaves
            // selectedNum unchanged.
            case R.id.btn_recharge:
                if (!StringUtils.isEmpty(etRechargeNum.getText().toString())) {
                    try {
                        selectedNum = Integer.valueOf(etRechargeNum.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtils.showToastShort("请输入充值金额！");
                        break;
                    }
                }
                // Only exactly zero is rejected, which happens when the field holds "0" or "000".
                if (selectedNum == 0) {
                    ToastUtils.showToastShort("请输入充值金额！");
                    break;
                }
                if (isWxPay==true){
                    return;
                }
                // 支付宝支付
                mRechargePresenter.aliPayActivity(selectedNum);
                break;
            // The type is passed as the string "3", not an int, so the receiving screen has to
            // read it as a string extra.
            case R.id.tv_recharge_protocol:

                // 充值协议
                startActivity(new Intent(this, HsLagelDetailActivity.class).putExtra("type", "3"));
                break;
            case R.id.iv_question_mark:
                ToastUtils.showToastShort("1像素豆=1CNY");
                break;
            case R.id.iv_btn_back_login:
                finish();
                break;
            // Clearing the field first matters. When it held text, setText("") fires the watcher,
            // which shows the 100 checkmark and sets selectedNum to 100, and the lines below then
            // overwrite that. The 300 and 600 cases rely on the same order.
            case R.id.rl_100_beans:
                etRechargeNum.setText("");
                iv_100Picked.setVisibility(View.VISIBLE);
                iv_300Picked.setVisibility(View.GONE);
                iv_600Picked.setVisibility(View.GONE);
                selectedNum = 100;
                break;
            case R.id.rl_300_beans:
                etRechargeNum.setText("");
                iv_100Picked.setVisibility(View.GONE);
                iv_300Picked.setVisibility(View.VISIBLE);
                iv_600Picked.setVisibility(View.GONE);
                selectedNum = 300;
                break;
            case R.id.rl_600_beans:
                etRechargeNum.setText("");
                iv_100Picked.setVisibility(View.GONE);
                iv_300Picked.setVisibility(View.GONE);
                iv_600Picked.setVisibility(View.VISIBLE);
                selectedNum = 600;
                break;
            case R.id.tv_common_problem:
                openActivity(RechargeActivity.class);
                break;

            case R.id.rl_wx_pay:
                ivPickWxPay.setVisibility(View.VISIBLE);
                ivAliPay.setVisibility(View.GONE);
                isWxPay = true;

                break;
            case R.id.rl_ali_pay:
                ivPickWxPay.setVisibility(View.GONE);
                ivAliPay.setVisibility(View.VISIBLE);
                isWxPay = false;

                break;
        }

    }


    /**
     * Message code that tags Alipay results posted from the payment thread.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created as a field on the thread that builds the activity, so handleMessage runs there and
     * can show toasts even though the SDK call ran on another thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj carries the map returned by payV2; the cast is unchecked because
                    // Message.obj is typed as Object.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        ToastUtils.showToastShort(getString(R.string.pay_success));
                        mRechargePresenter.getBalance();
                    } else {
                        ToastUtils.showToastShort(getString(R.string.pay_failed));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Takes a ready order string, opens the Alipay checkout through PayTask and returns at once;
     * the outcome arrives later through mHandler. payV2 blocks until the user finishes, which is
     * why it runs on a new thread, and its true argument asks the SDK to show its loading
     * indicator.
     */
    public void rechargeBeans(final String orderInfo) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MyWalletActivityNew.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                // A fresh Message carrying the raw result map; SDK_PAY_FLAG lets handleMessage
                // ignore any other message type.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
