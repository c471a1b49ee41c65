/*
 * Shows the signed-in user's profile and account settings, and sends each row tap to an editor
 * screen, a dialog or a server call. Profile data arrives through UserInfoPresenter callbacks.
 * onResume asks for it whenever a token is stored, and onGetUserInfoSuccess caches the model in
 * UserData. It also copies the model into the views and into the nickname, phone, email, sex,
 * brithday and description fields, which later taps pass on as Intent extras. Each change made
 * from this screen (avatar, sex and birthday, 3D space switch) ends by fetching user info again,
 * so the labels are redrawn only from the server's copy. Logout goes through ExitLoginPresenter
 * and finishes in onExitLoginSuccess.
 */
package com.bradelin.nft.ui.activity.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.activity.HsLagelDetailActivity;
import com.bradelin.nft.ui.activity.mine.PayPasswordActivity;
import com.bradelin.nft.ui.activity.user.CodeLoginActivity;
import com.bradelin.nft.ui.bean.UserModel;
import com.bradelin.nft.ui.callback.IExitLoginView;
import com.bradelin.nft.ui.callback.ISystemKeyDataView;
import com.bradelin.nft.ui.callback.IUserInfoView;
import com.bradelin.nft.ui.presenter.ExitLoginPresenter;
import com.bradelin.nft.ui.presenter.UserInfoPresenter;
import com.bradelin.nft.utils.AppManagerUtils;
import com.bradelin.nft.utils.CommonUtils;
import com.bradelin.nft.utils.HnDateUtils;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.TimeUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.dialog.HnEditHeaderDialog;
import com.bradelin.nft.views.dialog.SexAndBrithdaySelectDialog;
import com.bradelin.nft.widget.FrescoImageView;
import com.bradelin.nft.widget.picker.photo_picker.HnPhotoUtils;
import com.bradelin.nft.widget.wheelpicker.contract.OnDatePickedListener;

import java.io.File;
import java.text.ParseException;

/**
 * Implements the presenter view callbacks so the presenters created in onCreateNew can report back
 * here. OnDatePickedListener lets the sex and birthday dialog hand its result to onDatePicked.
 */
public class SettingActivity extends BaseActivity implements IUserInfoView, ISystemKeyDataView, IExitLoginView, OnDatePickedListener {

