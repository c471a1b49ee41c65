/*
 * Runs the real-name check from form to result. getInitData masks the bound phone and lays out the
 * current method. Clicks route to sendCode, submit or the method toggle, and the presenter answers
 * through the IVerifiedView callbacks below. submit checks the name and ID number for both
 * methods, and the code only for the ID card method, before it calls the presenter. realName and
 * idCardNumber are kept in fields so the success path in checkRealName can hand them on. rxTimer
 * is shared by the countdown and onDestroy, which cancels it.
 */
package com.bradelin.nft.ui.activity.verified;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.UserRealnameFaceModel;
import com.bradelin.nft.ui.bean.VerifiedStatusModel;
import com.bradelin.nft.ui.callback.IVerifiedView;
import com.bradelin.nft.ui.presenter.VerifiedPresenter;
import com.bradelin.nft.utils.RxTimer;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.ClearEditText;
import com.bradelin.nft.widget.FrescoImageView;

/**
 * Real-name verification form. Two ways, switched by line_verified_choice:
 * <ul>
 * <li>ID card + SMS: the code goes to the bound phone (sendSmsToBindPhone) and is submitted with
 * name and ID number through VerifiedPresenter.submitRealName;</li>
 * <li>face: VerifiedPresenter.userRealnameFace with name and ID number, then the state is read back
 * with checkRealName.</li>
 * </ul>
 * Extra "from_type" (int) tells where the user came from: 1 create/copyright, 4 the mine grid,
 * 5 bank cards. After a pass, type 4 shows VerifiedStatusActivity; the others return to the caller,
 * which re-checks the status itself.
 */
public class VerifiedInfoActivity extends BaseActivity implements IVerifiedView {

    /**
     * Values of verifyType, only compared within this class; the default TYPE_ID_CARD means the
     * page opens on the SMS method.
     */
    private static final int TYPE_ID_CARD = 1;
    private static final int TYPE_FACE = 2;
    /**
     * The one from_type value that checkRealName treats differently; any other value, including
     * the 0 used when the extra is missing, just finishes the page.
     */
    private static final int FROM_MINE = 4;

