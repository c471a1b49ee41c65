/*
 * Shows the result screen after a withdrawal and refreshes the stored balance. onCreateNew reads
 * the amount, account name and a source type from the launching intent's extras and writes them
 * into the three bound views, so those views must already be bound when it runs. getInitData
 * requests the current balance and stores it in the shared UserData singleton; no view on this
 * screen shows that balance. The finish button only closes the screen.
 */
package com.bradelin.nft.ui.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.BalanceModel;
import com.bradelin.nft.views.RoundImageview;

/**
 * 提现成功页面
 */
public class CashOutSuccessActivity extends BaseActivity {

    /**
     * Shows the withdrawn amount with the yuan sign in front of it.
     */
    @BindView(R.id.tv_cash_out_num)
    TextView tvCashOutNum;
    @BindView(R.id.riv_creator_head)
    RoundImageview rivBank;
    @BindView(R.id.tv_bank_num)
    TextView tvBankName;

    @Override
    public int getContentViewId() {
        return R.layout.activity_cash_out_success;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setTitle("提现中");
        setShowTitleBar(true);
        setShowBack(true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A fromType of 0, which is also the default when the extra is absent, loads the
            // cash_out_wx icon; any other value loads cash_out_ali.
            int formType = bundle.getInt("fromType", 0);
            String name = bundle.getString("accountName");
            // If the amount extra is missing, price is null and the label reads "￥null".
            String price = bundle.getString("amount");
            tvCashOutNum.setText("￥" + price);
            if (formType == 0) {
                Glide.with(this).load(R.mipmap.cash_out_wx).into(rivBank);
            } else {
                Glide.with(this).load(R.mipmap.cash_out_ali).into(rivBank);
            }
            tvBankName.setText(name);
        }
    }

    @Override
    public void getInitData() {
        getBalance();
    }

    @OnClick(R.id.btn_finish)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_finish) {
            finish();
        }
    }

    private void getBalance() {
        RequestClient.getInstance().getBalance()
                .subscribe(new ProgressSubscriber<BalanceModel>(this, false) {
                    // A successful reply only updates the balance held in UserData, where other
                    // screens can read it later; errors go to the base subscriber.
                    @Override
                    public void onNext(BalanceModel model) {
                        //填充余额
                        UserData.getInstance().setBalance(model.getBalance());
                        Log.i("MinePresenter", "getBalance");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
