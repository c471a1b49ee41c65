/*
 * Screen for withdrawing a balance to WeChat or Alipay. The isInvite extra chooses between the
 * ordinary balance and the invite balance. onCreateNew reads the launch extras and installs a
 * watcher that previews the fee and the net amount. getInitData then fetches the withdraw info
 * (fee rate, balance, channel texts), creates the SMS countdown timer and builds the password
 * dialog. The cash-out button validates the input, stores the amount and the SMS code in fields,
 * and opens the password dialog; its callback calls one of four withdraw endpoints, and each
 * success opens the success screen and finishes this one.
 */
package com.bradelin.nft.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.security.CryptionUtil;
import com.bradelin.nft.ui.bean.BankListModel;
import com.bradelin.nft.ui.bean.WithdrawInfoModel;
import com.bradelin.nft.utils.CheckPwdDialog;
import com.bradelin.nft.utils.OneLineDialog;
import com.bradelin.nft.utils.RxTimer;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.ClearEditText;
import com.bradelin.nft.views.RoundImageview;

/**
 * 提现页
 */
public class CashOutActivity extends BaseActivity {

    /**
     * 可提现额度
     */
    private double balance;

    /**
     * 提现数量
     */
    private String mAmount;

    /**
     * Drives the countdown on the send-code button; created once in getInitData and cancelled in
     * onDestroy.
     */
    private RxTimer rxTimer;

    /**
     * Amount input. Its watcher fills the fee and net labels on each change, and the cash-out
     * button parses the text again on submit.
     */
    @BindView(R.id.et_cash_num)
    EditText etCashOut;

    @BindView(R.id.riv_creator_head)
    RoundImageview rivBandImg;

    @BindView(R.id.tv_bank_name)
    TextView tvBankName;

    @BindView(R.id.tv_bank_num)
    TextView tvBankNum;

    @BindView(R.id.tv_balance_cash_out)
    TextView tvBalance;

    @BindView(R.id.tv_real_cash_out)
    TextView tvRealCashout;

    @BindView(R.id.tv_cash_out_charge)
    TextView tvCashoutCharge;

    /**
     * Wraps the fee and net-amount rows; the watcher hides it while the amount field is empty and
     * shows it otherwise.
     */
    @BindView(R.id.ll_withdraw_text)
    LinearLayout llWithdraw;

    /**
     * 提现信息展示
     */
    @BindView(R.id.tv_withdraw_info)
    TextView tvWithDrawInfo;

    /**
     * 微信名
     */
    @BindView(R.id.tv_wx_name)
    TextView tvWxName;

    /**
     * Alipay account row, made visible only when the info response arrives with fromType other
     * than 0.
     */
    @BindView(R.id.ll_ali_account)
    LinearLayout llAliAccount;

    /**
     * 输入支付宝账号
     */
    @BindView(R.id.et_ali_name)
    ClearEditText etAliName;

    /**
     * 输入真实姓名
     */
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;
    @BindView(R.id.et_real_name)
    ClearEditText etRealName;

    /**
     * 提现提示语，微信支付宝不一样
     */
    @BindView(R.id.tv_warn)
    TextView tvWarn;

    /**
     * 0 提现微信 1提现支付宝
     */
    private int fromType = 0;

