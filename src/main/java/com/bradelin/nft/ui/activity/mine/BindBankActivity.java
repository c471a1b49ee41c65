/*
 * Collects a card number, bank name and reserved phone, checks that each is non-empty, and sends
 * them to addBankCard. When the intent carries a bank id, it sends them to editBankCard with that
 * id instead. onCreateNew reads the id and finds the views, getInitData fills the read-only holder
 * fields and the phone from the intent extras, and submit runs on each button press. On success it
 * shows a toast, goes back to the bank list and closes itself.
 */
package com.bradelin.nft.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bradelin.nft.R;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;

/**
 * Adds a bank card, or completes one when BankListActivity passes "bankId" (a card with
 * IsComplete 2). The holder's name and ID card come from the real-name data ("UserName",
 * "IdCard") and are only shown; the reserved phone defaults to "PhoneNumber" and can be changed.
 */
public class BindBankActivity extends BaseActivity {

    private TextView tvBankUserName;
    private TextView tvBankIdCard;
    private EditText etBankCardNumber;
    private EditText etBankName;
    private EditText etBankPhone;
    private Button btnBindBank;

    /**
     * Empty for a new card; otherwise the id of the card being completed.
     */
    private String bankId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_bind_bank;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        // Read before setTitle because the title depends on it; submit reads it again to choose
        // between adding and editing.
        bankId = getIntent().getStringExtra("bankId");
        setTitle(StringUtils.isEmpty(bankId) ? "添加银行卡" : "完善银行卡信息");

        tvBankUserName = findViewById(R.id.tv_bank_user_name);
        tvBankIdCard = findViewById(R.id.tv_bank_id_card);
        etBankCardNumber = findViewById(R.id.et_bank_card_number);
        etBankName = findViewById(R.id.et_bank_name);
        etBankPhone = findViewById(R.id.et_bank_phone);
        btnBindBank = findViewById(R.id.btn_bind_bank);
        // Nothing is read or checked until the button is pressed; submit takes the field values at
        // tap time.
        btnBindBank.setOnClickListener(v -> submit());
    }

    @Override
    public void getInitData() {
        // A missing extra becomes empty text rather than null.
        tvBankUserName.setText(nullToEmpty(getIntent().getStringExtra("UserName")));
        tvBankIdCard.setText(maskIdCard(getIntent().getStringExtra("IdCard")));
        etBankPhone.setText(nullToEmpty(getIntent().getStringExtra("PhoneNumber")));
    }

    private void submit() {
        // Every space is removed, not just the ends, so a number typed in groups like "6222 0200
        // 1234" is sent as "622202001234".
        String cardId = etBankCardNumber.getText().toString().replace(" ", "");
        String bankName = etBankName.getText().toString().trim();
        String phone = etBankPhone.getText().toString().trim();
        // Checks run in field order and return at the first empty one, so a tap shows one toast at
        // most.
        if (StringUtils.isEmpty(cardId)) {
            ToastUtils.showToastShort("请输入银行卡号");
            return;
        }
        if (StringUtils.isEmpty(bankName)) {
            ToastUtils.showToastShort("请输入开户银行");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showToastShort("请输入预留手机号");
            return;
        }
        // One subscriber serves both requests; its success toast picks its wording from bankId the
        // same way the title does.
        ProgressSubscriber<BaseResponseModel> subscriber = new ProgressSubscriber<BaseResponseModel>(this, true) {
            @Override
            public void onNext(BaseResponseModel model) {
                ToastUtils.showToastShort(StringUtils.isEmpty(bankId) ? "添加成功" : "保存成功");
                // Back to the existing list, which reloads in onNewIntent.
                startActivity(new Intent(BindBankActivity.this, BankListActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        };
        if (StringUtils.isEmpty(bankId)) {
            RequestClient.getInstance().addBankCard(cardId, bankName, phone).subscribe(subscriber);
        } else {
            RequestClient.getInstance().editBankCard(bankId, cardId, bankName, phone).subscribe(subscriber);
        }
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Shows the first and last four characters only, e.g. 1101**********1234.
     */
    private static String maskIdCard(String idCard) {
        // Eight characters or fewer are returned unchanged; for a shorter string the kept first
        // four and last four would overlap.
        if (idCard == null || idCard.length() <= 8) {
            return nullToEmpty(idCard);
        }
        StringBuilder sb = new StringBuilder(idCard.substring(0, 4));
        // One star per hidden character, so the length is kept: an 18-character number becomes 4
        // characters, 10 stars and 4 characters.
        for (int i = 4; i < idCard.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(idCard.substring(idCard.length() - 4)).toString();
    }
}
