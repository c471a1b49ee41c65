/*
 * Shows a full-screen result page after a submission, picking its heading and hint from the
 * integer passed under SUCCESS_TYPE, and on the OK tap sends the user to a follow-up screen. The
 * type read in onCreateNew is kept in a field so the click handler can choose the destination from
 * the same value. After handing the next screen to JugeAndOpenActivity, the page finishes itself,
 * so Back does not return to it.
 */
package com.bradelin.nft.ui.activity.arts;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.activity.mine.MyCopyrightActivity;
import com.bradelin.nft.ui.activity.nft.CreateNftsActivity;
import com.bradelin.nft.ui.activity.nft.MyNftsListActivity;

public class PublishSuccessActivity extends BaseActivity {

    /**
     * Intent extra key; callers must put an int, since it is read with getIntExtra.
     */
    public static final String SUCCESS_TYPE = "success_type";

    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_publish_succss)
    TextView tvSuccess;
    @BindView(R.id.tv_success_hint)
    TextView tvSuccessHint;

    /**
     * Defaults to 0 when the extra is missing, and 0 matches no case in onCreateNew.
     */
    private int successType;  //1 提交入驻资料成功； 2 作品存证提交成功  ；3 作品制证成功；4 发行NFT 成功；

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);  // 不显示 標題欄
        ImmersionBar.with(this).statusBarColor(R.color.color_background).statusBarDarkFont(false).init();  // 状态栏颜色
        // A missing or unknown type, including 4, leaves both texts as the layout set them.
        successType = getIntent().getIntExtra(SUCCESS_TYPE, 0);
        switch (successType) {
            case 1:  // 提交入驻资料成功
                tvSuccess.setText("提交成功");
                tvSuccessHint.setText("恭喜您离成为艺术家又近了一步！我们将根据\n您提交的信息，在1-3个工作日内完成审核！");
                // Only type 1 changes shared state: it records artist state 3 in the UserData
                // singleton.
                UserData.getInstance().setArtistState(3);  // 待审核
                break;

            case 2:   // 作品存证提交成功
                tvSuccess.setText("作品存证提交成功");
                tvSuccessHint.setText("我们将尽快将您的数字作品上传至区块链，相关结果可以去版权认证>存证库查询");
                break;

            case 3:  // 作品制证成功
                tvSuccess.setText("作品制证成功");
                // Passing null clears the hint, so no layout text shows below the heading.
                tvSuccessHint.setText(null);
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_art_success;
    }

    @Override
    public void getInitData() {

    }

    @OnClick({R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Destination by type: 2 opens CreateNftsActivity with release type 2, 3 opens
                // MyCopyrightActivity, 4 opens MyNftsListActivity with total 1, and every other
                // value, including 1 and a missing 0, opens CreateNftsActivity with release type
                // 1.
                if (successType == 2) {  //作品存证提交成功 跳转发行NFT
                    Bundle bundle = new Bundle();
                    bundle.putInt(CreateNftsActivity.RELEASE_TYPE, 2);
                    JugeAndOpenActivity(CreateNftsActivity.class, bundle);

                } else if (successType == 3) { //作品制证成功 跳转存证
                    JugeAndOpenActivity(MyCopyrightActivity.class);
                } else if(successType==4) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("total", 1);  // 藏品中心 needs the NFT total: the resubmitted work is one
                    JugeAndOpenActivity(MyNftsListActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt(CreateNftsActivity.RELEASE_TYPE, 1);
                    JugeAndOpenActivity(CreateNftsActivity.class, bundle);
                }
                // Runs after the next screen is requested, for every branch.
                finish();
                break;
        }
    }

}