    @BindView(R.id.et_realname)
    ClearEditText etRealname;
    @BindView(R.id.et_idcard)
    ClearEditText etIdcard;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.et_code)
    ClearEditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.iv_verified_idcard_front)
    ImageView ivVerifiedIdcardFront;
    @BindView(R.id.iv_verified_idcard_back)
    ImageView ivVerifiedIdcardBack;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.fiv_idcard_front)
    FrescoImageView fivIdcardFront;
    @BindView(R.id.iv_clear_idcard_front)
    ImageView ivClearIdcardFront;
    @BindView(R.id.fiv_idcard_back)
    FrescoImageView fivIdcardBack;
    @BindView(R.id.iv_clear_idcard_back)
    ImageView ivClearIdcardBack;
    @BindView(R.id.tv_wrong)
    TextView tvWrong;
    @BindView(R.id.tv_verify_type)
    TextView tvVerifyType;
    @BindView(R.id.line_phone_flag)
    LinearLayout linePhoneFlag;
    @BindView(R.id.tv_authen_explain)
    TextView tvAuthenExplain;
    @BindView(R.id.tv_authen_content)
    TextView tvAuthenContent;

    /**
     * Created in onCreateNew with this activity as its view, so its results come back through the
     * callbacks below.
     */
    private VerifiedPresenter presenter;
    private RxTimer rxTimer;
    /**
     * Flipped between the two TYPE_ values by line_verified_choice; submit and showVerifyType read
     * it.
     */
    private int verifyType = TYPE_ID_CARD;
    private int fromType = 0;
    /**
     * Set by submit before any request, so they hold the values that were sent when checkRealName
     * reports success.
     */
    private String realName;
    private String idCardNumber;

    @Override
    public int getContentViewId() {
        return R.layout.activity_verified_info;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle(R.string.sa_verified_title);
        // Read once here; 0 when the caller passed no extra.
        fromType = getIntent().getIntExtra("from_type", 0);

        presenter = new VerifiedPresenter(this);
        presenter.setIVerifiedView(this);
        rxTimer = new RxTimer();
    }

    @Override
    public void getInitData() {
        // The code is sent to the bound phone, so the number is only shown, masked.
        String phone = UserData.getInstance().getPhone();
        // An 11-digit number keeps its first three and last four digits, so 13812345678 shows as
        // 138****5678; any other length is shown unmasked.
        if (StringUtils.getLength(phone, true) == 11) {
            etPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
        } else {
            etPhone.setText(phone);
        }
        // Lays out the default ID card method before the user touches anything.
        showVerifyType();
    }

    @OnClick({R.id.tv_send_code, R.id.iv_verified_idcard_front, R.id.iv_verified_idcard_back, R.id.tv_submit,
            R.id.fiv_idcard_front, R.id.iv_clear_idcard_front, R.id.fiv_idcard_back, R.id.iv_clear_idcard_back,
            R.id.line_verified_choice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                sendCode();
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.line_verified_choice:
                // Toggles 1 to 2 and back; showVerifyType also hides any error left from the old
                // method.
                verifyType = verifyType == TYPE_ID_CARD ? TYPE_FACE : TYPE_ID_CARD;
                showVerifyType();
                break;
            // The ID card photo block stays hidden: neither submitRealName nor userRealnameFace
            // takes photos, so these views have nothing to do.
            case R.id.iv_verified_idcard_front:
            case R.id.iv_verified_idcard_back:
            case R.id.fiv_idcard_front:
            case R.id.fiv_idcard_back:
            case R.id.iv_clear_idcard_front:
            case R.id.iv_clear_idcard_back:
                break;
        }
    }

    private void showVerifyType() {
        tvWrong.setVisibility(View.GONE);
        tvAuthenExplain.setText(R.string.sa_verified_explain);
        if (verifyType == TYPE_ID_CARD) {
            tvVerifyType.setText(R.string.sa_verified_type_idcard);
            tvAuthenContent.setText(R.string.sa_verified_content_idcard);
            // The phone and code row is only needed for the SMS code, so the face method hides it.
            linePhoneFlag.setVisibility(View.VISIBLE);
        } else {
            tvVerifyType.setText(R.string.sa_verified_type_face);
            tvAuthenContent.setText(R.string.sa_verified_content_face);
            linePhoneFlag.setVisibility(View.GONE);
        }
    }

    private void sendCode() {
        // Disabled before the request so a second tap cannot send another code; onError enables it
        // again, while on success the countdown keeps it off.
        tvSendCode.setEnabled(false);
        RequestClient.getInstance().sendSmsToBindPhone()
                .subscribe(new ProgressSubscriber<Object>(this, true) {
                    @Override
                    public void onNext(Object o) {
                        ToastUtils.showToastShort(R.string.sa_verified_code_sent);
                        startTimer();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        tvSendCode.setEnabled(true);
                    }
                });
    }

    /**
     * Counts 60 s down on the send button, then enables it again.
     */
    private void startTimer() {
        rxTimer.interval(1000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                // The label shows 60 minus the tick number, e.g. tick 15 shows 45; once the tick
                // reaches 60 the timer stops and the button offers a resend.
                if (number >= 60) {
                    rxTimer.cancel();
                    tvSendCode.setText(R.string.sa_verified_resend);
                    tvSendCode.setEnabled(true);
                } else {
                    tvSendCode.setText(getString(R.string.sa_verified_countdown, 60 - number));
                    tvSendCode.setEnabled(false);
                }
            }
        });
    }

    private void submit() {
        // Both values are trimmed, so a name of only spaces counts as empty.
        realName = etRealname.getText() == null ? "" : etRealname.getText().toString().trim();
        idCardNumber = etIdcard.getText() == null ? "" : etIdcard.getText().toString().trim();
        if (StringUtils.isEmpty(realName)) {
            showWrong(getString(R.string.sa_verified_need_name));
            return;
        }
        // Only the length of the ID number is checked: 15 or 18 characters pass, a 17-character
        // entry is rejected, and the characters themselves are not examined.
        if (idCardNumber.length() != 18 && idCardNumber.length() != 15) {
            showWrong(getString(R.string.sa_verified_need_idcard));
            return;
        }
        // Clears an earlier error once the checks shared by both methods pass.
        tvWrong.setVisibility(View.GONE);
        if (verifyType == TYPE_ID_CARD) {
            String code = etCode.getText() == null ? "" : etCode.getText().toString().trim();
            // Only the SMS method needs a code, and it must be exactly 6 characters long after
            // trimming.
            if (code.length() != 6) {
                showWrong(getString(R.string.sa_verified_need_code));
                return;
            }
            // No NFT is attached to the verification, so its id and password are empty.
            presenter.submitRealName(code, realName, idCardNumber, "", "");
        } else {
            // The face path sends no code, and its last argument is an empty string; the result
            // arrives in userRealnameFace.
            presenter.userRealnameFace(realName, idCardNumber, "");
        }
    }

    /**
     * Used both by the form checks and by failed results, so each new message replaces the one
     * shown before.
     */
    private void showWrong(String msg) {
        tvWrong.setText(msg);
        tvWrong.setVisibility(View.VISIBLE);
    }

    @Override
    public void submitRealName(Object object) {
    }

    @Override
    public void submitRealNameError() {
        showWrong(getString(R.string.sa_verified_fail));
    }

    /**
     * The face request returns no fields, so the outcome is read back from the server.
     */
    @Override
    public void userRealnameFace(UserRealnameFaceModel userRealnameFaceModel) {
        presenter.checkRealName();
    }

    @Override
    public void checkRealName(VerifiedStatusModel model) {
        // A missing model and a false isRes are both treated as a failed check, and the form stays
        // open for another try.
        if (model == null || !model.isRes()) {
            showWrong(getString(R.string.sa_verified_fail));
            return;
        }
        // Marks the local user with status "3", the same value handed to VerifiedStatusActivity as
        // "type".
        UserData.getInstance().setRealNameStatus("3");
        ToastUtils.showToastShort(R.string.sa_verified_success);
        // Only the mine grid entry opens the status page, with the submitted name and ID number;
        // every success path then finishes this page, so back does not return to the form.
        if (fromType == FROM_MINE) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "3");
            bundle.putString("real_name", realName);
            bundle.putString("idcard_num", idCardNumber);
            openActivity(VerifiedStatusActivity.class, bundle);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops countdown ticks from updating tvSendCode after the page is gone.
        if (rxTimer != null) {
            rxTimer.cancel();
        }
    }
}
