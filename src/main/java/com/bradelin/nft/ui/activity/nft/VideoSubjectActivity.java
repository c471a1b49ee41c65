/*
 * Shows an item's detail page with a video player in place of the picture, on top of the shared
 * subject screen in BaseSubjectActivity. When a detail arrives, the player is built from the play
 * URL, with the cover as its thumbnail. Orientation handling is created at the same time but stays
 * off until the video reports it is prepared. Lifecycle callbacks pause and resume whichever
 * player is on screen, and a connectivity receiver stays registered from creation until
 * destruction, when the player and orientation listener are released. Like and collect results
 * update counts kept as strings, and UpdateUI shows either the sale start time or a countdown that
 * switches the buy button when it ends.
 */
package com.bradelin.nft.ui.activity.nft;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bradelin.nft.R;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.ui.bean.ArtistDetailModel;
import com.bradelin.nft.ui.bean.NftsDetailModel;
import com.bradelin.nft.ui.bean.NftsPartInfoModel;
import com.bradelin.nft.ui.callback.INftDetailRelativeView;
import com.bradelin.nft.utils.NetworkUtils;
import com.bradelin.nft.utils.ScreenUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.dialog.GoodAnchorShowDialog;
import com.bradelin.nft.widget.FrescoImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Of the player events arriving through VideoAllCallBack, only onPrepared and onQuitFullscreen
 * have bodies here.
 */
