/*
 * Shows a video item's detail page. When the presenter delivers an NftsDetailModel,
 * onGetNftsDetailSuccess cleans its play URL, builds and starts the GSY player, fills the views
 * through UpdateUI and then calls getDataFromNet. The like and collect callbacks keep their
 * counters as strings in inherited fields, parsing and rewriting them on each success. The player,
 * the OrientationUtils in orientationUtils and the isPlay/isPause flags follow the activity
 * lifecycle: onResume and onPause resume and pause the current player, and onDestroy unregisters
 * the connectivity receiver and releases both. initVideo must run before onPrepared, and back
 * presses first leave window fullscreen.
 */
package com.bradelin.nft.ui.activity.nft;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.ui.bean.NftsDetailModel;
import com.bradelin.nft.ui.callback.INftDetailRelativeView;
import com.bradelin.nft.utils.NetworkUtils;
import com.bradelin.nft.utils.ScreenUtils;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.dialog.GoodAnchorShowDialog;
import com.bradelin.nft.widget.FrescoImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.Objects;

/**
 * Acts as the view callback for the detail presenter, the callback of GoodAnchorShowDialog and the
 * listener for every player event; most player callbacks have empty bodies.
 */
public class NftsVideoDetailActivity extends BaseDetailActivity implements INftDetailRelativeView, GoodAnchorShowDialog.OnCallBackListener, VideoAllCallBack {

