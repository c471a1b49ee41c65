/*
 * Shows the user's creator-application status. On every resume it fetches the user info through
 * RequestClient and passes the artist state to initView. initView either forwards straight to
 * CreateNftsActivity or chooses which views to show for states 21, 3 and 22. The two apply buttons
 * both open ApplyForCreateNftsActivity, each with a different cerfi_num extra, and then close this
 * screen. The APPLY_STATE extra read in onCreateNew only changes the title and prompt text in
 * state 21.
 */
package com.bradelin.nft.ui.activity.arts;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.activity.nft.CreateNftsActivity;
import com.bradelin.nft.ui.bean.UserModel;

public class ApplyCommonActivity extends BaseActivity {
    @BindView(R.id.tv_no_apply)
    TextView tvNoApply;
    @BindView(R.id.btn_apply_creator)
    Button btnApplyCreator;
    @BindView(R.id.btn_under_review)
    Button btnUnderReview;
    @BindView(R.id.ll_under_review)
    LinearLayout llUnderReview;
    @BindView(R.id.ll_review_failed)
    LinearLayout llReviewFailed;
    @BindView(R.id.btn_apply_creator_again)
    Button btnApplyCreatorAgain;
    @BindView(R.id.tv_failed)
    TextView tvFailed;
    private int applyState; //申请的目的，为了判断是否要存证 = 4
    public static final String APPLY_STATE = "apply_state"; // 申请的目的，为了什么，是否要上传存证
    @Override
    public int getContentViewId() {
        return R.layout.activity_apply_common;
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setTitle("艺术家申请");
        setShowTitleBar(true);
        setShowBack(true);
        // getIntExtra falls back to 0 when the extra is absent, and initView only checks for 4, so
        // any other value keeps the default title and tvNoApply text.
        applyState = getIntent().getIntExtra(APPLY_STATE,0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getArtistState();
    }

    /**
     * Both buttons land here, and the branches differ only in cerfi_num: "0" from
     * btn_apply_creator and "1" from btn_apply_creator_again. Each branch closes this activity
     * after handing the form class to JugeAndOpenActivity.
     */
    @OnClick({R.id.btn_apply_creator, R.id.btn_apply_creator_again})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.btn_apply_creator:
                bundle = new Bundle();
                bundle.putString("cerfi_num","0");
                JugeAndOpenActivity(ApplyForCreateNftsActivity.class,bundle);
                finish();
                break;
            case R.id.btn_apply_creator_again:
                bundle = new Bundle();
                bundle.putString("cerfi_num","1");
                JugeAndOpenActivity(ApplyForCreateNftsActivity.class,bundle);
                finish();
                break;
        }
    }

    /**
     * The call is asynchronous: initView runs only from onNext, so until the response arrives the
     * views keep their layout visibility. On error only the ProgressSubscriber base handling runs.
     */
    public void getArtistState(){

        RequestClient.getInstance().getUserInfo().subscribe(new ProgressSubscriber<UserModel>(this,false) {
            @Override
            public void onNext(UserModel userModel) {
                initView(userModel.getArtistState());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * A state other than 1, 21, 3 or 22 matches no case and leaves every view unchanged.
     */
    private void initView(int state){
        switch (state){
            case 1:
                // State 1 never shows the status views: it opens CreateNftsActivity with
                // release_type 1 and finishes this screen.
                Bundle bundle = new Bundle();
                bundle.putInt("release_type",1);
                JugeAndOpenActivity(CreateNftsActivity.class,bundle);
                finish();
                break;
            // Cases 21, 3 and 22 each set all six views explicitly, so the result does not depend
            // on what an earlier resume showed.
            case 21:
                //未申请
                if(applyState == 4){
                    setTitle("版权存证");
                    tvNoApply.setText("您当前不是创作者\n如需存证作品\n请点击下方按钮进行申请吧");
                }
                llUnderReview.setVisibility(View.GONE);
                btnUnderReview.setVisibility(View.GONE);
                tvNoApply.setVisibility(View.VISIBLE);
                btnApplyCreator.setVisibility(View.VISIBLE);
                llReviewFailed.setVisibility(View.GONE);
                btnApplyCreatorAgain.setVisibility(View.GONE);
                break;
            case 3:
                //审核中
                llUnderReview.setVisibility(View.VISIBLE);
                btnUnderReview.setVisibility(View.VISIBLE);
                tvNoApply.setVisibility(View.GONE);
                btnApplyCreator.setVisibility(View.GONE);
                llReviewFailed.setVisibility(View.GONE);
                btnApplyCreatorAgain.setVisibility(View.GONE);
                break;
            case 22:
                //审核失败
                llUnderReview.setVisibility(View.GONE);
                btnUnderReview.setVisibility(View.GONE);
                tvNoApply.setVisibility(View.GONE);
                btnApplyCreator.setVisibility(View.GONE);
                llReviewFailed.setVisibility(View.VISIBLE);
                // The refusal text comes from the model held by UserData.getInstance(), not from
                // the userModel passed to onNext.
                tvFailed.setText(UserData.getInstance().getUserModel().getArtistRefuseReason());
                btnApplyCreatorAgain.setVisibility(View.VISIBLE);
                break;
        }
    }
}
