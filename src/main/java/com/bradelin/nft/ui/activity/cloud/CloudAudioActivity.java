/*
 * Plays one cloud audio URL passed in the intent, and lets the user either delete it on the server
 * or hand it back to the caller as an upload result. getInitData reads the extras, loads the URL
 * into the shared MusicPlayerManager as a one-item playlist and starts playback. The player then
 * calls back into this activity with state, duration, buffering and progress, and each callback
 * updates the seek bar, time labels or play icon on the main thread. The activity registers as
 * player listener and observer in onCreateNew and removes both in onDestroy, because the manager
 * is a shared singleton that outlives the screen. Leaving by the back key or through onStop stops
 * playback.
 */
package com.bradelin.nft.ui.activity.cloud;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradelin.music.bean.AudioInfo;
import com.bradelin.nft.R;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.utils.OneLineDialog;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.TimeUtils;
import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.bean.MusicStatus;
import com.music.player.lib.listener.MusicPlayerEventListener;
import com.music.player.lib.manager.MusicPlayerManager;
import com.music.player.lib.manager.MusicWindowManager;
import com.music.player.lib.util.MusicClickControler;
import com.music.player.lib.util.MusicUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class CloudAudioActivity extends BaseActivity implements MusicPlayerEventListener, Observer {
    @BindView(R.id.btn_cloud_delete)
    Button btnDelete;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.music_seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.iv_audio_play)
    ImageView ivAudioPlay;
    @BindView(R.id.iv_play_round)
    ImageView ivPlayRound;
    /**
     * Gate for the play/pause button. onCreateNew assigns it twice, so only the second init(1,
     * 600) settings govern canTrigger.
     */
    private MusicClickControler mMusicClickControler;
    /**
     * True while the user drags the seek bar; showTime checks it so incoming progress ticks do not
     * move the thumb under the finger.
     */
    private boolean isTouchSeekBar = false;
    private boolean isStartPlayMusic = true;
    private boolean isUpload;
    /**
     * Main-looper handler used by showTime, so onTaskRuntime updates reach the views on the UI
     * thread whatever thread reports them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Bound to the thread that constructs the activity, which is the main thread. Each message
     * with what 1 calls sendCode, which posts another what 1 message a second later, so once one
     * is sent it repeats every second until removed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                sendCode();
            }
        }
    };

    private String playurl;
    private OneLineDialog deleteDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_cloud_audio;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle("音频详情");

        mMusicClickControler = new MusicClickControler();
        mMusicClickControler.init(3, 1);
        // 消息服务对象注册事件
        MusicPlayerManager.getInstance().addOnPlayerEventListener(this);
        // 浮窗对象进行订阅消息
        MusicPlayerManager.getInstance().addObservable(this);
        // 防重控制器控制防重时长
        mMusicClickControler = new MusicClickControler();
        mMusicClickControler.init(1, 600);

        // 设置浮窗不可见
        MusicWindowManager.getInstance().onInvisible();
        MusicPlayerManager.getInstance().onCheckedPlayerConfig();
        
        //不锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void getInitData() {
        playurl = getIntent().getStringExtra("playUrl");
        Glide.with(this).load(R.mipmap.icon_audio_play).into(ivPlayRound);
        isUpload = getIntent().getBooleanExtra("isUpload", false);
        // With isUpload set, the same button confirms an upload instead of a delete; onViewClicked
        // branches on the same flag.
        if (isUpload)
            btnDelete.setText("上传");
        Log.e("地址：",playurl = playurl.replace("\\u0026","&"));
        // With an empty URL nothing is queued, and the screen shows no playback.
        if (StringUtils.isNotEmpty(playurl,true))
            addDataToPlayer(playurl);

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here; setProgress calls from showTime are
                // skipped. Progress is a 0–100 percentage: progress 40 with duration 200000 gives
                // currentPos 80000. Nothing is shown while the player reports no positive
                // duration.
                if (fromUser) {
                    long duration = MusicPlayerManager.getInstance().getDurtion();
                    if (duration > 0) {
                        long currentPos = progress * duration / 100;
                        tvCurrentTime.setText(MusicUtils.getInstance().stringForAudioTime(currentPos));
                    }
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTouchSeekBar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek happens only on release, so the player gets one seekTo per gesture.
                // Clearing the flag first lets showTime move the thumb again.
                isTouchSeekBar = false;
                long duration = MusicPlayerManager.getInstance().getDurtion();
                if (duration > 0) {
                    long currentPos = (long) seekBar.getProgress() * duration / 100;
                    MusicPlayerManager.getInstance().seekTo(currentPos);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 设置浮窗不可见
        MusicWindowManager.getInstance().onInvisible();
    }

    @OnClick({R.id.btn_cloud_delete, R.id.iv_audio_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cloud_delete:
                // The button uploads or deletes depending on the isUpload extra read in
                // getInitData.
                if (isUpload)
                    clickUpload();
                else
                    clickDelete();
                break;
            case R.id.iv_audio_play: // 播放和暂停
                // Taps arriving faster than mMusicClickControler allows are dropped; playOrPause
                // toggles from the player's current state.
                if (mMusicClickControler.canTrigger())
                    MusicPlayerManager.getInstance().playOrPause();
                break;
        }
    }

    private void clickUpload() {
        // Returns the URL to the caller with result code 101. This screen sends fileType 3;
        // CloudImageActivity sends 1 with the same result code.
        Intent intent = new Intent();
        intent.putExtra("result",playurl);
        intent.putExtra("fileType",3);
        setResult(101,intent);
        finish();
    }

    private void clickDelete() {
        // Asks for confirmation first. Only the right-hand button triggers the server delete,
        // passing the current URL as a one-element array.
        deleteDialog = new OneLineDialog(this);
        deleteDialog.setMessage("是否确认删除选中的文件？");
        deleteDialog.setLeftButtonText("取消");
        deleteDialog.setRightButtonText("确认");

        deleteDialog.setOnButtnClickListener(new OneLineDialog.onButtnClickListener() {
            @Override
            public void onFirstBtnClick(View v) {
                deleteDialog.dissmissDialog();
            }

            @Override
            public void onSecondBtnClick(View v) {
                deleteDialog.dissmissDialog();
                String[] paths = new String[1];
                paths[0] = playurl;
                deleteCloudFile(paths);
            }
        });
        deleteDialog.showDialog();
    }

    public void deleteCloudFile(String[] files){
        // On success this opens MyFileActivity through JugeAndOpenActivity and closes this screen.
        // onNext is not called on an error, so the screen then stays open.
        RequestClient.getInstance().deleteCloud(files).subscribe(new ProgressSubscriber<String[]>(this, true) {
            @Override
            public void onNext(String[] strings) {
                JugeAndOpenActivity(MyFileActivity.class);
                finish();
            }
        });
    }

    private void sendCode() {
        // Posts what 1 to handler after 1000 ms. handleMessage calls back here, which forms the
        // one-second repeating loop.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    private void addDataToPlayer(String string) {
        // Wraps the URL in a one-item playlist. The same string fills cover, path, description and
        // nickname, and duration and size are fixed values. Index 0 selects that single entry, and
        // play starts it at once.
        List<AudioInfo> mPlayList = new ArrayList<>();
        mPlayList.clear();
        AudioInfo audioInfo = new AudioInfo();
        audioInfo.setAudioCover(string);
        audioInfo.setAudioPath(string);
        audioInfo.setAudioDescribe(string);
        audioInfo.setAudioDurtion(123456);
        audioInfo.setAudioSize(1234456);
        audioInfo.setNickname(string);
        audioInfo.setSelected(true);
        mPlayList.add(audioInfo);
        // 更新音乐数据源
        MusicPlayerManager.getInstance().updateMusicPlayerData(mPlayList, 0);
        MusicPlayerManager.getInstance().play();
    }

    @Override
    public void onMusicPlayerState(int state, String msg) { // 播放状态
        // 将消息扔到主线程进行处理
        handler.post(() -> {
            // State 5 with a non-empty message shows the message as a toast; the switch below then
            // also resets the progress for that state.
            if (state == 5
                    && !TextUtils.isEmpty(msg)) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }

            switch (state) {
                case 0:
                    // State 0 clears both played and buffered progress but leaves the time labels
                    // as they were.
                    if (mSeekBar != null) { // 置零进度
                        mSeekBar.setSecondaryProgress(0);
                        mSeekBar.setProgress(0);
                    }
                    break;
                case 3:// 播放
                    Glide.with(this).load(R.mipmap.gif_audio_play).into(ivPlayRound);
                    ivAudioPlay.setImageResource(R.drawable.icon_audio_stop);
                    break;
                case 4:// 暂停
                    Glide.with(this).load(R.mipmap.icon_audio_play).into(ivPlayRound);
                    ivAudioPlay.setImageResource(R.drawable.icon_audio_play);
                    break;
                case 5:
                    if (mSeekBar != null) { // 重置进度并归零
                        mSeekBar.setSecondaryProgress(0);
                        mSeekBar.setProgress(0);
                    }
                    // Unlike state 0, state 5 also resets the current-time label.
                    if (this.tvCurrentTime != null) {
                        this.tvCurrentTime.setText("00:00:00");
                    }

                    break;

                default:
                    break;
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops playback whenever the screen leaves the foreground, including when another
        // activity covers it.
        if (MusicPlayerManager.getInstance().isPlaying()) { // 判断是否还存在后台播放
           MusicPlayerManager.getInstance().onStop();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 移除监听
        MusicPlayerManager.getInstance().removePlayerListener(this);
        MusicPlayerManager.getInstance().removeObserver(this);
        isTouchSeekBar = false;
    }

    @Override
    public void onInfo(int what, int extra) {

    }

    @Override
    public void onPrepared(long audioDuration) { // 音频加载成功后，回调总时长
        if (this.tvTotalTime != null) {
            this.tvTotalTime.setText(MusicUtils.getInstance().stringForAudioTime(audioDuration));
        }
    }

    @Deprecated
    @Override
    public void onBufferingUpdate(int percent) { // 音频播放时缓冲百分比
        // Once the buffered mark reaches 100 it stays there until a state 0 or 5 callback resets
        // it to 0.
        if (mSeekBar != null && mSeekBar.getSecondaryProgress() < 100) {
            mSeekBar.setSecondaryProgress(percent);
        }
    }

    @Override
    public void onMusicPathInvalid(BaseAudioInfo audioPath, int position) { // 播放音频失效
    }

    @Override
    public void onPlayMusiconInfo(BaseAudioInfo audioPath, final int position) { // 当前播放音频

        handler.post(new Runnable() {
            @Override
            public void run() {
                setCurrentMusicItem(position);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and stops playback. Returning true keeps the default back
        // handling from running as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键
            // 彻底停止播放
            finish();
            MusicPlayerManager.getInstance().onStop();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 观察者接口回调
    @Override
    public void update(Observable observable, Object o) {
    }

    @Override
    public void onTaskRuntime(final long total, final long current, long bufferpercent, int status) {
        // The buffer percent and status are dropped; only total and current reach showTime.
        showTime(total, current);
    }

    private void showTime(final long total, final long current) {
        mHandler.post(() -> {
            // The 1 < total check avoids dividing by zero before a length is known. Progress is
            // current * 100 / total in long arithmetic, e.g. current 30000 of total 120000 gives
            // 25. The thumb is left alone while isTouchSeekBar is set. These labels use
            // TimeUtils.getTimeMS, while onPrepared and the drag handler use
            // MusicUtils.stringForAudioTime.
            if (1 < total) {
                String time = TimeUtils.getTimeMS(String.valueOf(total));
                tvTotalTime.setText(time);
                if (!isTouchSeekBar) {
                    mSeekBar.setProgress((int) (current * 100 / total));
                }
            }
            if (1 < current) {
                String time = TimeUtils.getTimeMS(String.valueOf(current));
                tvCurrentTime.setText(time);
            }
        });
    }

    @Override
    public void onPlayerConfig(int action, int config, boolean remove) {
      
    }

    private void createMiniJukeBoxToWindown() {
        // 创建悬浮点唱机对象
        if (!MusicWindowManager.getInstance().isWindowShowing()) {
            if (MusicPlayerManager.getInstance().getCurrentPlayerMusic() != null) {

                BaseAudioInfo mInfo = MusicPlayerManager.getInstance().getCurrentPlayerMusic();

                MusicWindowManager.getInstance().createMiniJukeBoxToWindown(this.getApplicationContext());
                // 更新音频信息
                MusicStatus status = new MusicStatus();

                status.setId(mInfo.getAudioId());

                // 封面
                status.setCover(MusicUtils.getInstance().getMusicFrontPath(
                        mInfo));
                // 歌名
                status.setTitle(mInfo.getAudioName());

                int mBaseCurrentState = MusicPlayerManager.getInstance().getPlayerState();
                // Any player state other than 3, 1 or 2 is shown as paused in the floating window.
                boolean isPause = (mBaseCurrentState != 3
                        && mBaseCurrentState != 1
                        && mBaseCurrentState != 2);

                // 播放 状态 音频
                status.setPlayerStatus(isPause ? MusicStatus.PLAYER_STATUS_PAUSE : MusicStatus.PLAYER_STATUS_START);

                // 更新数据显示
                MusicWindowManager.getInstance()
                        .updateWindowStatus(status);

            }
        }

        MusicWindowManager.getInstance().onVisible();

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity result opens the floating window, provided the overlay permission
        // check passes.
        if (MusicWindowManager.getInstance().checkAlertWindowsPermission(CloudAudioActivity.this))
            createMiniJukeBoxToWindown();
    }

    private boolean setCurrentMusicItem(int position) {
       
        return false;
    }

}
