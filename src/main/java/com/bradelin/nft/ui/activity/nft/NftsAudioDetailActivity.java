/*
 * Shows the detail page of an audio NFT and plays its audio through the shared MusicPlayerManager
 * singleton. When the presenter delivers a detail model to onGetNftsDetailSuccess, the play URL is
 * cleaned, a one-item playlist is handed to the player, and UpdateUI fills the cover, price,
 * artist, follow, like, collect and tag views. Playback feedback comes back through the
 * MusicPlayerEventListener callbacks, which post to a handler to update the play button, cover
 * animation, seek bar and time labels, while the seek bar listener turns user drags into seekTo
 * calls. The activity registers itself with the player in onCreateNew and unregisters in
 * onDestroy, and stops playback when it leaves the foreground or the back key is pressed.
 */
package com.bradelin.nft.ui.activity.nft;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradelin.music.bean.AudioInfo;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.ui.bean.NftsDetailModel;
import com.bradelin.nft.ui.bean.NftsPartInfoModel;
import com.bradelin.nft.ui.callback.INftDetailRelativeView;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.TimeUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.dialog.GoodAnchorShowDialog;
import com.bradelin.nft.widget.FrescoImageView;
import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.bean.MusicStatus;
import com.music.player.lib.listener.MusicPlayerEventListener;
import com.music.player.lib.manager.MusicPlayerManager;
import com.music.player.lib.manager.MusicSubjectObservable;
import com.music.player.lib.manager.MusicWindowManager;
import com.music.player.lib.util.MusicClickControler;
import com.music.player.lib.util.MusicUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class NftsAudioDetailActivity extends BaseDetailActivity implements INftDetailRelativeView, MusicPlayerEventListener, Observer, GoodAnchorShowDialog.OnCallBackListener {
    @BindView(R.id.iv_audio_play)
    ImageView ivAudioPlay;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_pause_cover)
    ImageView ivPauseCover;
    @BindView(R.id.iv_center_cover)
    ImageView ivCenterCover;
    @BindView(R.id.iv_play_round)
    ImageView ivPlayRound;
    @BindView(R.id.tv_trade)
    TextView tvTrade;
    @BindView(R.id.fiv_anchor_icon)
    FrescoImageView fivAnchorIcon;
    @BindView(R.id.tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.tv_anchor_des)
    TextView tvAnchorDes;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.music_seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.ll_seek_time)
    LinearLayout llSeekTime;
    @BindView(R.id.tv_nfu_number)
    TextView tvNfuNumber;
    @BindView(R.id.ll_nft_num)
    LinearLayout llNftNum;
    @BindView(R.id.rl_start_play)
    RelativeLayout rlPlaying;
    @BindView(R.id.ll_categlog)
    LinearLayout llCateglog;
    @BindView(R.id.tv_categlog)
    TextView tvCateglog;
    @BindView(R.id.ll_layout_buy)
    LinearLayout llLayoutBuy;
    @BindView(R.id.tv_trade_num)
    TextView tvTradeNum;
    @BindView(R.id.ll_trade)
    LinearLayout llTrade;
    @BindView(R.id.ll_anchor)
    RelativeLayout llAnchor;
    @BindView(R.id.tv_owner_num)
    TextView tvOwnerNum;
    @BindView(R.id.tv_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.ll_buttom)
    LinearLayout llButtom;
    @BindView(R.id.tv_prise_nun)
    TextView tvPriseNun;
    @BindView(R.id.iv_love)
    ImageView ivPrise;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.tv_collect_nun)
    TextView tvCollectNun;
    @BindView(R.id.iv_goods_type)
    ImageView ivGoodsType;
    @BindView(R.id.ll_goods_tag)
    LinearLayout llGoodsTag;
    @BindView(R.id.tv_tag_1)
    TextView tvTag1;
    @BindView(R.id.tv_tag_2)
    TextView tvTag2;
    @BindView(R.id.tv_tag_3)
    TextView tvTag3;
    @BindView(R.id.rl_love)
    LinearLayout rlLove;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_follow_anchor)
    LinearLayout llFollowAnchor;
    @BindView(R.id.tv_price_num)
    TextView tvPriceNum;
    @BindView(R.id.tv_to_buy)
    TextView tvToBuy;
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch; while set, showTime leaves
     * the seek bar progress alone so player ticks do not pull the thumb away from the user's
     * finger.
     */
    private boolean isTouchSeekBar = false;
    private boolean isStartPlayMusic = true;
    /**
     * Collect count kept as a decimal string; UpdateUI sets it from the model and the collect
     * callbacks parse it, step it by one and write it back, so it must hold an integer whenever
     * those callbacks run.
     */
    private String collet_num;
    /**
     * Like count string with the same rules as collet_num, adjusted by onLikeSuccess and
     * onCancelLikeSuccess.
     */
    private String prise_num;
    private MusicClickControler mClickControler;
    /**
     * Bound to the main looper, so work posted by showTime touches views on the UI thread
     * whichever thread calls it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Built without a looper argument, so it uses the looper of the thread that constructs the
     * activity; message 1 makes handleMessage call sendCode, which queues message 1 again, so once
     * started it repeats every 1000 ms.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1) {
                sendCode();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler from the activity's views, so
        // it runs after super.onCreate rather than before.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_nfts_audio_detail;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        super.onCreateNew(savedInstanceState);
        mClickControler = new MusicClickControler();
        mClickControler.init(3, 1);
        // Registering for player events and observable updates here is paired with the removals in
        // onDestroy; without those removals the singleton would keep calling a destroyed activity.
        MusicPlayerManager.getInstance().addOnPlayerEventListener(this);
        MusicPlayerManager.getInstance().addObservable(this);
        // This second controller replaces the one built just above, so the init(1, 600) settings
        // are the ones canTrigger uses in onViewClicked.
        mClickControler = new MusicClickControler();
        mClickControler.init(1, 600);

        // Hides the floating mini player while this page shows its own controls; onResume repeats
        // this each time the page returns.
        MusicWindowManager.getInstance().onInvisible();
        MusicPlayerManager.getInstance().onCheckedPlayerConfig();
        // Keeps the display on while this window is visible, so the screen does not dim during
        // playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    @Override
    public void getInitData() {
        super.getInitData();
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    long durtion = MusicPlayerManager.getInstance().getDurtion();
                    if (durtion > 0) {
                        // Treats progress as a percentage of duration: with duration 200000 and
                        // progress 25, current is 200000 * 25 / 100 = 50000; only the label
                        // changes here, the actual seek waits for the drag to end.
                        long current = (durtion * progress) / 100;
                        tvCurrentTime.setText(MusicUtils.getInstance().stringForAudioTime(current));
                    }
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTouchSeekBar = true;
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Cleared before seeking so the next runtime tick may move the bar again.
                isTouchSeekBar = false;
                long durtion = MusicPlayerManager.getInstance().getDurtion();
                if (durtion > 0) {
                    int progress = seekBar.getProgress();
                    long current = (durtion * progress) / 100;
                    // Seeks once per drag rather than on every progress change; when the duration
                    // is not yet known (0 or less) the drag is ignored.
                    MusicPlayerManager.getInstance().seekTo(current);
                }
            }
        });
    }
    @OnClick({R.id.iv_audio_play, R.id.ll_categlog, R.id.tv_nfu_number, R.id.tv_to_buy, R.id.ll_collect})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        // Of the ids bound above, only the play button and the category row are handled here, both
        // toggling playback and both gated by canTrigger; the other ids reach only
        // super.onViewClicked.
        switch (view.getId()) {
            case R.id.iv_audio_play:
                if (mClickControler.canTrigger()) {
                    MusicPlayerManager.getInstance().playOrPause();
                }
                break;
            case R.id.ll_categlog:
                if (mClickControler.canTrigger()) {
                    MusicPlayerManager.getInstance().playOrPause();
                }
                break;
        }
    }

    @Override
    public void onLikeSuccess(Object t) {
        strClickStatus = "1";
        tvPriseNun.setTextColor(getResources().getColor(R.color.text_gold));
        ivPrise.setImageDrawable(getResources().getDrawable(R.mipmap.ic_like));
        // Local increment after the server confirms the like: a shown count of 7 becomes 8 without
        // reloading the detail.
        int i = Integer.valueOf(prise_num);
        i = i + 1;
        prise_num = String.valueOf(i);
        tvPriseNun.setText(String.valueOf(i));
    }
    @Override
    public void onCancelLikeSuccess(Object t) {
        strClickStatus = "0";
        tvPriseNun.setTextColor(getResources().getColor(R.color.color_79797A));
        ivPrise.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_uncollect));
        ToastUtils.showCenterToast("取消点赞");
        int i = Integer.valueOf(prise_num);
        // Never goes below zero: 5 becomes 4, 1 becomes 0 through the else branch, and 0 stays 0.
        if (i > 1) {
            i--;
        } else {
            i = 0;
        }
        prise_num = String.valueOf(i);
        tvPriseNun.setText(String.valueOf(i));
    }
    @Override
    public void onCollectSuccess(Object t) {
        strCollectStatus = "1";
        ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_love));
        tvCollectNun.setTextColor(getResources().getColor(R.color.text_gold));
        int i = Integer.valueOf(collet_num);
        i = i + 1;
        collet_num = String.valueOf(i);
        tvCollectNun.setText(String.valueOf(i));
    }
    @Override
    public void onCancelCollectSuccess(Object t) {
        strCollectStatus = "0";
        ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_unlove));
        tvCollectNun.setTextColor(getResources().getColor(R.color.color_79797A));
        int i = Integer.valueOf(collet_num);
        // Same floor at zero as the like count: 1 or 0 both end at 0, anything larger drops by
        // one.
        if (i > 1) {
            i--;
        } else {
            i = 0;
        }
        collet_num = String.valueOf(i);
        tvCollectNun.setText(String.valueOf(i));
        ToastUtils.showCenterToast("取消收藏");
    }
    @Override
    public void onGetNftsDetailSuccess(NftsDetailModel nftsDetailModel) {
        if (nftsDetailModel != null) {
            this.nftsDetailModel = nftsDetailModel;
            goods_id = this.nftsDetailModel.getNFTID();
            String playUrl = this.nftsDetailModel.getPlayUrl();
            // 对playUrl进行处理
            if (playUrl != null) {
                playUrl = playUrl.replace("\\u0026","&");
            }
            this.nftsDetailModel.setPlayUrl(playUrl);
            // The cleaned URL is written back before this check so both the player and later
            // readers of the model see the same value; with an empty URL nothing is queued and
            // only the views are filled.
            if (StringUtils.isNotEmpty(this.nftsDetailModel.getPlayUrl(),true)) {
               // Runs before UpdateUI, so the player already holds the track when the page is
               // drawn.
               addDataToPlayer();
            }
            UpdateUI();
            nftId = nftsDetailModel.getNFTID();
            // nftId is set just before getDataFromNet, which is inherited and presumably reads it.
            getDataFromNet();
        }
    }

    @Override
    public void onNewGetGoodsPartInfoSuccess(NftsPartInfoModel model) {

    }
    @Override
    protected void UpdateUI() {
        Glide.with(this).load(nftsDetailModel.getCoverUrl()).into(ivPauseCover);
        Glide.with(this).load(nftsDetailModel.getCoverUrl()).into(ivCenterCover);
        // 信息栏
        String title = String.valueOf(nftsDetailModel.getTitle());
        String priceNym = String.valueOf(nftsDetailModel.getPrice());
        tvTitle.setText(StringUtils.isEmpty(title) ? "暂无标题" : title);
        // The price string goes through substringPrice before display; the same text is reused for
        // tvPriceNum in the price bar below.
        tvPrice.setText(!StringUtils.isEmpty(priceNym) ? "￥ " + StringUtils.substringPrice(priceNym) : "￥ 0");

        tvNfuNumber.setText(nftsDetailModel.getNFTID());
        tvCateglog.setText(nftsDetailModel.getCategory());
        tvTradeNum.setText("已转藏" + nftsDetailModel.getNFTFlowNum() + "次");
        // 按商品状态设置角标与底栏
        switch (nftsDetailModel.getState()) {
            case 4:
            case 6:
                ivGoodsAttr.setBackgroundResource(R.mipmap.icon_goods_on_sell);
                break;
            case 5:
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
        }
        // 主播信息栏
        if (StringUtils.isNotEmpty(nftsDetailModel.getArtistAvatar(), true)) {
            fivAnchorIcon.setImageURI(nftsDetailModel.getArtistAvatar());
        } else {
            fivAnchorIcon.setImageURI("res:///" + R.mipmap.bg_nfts_default);
        }
        String artistName = String.valueOf(nftsDetailModel.getArtistName());
        String artistDescription = String.valueOf(nftsDetailModel.getArtistDescription());
        tvAnchorName.setText(StringUtils.isEmpty(artistName) ? "暂无昵称" : artistName);
        tvAnchorDes.setText(StringUtils.isEmpty(artistDescription) ? "暂无描述" : artistDescription);
        strFollowStatue = String.valueOf(nftsDetailModel.getIsFollowed());
        // Only the exact string "0" means not followed; any other value, including "null", shows
        // the followed look.
        if (StringUtils.equals(strFollowStatue, "0")) {
            tvFollowAnchor.setText("关注");
            ivFollow.setImageResource(R.mipmap.icon_goods_to_followe);
            llFollowAnchor.setBackgroundResource(R.drawable.button_shape_10);
        } else {
            tvFollowAnchor.setText("已关注");
            ivFollow.setImageResource(R.mipmap.icon_goods_had_followed);
            llFollowAnchor.setBackgroundResource(R.drawable.button_shape_10_2);
        }
        // 持有信息栏
        tvOwnerNum.setText(nftsDetailModel.getHolder());
        tvOwnerName.setText(nftsDetailModel.getArtistName());
        // 介绍
        tvDes.setText(nftsDetailModel.getDescription());
        // 价格栏
        tvTrade.setText("涨幅" + nftsDetailModel.getIncrease() + "%           起始价：￥ " + StringUtils.substringPrice(String.valueOf(nftsDetailModel.getOriginPrice())));
        tvPriceNum.setText(!StringUtils.isEmpty(priceNym) ? "￥ " + StringUtils.substringPrice(priceNym) : "￥ 0");
        // 收藏栏
        strCollectStatus = String.valueOf(nftsDetailModel.getIsCollect());
        // Same rule as the follow status: only "0" is drawn as not collected.
        if (StringUtils.equals("0", strCollectStatus)) {
            ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_unlove));
            tvCollectNun.setTextColor(getResources().getColor(R.color.color_79797A));
        } else {
            ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_love));
            tvCollectNun.setTextColor(getResources().getColor(R.color.text_gold));
        }

        prise_num = String.valueOf(nftsDetailModel.getLikeNumber());
        if (StringUtils.isNotEmpty(prise_num, true)) {
            tvPriseNun.setText(prise_num);
        }
        strClickStatus = String.valueOf(nftsDetailModel.getIsLike());
        Log.d("updateUI", "strClickStatus " + strClickStatus);
        if (StringUtils.equals("0", strClickStatus)) {
            ivPrise.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_uncollect));
            tvPriseNun.setTextColor(getResources().getColor(R.color.color_79797A));
        } else {
            ivPrise.setImageDrawable(getResources().getDrawable(R.mipmap.ic_like));
            tvPriseNun.setTextColor(getResources().getColor(R.color.text_gold));
        }
        collet_num = String.valueOf(nftsDetailModel.getCollectNumber());
        if (StringUtils.isNotEmpty(collet_num, true)) {
            tvCollectNun.setText(collet_num);
        }

        // At most three tags are shown; tags past the third are ignored, and labels for missing
        // tags are not hidden here, so their visibility comes from the layout.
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
        // The owner's own item never offers the buy bar, and because this runs last it hides the
        // bar even when the state branch above left it visible.
        if (StringUtils.equals(nftsDetailModel.getOwnerID(), UserData.getInstance().getUID())) {
            llButtom.setVisibility(View.GONE);
        }
    }

    private void addDataToPlayer() {
        // A fresh one-item list is built each time, so updateMusicPlayerData with index 0 always
        // selects this NFT's audio.
        List<AudioInfo> audioInfoList = new ArrayList<>();
        audioInfoList.clear();
        AudioInfo audioInfo = new AudioInfo();
        audioInfo.setAudioCover(nftsDetailModel.getCoverUrl());
        audioInfo.setAudioPath(nftsDetailModel.getPlayUrl());
        audioInfo.setAudioDescribe(nftsDetailModel.getDescription());
        // getID is converted with Long.valueOf, so it must be a numeric value or text that parses
        // as a long.
        audioInfo.setAudioId(Long.valueOf(nftsDetailModel.getID()));
        // Duration and size are fixed values here rather than taken from the model; the real
        // duration reaches the page through onPrepared and onTaskRuntime.
        audioInfo.setAudioDurtion(123456L);
        audioInfo.setAudioSize(1234456L);
        audioInfo.setNickname(nftsDetailModel.getArtistName());
        audioInfo.setSelected(true);
        audioInfoList.add(audioInfo);
        MusicPlayerManager.getInstance().updateMusicPlayerData(audioInfoList, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MusicWindowManager.getInstance().onInvisible();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback stops whenever the page is no longer visible, so audio does not keep running
        // behind other screens.
        if (MusicPlayerManager.getInstance().isPlaying()) {
            MusicPlayerManager.getInstance().onStop();
        }
    }

    private void sendCode() {
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void onPlayerConfig(int playerMode, int playerRepeat, boolean isRepeatRandom) {
    }

    @Override
    public void onMusicPlayerState(int playerStatus, String msg) {
        // Posted to handler so the view changes run on the thread that built the activity,
        // whatever thread the player reports from.
        handler.post(() -> {
            // For status 5 a non-empty msg is shown as a toast first, then the switch below resets
            // the bar and clock to 00:00.
            if (playerStatus == 5 && !TextUtils.isEmpty(msg)) {
                Toast.makeText(NftsAudioDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
            switch (playerStatus) {
                // Status 0 resets both primary and secondary progress; the null checks guard
                // against callbacks arriving before binding or after views are gone.
                case 0:
                    if (mSeekBar != null) {
                        mSeekBar.setSecondaryProgress(0);
                        mSeekBar.setProgress(0);
                    }
                    break;
                case 3://播放状态
                    Glide.with(this).load(R.mipmap.gif_audio_play).into(ivPlayRound);
                    ivPauseCover.setVisibility(View.INVISIBLE);
                    rlPlaying.setVisibility(View.VISIBLE);
                    ivAudioPlay.setImageResource(R.mipmap.icon_goods_video_pause);
                    break;
                case 4://暂停
                    rlPlaying.setVisibility(View.INVISIBLE);
                    ivPauseCover.setVisibility(View.VISIBLE);
                    ivAudioPlay.setImageResource(R.mipmap.icon_goods_audio_pause);
                    break;
                case 5:
                    if (mSeekBar != null) {
                        mSeekBar.setSecondaryProgress(0);
                        mSeekBar.setProgress(0);
                    }
                    if (tvCurrentTime != null) {
                        tvCurrentTime.setText("00:00");
                    }
                    break;
            }
        });
    }

    @Override
    public void onInfo(int what, int extra) {

    }

    @Override
    public void onMusicPathInvalid(BaseAudioInfo audioInfo, int playIndex) {

    }

    @Override
    public void onPrepared(long duration) {
        if (tvTotalTime != null) {
            tvTotalTime.setText(MusicUtils.getInstance().stringForAudioTime(duration));
        }
    }

    @Deprecated
    @Override
    public void onBufferingUpdate(int percent) {
        if (mSeekBar != null) {
            int secondPro = mSeekBar.getSecondaryProgress();
            // Secondary progress only moves while below 100; once it reaches 100 later percentages
            // are ignored until a status 0 or 5 resets it.
            if (secondPro < 100) {
                mSeekBar.setSecondaryProgress(percent);
            }
        }
    }

    @Override
    public void onPlayMusiconInfo(BaseAudioInfo audioInfo, int playIndex) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                setCurrentMusicItem(playIndex);
            }
        });
    }

    @Override
    public void onTaskRuntime(long duration, long current, long buffered, int playerStatus) {
        // Each runtime tick updates the time labels and, unless the user is dragging, the seek
        // bar.
        showTime(duration, current);
    }

    private boolean setCurrentMusicItem(int position) {
        return false;
    }

    private void showTime(final long duration, final long current) {
        mHandler.post(() -> {
            // The duration > 1 guard also protects the division below; with duration 120000 and
            // current 30000 the progress is 30000 * 100 / 120000 = 25.
            if (duration > 1) {
                String maxTime = TimeUtils.getTimeMS(String.valueOf(duration));
                tvTotalTime.setText(maxTime);
                int progress = (int) (current * 100 / duration);
                if (!isTouchSeekBar) {
                    mSeekBar.setProgress(progress);
                }
            }
            // Current time labels start updating only after current exceeds 1, so the first tick
            // at 0 leaves the label untouched.
            if (current > 1) {
                String currentTime = TimeUtils.getTimeMS(String.valueOf(current));
                tvCurrentTime.setText(currentTime);
            }
        });
    }

    private synchronized void updataPlayerParams(final long duration, final long current, final long buffered, final int playerStatus) {

    }

    private synchronized void setPlayerConfig(final int playerMode, final int mPlayerRepeat, final boolean isRepeat) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the page and stops playback, and returns true so the default back handling
        // does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            MusicPlayerManager.getInstance().onStop();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void createMiniJukeBoxToWindown() {
        // The mini player is built only when no floating window is already showing and the player
        // has a current track; otherwise the existing window is just made visible below.
        if (!MusicWindowManager.getInstance().isWindowShowing() && MusicPlayerManager.getInstance().getCurrentPlayerMusic() != null) {
            BaseAudioInfo audioInfo = MusicPlayerManager.getInstance().getCurrentPlayerMusic();
            MusicWindowManager.getInstance().createMiniJukeBoxToWindown(getApplicationContext());
            MusicStatus status = new MusicStatus();
            status.setId(audioInfo.getAudioId());
            status.setCover(MusicUtils.getInstance().getMusicFrontPath(audioInfo));
            status.setTitle(audioInfo.getAudioName());
            int playerStatus = MusicPlayerManager.getInstance().getPlayerState();
            int state = 0;
            // Player states 1, 2 and 3 map to the started look on the window, every other state to
            // paused.
            if (playerStatus == 3 || playerStatus == 1 || playerStatus == 2) {
                state = 1;
            } else {
                state = 0;
            }
            status.setPlayerStatus(state == 0 ? MusicStatus.PLAYER_STATUS_PAUSE : MusicStatus.PLAYER_STATUS_START);
            MusicWindowManager.getInstance().updateWindowStatus(status);
        }
        MusicWindowManager.getInstance().onVisible();
        // The page always finishes after the floating window is shown, leaving playback to the
        // mini player.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result triggers the overlay permission check; only when it passes does the
        // page hand off to the floating player.
        if (MusicWindowManager.getInstance().checkAlertWindowsPermission(this)) {
            createMiniJukeBoxToWindown();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared player before removing this activity's listener and observer, undoing
        // the registration done in onCreateNew.
        MusicPlayerManager.getInstance().onReset();
        MusicPlayerManager.getInstance().removePlayerListener(this);
        MusicPlayerManager.getInstance().removeObserver(this);
        isTouchSeekBar = false;
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof MusicSubjectObservable) {
            if (arg != null) {
                if (arg instanceof MusicStatus) {

                }
            }
        }
    }

    @Override
    public void callBack(int type) {
        // Called back from GoodAnchorShowDialog; reloads the detail by flowId when one is set, and
        // the result returns through onGetNftsDetailSuccess, which redraws the whole page.
        if (StringUtils.isNotEmpty(flowId, true)) {
            nftDetailRelativePresenter.getNftsDetail(flowId);
        }
    }
}
