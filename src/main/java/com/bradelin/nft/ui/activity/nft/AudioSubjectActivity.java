/*
 * Screen showing the details of one audio collectible, which also acts as the player's front end:
 * it registers with the shared MusicPlayerManager singleton as an event listener and an observer
 * in onCreateNew, and removes both in onDestroy. Once the inherited detail load succeeds, the
 * track is handed to the player as a one-item playlist. Player callbacks then drive the seek bar,
 * the time labels and the play or pause visuals, always posted to a main-thread handler. The
 * inherited UpdateUI path fills covers and names and, for issue state 2, shows either a start date
 * or a live countdown. The like and collect callbacks adjust the inherited string counters.
 */
package com.bradelin.nft.ui.activity.nft;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradelin.music.bean.AudioInfo;
import com.bradelin.nft.R;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.ui.bean.NftsDetailModel;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.TimeZone;

/**
 * 描述：音频藏品详情
 */
public class AudioSubjectActivity extends BaseSubjectActivity implements INftDetailRelativeView, MusicPlayerEventListener, Observer, GoodAnchorShowDialog.OnCallBackListener {

    /**
     * Progress is kept as a percentage, so it is converted against the player's duration on every
     * drag and on every runtime tick.
     */
    @BindView(R.id.music_seek_bar)
    SeekBar mSeekBar;//进度条

