/*
 * Wallet screen that shows the balance and opens the recharge, cash-out, bank card and
 * payment-password screens. It also displays the wallet address with a copy button. A
 * PayPasswordPresenter fetches the balance and reports back through onGetBalanceSuccess. Recharge
 * runs through the RechargeDialogFragment held in the dialog field. That dialog receives forwarded
 * activity results and is found again by tag after recreation. onResume dismisses it once a
 * pending order recorded in the shared Constant state has been settled.
 */
package com.bradelin.nft.ui.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.constants.Constant;
import com.bradelin.nft.ui.activity.verified.VerifiedInfoActivity;
import com.bradelin.nft.ui.bean.BalanceModel;
import com.bradelin.nft.ui.fragment.RechargeDialogFragment;
import com.bradelin.nft.ui.presenter.IpayView;
import com.bradelin.nft.ui.presenter.PayPasswordPresenter;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.utils.TwoLineDialog;
import com.bradelin.nft.utils.UiUtils;
import com.bradelin.nft.utils.VerifyDialog;

public class MyWalletActivity extends BaseActivity implements IpayView {

    @BindView(R.id.iv_btn_back_login)
    ImageView btnBack;
    @BindView(R.id.tv_reset_password)
    TextView tvResetPwd;
    @BindView(R.id.rl_set_pay_password)
    RelativeLayout rlSetPayPwd;
    @BindView(R.id.tv_common_problem)
    TextView tvCommonQuestion;
    @BindView(R.id.iv_question_mark)
    ImageView ivQuestion;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_bean_num)
    TextView tvBalance;
    @BindView(R.id.tv_bean_num_cn)
    TextView tvBalanceCn;
    /**
     * Created in onCreateNew with this activity as both context and view; onResume calls
     * getBalance on it.
     */
    private PayPasswordPresenter mPayPasswordPresenter;
    private VerifyDialog verifyDialog;
    private TwoLineDialog walletPathDialog;
    private ClipboardManager clipboard;

    private static final String BUNDLE_FRAGMENTS_KEY = "recharge_dialog_mywallet";
    /**
     * Null until btn_pay is first tapped or a restored dialog is found by tag. While it is null,
     * onResume skips order settlement and onActivityResult forwards nothing.
     */
    private RechargeDialogFragment dialog;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        ImmersionBar.with(this).statusBarColor(R.color.color_background).statusBarDarkFont(false).init();
        mPayPasswordPresenter = new PayPasswordPresenter(this);
        mPayPasswordPresenter.setView(this);
        clipboard = (ClipboardManager) UiUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public void getInitData() {
        verifyDialog = new VerifyDialog(this);
        // The reset-password link is shown only once a payment password exists.
        if (UserData.getInstance().getPayPwdExisting()) {
            tvResetPwd.setVisibility(View.VISIBLE);
        } else {
            tvResetPwd.setVisibility(View.GONE);
        }
        verifyDialog.setOnButtnClickListener(new VerifyDialog.onButtnClickListener() {
            @Override
            public void onVerifyClick(View view) {
                // The dialog's button opens the verification screen through JugeAndOpenActivity,
                // then closes the dialog.
                JugeAndOpenActivity(VerifiedInfoActivity.class);
                verifyDialog.dissmissDialog();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_wallet;
    }


    /**
     * Two of the bound ids are raw numbers with no matching case below, so their taps fall to
     * default and do nothing.
     */
    @OnClick({R.id.fl_recharge_record, R.id.btn_pay, R.id.fl_wallet_path, R.id.btn_cash_out, R.id.rl_set_band_card,
            R.id.rl_set_pay_password, R.id.tv_common_problem, R.id.tv_reset_password, 2131296759, 2131296834})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_recharge_record:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.btn_pay:
                // One dialog instance is created lazily and reused across taps.
                if (dialog == null) {
                    dialog = new RechargeDialogFragment();
                }
                // The shared static is written before every show, so it holds this screen's scheme
                // URL at the time of this recharge.
                Constant.RechargeHuiFuReturnUrl  = "scheme://heshunft/cloudpaymywallet";
                dialog.show(getSupportFragmentManager(),BUNDLE_FRAGMENTS_KEY);
                break;
            case R.id.fl_wallet_path:
                showWalletPath();
                break;
            case R.id.btn_cash_out:
                // Cash-out requires real-name status 3, compared as a string. Any other value
                // opens the verification dialog instead.
                if (!StringUtils.equals("3", String.valueOf(UserData.getInstance().getRealNameStatus()))) {
                    verifyDialog.showDialog();
                    return;
                }
                // A verified user with no WeChat nickname is sent to the bank list instead of the
                // cash-out screen.
                if (StringUtils.isEmpty(UserData.getInstance().getUserModel().getWxNickName())) {
                    openActivity(BankListActivity.class);
                    return;
                }
                openActivity(CashOutActivity.class);
                break;
            case R.id.rl_set_band_card:
                openActivity(BankListActivity.class);
                break;
            case R.id.rl_set_pay_password:
                // The same row either sets a first password or resets an existing one, depending
                // on the stored flag.
                boolean status = UserData.getInstance().getPayPwdExisting();
                if (status) {
                    reSetPwd();
                } else {
                    setPwd();
                }
                break;
            case R.id.tv_reset_password:
                reSetPwd();
                break;
            case R.id.tv_common_problem:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.iv_btn_back_login:
                finish();
                break;
            default:
                break;
        }
    }

    private void showWalletPath() {
        // A new dialog is built on every call, so the address is read fresh from UserData each
        // time.
        walletPathDialog = new TwoLineDialog(this);
        walletPathDialog.setTitle("区块地址");
        walletPathDialog.setTitleColor(Color.parseColor("#DDBC92"));
        walletPathDialog.setButtonTitle("取消");
        walletPathDialog.setCancelButtonTitle("复制");
        walletPathDialog.setSecondBtnColor(Color.parseColor("#DDBC92"));
        walletPathDialog.setMessage(UserData.getInstance().getWalletAddress());
        walletPathDialog.setMessageColor(Color.parseColor("#79797a"));
        walletPathDialog.setOnButtnClickListener(new TwoLineDialog.onButtnClickListener() {
            @Override
            public void onFirstBtnClick(View view) {
                walletPathDialog.dissmissDialog();
            }

            @Override
            public void onSecondBtnClick(View view) {
                // The second button's handler puts the wallet address on the clipboard as plain
                // text with no label, then shows a toast and closes the dialog.
                clipboard.setPrimaryClip(ClipData.newPlainText(null, UserData.getInstance().getWalletAddress()));
                ToastUtils.showCenterToast("复制成功");
                walletPathDialog.dissmissDialog();
            }
        });
        walletPathDialog.showDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getBalance is asynchronous. The cached UserData balance below appears at once, and
        // onGetBalanceSuccess replaces it later.
        mPayPasswordPresenter.getBalance();
        tvBalance.setText(String.format("%.2f", Double.valueOf(UserData.getInstance().getBalance())));
        tvBalanceCn.setText("（单位：¥）");

        Log.e("TAGXYS","汇付钱包onResume");

        // Returning from a pending recharge: settle the order and refresh the balance
        if (Constant.PUBLIC_ORDERID != null && Constant.PUBLIC_ORDERID.length()>1 && dialog != null && Constant.isHuiFuState){
            // Settlement runs only when all four conditions hold: the order id is longer than one
            // character, a dialog exists, and the HuiFu flag is set. For example, an id of "7" is
            // skipped.
            RequestClient.getInstance().paySandUnionOrderHuiFu(Constant.PUBLIC_ORDERID).subscribe(new ProgressSubscriber<BaseResponseModel>(this, true) {
                @Override
                public void onNext(BaseResponseModel baseResponseModel) {
                    // The UI work is posted to the main thread: it refreshes the balance, then
                    // closes the recharge dialog.
                    MyWalletActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPayPasswordPresenter.getBalance();
                            if (dialog != null)
                            dialog.dismiss();
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("OkHttpAAA","paySandUnionOrderHuiFu-onError");
                    // On failure only the base activity's dissMissDialog runs. The recharge dialog
                    // stays open and the shared order fields are left unchanged.
                    dissMissDialog();

                }
            });
        }
    }

    /**
     * setPwd and reSetPwd open the same screen and differ only in the setType extra, "set" or
     * "reset".
     */
    private void setPwd() {
        Intent intent = new Intent();
        intent.putExtra("setType", "set");
        intent.setClass(this, PayPasswordActivity.class);
        startActivity(intent);
    }

    private void reSetPwd() {
        Intent intent = new Intent();
        intent.putExtra("setType", "reset");
        intent.setClass(this, PayPasswordActivity.class);
        startActivity(intent);
    }


    @Override
    public void onGetBalanceSuccess(BalanceModel data) {
        // Replaces the cached balance shown in onResume with the fetched value, formatted to two
        // decimals.
        tvBalance.setText(String.format("%.2f", Double.valueOf(data.getBalance())));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded to the recharge dialog when one exists. That field is
        // assigned when btn_pay is tapped or when a shown dialog is restored.
        if (dialog != null) {
            dialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When clearFragmentsTag returns true, as it does here, the entry under the dialog's tag
        // key is removed before the base class restores from the saved state.
        if ( savedInstanceState != null  && clearFragmentsTag() ){
            savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY);
        }
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // After super.onCreate, the fragment manager has restored any fragment saved under
            // that tag, and the field is pointed at it.
            dialog = (RechargeDialogFragment) getSupportFragmentManager().findFragmentByTag(BUNDLE_FRAGMENTS_KEY);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same entry is stripped from the outgoing state after the base class has written it.
        if (outState != null && clearFragmentsTag()) {
            outState.remove(BUNDLE_FRAGMENTS_KEY);
        }
    }

    /**
     * Decides whether the tag-key entry is removed in onCreate and onSaveInstanceState. A subclass
     * can override it to return false and keep the entry.
     */
    protected boolean clearFragmentsTag() {
        return true;
    }
}
