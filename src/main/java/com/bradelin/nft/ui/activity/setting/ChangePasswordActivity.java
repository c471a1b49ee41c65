/*
 * Lets the user change either the pay password or the login password after confirming with an SMS
 * code sent to the bound phone. onCreateNew reads the "type" extra and, for the pay password,
 * limits both new-password fields to six masked digits. getInitData prepares the countdown timer
 * and shows the phone number with its middle digits hidden. Tapping send asks the server for a
 * code and starts a countdown that disables the send button. Tapping submit checks the code and
 * both passwords, then sends an MD5 digest of the new password to the endpoint for the type and
 * closes the page on success.
 */
package com.bradelin.nft.ui.activity.setting;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.security.CryptionUtil;
import com.bradelin.nft.utils.RxTimer;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.ClearEditText;

/**
 * description:Password modification page
 */
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.tv_origin_phone)
    TextView tvOriginPhone;
    @BindView(R.id.et_sms_code)
    ClearEditText etSmsCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_new_psw)
    ClearEditText etNewPsw;
    @BindView(R.id.ib_new_psw)
    ImageButton ibNewPsw;
    @BindView(R.id.et_new_psw_again)
    ClearEditText etNewPswAgain;
    @BindView(R.id.ib_new_psw_again)
    ImageButton ibNewPswAgain;

    /**
     * Created in getInitData, started by startTimer after a code is sent, and cancelled in
     * onDestroy, so getInitData has to run before the first send tap.
     */
    private RxTimer rxTimer;
    private boolean isSendSms = false;
    /**
     * True means the field is masked and the next eye tap reveals it; the click handler flips it
     * on each tap.
     */
    private boolean isNewPswVisible = true;
    private boolean isNewPswVisibleAgain = true;

    // 1 = pay password, 2 = login password
    private int type = 0;
    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // A missing extra defaults to 1, so the page acts as the pay-password page. Any value
        // other than 1 or 2 leaves the title and fields as the layout has them, and submit then
        // does nothing after validation.
        type = getIntent().getIntExtra("type", 1);
        setShowTitleBar(true);
        setShowBack(true);
        if (type == 1){
            setTitle("修改支付密码");
            etNewPsw.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The number input type together with a 6-character LengthFilter caps the pay password
            // at six digits. With submit's minimum of six, the pay password is always exactly six
            // digits.
            etNewPsw.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            etNewPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());

            etNewPswAgain.setInputType(InputType.TYPE_CLASS_NUMBER);
            etNewPswAgain.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            etNewPswAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }else if (type == 2){
            setTitle("修改登录密码");
        }
    }

    @Override
    public void getInitData() {
        if (rxTimer == null){
            rxTimer = new RxTimer();
        }
        String phone = getIntent().getStringExtra("phone");
        // Only an 11-character phone is masked, by keeping the first three and last four
        // characters, e.g. "12345678901" becomes "123****8901". Any other length leaves the text
        // view unchanged.
        if (StringUtils.getLength(phone,true) == 11 ){
            String s = phone.substring(0, 3) + "****" + phone.substring(7, 11);
            tvOriginPhone.setText(s);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_password;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @OnClick({R.id.tv_send_code, R.id.tv_submit,R.id.ib_new_psw, R.id.ib_new_psw_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                RequestClient.getInstance().sendSmsToBindPhone().subscribe(new ProgressSubscriber<Object>(this,false) {
                    @Override
                    public void onNext(Object o) {
                        ToastUtils.showToastShort(R.string.send_success);
                        isSendSms = true;
                        startTimer();
                    }
                });
                break;
            case R.id.tv_submit:
                String smsCode = etSmsCode.getText().toString();
                // Checks run in order: code, new password, repeated password, then equality. The
                // first one that fails shows its toast and returns without sending anything. The
                // code must be exactly six characters.
                if (StringUtils.isEmpty(smsCode) || smsCode.length() !=6 ){
                    ToastUtils.showCenterToast("请输入六位验证码");
                    return;
                }
                String newPsw = etNewPsw.getText().toString();
                String newPswAgain = etNewPswAgain.getText().toString();
                // A minimum length of six applies to both types. For the pay password the input
                // filter also caps it at six.
                if (StringUtils.isEmpty(newPsw) || StringUtils.getLength(newPsw,true)<6){
                    ToastUtils.showCenterToast("请输入至少6位的新密码");
                    return;
                }
                if (StringUtils.isEmpty(newPswAgain) || StringUtils.getLength(newPswAgain,true)<6){
                    ToastUtils.showCenterToast("请再次输入至少6位的新密码");
                    return;
                }
                if (!StringUtils.equals(newPsw,newPswAgain)){
                    ToastUtils.showCenterToast("两次输入的新密码不一致");
                    return;
                }
                // newPswAgain is passed, but the equality check above guarantees it matches
                // newPsw.
                if (type == 1){
                    resetPayPassword(smsCode,newPswAgain);
                }else if (type == 2){
                    resetLoginPassword(smsCode,newPswAgain);
                }


                break;

            case R.id.ib_new_psw://新密码眼睛
                if (isNewPswVisible) {
                    // HideReturnsTransformationMethod shows the text in plain form. Moving the
                    // selection to the text length keeps the cursor at the end after the display
                    // changes.
                    etNewPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isNewPswVisible = false;
                    ibNewPsw.setBackgroundResource(R.drawable.l03_eye_open);
                    etNewPsw.setSelection(etNewPsw.length());
                } else {
                    etNewPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isNewPswVisible = true;
                    ibNewPsw.setBackgroundResource(R.drawable.l03_eye_close);
                    etNewPsw.setSelection(etNewPsw.length());
                }
                break;
            case R.id.ib_new_psw_again://再次输入新密码眼睛
                if (isNewPswVisibleAgain) {
                    etNewPswAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isNewPswVisibleAgain = false;
                    ibNewPswAgain.setBackgroundResource(R.drawable.l03_eye_open);
                    etNewPswAgain.setSelection(etNewPswAgain.length());
                } else {
                    etNewPswAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isNewPswVisibleAgain = true;
                    ibNewPswAgain.setBackgroundResource(R.drawable.l03_eye_close);
                    etNewPswAgain.setSelection(etNewPswAgain.length());
                }
                break;
        }
    }

    /**
     * 重置支付密码
     * @param code
     * @param newPsw
     */
    private void resetPayPassword(String code,String newPsw){
        // Only the MD5 digest of the new password is sent, along with the SMS code. On success the
        // page shows a toast and closes.
        RequestClient.getInstance()
                .setPayPassword(code, CryptionUtil.md5(newPsw))
                .subscribe(new ProgressSubscriber<Object>(this,false) {
                    @Override
                    public void onNext(Object o) {
                        ToastUtils.showToastShort("设置成功");
                        finish();
                    }
                });
    }

    /**
     * 重置登录密码
     * @param code
     * @param newPsw
     */
    private void resetLoginPassword(String code,String newPsw){
        // Same flow as resetPayPassword, but it calls the login-password endpoint.
        RequestClient.getInstance()
                .resetLoginPassword(code, CryptionUtil.md5(newPsw))
                .subscribe(new ProgressSubscriber<Object>(this,false) {
                    @Override
                    public void onNext(Object o) {
                        ToastUtils.showToastShort("设置成功");
                        finish();
                    }
                });
    }

    private void startTimer(){
        // Ticks every 1000 ms with a counter. While the counter is at most 60, the button is
        // greyed and disabled and shows the remaining count, e.g. number 15 gives "(45)". Once the
        // counter exceeds 60, the color and "resend" text are restored, the timer is cancelled and
        // the button is enabled again.
        rxTimer.interval(1000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                if(number > 60) {
                    tvSendCode.setTextColor(getResources().getColor(R.color.color_ffcfa475));
                    tvSendCode.setText(R.string.resend);
                    rxTimer.cancel();
                    tvSendCode.setEnabled(true);
                    isSendSms = false;
                }else{
                    tvSendCode.setTextColor(getResources().getColor(R.color.color_666666));
                    tvSendCode.setText("("+(60-number)+")"+getString(R.string.sended));
                    tvSendCode.setEnabled(false);
                    isSendSms = true;
                }
                Log.e("打印时间：","-----"+number);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick updates views after the activity is gone.
        rxTimer.cancel();
    }

}