    @BindView(R.id.iv_bind_state)
    ImageView ivBindState;
    /**
     * Registered as the view for user info reads and profile writes; every refresh on this screen
     * goes through its getUserInfo.
     */
    private UserInfoPresenter userInfoPresenter;
    private ExitLoginPresenter exitLoginPresenter;
    /**
     * Values from the last successful user info fetch. They stay null until the first fetch
     * returns, so a tap before then forwards null extras. content only holds whichever of nickname
     * or email is being handed to EditUserInfoActivity.
     */
    private String nickname, phone, email,content;
    /**
     * Both are stored as strings built with String.valueOf and fed back into
     * SexAndBrithdaySelectDialog as its starting values.
     */
    private String sex, brithday;
    /**
     * Kept so the description row can pass the current text to EditDescriptionActivity.
     */
    private String description;
    @BindView(R.id.fiv_icon)
    FrescoImageView ivHeader;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.ll_nickname)
    LinearLayout llNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_brithday)
    TextView tvBrithday;
    @BindView(R.id.ll_brithday)
    LinearLayout llBrithday;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.tv_psw)
    TextView tvPsw;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_version)
    LinearLayout llVersion;
    @BindView(R.id.tv_pay_psw)
    TextView tvPayPsw;
    @BindView(R.id.tv_bind_state)
    TextView tvBindState;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_psw)
    LinearLayout llPsw;
    @BindView(R.id.ll_3d_space)
    RelativeLayout ll3dSpace;
    @BindView(R.id.ll_pay_psw)
    LinearLayout llPayPsw;


    @Override
    public int getContentViewId() {
        return R.layout.activity_setting;
    }

    /**
     * Only wires the two presenters to this activity. No data is loaded here, because onResume
     * fetches user info each time the screen comes back to the front.
     */
    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setTitle(R.string.text_setting);
        setShowTitleBar(true);
        setShowBack(true);
        userInfoPresenter = new UserInfoPresenter(this);
        userInfoPresenter.setIUserInfoView(this);
        exitLoginPresenter = new ExitLoginPresenter(this);
        exitLoginPresenter.setIExitLoginView(this);
    }

    /**
     * Runs on every return to this screen, so edits made in the child activities show up after
     * those finish. Without a stored token there is no fetch, and the logout button is hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (StringUtils.isNotEmpty(UserData.getInstance().getToken(), true)) {
            userInfoPresenter.getUserInfo();
            tvSubmit.setVisibility(View.VISIBLE);
        } else {
            tvSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the annotated views after super.onCreate. onResume dereferences tvSubmit, so this bind
     * has to happen before the first onResume, which the activity lifecycle guarantees.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void getInitData() {

    }

    /**
     * One handler for every clickable row. The ids listed here match the listeners attached in
     * SettingActivity_ViewBinding, which route each click back into this method.
     */
    @OnClick({R.id.iv_bind_state, R.id.ll_brithday, R.id.ll_description, R.id.ll_email, R.id.ll_nickname,
            R.id.ll_phone, R.id.ll_privacy_protocol, R.id.ll_psw, R.id.ll_user_protocol, R.id.ll_sex, R.id.ll_version,
            R.id.rl_header, R.id.tv_submit,R.id.ll_pay_psw,R.id.ll_third_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_header:   //头像
                updateHeader();
                break;
            case R.id.ll_third_account://第三方账号
               openActivity(ThirdAccountActivity.class);
                break;
            case R.id.ll_sex://选择性别和生日
            case R.id.ll_brithday:
                // Sex and birthday share one dialog, seeded with the cached values. The listener
                // is attached after show, and the picked values come back through onDatePicked.
                mSexAndBrithdaySelectDialog = SexAndBrithdaySelectDialog.newInstance(sex, brithday);
                mSexAndBrithdaySelectDialog.show(getSupportFragmentManager(), "help_buy");
                mSexAndBrithdaySelectDialog.setOnDatePickedListener(this);
                break;
            case R.id.ll_nickname:   //设置昵称
                // The string type extra differs per row: "1" goes with the nickname and "2" with
                // the email, each sent with its current value as content.
                content=nickname;
                startActivity(new Intent(this, EditUserInfoActivity.class).putExtra("type", "1").putExtra("content",content));
                break;
            case R.id.ll_phone:    //手机号
                startActivity(new Intent(this, ChangeBindPhoneFristActivity.class).putExtra("phone", phone));
                break;
            case R.id.ll_email:    //邮箱
                content=email;
                startActivity(new Intent(this, EditUserInfoActivity.class).putExtra("type", "2").putExtra("content",content));
                break;
            case R.id.ll_psw:      //登录密码
                //判断是否设置有密码，若有，则是进入重置密码页面，否则进入设置密码
                if (UserData.getInstance().getExistsSignPassword()) {
                    // For the login password, the change screen gets an int type extra of 2 plus
                    // the phone, whereas the set screen below gets the string "2".
                    startActivity(new Intent(this, ChangePasswordActivity.class).putExtra("type", 2).putExtra("phone", phone));
                } else {
                    startActivity(new Intent(this, ChangeOrSetPswActivity.class).putExtra("type", "2"));
                }
                break;
            case R.id.ll_pay_psw:  //支付密码
                // Pay password follows the same pattern with an int type of 1. When no pay
                // password exists yet, setPwd opens PayPasswordActivity with setType "set".
                if (UserData.getInstance().getPayPwdExisting()) {
                    startActivity(new Intent(this, ChangePasswordActivity.class).putExtra("type", 1).putExtra("phone", phone));
                } else {
                    setPwd();
                }
                break;
            case R.id.ll_version: //当前版本
                startActivity(new Intent(this, CheckVersionActivity.class));
                break;
            case R.id.tv_submit:   //退出账号
                // Only sends the request; session clean-up waits for onExitLoginSuccess.
                exitLoginPresenter.exitLogin();
                break;
            case R.id.ll_description:
                startActivity(new Intent(this,EditDescriptionActivity.class).putExtra("description",description));
                break;
            case R.id.iv_bind_state:
                appSpace3dSwitch();
                break;
            case R.id.ll_privacy_protocol:
                // HsLagelDetailActivity receives "1" from the privacy row and "0" from the user
                // agreement row.
                startActivity(new Intent(this, HsLagelDetailActivity.class).putExtra("type", "1"));
                break;
            case R.id.ll_user_protocol:
                startActivity(new Intent(this, HsLagelDetailActivity.class).putExtra("type", "0"));
                break;
        }
    }

    /**
     * Opens the avatar dialog. A returned bitmap is written to a PNG named from the yyyyMMdd
     * current date, five characters from CommonUtils.createRandom and ".png", and is then uploaded
     * through setUserAvatar.
     */
    public void updateHeader() {
        HnEditHeaderDialog mHeaderDialog = HnEditHeaderDialog.newInstance();
        mHeaderDialog.show(getSupportFragmentManager(), "header");
        mHeaderDialog.setOnImageCallBack(new HnEditHeaderDialog.OnImageCallBack() {
            @Override
            public void onImage(Bitmap bitmap, Uri path) {
                if (bitmap != null) {
                    File file = HnPhotoUtils.bitmapToFile(bitmap,
                            HnDateUtils.getCurrentDate("yyyyMMdd").toUpperCase() + CommonUtils.createRandom(false, 5) + ".png");
                    // Upload and dismiss happen only when the file was written. A null bitmap or a
                    // missing file leaves the dialog open and sends nothing.
                    if (file.exists()) {
                        userInfoPresenter.setUserAvatar(file.getPath());
                        mHeaderDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Runs after every getUserInfo call. Storing the model in UserData first lets appSpace3dSwitch
     * read the newest space setting.
     */
    @Override
    public void onGetUserInfoSuccess(UserModel userModel) {
        UserData.getInstance().setUserModel(userModel);
        // A non-empty open id shows the bound label; null or empty shows the unbound one.
        if (!StringUtils.isEmpty(userModel.getWxOpenId())) {
            tvBindState.setText("已绑定");
        } else {
            tvBindState.setText("未绑定");
        }

        ivHeader.setImageURI(userModel.getAvatar());
        nickname = userModel.getNickName();
        phone = userModel.getPhone();
        email = userModel.getEmail();
        // sex is compared as a string. "2" and "1" each get their own label, and any other value
        // falls through to the choose prompt.
        sex = String.valueOf(userModel.getSex());
        brithday = String.valueOf(userModel.getBirthday());
        tvNickname.setText(StringUtils.isEmpty(nickname) ? "未设置" : nickname);

        if ("2".equals(sex)) {
            tvSex.setText("男");
        } else if ("1".equals(sex)) {
            tvSex.setText("女");
        } else {
            tvSex.setText("请选择");
        }
        // The birthday label is only overwritten when the string is non-empty, so an empty value
        // keeps whatever text was shown before.
        if (StringUtils.isNotEmpty(brithday, true)) {
            tvBrithday.setText(TimeUtils.stampToDateTime3(brithday));
        }
        if (userModel.isExistsSignPassword()) {
            tvPsw.setText("修改");
        } else {
            tvPsw.setText("设置密码");
        }
        if (userModel.isExistsPayPassword()) {
            tvPayPsw.setText("修改");
        } else {
            tvPayPsw.setText("设置密码");
        }
        tvPhone.setText(userModel.getPhone());
        tvEmail.setText(StringUtils.isEmpty(email) ? "未添加" : email);
        tvVersion.setText(CommonUtils.getVersionName(this));
        tvDescription.setText(userModel.getDescription());
        description = userModel.getDescription();

        // The 3D space row appears only when both getHas3dAbility and getSpaceIsDown equal 1.
        if (userModel.getHas3dAbility() == 1 && userModel.getSpaceIsDown() == 1) {
            ll3dSpace.setVisibility(View.VISIBLE);
        } else {
            ll3dSpace.setVisibility(View.GONE);
        }

        // A seen type of 2 shows the open drawable and any other value the default one;
        // appSpace3dSwitch flips the server value between 1 and 2.
        if (userModel.getSpaceSeenType() == 2) {
            ivBindState.setImageResource(R.drawable.icon_common_open);
        } else {
            ivBindState.setImageResource(R.drawable.icon_common_opendefalut);
        }

    }

    @Override
    public void onGetSystemKeySuccess(Object data) {

    }

    @Override
    public void onSetUserInfoSuccess(BaseResponseModel baseResponse) {
        ToastUtils.showCenterToast("修改成功！");
        userInfoPresenter.getUserInfo();
    }

    @Override
    public void onSetUserAvatarSuccess(BaseResponseModel baseResponse) {
        userInfoPresenter.getUserInfo();
    }

    /**
     * Kept as a field so the click handler can create the dialog and attach this activity as its
     * listener.
     */
    private SexAndBrithdaySelectDialog mSexAndBrithdaySelectDialog;

    @Override
    public void onDatePicked(int year, int month, int day, int sex) {
        try {
            String stampTime = String.valueOf(TimeUtils.dateToStamp(year + "-" + month + "-" + day + " " + "11:11:11"));
            long time = Long.valueOf(stampTime);
            time = time / 1000;
            // Only the sex and birthday arguments carry values in this call.
            userInfoPresenter.setUserInfo("", String.valueOf(sex), String.valueOf(time), "");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExitLoginSuccess(Object data) {

        UserData.getInstance().ClearAllCachData();
        AppManagerUtils.getInstance().finishAllActivity();
        openActivity(CodeLoginActivity.class);
    }

    /**
     * 进入设置支付密码
     */
    private void setPwd() {
        // setType "set" is what separates this from reSetPwd, which sends "reset" to the same
        // PayPasswordActivity.
        Intent intent = new Intent();
        intent.putExtra("setType", "set");
        intent.setClass(this, PayPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * 进入重置支付密码
     */
    private void reSetPwd() {
        Intent intent = new Intent();
        intent.putExtra("setType", "reset");
        intent.setClass(this, PayPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * Toggles the 3D space visibility: a cached value of 1 sends 2, and anything else sends 1. It
     * reads the model cached by onGetUserInfoSuccess, so it relies on a fetch having completed.
     */
    private void appSpace3dSwitch() {
        int seenType = 1;
        if (UserData.getInstance().getUserModel().getSpaceSeenType() == 1) {
            seenType = 2;
        } else {
            seenType = 1;
        }
        RequestClient.getInstance().appSpace3dSwitch(seenType)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(this, false) {
                    @Override
                    public void onNext(BaseResponseModel o) {
                        // The icon is not flipped locally; the refetch redraws it from the
                        // server's value through onGetUserInfoSuccess.
                        userInfoPresenter.getUserInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors get only ProgressSubscriber's default handling, and the icon
                        // stays as it was.
                        super.onError(e);
                    }
                });
    }

}