    /**
     * 原手机号
     */
    @BindView(R.id.tv_origin_phone)
    TextView tvPhone;

    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_sms_code)
    ClearEditText etCode;
    /**
     * SMS code copied from etCode when the cash-out button passes validation, then read by the
     * password dialog callback.
     */
    private String code;

    /**
     * 提现弹窗
     */
    private CheckPwdDialog checkDialog;
    /**
     * Replaced with a new dialog each time showPwdDialog runs.
     */
    private OneLineDialog setPwdDialog;
    /**
     * Set only from the launch extras in onCreateNew, since onNewIntent does not touch it. It
     * selects the invite fee rate, the invite balance and the invite endpoints.
     */
    private boolean isInvite;



    @Override
    public void onCreateNew(Bundle savedInstanceState) {

        setTitle("提现");
        setShowTitleBar(true);
        setShowBack(true);
        // With no extras, fromType stays 0 (WeChat), isInvite stays false and mBankBean stays
        // null.
        Bundle bundl = getIntent().getExtras();
        if (bundl != null) {
            mBankBean = (BankListModel.BankBean) bundl.getSerializable("bankBean");
            fromType = bundl.getInt("fromType", 0);
            isInvite = bundl.getBoolean("isInvite", false);
        }

        etCashOut.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field only hides the rows; the old fee and net texts remain set
                // underneath.
                if (s.length() == 0) {
                    llWithdraw.setVisibility(View.GONE);
                    return;
                }
                llWithdraw.setVisibility(View.VISIBLE);
                if (s.length() > 0) {
                    double realCashout;
                    //输入所提现金额
                    String money = String.valueOf(s);
                    double cashout;
                    // Partial input such as "." or "-" fails to parse, and the watcher returns,
                    // leaving the previous preview shown.
                    try {
                        cashout = Double.valueOf(money);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // feeRate is null until the first getWithdrawInfo response, so amounts typed
                    // before that produce no figures.
                    if (feeRate == null) {
                        return;
                    }
                    // The fee is rate × amount, formatted to two decimals for display. For
                    // example, rate "0.01" and amount 250 show "￥2.50".
                    String pirceStr = String.format("%.2f", Double.valueOf(feeRate) * cashout);
                    String value = !StringUtils.isEmpty(pirceStr) ? pirceStr : "0";
                    tvCashoutCharge.setText("￥" + value);
                    // The net is amount × (1 − rate), computed from the unrounded fee and
                    // formatted separately. With the same example it shows "247.50".
                    realCashout = cashout - Double.valueOf(feeRate) * cashout;
                    String realMoney = String.format("%.2f", realCashout);
                    realMoney = !StringUtils.isEmpty(realMoney) ? realMoney : "0";
                    tvRealCashout.setText(realMoney);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Re-reads bankBean and fromType from the new intent but keeps isInvite. It then refetches the
     * info so the labels, fee rate and balance follow the channel. If the intent has no extras,
     * only the bank bean is cleared and fromType keeps its previous value.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle args = intent.getExtras();
        if (args != null) {
            mBankBean = (BankListModel.BankBean) args.getSerializable("bankBean");
            fromType = args.getInt("fromType", 0);
        } else {
            mBankBean = null;
        }
        getWithdrawInfo();
    }

    @Override
    public void getInitData() {
        // The info request runs asynchronously. Until it answers, feeRate is null and balance is
        // 0, so any amount above 0 fails the balance check.
        getWithdrawInfo();
        if (rxTimer == null) {
            rxTimer = new RxTimer();
        }
        tvPhone.setText(UserData.getInstance().getUserModel().getPhone());
        // The callback depends on mAmount and code having been set by the cash-out button just
        // before showDialog. The entered password is passed on only as the MD5 result from
        // CryptionUtil.
        checkDialog = new CheckPwdDialog(this, new CheckPwdDialog.OnCallBack() {
            @Override
            public void callBack(int dialogType, String pwd) {
                String pwdString = CryptionUtil.md5(pwd);
                // fromType picks the channel (0 WeChat, otherwise Alipay) and isInvite picks the
                // balance, giving four endpoints. Only the Alipay pair also sends the account
                // text.
                if (fromType == 0) {//提现微信
                    if(isInvite){
                        cashOutInviteWx(Double.valueOf(mAmount),pwdString,etRealName.getText().toString(),code);

                    }else{
                        cashOutWx(Double.valueOf(mAmount), pwdString, etRealName.getText().toString(), code);

                    }

                } else {//提现支付宝
                    if(isInvite){
                        cashOutInviteAli(Double.valueOf(mAmount), pwdString, etRealName.getText().toString(), etAliName.getText().toString(), code);
                    }else{
                        cashOutAli(Double.valueOf(mAmount), pwdString, etRealName.getText().toString(), etAliName.getText().toString(), code);

                    }
                }
            }
        });
    }

    /**
     * 未设置密码提示设置
     */
    private void showPwdDialog() {
        // Shown instead of the password dialog when UserData reports no pay password. The right
        // button opens PayPasswordActivity with setType "set"; either button closes the dialog.
        setPwdDialog = new OneLineDialog(this);
        setPwdDialog.setMessage("支付前请先设置密码");
        setPwdDialog.setTextDrawable(getResources().getDrawable(R.mipmap.icon_set_pwd_hint));
        setPwdDialog.setLeftButtonText("取消");
        setPwdDialog.setRightButtonText("立即设置");

        setPwdDialog.setOnButtnClickListener(new OneLineDialog.onButtnClickListener() {
            @Override
            public void onFirstBtnClick(View view) {
                setPwdDialog.dissmissDialog();
            }

            @Override
            public void onSecondBtnClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("setType", "set");
                intent.setClass(CashOutActivity.this, PayPasswordActivity.class);
                startActivity(intent);
                setPwdDialog.dissmissDialog();
            }
        });
        setPwdDialog.showDialog();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks, so the countdown no longer updates tvSendCode after the screen is
        // destroyed.
        rxTimer.cancel();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_cash_out;
    }

    @OnClick({R.id.tv_send_code,R.id.rl_choose_bank, R.id.tv_all_cash_out, R.id.btn_cash_out})
    public void onViewClicked(View view) {
        // Handles the four views wired up by the view binding; the choose-bank row passes isInvite
        // on to BankListActivity.
        switch (view.getId()) {
            case R.id.tv_send_code:
                sendCashoutCode();
                break;
            case R.id.rl_choose_bank:
                startActivity(new Intent(this, BankListActivity.class).putExtra("isInvite", isInvite));
                break;
            case R.id.tv_all_cash_out:
                // Puts the whole balance into the field as text, so 120.5 becomes "120.5". The
                // text watcher then recomputes the fee preview.
                etCashOut.setText("" + Double.valueOf(balance));
                break;
            case R.id.btn_cash_out:
                String amount = etCashOut.getText().toString();
                double amountValue;
                try {
                    // Empty or unparseable text counts as 0 and gets the "enter an amount" toast.
                    amountValue = Double.valueOf(amount);
                } catch (NumberFormatException e) {
                    amountValue = 0;
                }
                // Checks run in this order: balance, real name, Alipay account (only when fromType
                // is 1), SMS code, then an existing pay password. The first failure shows its
                // message and stops.
                if (amountValue != 0D) {
                    if (amountValue > balance) {
                        ToastUtils.showToastShort("余额不足");
                    }else if (StringUtils.isEmpty(etRealName.getText().toString())) {
                        ToastUtils.showToastShort("请输入真实姓名");
                    } else if (fromType == 1 && StringUtils.isEmpty(etAliName.getText().toString())) {
                        ToastUtils.showToastShort("请输入支付宝账号");
                    } else {
                        // Stored in a field because the password dialog callback sends it later,
                        // after the user enters the password.
                        code = etCode.getText().toString();
                        if(StringUtils.isEmpty(code)){
                            ToastUtils.showCenterToast("验证码不能为空");
                        }else{
                            if(!UserData.getInstance().getPayPwdExisting()){
                                showPwdDialog();
                            }else{
                                //弹出提现密码框
                                mAmount = etCashOut.getText().toString();
                                // Nothing is sent yet; the request starts only from the dialog
                                // callback once a password is entered.
                                checkDialog.showDialog();
                            }
                        }
                    }
                } else {
                    ToastUtils.showToastShort("请输入提现金额");
                }
                break;
        }
    }

    /**
     * Reacts to RxTimer's tick count. While number is at most 60, the button is disabled and shows
     * 60 minus number, so tick 15 shows "(45)". Past 60, it is re-enabled with the resend text and
     * the timer is cancelled.
     */
    private void startTimer() {
        rxTimer.interval(1000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                if(number>60){
                    tvSendCode.setTextColor(getResources().getColor(R.color.color_ffcfa475));
                    tvSendCode.setText(R.string.resend);
                    rxTimer.cancel();
                    tvSendCode.setEnabled(true);
                }else{
                    tvSendCode.setTextColor((getResources().getColor(R.color.color_666666)));
                    tvSendCode.setText("(" + (60-number) + ")" + getString(R.string.sended));
                    tvSendCode.setEnabled(false);
                }
                Log.e("打印时间：","-----"+number);
            }
        });
    }

    /**
     * 发送短信验证码
     */
    private void sendCashoutCode() {
        // The countdown starts only in onNext, after the server accepts the send request;
        // otherwise the button stays enabled.
        RequestClient.getInstance()
                .sendCashoutCode()
                .subscribe(new ProgressSubscriber<BaseResponseModel>(this,true) {
                    @Override
                    public void onNext(BaseResponseModel resultBean) {
                        ToastUtils.showToastShort(R.string.send_success);
                        startTimer();
                    }
                });
    }

    /**
     * 提现到微信
     *
     * @param cashoutMoney
     */
    private void cashOutWx(double cashoutMoney, String payPwd,String name,String smsCode) {
        // On success, the success screen receives the entered amount text, the channel, and a
        // label made of the real name plus the WeChat nickname; this screen then finishes. Errors
        // fall through to ProgressSubscriber.
        RequestClient.getInstance().withdrawWx(cashoutMoney,payPwd,name,smsCode)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(this,false) {
                    @Override
                    public void onNext(BaseResponseModel resultBean) {
                        Bundle bundle = new Bundle();
                        bundle.putString("amount", mAmount);
                        bundle.putInt("fromType", fromType);
                        bundle.putString("accountName", etRealName.getText().toString() + " " + UserData.getInstance().getUserModel().getWxNickName());
                        openActivity(CashOutSuccessActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 提现到支付宝
     *
     * @param money
     */
    private void cashOutAli(double money, String payPwd,String name,String aliName,String smsCode) {
        // Same flow as cashOutWx, but the account label pairs the real name with the Alipay
        // account passed in.
        RequestClient.getInstance()
                .withdrawAli(money, payPwd, name, aliName,smsCode)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(CashOutActivity.this,false) {
                    @Override
                    public void onNext(BaseResponseModel resultBean) {
                        Bundle bundle = new Bundle();
                        bundle.putString("amount", mAmount);
                        bundle.putInt("fromType", fromType);
                        bundle.putString("accountName", etRealName.getText().toString() + " " + aliName);
                        openActivity(CashOutSuccessActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 提现到微信
     *
     * @param money
     */
    private void cashOutInviteWx(double money, String payPwd,String name,String smsCode) {
        // Invite-balance counterpart of cashOutWx, with the same success handling and the same
        // label.
        RequestClient.getInstance()
                .withdrawInviteWx(money, payPwd, name,smsCode)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(CashOutActivity.this,false) {
                    @Override
                    public void onNext(BaseResponseModel resultBean) {
                        Bundle bundle = new Bundle();
                        bundle.putString("amount", mAmount);
                        bundle.putInt("fromType", fromType);
                        bundle.putString("accountName", etRealName.getText().toString() + " " + UserData.getInstance().getUserModel().getWxNickName());
                        openActivity(CashOutSuccessActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 提现到支付宝
     *
     * @param money
     */
    private void cashOutInviteAli(double money, String payPwd,String name,String aliName,String smsCode) {
        // Invite-balance counterpart of cashOutAli, labelled with the Alipay account passed in.
        RequestClient.getInstance()
                .withdrawInviteAli(money, payPwd, name, aliName,smsCode)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(CashOutActivity.this,false) {
                    @Override
                    public void onNext(BaseResponseModel resultBean) {
                        Bundle bundle = new Bundle();
                        bundle.putString("amount", mAmount);
                        bundle.putInt("fromType", fromType);
                        bundle.putString("accountName", etRealName.getText().toString() + " " + aliName);
                        openActivity(CashOutSuccessActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 提现到的银行卡，
     */
    private BankListModel.BankBean mBankBean;
    /**
     * Rate kept as the server's string and parsed with Double.valueOf on every keystroke; null
     * until the first info response.
     */
    private String feeRate;
    /**
     * These four are copied from the response after the channel branch has set its bank ID, card
     * ID and logo to null and its bank name to the channel label.
     */
    private String cardId;
    private String bankId;
    private String logoUrl;
    private String bankName;


    /**
     * 获取提现信息
     */
    private void getWithdrawInfo() {
        RequestClient.getInstance().getWithdrawInfo().subscribe(new ProgressSubscriber<WithdrawInfoModel>(this, false) {
            @Override
            public void onNext(WithdrawInfoModel resultBean) {
                // Invite withdrawals read their own fee-rate field from the same response.
                if(isInvite) {
                    feeRate = resultBean.getWithdrawFeeRate();
                }else{
                    feeRate = resultBean.getFeeRate();
                }

                // 0 sets up the WeChat form; any other value sets up the Alipay form, including
                // the account row.
                if (fromType == 0) {
                    //微信提现
                    resultBean.setBankID(null);
                    resultBean.setBankName("提现至微信");
                    resultBean.setCardID(null);
                    resultBean.setBankLogo(null);
                    tvWxName.setText(UserData.getInstance().getUserModel().getWxNickName());
                    llAliAccount.setVisibility(View.GONE);

                    tvWithDrawInfo.setText(resultBean.getWechatInfo());
                    etRealName.setHint("请输入微信绑定的真实姓名");
                    tvWarn.setText("为确认账户安全，请输入您提现微信绑定的真实姓名，填写错误会影响提现进度，一定要认真填写哦~");

                    //隐藏银行卡行
                    tvBankNum.setVisibility(View.GONE);
                    Glide.with(CashOutActivity.this).load(R.mipmap.cash_out_wx).into(rivBandImg);

                } else {
                    //支付宝提现
                    llAliAccount.setVisibility(View.VISIBLE);
                    resultBean.setBankID(null);
                    tvWxName.setText("");
                    resultBean.setBankName("提现至支付宝");
                    resultBean.setCardID(null);
                    resultBean.setBankLogo(null);
                    tvWithDrawInfo.setText(resultBean.getAliInfo());
                    etRealName.setHint("请输入支付宝绑定的真实姓名");
                    //隐藏银行卡行
                    tvBankNum.setVisibility(View.GONE);
                    tvWarn.setText("请您认真输入您的支付宝账户与姓名，填错将影响您的提现进度哦~");
                    Glide.with(CashOutActivity.this).load(R.mipmap.cash_out_ali).into(rivBandImg);


                }
                tvBankName.setText(resultBean.getBankName());
                bankId = resultBean.getBankID();
                logoUrl = resultBean.getBankLogo();
                bankName = resultBean.getBankName();
                cardId = resultBean.getCardID();
                // Balance caps the amount on submit and fills the withdraw-all button. It is taken
                // from the same response field as the shown text, chosen by isInvite.
                if(isInvite) {
                    tvBalance.setText("" + resultBean.getInviteBalance());
                    balance = resultBean.getInviteBalance();
                }else{
                    tvBalance.setText("" + resultBean.getBalance());
                    balance = resultBean.getBalance();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
