/*
 * Shows the detail of a picture or 3D-model item on top of BaseSubjectActivity. UpdateUI reads the
 * inherited nftsDetailModel and shows either the cover image or a web view with the model. For a
 * pre-sale item it either prints the start date or runs a per-second countdown, and when the
 * countdown finishes it switches the inherited buy button and state icon to the selling look. Taps
 * on the cover open a full-screen image browser, taps on the 3D button open a separate web
 * activity, and onPause cancels the countdown.
 */
package com.bradelin.nft.ui.activity.nft;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradelin.nft.R;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.ui.activity.home.WebViewActivity3D;
import com.bradelin.nft.ui.callback.INftDetailRelativeView;
import com.bradelin.nft.utils.view.MyScrollView;
import com.bradelin.nft.utils.view.ScrollWebView;
import com.bradelin.nft.views.RoundCornerImageview;
import com.bradelin.nft.views.browseimg.JBrowseImgActivity;
import com.bradelin.nft.views.browseimg.util.JMatrixUtil;
import com.bradelin.nft.views.dialog.GoodAnchorShowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class PictureSubjectActivity extends BaseSubjectActivity implements INftDetailRelativeView, GoodAnchorShowDialog.OnCallBackListener {

    @BindView(R.id.fiv_goods_icon)
    RoundCornerImageview fivGoodsIcon;
    @BindView(R.id.tv_wait_sell)
    TextView tvWaitSell;
    @BindView(R.id.tv_wait_sell_3D)
    TextView tvWaitSell3D;
    @BindView(R.id.mwebview)
    ScrollWebView mWebView;
    @BindView(R.id.img_3d_fullshow)
    ImageView img3dFullshow;
    @BindView(R.id.ll_buttom)
    LinearLayout LinearLayout;
    @BindView(R.id.myscrollview)
    MyScrollView myScrollView;

    /**
     * Holds the running countdown so a new start or onPause can cancel it; it is null when no
     * countdown is running.
     */
    private CountDownTimer countDownTimer;

    @Override
    @OnClick({R.id.fiv_goods_icon, R.id.img_3d_fullshow})
    public void onViewClicked(View view) {
        // The parent handles its own ids first; the switch below only reacts to the two views
        // bound to this method here.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.fiv_goods_icon:
                List<String> mPhotoes = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                // When no model has loaded yet, the photo and title lists stay empty.
                if (nftsDetailModel != null) {
                    mPhotoes.add(nftsDetailModel.getCoverUrl());
                    titles.add(nftsDetailModel.getTitle());
                }
                List<Rect> rects = new ArrayList<>();
                // The on-screen bounds of the cover image are passed with its URL, one rect for
                // the single photo at index 0.
                rects.add(JMatrixUtil.getDrawableBoundsInView(fivGoodsIcon));
                JBrowseImgActivity.start(this, (ArrayList<String>) mPhotoes, 0, rects);
                break;
            case R.id.img_3d_fullshow:
                showFull();
                break;
        }
    }

    /**
     * Reads nftsDetailModel without a null check, so it must only run after the model has loaded;
     * url, logo and title are the extra keys the 3D web activity receives.
     */
    public void showFull() {
        startActivity(new Intent(this, WebViewActivity3D.class)
                .putExtra("url", nftsDetailModel.getExtraUrl())
                .putExtra("logo", nftsDetailModel.getCoverUrl())
                .putExtra("title", nftsDetailModel.getTitle()));
    }

    @Override
    protected void UpdateUI() {
        super.UpdateUI();
        Glide.with(this).load(nftsDetailModel.getCoverUrl()).into(fivGoodsIcon);
        // Both labels are hidden first so a repeated UpdateUI does not leave them showing from an
        // earlier state.
        tvWaitSell.setVisibility(View.GONE);
        tvWaitSell3D.setVisibility(View.GONE);
        //预售计时
        if (nftsDetailModel.getIssueState() == 2) {
            tvWaitSell.setVisibility(View.VISIBLE);
            tvWaitSell3D.setVisibility(View.VISIBLE);
            // Both times are in seconds: the difference is compared with 3600 (one hour) and
            // multiplied by 1000 only when handed to Date or the timer.
            long millisUntilFinished = nftsDetailModel.getIssueBeginTime() - RequestClient.cloudTime;
            // For example, a start 5000 s away prints the fixed date, while one 1800 s away starts
            // a 1,800,000 ms countdown; any difference of 3600 or less, including zero or
            // negative, takes the countdown branch.
            if (millisUntilFinished > 60 * 60) {
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                String s = format.format(new Date(nftsDetailModel.getIssueBeginTime() * 1000));
                tvWaitSell.setText("敬请期待 " + s);
                tvWaitSell3D.setText("敬请期待 " + s);
            } else {
                startTimer(millisUntilFinished * 1000);
            }
        }
        //加载模型
        if (nftsDetailModel.getFileType() == 4 && !nftsDetailModel.isRushPurchase()) {
            fivGoodsIcon.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            img3dFullshow.setVisibility(View.VISIBLE);
            tvWaitSell.setVisibility(View.GONE);
            if (nftsDetailModel.getIssueState() == 2) {
                tvWaitSell3D.setVisibility(View.VISIBLE);
            }

            mWebView.getSettings().setBlockNetworkImage(false);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setJavaScriptEnabled(true);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }

            mWebView.setWebChromeClient(new WebChromeClient());
            mWebView.loadUrl(nftsDetailModel.getExtraUrl());
        } else {
            img3dFullshow.setVisibility(View.GONE);
            fivGoodsIcon.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            if (nftsDetailModel.getIssueState() == 2) {
                tvWaitSell.setVisibility(View.VISIBLE);
            }
            tvWaitSell3D.setVisibility(View.GONE);

        }
    }

    /**
     * Any earlier timer is cancelled so only one countdown writes to the labels.
     */
    private void startTimer(long timeStamp) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(timeStamp, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isFinishing()) {
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                    // The remaining milliseconds are formatted as a UTC time of day so no local
                    // offset is added; 3,725,000 ms prints 01:02:05, and the at-most-one-hour
                    // countdowns never wrap past a day.
                    formatter.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                    String elapsedMinutes = formatter.format(new Date(millisUntilFinished));
                    tvWaitSell.setText("即将开售" + elapsedMinutes);
                    tvWaitSell3D.setText("即将开售" + elapsedMinutes);
                }
            }

            @Override
            public void onFinish() {
                // ivGoodsAttr and tvBuy are not declared in this class; here they get the on-sale
                // icon, the button background and the buy text.
                ivGoodsAttr.setBackgroundResource(R.mipmap.subject_state_selling);
                tvBuy.setBackground(getDrawable(R.drawable.button_shape));
                tvWaitSell.setVisibility(View.GONE);
                tvWaitSell3D.setVisibility(View.GONE);
                tvBuy.setText("立即购买");
            }
        }.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only UpdateUI starts a countdown, so after a pause it stays stopped until UpdateUI runs
        // again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Returns true only for ORIENTATION_PORTRAIT; landscape and undefined orientations give false.
     */
    public static boolean isScreenOriatationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