    @BindView(R.id.fiv_anchor_icon)
    FrescoImageView fivAnchorIcon;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_categlog)
    TextView tvCateglog;

    @BindView(R.id.tv_prise_nun)
    TextView tvPriseNun;
    @BindView(R.id.tv_collect_nun)
    TextView tvCollectNun;

    @BindView(R.id.tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.tv_anchor_des)
    TextView tvAnchorDes;

    @BindView(R.id.tv_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.ll_anchor)
    RelativeLayout llAnchor;

    @BindView(R.id.tv_trade)
    TextView tvTrade;
    @BindView(R.id.tv_trade_num)
    TextView tvTradeNum;

    @BindView(R.id.iv_play_round)
    ImageView ivPlayRound;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_num)
    TextView tvPriceNum;
    @BindView(R.id.tv_tag_1)
    TextView tvTag1;
    @BindView(R.id.tv_tag_2)
    TextView tvTag2;
    @BindView(R.id.tv_tag_3)
    TextView tvTag3;

    @BindView(R.id.tv_to_buy)
    TextView tvBuy;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_love)
    ImageView ivPrise;
    @BindView(R.id.tv_wait_sell)
    TextView tvWaitSell;

    @BindView(R.id.iv_pause_cover)
    ImageView ivPauseCover;
    @BindView(R.id.iv_center_cover)
    ImageView ivCenterCover;
    @BindView(R.id.iv_audio_play)
    ImageView ivAudioPlay;

    @BindView(R.id.ll_buttom)
    LinearLayout llButtom;
    @BindView(R.id.rl_start_play)
    RelativeLayout rlPlaying;
    @BindView(R.id.ll_goods_tag)
    LinearLayout llGoodsTag;

    @BindView(R.id.ll_follow_anchor)
    LinearLayout llFollowAnchor;
    /**
     * Rate limiter for the play/pause clicks; only the instance created last in onCreateNew is
     * used by canTrigger.
     */
    private MusicClickControler mClickControler;//单击帮助
    /**
     * Bound to the main looper, so showTime can post view updates no matter which thread delivers
     * onTaskRuntime.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * At most one countdown is alive at a time: startTimer cancels any previous one, and onPause
     * cancels it and clears the field.
     */
    private CountDownTimer countDownTimer;


    @Override
    public int getContentViewId() {
        return R.layout.activity_audio_subject_detail;
    }

    /**
     * The listener and observer registered here must be removed in onDestroy, because the player
     * manager is a singleton that outlives this activity.
     */
    @Override
    public void onCreateNew(Bundle bundle) {
        super.onCreateNew(bundle);
        mClickControler = new MusicClickControler();
        mClickControler.init(3, 1);
        MusicPlayerManager.getInstance().addOnPlayerEventListener(this);
        MusicPlayerManager.getInstance().addObservable(this);
        // This replaces the controller built two lines above, so later clicks are limited by the
        // (1, 600) settings.
        mClickControler = new MusicClickControler();
        mClickControler.init(1, 600);
        MusicWindowManager.getInstance().onInvisible();
        MusicPlayerManager.getInstance().onCheckedPlayerConfig();

        // Keeps the screen awake for as long as this window is visible, so listening is not cut
        // off by screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    @Override
    public void getInitData() {
        super.getInitData();
        // Dragging only updates the current-time label; the actual seek happens once, when the
        // finger is lifted.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    long durtion = MusicPlayerManager.getInstance().getDurtion();
                    if (durtion > 0) {
                        // Example: progress 25 on a 200,000 ms track gives 25 * 200000 / 100 =
                        // 50,000 ms; the duration > 0 check skips this before the track is
                        // prepared.
                        long currentDurtion = progress * durtion / 100;
                        tvCurrentTime.setText(MusicUtils.getInstance().stringForAudioTime(currentDurtion));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                long durtion = MusicPlayerManager.getInstance().getDurtion();
                if (durtion > 0) {
                    // Uses the same percentage-to-milliseconds conversion as the drag handler,
                    // then seeks the shared player to that point.
                    long currentDurtion = seekBar.getProgress() * durtion / 100;
                    MusicPlayerManager.getInstance().seekTo(currentDurtion);
                }
            }
        });
    }

    /**
     * Both the play button and the catalogue row toggle playback through the same rate limiter;
     * the other bound ids are left to the parent's onViewClicked.
     */
    @Override
    @OnClick({R.id.iv_audio_play, R.id.ll_categlog, R.id.iv_love, R.id.tv_prise_nun, R.id.ll_follow_anchor})
    public void onViewClicked(View v) {
        super.onViewClicked(v);
        switch (v.getId()) {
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

    /**
     * Marks the item as liked and adds one to the inherited string counter; Integer.valueOf throws
     * NumberFormatException if that string is not numeric.
     */
    @Override
    public void onLikeSuccess(Object o) {
        strClickStatus = "1";
        tvPriseNun.setTextColor(getResources().getColor(R.color.text_gold));
        ivPrise.setImageDrawable(getResources().getDrawable(R.mipmap.ic_like));
        int mPrise_num = Integer.valueOf(prise_num);
        mPrise_num = mPrise_num + 1;
        prise_num = String.valueOf(mPrise_num);
        tvPriseNun.setText(String.valueOf(mPrise_num));
    }

    @Override
    public void onCancelLikeSuccess(Object o) {
        strClickStatus = "0";
        tvPriseNun.setTextColor(getResources().getColor(R.color.color_79797A));
        ivPrise.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_uncollect));
        ToastUtils.showCenterToast("取消点赞");
        int mPrise_num = Integer.valueOf(prise_num);
        // The decrement is clamped at zero: 5 becomes 4, while 1, 0 or a negative value all become
        // 0.
        if (mPrise_num > 1) {
            mPrise_num = mPrise_num - 1;
        } else {
            mPrise_num = 0;
        }
        prise_num = String.valueOf(mPrise_num);
        tvPriseNun.setText(String.valueOf(mPrise_num));
    }

    /**
     * Same pattern as the like counter: the status flag becomes "1", the icon and colour switch to
     * the active look, and the count grows by one.
     */
    @Override
    public void onCollectSuccess(Object o) {
        strCollectStatus = "1";
        ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_love));
        tvCollectNun.setTextColor(getResources().getColor(R.color.text_gold));
        int mCollet_num = Integer.valueOf(collet_num);
        mCollet_num = mCollet_num + 1;
        collet_num = String.valueOf(mCollet_num);
        tvCollectNun.setText(String.valueOf(mCollet_num));
    }

    @Override
    public void onCancelCollectSuccess(Object o) {
        strCollectStatus = "0";
        ivCollect.setImageDrawable(getResources().getDrawable(R.mipmap.icon_goods_unlove));
        tvCollectNun.setTextColor(getResources().getColor(R.color.color_79797A));
        int mCollet_num = Integer.valueOf(collet_num);
        // Clamped the same way as the like count, so a count of 1 or less drops to 0 instead of
        // going negative.
        if (mCollet_num > 1) {
            mCollet_num = mCollet_num - 1;
        } else {
            mCollet_num = 0;
        }
        collet_num = String.valueOf(mCollet_num);
        tvCollectNun.setText(String.valueOf(mCollet_num));
        ToastUtils.showCenterToast("取消收藏");
    }

    /**
     * The track is loaded only when the inherited nftsDetailModel has a non-empty play URL; a null
     * bean or an empty URL leaves the player untouched.
     */
    @Override
    public void onGetNftsDetailSuccess(NftsDetailModel bean) {
        super.onGetNftsDetailSuccess(bean);
        if (bean != null) {
            if (StringUtils.isNotEmpty(nftsDetailModel.getPlayUrl(), true)) {
                addDataToPlayer();
            }
        }
    }

    /**
     * The same cover URL feeds both the paused cover and the centre disc, so the two always match
     * when playback toggles between them.
     */
    @Override
    protected void UpdateUI() {
        super.UpdateUI();
        Glide.with(this)
                .load(nftsDetailModel.getCoverUrl())
                .into(ivPauseCover);
        Glide.with(this)
                .load(nftsDetailModel.getCoverUrl())
                .into(ivCenterCover);
        tvOwnerName.setText(nftsDetailModel.getArtistName());


        // The waiting label is hidden by default and shown again only for issue state 2, so other
        // states never show a countdown.
        tvWaitSell.setVisibility(View.GONE);
        if (nftsDetailModel.getIssueState() == 2) {
            tvWaitSell.setVisibility(View.VISIBLE);
            long endtime = nftsDetailModel.getIssueBeginTime();
            // Both values are treated as seconds (the start time is multiplied by 1000 before
            // building a Date).
            long time = (endtime - RequestClient.cloudTime);
            // Example: 10,000 s to go (over an hour) shows a fixed "MM-dd HH:mm" start date; 1,800
            // s to go starts a 1,800,000 ms countdown.
            if (time > 3600) {
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                String data = format.format(new Date(endtime * 1000));
                tvWaitSell.setText("敬请期待 " + data);
            } else {
                startTimer(time * 1000);
            }
        }
    }

    /**
     * Takes milliseconds and ticks once per second.
     */
    private void startTimer(long time) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isFinishing()) {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                    // Formatting in GMT+0 makes the remaining milliseconds read as a duration, so
                    // 1,800,000 ms shows as 00:30:00 whatever the device time zone.
                    format.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                    String dateStr = format.format(new Date(millisUntilFinished));
                    tvWaitSell.setText("即将开售" + dateStr);
                }
            }

            // When the countdown ends, the screen switches locally to the selling state: the
            // attribute badge and buy button change, the label hides and the button reads buy now.
            @Override
            public void onFinish() {
                ivGoodsAttr.setBackgroundResource(R.mipmap.subject_state_selling);
                tvBuy.setBackground(getDrawable(R.drawable.button_shape));
                tvWaitSell.setVisibility(View.GONE);
                tvBuy.setText("立即购买");
            }
        }.start();
    }


    /**
     * Wraps the current collectible as one AudioInfo in a fresh list and passes index 0, so the
     * player's queue holds only this track.
     */
    private void addDataToPlayer() {
        List<BaseAudioInfo> mList = new ArrayList<>();
        mList.clear();
        AudioInfo audioInfo = new AudioInfo();
        audioInfo.setAudioCover(nftsDetailModel.getCoverUrl());
        audioInfo.setAudioPath(nftsDetailModel.getPlayUrl());
        audioInfo.setAudioDescribe(nftsDetailModel.getDescription());
        audioInfo.setAudioId(Long.valueOf(nftsDetailModel.getID()));
        audioInfo.setAudioDurtion(123456);
        audioInfo.setAudioSize(1234456);
        audioInfo.setNickname(nftsDetailModel.getArtistName());
        audioInfo.setSelected(true);
        mList.add(audioInfo);
        MusicPlayerManager.getInstance().updateMusicPlayerData(mList, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MusicWindowManager.getInstance().onInvisible();
    }

    /**
     * Leaving the foreground pauses playback and drops the countdown, so no timer keeps writing to
     * the label while the screen is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MusicPlayerManager.getInstance().pause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The player is stopped only if it is still playing by the time the screen is no longer
     * visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (MusicPlayerManager.getInstance().isPlaying()) {
            MusicPlayerManager.getInstance().onStop();
        }
    }


    /**
     * Queues message 1 one second ahead; handleMessage answers message 1 by calling this again, so
     * once started the message repeats every second.
     */
    private void sendCode() {
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Created with the no-argument constructor during field initialisation, so it uses the looper
     * of the thread that builds the activity; player callbacks post their UI work here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    sendCode();
                    break;
            }
        }
    };

    @Override
    public void onMusicPathInvalid(BaseAudioInfo baseAudioInfo, int Error) {

    }

    @Override
    public void onPlayerConfig(int model, int style, boolean isrepeat) {

    }

    /**
     * Runs on the handler because the views may only be changed on the UI thread. The state codes
     * are branched on as raw integers.
     */
    @Override
    public void onMusicPlayerState(int state, String message) {
        handler.post(() -> {
            if (state == 5) {
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(AudioSubjectActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }

            // Code 0 only resets the bar. Code 3 starts the animated ring and shows the playing
            // layout. Code 4 swaps back to the paused cover. Code 5 shows any non-empty message as
            // a toast, then resets the bar and the time label.
            if (state != 0) {
                if (state != 3) {
                    if (state != 4) {
                        if (state == 5) {
                            if (mSeekBar != null) {
                                mSeekBar.setSecondaryProgress(0);
                                mSeekBar.setProgress(0);
                            }
                            if (tvCurrentTime != null) {
                                tvCurrentTime.setText("00:00");
                            }
                        }
                    } else {
                        ivAudioPlay.setImageResource(R.mipmap.icon_goods_audio_pause);
                        rlPlaying.setVisibility(View.INVISIBLE);
                        ivPauseCover.setVisibility(View.VISIBLE);
                    }
                } else {
                    Glide.with(this)
                            .load(R.mipmap.gif_audio_play)
                            .into(ivPlayRound);
                    ivAudioPlay.setImageResource(R.mipmap.icon_goods_video_pause);
                    ivPauseCover.setVisibility(View.INVISIBLE);
                    rlPlaying.setVisibility(View.VISIBLE);
                }
            } else {
                if (mSeekBar != null) {
                    mSeekBar.setSecondaryProgress(0);
                    mSeekBar.setProgress(0);
                }
            }
        });
    }

    /**
     * Shows the total length as soon as the player reports it, before any runtime tick arrives.
     */
    @Override
    public void onPrepared(long duration) {
        if (tvTotalTime != null) {
            tvTotalTime.setText(MusicUtils.getInstance().stringForAudioTime(duration));
        }
    }

    /**
     * Buffer progress is written only while it is below 100, so once it reaches full it stays
     * there for the rest of the track.
     */
    @Override
    @Deprecated
    public void onBufferingUpdate(int percent) {
        //当前缓冲的百分比,不管是播放还是暂停都有可能触发
        if (mSeekBar != null && mSeekBar.getSecondaryProgress() < 100) {
            mSeekBar.setSecondaryProgress(percent);
        }
    }

    @Override
    public void onInfo(int what, int extra) {

    }

    @Override
    public void onPlayMusiconInfo(BaseAudioInfo baseAudioInfo, int position) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                setCurrentMusicItem(position);
            }
        });
    }

    /**
     * Only the duration and current position are used; the extra time and percent values from the
     * player are ignored.
     */
    @Override
    public void onTaskRuntime(final long duration, final long currentPosition, final long time, final int percent) {
        showTime(duration, currentPosition);
    }

    private void showTime(long total, long current) {
        mHandler.post(() -> {
            // The total > 1 guard also keeps the percentage below from dividing by zero. Example:
            // 30,000 ms played of 120,000 ms gives 100 * 30000 / 120000 = 25.
            if (total > 1) {
                String startTime = TimeUtils.getTimeMS(String.valueOf(total));
                tvTotalTime.setText(startTime);
                int progress = (int) (100 * current / total);
                mSeekBar.setProgress(progress);
            }

            // The current time label is only written once the position passes 1 ms, so a zero
            // position leaves whatever text is already shown.
            if (current > 1) {
                String startTime = TimeUtils.getTimeMS(String.valueOf(current));
                tvCurrentTime.setText(startTime);
            }

        });
    }


    private boolean setCurrentMusicItem(int postion) {
        return false;
    }

    /**
     * Back finishes the screen and then stops the shared player, and returns true so the default
     * back handling does not run a second time.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            MusicPlayerManager.getInstance().onStop();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 关闭音乐播放器, 启动迷你音乐控制器(MiniJukeBox)
     */
    private void createMiniJukeBoxToWindown() {
        // A mini window is created only if none is showing and the player still has a current
        // track; in every case the window is made visible and the screen finishes.
        if (!MusicWindowManager.getInstance().isWindowShowing() && null != MusicPlayerManager.getInstance().getCurrentPlayerMusic()) {
            BaseAudioInfo mData = MusicPlayerManager.getInstance().getCurrentPlayerMusic();
            MusicWindowManager.getInstance().createMiniJukeBoxToWindown(getApplicationContext());
            MusicStatus mMusicStatData = new MusicStatus();
            mMusicStatData.setId(mData.getAudioId());
            mMusicStatData.setCover(MusicUtils.getInstance().getMusicFrontPath(mData));
            mMusicStatData.setTitle(mData.getAudioName());
            int musicPlayerStatus = MusicPlayerManager.getInstance().getPlayerState();
            //当前播放器状态为播放的时候, 为手动暂停
            int status = musicPlayerStatus == 3 || musicPlayerStatus == 1 || musicPlayerStatus == 2 ? 1 : 0;
            // The two-step mapping sends player states 1, 2 or 3 to window status 2 and every
            // other state to 1; for example, state 3 gives 1 and then 2, while state 4 gives 0 and
            // then 1.
            if (status == 1) {
                status = 2;
            } else {
                status = 1;
            }
            mMusicStatData.setPlayerStatus(status);
            MusicWindowManager.getInstance().updateWindowStatus(mMusicStatData);
        }
        MusicWindowManager.getInstance().onVisible();
        finish();
    }

    /**
     * Whatever the request code, returning here with the overlay permission granted moves playback
     * to the mini window and closes this screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (MusicWindowManager.getInstance().checkAlertWindowsPermission(this)) {
            createMiniJukeBoxToWindown();
        }
    }

    /**
     * Unregisters the listener and observer added in onCreateNew, so the singleton player stops
     * calling back into a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MusicPlayerManager.getInstance().removePlayerListener(this);
        MusicPlayerManager.getInstance().removeObserver(this);
    }

    @Override
    public void update(Observable observable, Object arg) {
        if (observable instanceof MusicSubjectObservable && arg != null) {
            if (arg instanceof MusicStatus) {
            }
        }
    }
}
