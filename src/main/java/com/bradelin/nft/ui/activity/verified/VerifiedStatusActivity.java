/*
 * Shows the user's real-name verification status: name, ID number, a status icon, two status
 * texts, and a submit button that is visible only for a failed check. The status is first drawn
 * from intent extras in getInitData. It is then refreshed on every onResume by asking
 * UserInfoPresenter for user info, whose success callback redraws the same views from the returned
 * UserModel. States "2", "3" and "4" map to the audit, success and fail icons, and any other value
 * leaves the views as they were. Tapping submit passes VerifiedInfoActivity.class to
 * JugeAndOpenActivity.
 */
package com.bradelin.nft.ui.activity.verified;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.UserModel;
import com.bradelin.nft.ui.bean.UserRealnameFaceModel;
import com.bradelin.nft.ui.bean.VerifiedStatusModel;
import com.bradelin.nft.ui.callback.IUserInfoView;
import com.bradelin.nft.ui.callback.IVerifiedView;
import com.bradelin.nft.ui.presenter.UserInfoPresenter;
import com.bradelin.nft.ui.presenter.VerifiedPresenter;

/**
 * Implements both presenter callback interfaces, but only onGetUserInfoSuccess changes the screen;
 * the other callbacks have empty bodies.
 */
public class VerifiedStatusActivity extends BaseActivity implements IVerifiedView, IUserInfoView {

    @BindView(R.id.iv_verified_status)
    ImageView ivVerifiedStatus;
    @BindView(R.id.tv_verified_status)
    TextView tvVerifiedStatus;
    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Copied from the intent extras; each stays null when its extra or the whole bundle is
     * missing.
     */
    private String type;
    private String real_name;
    private String idcard_num;

    private VerifiedPresenter verifiedPresenter;
    private UserInfoPresenter userInfoPresenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_verified_status;
    }

    @Override
    public void onCreateNew(Bundle bundle) {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle(R.string.user_verified);

        // onResume relies on userInfoPresenter being set here, since it calls getUserInfo on it
        // directly.
        verifiedPresenter = new VerifiedPresenter(this);
        verifiedPresenter.setIVerifiedView(this);

        userInfoPresenter = new UserInfoPresenter(this);
        userInfoPresenter.setIUserInfoView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the displayed state is refetched and redrawn
        // through onGetUserInfoSuccess each time.
        userInfoPresenter.getUserInfo();
    }

    @Override
    public void getInitData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            real_name = bundle.getString("real_name");
            idcard_num = bundle.getString("idcard_num");

            tvRealname.setText(real_name);
            tvIdcard.setText(idcard_num);
        }
        // Without this return, a missing "type" extra would make the switch below throw
        // NullPointerException, as switching on a null String does.
        if (type == null) {
            return;
        }
        // Example: type "4" sets the fail icon and texts and makes tvSubmit visible; type "1" or
        // any unlisted value matches no case, so the views keep their layout defaults.
        switch (type) {
            case "2": // 审核中
                tvSubmit.setVisibility(View.GONE);
                ivVerifiedStatus.setImageResource(R.mipmap.icon_verified_audit);
                tvStatus.setText("审核中");
                tvVerifiedStatus.setText("实名认证审核中");
                break;
            case "3": // 认证通过
                tvSubmit.setVisibility(View.GONE);
                ivVerifiedStatus.setImageResource(R.mipmap.icon_verified_sucess);
                tvStatus.setText("已通过");
                tvVerifiedStatus.setText("你已通过实名认证");
                break;
            case "4": // 认证失败
                tvSubmit.setVisibility(View.VISIBLE);
                ivVerifiedStatus.setImageResource(R.mipmap.icon_verified_fail);
                tvStatus.setText("未通过");
                tvVerifiedStatus.setText("认证失败,请检查您所填的姓名身份证和手机注册信息是否一致");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ButterKnife finds the views under the window's decor view, so the layout must be set by
        // the time super.onCreate returns.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_verified_status, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Both annotated ids reach this switch, but the iv_verified_status case takes no action;
        // only tv_submit does anything.
        switch (view.getId()) {
            case R.id.iv_verified_status:
                break;
            case R.id.tv_submit:
                JugeAndOpenActivity(VerifiedInfoActivity.class);
                break;
        }
    }

    @Override
    public void checkRealName(VerifiedStatusModel content) {
    }

    @Override
    public void submitRealName(Object content) {
    }

    @Override
    public void submitRealNameError() {
    }

    @Override
    public void userRealnameFace(UserRealnameFaceModel content) {
    }

    @Override
    public void onGetUserInfoSuccess(UserModel content) {
        // Overwrites any name and ID number that getInitData took from the intent.
        tvRealname.setText(content.getRealName());
        tvIdcard.setText(content.getIDCardNumber());

        // getRealNameState must not be null, since switching on a null String throws
        // NullPointerException; the cases mirror those in getInitData, so editing only one lets
        // the two sources show the same state differently.
        switch (content.getRealNameState()) {
            case "2": // 审核中
                tvSubmit.setVisibility(View.GONE);
                ivVerifiedStatus.setImageResource(R.mipmap.icon_verified_audit);
                tvStatus.setText("审核中");
                tvVerifiedStatus.setText("实名认证审核中");
                break;
            case "3": // 认证通过
                tvSubmit.setVisibility(View.GONE);
                ivVerifiedStatus.setImageResource(R.mipmap.icon_verified_sucess);
                tvStatus.setText("已通过");
                tvVerifiedStatus.setText("你已通过实名认证");
                break;
            case "4": // 认证失败
                tvSubmit.setVisibility(View.VISIBLE);
                ivVerifiedStatus.setImageResource(R.mipmap.icon_verified_fail);
                tvStatus.setText("未通过");
                tvVerifiedStatus.setText("认证失败,请检查您所填的姓名身份证和手机注册信息是否一致");
                break;
        }
    }

    @Override
    public void onSetUserInfoSuccess(BaseResponseModel content) {
    }

    @Override
    public void onSetUserAvatarSuccess(BaseResponseModel content) {
    }
}