    /**
     * Player bound from the layout. onCreateNew sizes it, and every other player call in this
     * class reaches it through getGSYVideoPlayer.
     */
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer detailPlayer;
    @BindView(R.id.iv_love)
    ImageView ivPrise;
    @BindView(R.id.fiv_anchor_icon)
    FrescoImageView fivAnchorIcon;
    @BindView(R.id.tv_tag_1)
    TextView tvTag1;
    @BindView(R.id.tv_tag_2)
    TextView tvTag2;
    @BindView(R.id.tv_nfu_number)
    TextView tvNfuNumber;
    @BindView(R.id.tv_categlog)
    TextView tvCateglog;
    @BindView(R.id.tv_tag_3)
    TextView tvTag3;
    @BindView(R.id.rl_love)
    LinearLayout rlPrise;
    @BindView(R.id.tv_price_num)
    TextView tvPriceNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.tv_anchor_des)
    TextView tvAnchorDes;
    @BindView(R.id.tv_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_prise_nun)
    TextView tvPriseNun;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.ll_buttom)
    LinearLayout llButtom;
    @BindView(R.id.ll_anchor)
    RelativeLayout llAnchor;
    @BindView(R.id.tv_trade_num)
    TextView tvTradeNum;
    @BindView(R.id.tv_trade)
    TextView tvTrade;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.ll_categlog)
    LinearLayout llCateglog;

    @BindView(R.id.tv_owner_num)
    TextView tvOwnerNum;

    @BindView(R.id.tv_collect_nun)
    TextView tvCollectNun;

    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.tv_to_buy)
    TextView tvToBuy;
    @BindView(R.id.ll_layout_buy)
    LinearLayout llLayoutBuy;
    @BindView(R.id.ll_nft_num)
    LinearLayout llNftNum;
    @BindView(R.id.ll_trade)
    LinearLayout llTrade;

    @BindView(R.id.ll_goods_tag)
    LinearLayout llGoodsTag;

    /**
     * Set true only in onPrepared; onDestroy reads it to decide whether to release the player.
     */
    protected boolean isPlay;

    /**
     * True from onPause until the next onResume.
     */
    protected boolean isPause;

    /**
     * Null until initVideo runs; each initVideo call releases the previous instance's listener
     * before replacing it. onQuitFullscreen, onBackPressed and onDestroy check it for null, while
     * onPrepared requires it to be set.
     */
    protected OrientationUtils orientationUtils;

    /**
     * 网络变化广播
     */
    private NetChangeReceiver netChangeReceiver;

    /**
     * 获取创建的View, 由子类实现该方法返回View的id
     *
     * @return id
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_nfts_video_detail;
    }


    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        super.onCreateNew(savedInstanceState);

        // Height is 16:9 of the screen width in integer arithmetic: a 1080 px width gives
        // 9*1080/16 = 9720/16 = 607 px, with 607.5 truncated. Multiplying before dividing keeps
        // the truncation to a single step.
        int width = ScreenUtils.getScreenWidth(this);
        detailPlayer.getLayoutParams().height = 9 * width / 16;
        // Keeps the screen awake while this window is shown, so the screen timeout does not
        // interrupt a playing video.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registered once here and paired with unregisterNetReceiver in onDestroy.
        registerNetReceiver();
        // The inline player's title and back button are hidden, although the builder still gives
        // the player a one-space title.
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
        // Acts on getCurrentPlayer() rather than detailPlayer directly, so the player the library
        // reports as current is the one resumed or paused.
        getGSYVideoPlayer().getCurrentPlayer().onVideoResume();
        isPause = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
        isPause = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterNetReceiver nulls its field, so this call is harmless even if the receiver was
        // already removed.
        unregisterNetReceiver();
        // orientationUtils is created only by initVideo(), which runs before playback starts, so
        // the player is released whenever a video was started, prepared or not.
        if (isPlay || orientationUtils != null) {
            getGSYVideoPlayer().getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            // Stops the orientation listener created in initVideo, so it does not outlive the
            // activity.
            orientationUtils.releaseListener();
        }
    }


    /**
     * Single access point for the player, used by the lifecycle methods, initVideoBuilderMode,
     * initVideo and showFull.
     */
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return detailPlayer;
    }


    /**
     * Order matters: initVideo creates orientationUtils before the player is built and started,
     * because onPrepared fires once the player is ready and requires that field to be non-null.
     * The builder also registers this activity as the VideoAllCallBack, which is how onPrepared
     * and onQuitFullscreen get called.
     */
    public void initVideoBuilderMode(String url) {
        initVideo();
        getGSYVideoOptionBuilder(url)
                .setVideoAllCallBack(this)
                .build(getGSYVideoPlayer());
        //马上开启播放
        detailPlayer.startPlayLogic();
    }

    /**
     * 设置播放URL
     *
     * @param url               播放url
     * @return 播放配置
     */
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder(String url) {

        // A new ImageView serves as the cover; nothing is loaded into it here.
        ImageView imageView = new ImageView(this);

        // Caches while playing, allows touch gestures and leaves the builder's own auto-rotation
        // off. Rotation is handled by orientationUtils instead, and fullscreen is sized to the
        // video.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(url)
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
     * 是否启动旋转横屏，true表示启动
     *
     * @return true
     */
    public boolean getDetailOrientationRotateAuto() {
        // Read together with isAutoFullWithSize in onPrepared: true here and false there turn
        // orientationUtils on.
        return true;
    }

    /**
     * 旋转逻辑
     */
    public void initVideo() {
        // A second detail load calls initVideo again through onGetNftsDetailSuccess. Releasing the
        // old listener first stops the previous OrientationUtils from continuing to listen.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        // Starts disabled; onPrepared enables it once playback has begun.
        orientationUtils = new OrientationUtils(this, getGSYVideoPlayer());
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        // The click handler is attached only if the player layout supplies a fullscreen button.
        if (getGSYVideoPlayer().getFullscreenButton() != null) {
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //直接横屏
                    showFull();
                    clickForFullScreen();
                }
            });
        }
    }

    /**
     * 启动全屏
     */
    public void showFull() {
        // Rotates only when orientationUtils does not report landscape, so a screen that is
        // already landscape is left alone.
        if (orientationUtils.getIsLand() != 1) {
            //直接横屏
            orientationUtils.resolveByClick();
        }
        // Turns on size-based fullscreen for this player whatever isAutoFullWithSize returns; that
        // method only feeds the rotation decision in onPrepared.
        getGSYVideoPlayer().setAutoFullWithSize(true);
        //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
        getGSYVideoPlayer().startWindowFullscreen(this, hideActionBarWhenFull(), hideStatusBarWhenFull());
    }

    /**
     * 是否点击全屏的时候才使用自动旋转屏幕的逻辑
     *
     * @return false
     */
    public boolean isAutoFullWithSize() {
        return false;
    }

    /**
     * Called after showFull when the fullscreen button is pressed; its body is empty here.
     */
    public void clickForFullScreen() {
    }

    /**
     * 是否需要隐藏ActionBar，返回true隐藏。
     *
     * @return 是否需要隐藏ActionBar
     */
    public boolean hideActionBarWhenFull() {
        return true;
    }

    /**
     * 是否需要隐藏StatusBar，返回true隐藏。
     *
     * @return 是否需要隐藏StatusBar
     */
    public boolean hideStatusBarWhenFull() {
        return true;
    }

    @Override
    public void onLikeSuccess(Object data) {
        // Marks the item liked and raises the counter kept as a string, so prise_num "12" becomes
        // "13". prise_num must hold a decimal integer, or Integer.valueOf throws
        // NumberFormatException.
        strClickStatus = "1";
        tvPriseNun.setTextColor(getResources().getColor(R.color.text_gold));
        ivPrise.setImageDrawable(getResources().getDrawable(R.mipmap.ic_like));
        int num = Integer.valueOf(prise_num) + 1;
        prise_num = String.valueOf(num);
        tvPriseNun.setText(String.valueOf(num));
    }

    @Override
    public void onCancelLikeSuccess(Object data) {
        strClickStatus = "0";
        tvPriseNun.setTextColor(getResources().getColor(R.color.color_79797A));
        ivPrise.setImageDrawable(this.getResources().getDrawable(R.mipmap.icon_goods_uncollect));
        ToastUtils.showCenterToast("取消点赞");
        // The decrement clamps at zero: "5" becomes 4, while "1", "0" or any negative value
        // becomes 0. prise_num must parse as an integer.
        int num = Integer.valueOf(prise_num);
        if (num > 1) {
            num = num - 1;
        } else {
            num = 0;
        }
        prise_num = String.valueOf(num);
        tvPriseNun.setText(String.valueOf(num));
    }

    @Override
    public void onCollectSuccess(Object data) {

        strCollectStatus = "1";
        ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_love));
        tvCollectNun.setTextColor(getResources().getColor(R.color.text_gold));
        // Same string-counter rule as likes: collet_num "7" becomes "8", and a non-integer value
        // makes Integer.valueOf throw.
        int num = Integer.valueOf(collet_num) + 1;
        collet_num = String.valueOf(num);
        tvCollectNun.setText(String.valueOf(num));
    }

    @Override
    public void onCancelCollectSuccess(Object data) {
        strCollectStatus = "0";
        ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_unlove));
        tvCollectNun.setTextColor(getResources().getColor(R.color.color_79797A));
        // Clamped as for likes: "3" becomes 2, while "1" or anything lower becomes 0.
        int num = Integer.valueOf(collet_num);
        if (num > 1) {
            num = num - 1;
        } else {
            num = 0;
        }
        collet_num = String.valueOf(num);
        tvCollectNun.setText(String.valueOf(num));
        ToastUtils.showCenterToast("取消收藏");
    }

    @Override
    public void onGetNftsDetailSuccess(NftsDetailModel model) {
        // A null model is ignored, and the page keeps whatever it showed before.
        if (model != null) {
            this.nftsDetailModel = model;
            goods_id = nftsDetailModel.getNFTID();
            // Replaces the literal six-character text backslash-u0026 with an ampersand, so the
            // URL's query parameters are separated correctly. The cleaned URL is written back into
            // the model before playback reads it.
            String playurl = nftsDetailModel.getPlayUrl().replace("\\u0026", "&");
            nftsDetailModel.setPlayUrl(playurl);
            // Playback starts before the views are filled. UpdateUI reads nftsDetailModel, which
            // was assigned just above.
            initVideoBuilderMode(nftsDetailModel.getPlayUrl());
            UpdateUI();
            // nftId is assigned after UpdateUI and just before getDataFromNet, which follows every
            // successful detail load.
            nftId = model.getNFTID();
            getDataFromNet();
        }
    }

    @Override
    protected void UpdateUI() {

        String title = String.valueOf(nftsDetailModel.getTitle());

        String price = String.valueOf(nftsDetailModel.getPrice());
        tvTitle.setText((StringUtils.isEmpty(title)) ? "暂无标题" : title);
        tvPrice.setText((!StringUtils.isEmpty(price)) ? "￥ " + StringUtils.substringPrice(price) : "￥ 0");
        tvNfuNumber.setText(nftsDetailModel.getNFTID());
        tvCateglog.setText(nftsDetailModel.getCategory());
        tvTradeNum.setText("已转藏" + nftsDetailModel.getNFTFlowNum() + "次");
        // Only states 4 to 9 change the page. 4 and 6 set the on-sale badge; 5 and 7 set the sold
        // badge and hide the bottom bar; 8 only hides the bar; 9 sets the unsold badge and hides
        // the bar. States -1 to 3 and any other value change nothing.
        switch (nftsDetailModel.getState()) {
            case -1:
                break;
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                ivGoodsAttr.setBackgroundResource(R.mipmap.icon_goods_on_sell);
                break;
            case 5:
                ivGoodsAttr.setBackgroundResource(R.mipmap.icon_goods_had_selled);
                llButtom.setVisibility(View.GONE);
                break;
            case 6:
                ivGoodsAttr.setBackgroundResource(R.mipmap.icon_goods_on_sell);
                break;

            case 7:
                ivGoodsAttr.setBackgroundResource(R.mipmap.icon_goods_had_selled);
                llButtom.setVisibility(View.GONE);
                break;
            case 8:
                llButtom.setVisibility(View.GONE);
                break;

            case 9:
                ivGoodsAttr.setBackgroundResource(R.mipmap.icon_sell_state_unsell);
                llButtom.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // Runs after the state switch, so for a limited item this badge replaces any badge set
        // there, and the buy button becomes a grey 待出售 label.
        if (nftsDetailModel.getIsLimit() == 1) {
            ivGoodsAttr.setBackgroundResource(R.mipmap.icon_goods_wait_sell);
            tvToBuy.setText("待出售");
            tvToBuy.setBackground(getResources().getDrawable(R.drawable.button_shape_grey));
        }

        // Loads the artist avatar when it is non-empty; otherwise it falls back to a bundled
        // resource URI.
        if (StringUtils.isNotEmpty(nftsDetailModel.getArtistAvatar(), true)) {
            fivAnchorIcon.setImageURI(nftsDetailModel.getArtistAvatar());
        } else {
            fivAnchorIcon.setImageURI("res:///2131558474");
        }
        String anchor_name = String.valueOf(nftsDetailModel.getArtistName());
        String anchor_des = String.valueOf(nftsDetailModel.getArtistDescription());
        tvAnchorName.setText((StringUtils.isEmpty(anchor_name)) ? "暂无昵称" : anchor_name);
        tvAnchorDes.setText((StringUtils.isEmpty(anchor_des)) ? "暂无描述" : anchor_des);
        // Any follow value other than "0" is shown as followed.
        strFollowStatue = String.valueOf(nftsDetailModel.getIsFollowed());
        if (StringUtils.equals(strFollowStatue, "0")) {
            tvFollowAnchor.setText("关注");
            ivFollow.setImageResource(R.mipmap.icon_goods_to_followe);
            llFollowAnchor.setBackgroundResource(R.drawable.button_shape_10);
        } else {
            tvFollowAnchor.setText("已关注");
            ivFollow.setImageResource(R.mipmap.icon_goods_had_followed);
            llFollowAnchor.setBackgroundResource(R.drawable.button_shape_10_2);

        }

        tvOwnerNum.setText(nftsDetailModel.getHolder());
        tvOwnerName.setText(nftsDetailModel.getArtistName());

        tvDes.setText(nftsDetailModel.getDescription());
        // The rise percentage and the starting price share one TextView, separated by spaces.
        tvTrade.setText("涨幅" + nftsDetailModel.getIncrease() + "%           起始价：￥ " + StringUtils.substringPrice(String.valueOf(nftsDetailModel.getOriginPrice())));
        tvPriceNum.setText(!StringUtils.isEmpty(price) ? "￥ " + StringUtils.substringPrice(price) : "￥ 0");
        // As with follow, any collect value other than "0" shows the collected state; the likes
        // below follow the same rule.
        strCollectStatus = String.valueOf(nftsDetailModel.getIsCollect());
        if (StringUtils.equals("0", strCollectStatus)) {
            ivCollect.setImageDrawable(this.getResources().getDrawable(R.mipmap.icon_goods_unlove));
            tvCollectNun.setTextColor(getResources().getColor(R.color.color_79797A));
        } else {
            ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_love));
            tvCollectNun.setTextColor(getResources().getColor(R.color.text_gold));
        }
        // The counter strings stored here are the values the like and collect callbacks later
        // parse and adjust.
        prise_num = String.valueOf(nftsDetailModel.getLikeNumber());
        if (StringUtils.isNotEmpty(prise_num, true)) {
            tvPriseNun.setText(prise_num);
        }
        strClickStatus = String.valueOf(nftsDetailModel.getIsLike());
        Log.d("updateUI", "strClickStatus " + strClickStatus);
        if (StringUtils.equals("0", strClickStatus)) {
            ivPrise.setImageDrawable(this.getResources().getDrawable(R.mipmap.icon_goods_uncollect));
            tvPriseNun.setTextColor(getResources().getColor(R.color.color_79797A));
        } else {
            ivPrise.setImageDrawable(this.getResources().getDrawable(R.mipmap.ic_like));
            tvPriseNun.setTextColor(getResources().getColor(R.color.text_gold));
        }
        collet_num = String.valueOf(nftsDetailModel.getCollectNumber());
        if (StringUtils.isNotEmpty(collet_num, true)) {
            tvCollectNun.setText(collet_num);
        }

        // At most three tags are shown and any extra ones are ignored; getTags() must return a
        // non-null list.
        if (nftsDetailModel.getTags().size() > 0) {
            llGoodsTag.setVisibility(View.VISIBLE);
            if (nftsDetailModel.getTags().size() > 2) {
                tvTag3.setVisibility(View.VISIBLE);
                tvTag2.setVisibility(View.VISIBLE);
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(nftsDetailModel.getTags().get(0).toString());
                tvTag2.setText(nftsDetailModel.getTags().get(1).toString());
                tvTag3.setText(nftsDetailModel.getTags().get(2).toString());
            } else if (nftsDetailModel.getTags().size() > 1) {
                tvTag2.setVisibility(View.VISIBLE);
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(nftsDetailModel.getTags().get(0).toString());
                tvTag2.setText(nftsDetailModel.getTags().get(1).toString());
            } else if (nftsDetailModel.getTags().size() == 1) {
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(nftsDetailModel.getTags().get(0).toString());
            }

        } else {
            llGoodsTag.setVisibility(View.GONE);
        }
        // This owner check runs last, so the bottom bar is hidden for the current user's own item
        // even when the state switch left it visible.
        if (StringUtils.equals(nftsDetailModel.getOwnerID(), UserData.getInstance().getUID()))
            llButtom.setVisibility(View.GONE);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        // Fails fast with a message if the player becomes prepared before initVideo has created
        // orientationUtils.
        Objects.requireNonNull(orientationUtils, "initVideo() or initVideoBuilderMode() first");
        //开始播放了才能旋转和全屏
        orientationUtils.setEnable(getDetailOrientationRotateAuto() && !isAutoFullWithSize());
        isPlay = true;
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        // When the player leaves fullscreen, orientationUtils is asked to go back to portrait.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }


    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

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
    public void onPlayError(String url, Object... objects) {

    }

    @Override
    public void onBackPressed() {
        // Back first asks orientationUtils to return to portrait.
        // GSYVideoManager.backFromWindowFull then leaves window fullscreen if it is active and
        // consumes the press; the activity closes only when it was not in fullscreen.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


    /**
     * 注册网络变化广播
     */
    private void registerNetReceiver() {
        // The null check makes repeated calls register a single receiver for connectivity
        // broadcasts.
        if (netChangeReceiver == null) {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            netChangeReceiver = new NetChangeReceiver();
            registerReceiver(netChangeReceiver, filter);
        }
    }

    /**
     * 取消广播
     */
    private void unregisterNetReceiver() {
        if (netChangeReceiver != null) {
            // Nulling the field lets registerNetReceiver register again and turns a second
            // unregister into a no-op.
            unregisterReceiver(netChangeReceiver);
            netChangeReceiver = null;
        }
    }

    /**
     * On each connectivity broadcast it reads the current network type from NetworkUtils for this
     * activity.
     */
    public class NetChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetworkUtils.getNetworkType(NftsVideoDetailActivity.this) == 3
                    || NetworkUtils.getNetworkType(NftsVideoDetailActivity.this) == 2
                    || NetworkUtils.getNetworkType(NftsVideoDetailActivity.this) == 4) {

            } else if (NetworkUtils.getNetworkType(NftsVideoDetailActivity.this) == 0) {

            }
        }
    }

    @Override
    public void callBack(int index) {
        // The dialog's index is ignored. When flowId is non-empty the presenter reloads the
        // detail, and the result returns through onGetNftsDetailSuccess, which runs initVideo and
        // restarts playback.
        if (StringUtils.isNotEmpty(flowId, true)) {
            nftDetailRelativePresenter.getNftsDetail(flowId);
        }
    }
}