public class VideoSubjectActivity extends BaseSubjectActivity implements INftDetailRelativeView , GoodAnchorShowDialog.OnCallBackListener
        ,VideoAllCallBack {

    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer detailPlayer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_goods_tag)
    LinearLayout llGoodsTag;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect_nun)
    TextView tvCollectNun;
    @BindView(R.id.iv_love)
    ImageView ivPrise;
    @BindView(R.id.tv_prise_nun)
    TextView tvPriseNun;
    @BindView(R.id.tv_categlog)
    TextView tvCateglog;
    @BindView(R.id.fiv_anchor_icon)
    FrescoImageView fivAnchorIcon;
    @BindView(R.id.tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.tv_anchor_des)
    TextView tvAnchorDes;
    @BindView(R.id.tv_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_trade)
    TextView tvTrade;
    @BindView(R.id.tv_price_num)
    TextView tvPriceNum;
    @BindView(R.id.ll_buttom)
    LinearLayout llButtom;
    @BindView(R.id.tv_tag_1)
    TextView tvTag1;
    @BindView(R.id.tv_tag_2)
    TextView tvTag2;
    @BindView(R.id.tv_tag_3)
    TextView tvTag3;
    @BindView(R.id.tv_trade_num)
    TextView tvTradeNum;
    @BindView(R.id.tv_wait_sell)
    TextView tvWaitSell;


    /**
     * Set true by onPrepared and not reset in this class; onDestroy reads it to decide whether the
     * player must be released.
     */
    protected boolean isPlay;
    /**
     * True between onPause and onResume.
     */
    protected boolean isPause;

    /**
     * Null until initVideo first runs and disabled until onPrepared. showFull is only reached
     * through the click listener that initVideo installs after creating it, so it needs no null
     * check; the other uses do check.
     */
    protected OrientationUtils orientationUtils;

    /**
     * Non-null exactly while the receiver is registered; the register and unregister helpers use
     * it as their flag.
     */
    private NetChangeReceiver netChangeReceiver;

    /**
     * detailPlayer must be bound by the time super returns, since it is used immediately
     * afterwards.
     */
    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        super.onCreateNew(savedInstanceState);

        // The layout is the picture subject's: the player shows in place of the picture.
        findViewById(R.id.fiv_goods_icon).setVisibility(View.GONE);
        detailPlayer.setVisibility(View.VISIBLE);
        int screenWidth = ScreenUtils.getScreenWidth(VideoSubjectActivity.this);
        // Gives the player a 16:9 box across the full width in integer pixels; a 1080 px wide
        // screen gives 1080 * 9 / 16 = 607, with 607.5 truncated.
        detailPlayer.getLayoutParams().height = screenWidth * 9 / 16;

        // Keeps the display awake while this window is shown, so the screen timeout does not
        // interrupt playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Paired with unregisterNetReceiver in onDestroy, so the receiver lives as long as the
        // activity.
        registerNetReceiver();

        // The title is hidden here and also set to a blank string in the option builder; back
        // presses are handled by onBackPressed instead.
        detailPlayer.getTitleTextView().setVisibility(View.GONE);

        detailPlayer.getBackButton().setVisibility(View.GONE);
    }

    @Override
    public void getInitData() {
        super.getInitData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // getCurrentPlayer returns the full-screen copy when one is showing, so resume and pause
        // reach the player actually on screen.
        getGSYVideoPlayer().getCurrentPlayer().onVideoResume();
        isPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
        isPause = true;

        // Cancelled and dropped so no ticks arrive while paused; a later startTimer call creates a
        // new timer.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterNetReceiver();
        // orientationUtils is created only by initVideo(), which runs before playback starts, so
        // the player is released whenever a video was started, prepared or not.
        if (isPlay || orientationUtils != null) {
            getGSYVideoPlayer().getCurrentPlayer().release();
        }
        // Runs only if initVideo ever created the listener.
        if (orientationUtils != null) orientationUtils.releaseListener();
    }

    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return detailPlayer;
    }

    /**
     * Runs each time a detail arrives. Orientation handling is set up first, then the player is
     * built for the URL with this activity receiving every player callback, so onPrepared can turn
     * rotation on.
     */
    public void initVideoBuilderMode(String videoUrl) {
        initVideo();
        getGSYVideoOptionBuilder(videoUrl)
                .setVideoAllCallBack(this)
                .build(getGSYVideoPlayer());
    }

    /**
     * Reads the cover URL from nftsDetailModel, so that field must be set before this is called.
     * Glide loads the cover asynchronously into a fresh ImageView, which serves as the thumbnail.
     */
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder(String videoUrl) {
        ImageView imageView = new ImageView(this);
        Glide.with(this).load(nftsDetailModel.getCoverUrl()).into(imageView);
        // The player caches while it plays and accepts touch gestures. It does not rotate
        // automatically, and its full-screen orientation follows the video's size. A lock button
        // is offered in full screen.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(videoUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setAutoFullWithSize(true)
                .setSeekRatio(1);

    }

    /**
     * Can be called repeatedly: the previous OrientationUtils listener is released before a new
     * instance replaces it.
     */
    public void initVideo() {
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(this, getGSYVideoPlayer());

        // Kept off until onPrepared, so the page cannot rotate before a video has loaded.
        orientationUtils.setEnable(false);
        // The fullscreen button enters full screen and then calls the clickForFullScreen hook.
        if (getGSYVideoPlayer().getFullscreenButton() != null) {
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFull();


                    clickForFullScreen();
                }
            });
        }
    }

    public void showFull() {
        // getIsLand() != 1 means the page is not yet landscape, so resolveByClick rotates it
        // first. The player then opens in a full-screen window with the action bar and status bar
        // hidden, since both hooks return true.
        if (orientationUtils.getIsLand() != 1) {
            //切换横向
            orientationUtils.resolveByClick();
        }
        getGSYVideoPlayer().setAutoFullWithSize(true);
        getGSYVideoPlayer().startWindowFullscreen(this, hideActionBarWhenFull(), hideStatusBarWhenFull());
    }

    /**
     * Read in onPrepared; together with isAutoFullWithSize it decides whether orientation tracking
     * is switched on.
     */
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }

    //播放结束
    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    //加载失败
    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onClickBlank(String url, Object... objects) {
    }

    //全屏点击
    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
    }

    //播放
    @Override
    public void onClickResume(String url, Object... objects) {
    }

    //全屏播放
    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
    }

    //点击重播
    @Override
    public void onClickStartError(String url, Object... objects) {
    }

    //暂停播放
    @Override
    public void onClickStop(String url, Object... objects) {
    }

    //全屏播放暂停
    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
    }

    //播放进度条滚动
    @Override
    public void onClickSeekbar(String url, Object... objects) {
    }

    //全屏进度条滚动
    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        //开始播放了才能旋转和全屏
        Objects.requireNonNull(orientationUtils, "initVideo() or initVideoBuilderMode() first");
        // Fails with a NullPointerException if a video is prepared before initVideo has run. With
        // this class's hooks the value is true && !false, so tracking is enabled.
        orientationUtils.setEnable(getDetailOrientationRotateAuto() && !isAutoFullWithSize());
        isPlay = true;
    }

    //横屏或竖屏切换的时候
    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        // Null-checked because orientationUtils exists only after initVideo.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    /**
     * Runs after showFull on every fullscreen-button click; its body here is empty.
     */
    public void clickForFullScreen() {

    }

    //生命周期

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // Orientation is reset first. If backFromWindowFull closes a full-screen window, the press
        // is consumed and the activity stays open; otherwise the default back handling runs.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    /**
     * Returning false lets onPrepared enable orientation tracking.
     */
    public boolean isAutoFullWithSize() {
        return false;
    }

    /**
     * Passed with hideStatusBarWhenFull to startWindowFullscreen; both return true.
     */
    public boolean hideActionBarWhenFull() {
        return true;
    }

    public boolean hideStatusBarWhenFull() {
        return true;
    }

    private void registerNetReceiver() {
        // The null check stops a second call from registering a second receiver.
        if (netChangeReceiver == null) {
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            netChangeReceiver = new NetChangeReceiver();
            registerReceiver(netChangeReceiver, intentFilter);
        }
    }

    private void unregisterNetReceiver() {
        // Nulling the field makes a repeated call do nothing, instead of unregistering twice,
        // which Android rejects with IllegalArgumentException.
        if (netChangeReceiver != null) {
            unregisterReceiver(netChangeReceiver);
            netChangeReceiver = null;
        }
    }

    /**
     * At most one countdown is held here: startTimer cancels the old one, and onPause cancels and
     * clears it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onLikeSuccess(Object object) {
        // "1" marks the item as liked.
        strClickStatus = "1";
        tvPriseNun.setTextColor(getResources().getColor(R.color.text_gold));
        ivPrise.setImageDrawable(getResources().getDrawable(R.mipmap.ic_like));
        // prise_num holds the count as a decimal string and must parse, or Integer.valueOf throws
        // NumberFormatException. For example, "5" becomes "6" in both the field and the label.
        int num = Integer.valueOf(prise_num);
        prise_num = String.valueOf(num + 1);
        tvPriseNun.setText(String.valueOf(num + 1));
    }

    @Override
    public void onCancelLikeSuccess(Object object) {
        strClickStatus = "0";
        tvPriseNun.setTextColor(getResources().getColor(R.color.color_79797A));
        ivPrise.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_uncollect));
        ToastUtils.showCenterToast("取消点赞");
        int num = Integer.valueOf(prise_num);
        // The count never goes below zero: "3" gives "2", while "1" and "0" both give "0".
        prise_num = String.valueOf(num > 1 ? num - 1 : 0);
        tvPriseNun.setText(String.valueOf(num > 1 ? num - 1 : 0));
    }

    @Override
    public void onCollectSuccess(Object object) {
        // Same scheme as likes, using strCollectStatus and collet_num; "4" becomes "5".
        strCollectStatus = "1";
        ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_love));
        tvCollectNun.setTextColor(getResources().getColor(R.color.text_gold));
        int number = Integer.valueOf(collet_num);
        collet_num = String.valueOf(number + 1);
        tvCollectNun.setText(String.valueOf(number + 1));
    }

    @Override
    public void onCancelCollectSuccess(Object object) {
        strCollectStatus = "0";
        ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_unlove));
        tvCollectNun.setTextColor(getResources().getColor(R.color.color_79797A));
        int number = Integer.valueOf(collet_num);
        // Clamped at zero like the like count: "1" and "0" both give "0".
        collet_num = String.valueOf(number > 1 ? number - 1 : 0);
        tvCollectNun.setText(String.valueOf(number > 1 ? number - 1 : 0));
        ToastUtils.showCenterToast("取消收藏");
    }

    @Override
    public void onGetNftsDetailSuccess(NftsDetailModel nftsDetailModel) {
        super.onGetNftsDetailSuccess(nftsDetailModel);
        if (nftsDetailModel != null) {
            // The null check is on the parameter, but the URL is read from the field
            // this.nftsDetailModel, which must hold the detail once super returns. Each call
            // rebuilds the player.
            initVideoBuilderMode(this.nftsDetailModel.getPlayUrl());
        }
    }

    @Override
    public void onNewArtistDetailSuccess(ArtistDetailModel artistDetailModel) {

    }

    @Override
    public void onNewGetFileResourceSuccess(Object object) {

    }
    @Override
    public void onNewGetGoodsPartInfoSuccess(NftsPartInfoModel nftsPartInfoModel) {

    }

    @Override
    protected void UpdateUI() {
        super.UpdateUI();
        tvOwnerName.setText(nftsDetailModel.getArtistName());
        tvWaitSell.setVisibility(View.GONE);
        // Only issue state 2 shows the wait-sell label; every other state leaves it hidden.
        if (nftsDetailModel.getIssueState() == 2) {
            tvWaitSell.setVisibility(View.VISIBLE);
            // Times are in seconds, since the begin time is multiplied by 1000 to build a Date.
            // The value is how long remains until the sale opens, measured against
            // RequestClient.cloudTime.
            long second = nftsDetailModel.getIssueBeginTime() - RequestClient.cloudTime;
            // More than an hour away shows the start as month-day hour:minute in the device's
            // zone. An hour or less, including a time already past, starts a countdown in
            // milliseconds; for example, 1800 s gives 1,800,000 ms.
            if (second > 60 * 60) {
                SimpleDateFormat simpleHHmm = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                String strHHmm = simpleHHmm.format(new Date(nftsDetailModel.getIssueBeginTime() * 1000L));
                tvWaitSell.setText("敬请期待 " + strHHmm);
            } else {
                startTimer(second * 1000L);
            }
        }
    }

    /**
     * The parameter second is a duration in milliseconds, as UpdateUI passes second * 1000L. A
     * zero or negative value makes CountDownTimer call onFinish at once.
     */
    private void startTimer(long second) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks once per second.
        countDownTimer = new CountDownTimer(second, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stops updating the label once the activity is finishing.
                if (!isFinishing()) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                    // Formatting in GMT+0 turns the remaining milliseconds into a clock-style
                    // duration. For example, 1,800,000 ms shows as 00:30:00, and the largest value
                    // UpdateUI can pass, 3,600,000, shows as 01:00:00.
                    TimeZone timeZone = TimeZone.getTimeZone("GMT+0");
                    simpleDateFormat.setTimeZone(timeZone);
                    String _time = simpleDateFormat.format(new Date(millisUntilFinished));
                    tvWaitSell.setText("即将开售" + _time);
                }
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the page switches to the on-sale state without
                // reloading: the selling badge, an active buy button with its label, and the
                // wait-sell label hidden.
                ivGoodsAttr.setBackgroundResource(R.mipmap.subject_state_selling);
                tvBuy.setBackground(getDrawable(R.drawable.button_shape));
                tvWaitSell.setVisibility(View.GONE);
                tvBuy.setText("立即购买");
            }
        }.start();
    }

    /**
     * An inner, non-static class, so it can query the network type for this activity; it is
     * registered from onCreateNew until onDestroy.
     */
    public class NetChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetworkUtils.getNetworkType(VideoSubjectActivity.this) == 3) {

            } else if (NetworkUtils.getNetworkType(VideoSubjectActivity.this) == 2) {

            } else if (NetworkUtils.getNetworkType(VideoSubjectActivity.this) == 4) {

            } else if (NetworkUtils.getNetworkType(VideoSubjectActivity.this) == 1) {

            }
        }

    }

}
