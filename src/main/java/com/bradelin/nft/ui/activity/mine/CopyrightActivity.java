package com.bradelin.nft.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.activity.arts.ApplyCommonActivity;
import com.bradelin.nft.ui.activity.nft.CreateNftsActivity;
import com.bradelin.nft.ui.activity.user.CodeLoginActivity;
import com.bradelin.nft.ui.activity.verified.VerifiedInfoActivity;
import com.bradelin.nft.utils.ToastUtils;

public class CopyrightActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_copyright;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setTitle("版权服务");
        setShowTitleBar(true);
        setShowBack(true);
    }

    @Override
    public void getInitData() {

    }

    @OnClick({R.id.rl_to_copyright, R.id.rl_copyright_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_to_copyright://版权申请
                // An empty token means the user is not logged in, so the login screen opens and no
                // other check runs.
                if (TextUtils.isEmpty(UserData.getInstance().getToken())) {
                    openActivity(CodeLoginActivity.class);
                    return;
                }
                // Only a real-name status of "3" counts as verified. Any other value, including
                // null, opens VerifiedInfoActivity with from_type 1.
                if ("3".equals(UserData.getInstance().getRealNameStatus())) {
                    //已认证
                    onGetArtistState(UserData.getInstance().getArtistState());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("from_type", 1);
                    openActivity(VerifiedInfoActivity.class, bundle);
                }
                break;
            case R.id.rl_copyright_store://我的版权
                openActivity(MyCopyrightActivity.class);
                break;
        }
    }

    /**
     * Maps a creator state code to a screen. 1 opens CreateNftsActivity with release type 2
     * through JugeAndOpenActivity, and 21, 3 and 22 open ApplyCommonActivity with apply_state 4, 2
     * and 3. For example, state 22 calls openApplyActivity(3). Any other code only shows a toast.
     */
    public void onGetArtistState(int state) {

        if (state == 1) {
            Bundle desBundle = new Bundle();
            desBundle.putInt(CreateNftsActivity.RELEASE_TYPE, 2);
            JugeAndOpenActivity(CreateNftsActivity.class, desBundle);
        } else if (state == 21) {
            openApplyActivity(4);
        } else if (state == 3) {
            openApplyActivity(2);
        } else if (state == 22) {
            openApplyActivity(3);
        } else {
            ToastUtils.showToastShort("未获取到创作者状态!");
        }
    }

    /**
     * The status is passed as the int extra apply_state, and ApplyCommonActivity uses it to decide
     * what to show.
     */
    public void openApplyActivity(int applyStatus) {
        Intent intent = new Intent();
        intent.putExtra("apply_state", applyStatus);
        intent.setClass(this, ApplyCommonActivity.class);
        startActivity(intent);
    }
}
