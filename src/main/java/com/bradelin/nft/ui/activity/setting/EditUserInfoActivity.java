/*
 * One-field editor for either the nickname or the email. The "type" intent extra picks which one:
 * "1" is the nickname and "2" the email, and the type sets both the title and the validation rule.
 * The old value from the "content" extra is pre-filled. A valid submit goes to
 * UserInfoPresenter.setUserInfo, which reports back through the IUserInfoView callbacks. Only
 * onSetUserInfoSuccess acts on that report: it shows a toast and closes the screen.
 */
package com.bradelin.nft.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.UserModel;
import com.bradelin.nft.ui.callback.IUserInfoView;
import com.bradelin.nft.ui.presenter.UserInfoPresenter;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.ClearEditText;

public class EditUserInfoActivity extends BaseActivity implements IUserInfoView {

    @BindView(R.id.et_input)
    ClearEditText etInput;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Created in onCreateNew, which also registers this activity as the presenter's view, so the
     * results arrive in the callbacks below.
     */
    private UserInfoPresenter userInfoPresenter;

    /**
     * Any other value, including a missing extra, keeps the default title and makes submit do
     * nothing.
     */
    String type;//1-编辑昵称。2-编辑邮箱
    String content;//传进来的原本的值
    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);

        userInfoPresenter = new UserInfoPresenter(this);
        userInfoPresenter.setIUserInfoView(this);

        type = getIntent().getStringExtra("type");
        content = getIntent().getStringExtra("content");
        if (StringUtils.equals("1", type)) {
            setTitle(R.string.edit_nickname);
        } else if (StringUtils.equals("2", type)) {
            setTitle(R.string.add_email);
        }
        // The field is pre-filled only when the passed value passes StringUtils.isNotEmpty with
        // its second argument set to true.
        if (StringUtils.isNotEmpty(content,true)) {
            etInput.setText(content);
        }
    }

    @Override
    public void getInitData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // This local variable hides the field of the same name, so the original value
                // stays unchanged.
                String content = etInput.getText().toString();
                if (StringUtils.equals("1", type)) {
                    if (StringUtils.isEmpty(content)) {
                        ToastUtils.showCenterToast("请输入昵称");
                        return;
                    }
                    // Nicknames may have at most 7 chars. For example, 7 chars are sent and 8 are
                    // rejected with a toast.
                    if (content.length() > 7) {
                        ToastUtils.showCenterToast("昵称最多7个字哦~");
                        return;
                    }
                    // The nickname goes first with empty email. The email branch below mirrors
                    // this with an empty nickname. Both pass "0","0" in the middle two slots.
                    userInfoPresenter.setUserInfo(content, "0", "0","");
                } else if (StringUtils.equals("2", type)) {
                    if (!StringUtils.isEmail(content)) {
                        ToastUtils.showCenterToast("请输入正确的邮箱");
                        return;
                    }
                    userInfoPresenter.setUserInfo("", "0", "0",content);
                }
                break;
        }
    }

    /**
     * Required by IUserInfoView but left unused on this screen.
     */
    @Override
    public void onSetUserAvatarSuccess(BaseResponseModel baseResponseModel) {

    }

    /**
     * Only success is handled here. The screen stays open unless this runs.
     */
    @Override
    public void onSetUserInfoSuccess(BaseResponseModel baseResponseModel) {
        ToastUtils.showCenterToast("修改成功！");
        finish();
    }

    @Override
    public void onGetUserInfoSuccess(UserModel userModel) {

    }
}
