/*
 * Entry screen for publishing. It shows today's date, reads the release type from the launching
 * intent, and routes each of two tiles to CreateNftsActivity with an "nft_type" string and the
 * release type, through the login check in JugeAndOpenActivity. The back button finishes the
 * activity.
 */
package com.bradelin.nft.ui.activity.arts;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.activity.nft.CreateNftsActivity;

import java.util.Calendar;

public class PublishHomeActivity extends BaseActivity {

    /**
     * Stays 1 when the launching intent carries no RELEASE_TYPE extra.
     */
    private int releaseType = 1;

    @BindView(R.id.ll_digital_work)
    LinearLayout llDigitalWork;
    @BindView(R.id.iv_btn_back_login)
    ImageView btnBack;
    @BindView(R.id.tv_date)
    TextView tvDate;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // The status bar takes the background color with light text, because dark font is off.
        setShowTitleBar(false);//不设置通用标题
        ImmersionBar.with(PublishHomeActivity.this)
                .statusBarColor(R.color.color_background)
                .statusBarDarkFont(false)
                .init();
    }


    @Override
    public void getInitData() {

        Calendar calendar = Calendar.getInstance();

        // Calendar.MONTH is zero-based, hence the +1. For example, MONTH 2 and day 5 display as
        // "3/5" followed by the year.
        tvDate.setText((calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH) + " " + calendar.get(Calendar.YEAR));
        releaseType = getIntent().getIntExtra(CreateNftsActivity.RELEASE_TYPE, 1);

    }


    @OnClick({R.id.ll_media_work, R.id.ll_digital_work, R.id.iv_btn_back_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_media_work:
                Bundle bundle = new Bundle();
                // The media tile sends "1" and the digital tile sends "0", both as strings rather
                // than ints.
                bundle.putString("nft_type", 1+"");
                bundle.putInt(CreateNftsActivity.RELEASE_TYPE, releaseType);
                // The bundle reaches CreateNftsActivity only when a login token exists; otherwise
                // the login screen opens instead.
                JugeAndOpenActivity(CreateNftsActivity.class, bundle);
                break;
            case R.id.ll_digital_work:
                bundle = new Bundle();
                bundle.putString("nft_type", 0+"");
                bundle.putInt(CreateNftsActivity.RELEASE_TYPE, releaseType);
                JugeAndOpenActivity(CreateNftsActivity.class, bundle);

                break;
            case R.id.iv_btn_back_login:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_art_home;
    }


}
