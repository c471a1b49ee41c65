/*
 * Shows an audio item's detail screen and plays the item through the shared MusicPlayerManager
 * singleton. onCreateNew registers the activity as player listener and observer, and updateUI
 * hands the player a one-item list built from the detail model and starts it. The player reports
 * back through onMusicPlayerState, onPrepared and onTaskRuntime, which post their view work to a
 * handler and update the seek bar, time texts and play images. isTouchSeekBar keeps progress
 * updates from moving the thumb during a user drag. Playback stops in onStop and on the back key,
 * and onDestroy removes the registrations made in onCreateNew.
 */
package com.bradelin.nft.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradelin.music.bean.AudioInfo;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.bean.NftsDetailModel;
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

public class AudioEvidenceDetailActivity extends BaseEvidenceDetailActivity implements
    MusicPlayerEventListener, Observer {

  @BindView(R.id.tv_current_time)
  TextView tvCurrentTime;
  @BindView(R.id.music_seek_bar)
  SeekBar mSeekBar;
  @BindView(R.id.tv_total_time)
  TextView tvTotalTime;
  @BindView(R.id.ll_seek_time)
  LinearLayout llSeekTime;
  @BindView(R.id.iv_audio_play)
  ImageView ivAudioPlay;
  @BindView(R.id.iv_play_round)
  ImageView ivPlayRound;

  /**
   * True between onStartTrackingTouch and onStopTrackingTouch; while set, showTime leaves the
   * progress alone so the thumb stays under the finger.
   */
  private boolean isTouchSeekBar = false;
  private boolean isStartPlayMusic = true;
  /**
   * Bound to the main looper, so showTime can be called from any thread and still change views
   * safely.
   */
  private Handler mHandler = new Handler(Looper.getMainLooper());
  /**
   * Gates taps on the play button through canTrigger in onViewClicked.
   */
  private MusicClickControler mClickControler;

  @Override
  public int getContentViewId() {
    return R.layout.activity_audio_evidence_detail;
  }

  @Override
  public void onCreateNew(Bundle savedInstanceState) {
    super.onCreateNew(savedInstanceState);

    mClickControler = new MusicClickControler();
    mClickControler.init(3, 1);
    // These two registrations pair with removePlayerListener and removeObserver in onDestroy;
    // until those run, the singleton holds a reference to this activity.
    MusicPlayerManager.getInstance().addOnPlayerEventListener(this);
    MusicPlayerManager.getInstance().addObservable(this);

    // This instance replaces the one built above, so canTrigger in onViewClicked follows the
    // init(1, 600) setup.
    mClickControler = new MusicClickControler();
    mClickControler.init(1, 600);


    // Hides the floating mini player while this screen shows its own controls; onResume repeats
    // the call each time the screen returns.
    MusicWindowManager.getInstance().onInvisible();
    MusicPlayerManager.getInstance().onCheckedPlayerConfig();

    // Keeps the screen on for as long as this window is showing.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  @Override
  protected void onResume() {
    super.onResume();
    MusicWindowManager.getInstance().onInvisible();
  }

  @OnClick({R.id.iv_audio_play})
  @Override
  public void onViewClicked(View view) {
    super.onViewClicked(view);
    switch (view.getId()) {
      case R.id.iv_audio_play:
        // Taps that the click controller rejects do nothing, so quick repeated taps do not toggle
        // play and pause several times.
        if (mClickControler.canTrigger()) {
          MusicPlayerManager.getInstance().playOrPause();
        }
        break;
    }
  }

  /**
   * Handler on the looper of the thread that creates the activity; message 1 calls sendCode, which
   * posts message 1 again one second later, so once started it repeats every second.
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

  private void sendCode() {
    handler.sendEmptyMessageDelayed(1, 1000);
  }

  @Override
  protected void updateUI(NftsDetailModel mNftDetailModel) {
    super.updateUI(mNftDetailModel);

    // Resets the round image to the still icon before any playback state arrives.
    Glide.with(this).load(R.mipmap.icon_audio_play).into(ivPlayRound);

    String musicPath2 = mNftDetailModel.getPlayUrl()
        .replaceAll("\\u0026", "&");
    // 如果播放地址不为空，则进行播放
    if (StringUtils.isNotEmpty(musicPath2, true)) {
      addDataToPlayer(mNftDetailModel);
    }

  }

  /**
   * Builds one AudioInfo from the detail model and gives it to the player as the whole playlist,
   * with index 0 as the current item, then calls play. The raw getPlayUrl value is used as the
   * path, and duration and size are set to fixed numbers.
   */
  private void addDataToPlayer(NftsDetailModel mNftDetailModel) {
    List<AudioInfo> dataSource = new ArrayList<>();
    dataSource.clear();
    AudioInfo info = new AudioInfo();
    info.setAudioCover(mNftDetailModel.getCoverUrl());
    info.setAudioPath(mNftDetailModel.getPlayUrl());
    info.setAudioDescribe(mNftDetailModel.getDescription());
    info.setAudioId(Long.valueOf(mNftDetailModel.getID()));
    info.setAudioDurtion(123456L);
    info.setAudioSize(1234456L);
    info.setNickname(mNftDetailModel.getArtistName());
    info.setSelected(true);
    dataSource.add(info);

    MusicPlayerManager.getInstance().updateMusicPlayerData(dataSource, 0);
    MusicPlayerManager.getInstance().play();

  }

  @Override
  public void onMusicPlayerState(int state, String data) {
    // All view changes for a state report run through handler, bound to the thread that built the
    // activity.
    handler.post(() -> {
      // State 5 with a non-empty message shows the message as a toast, and the switch below then
      // also resets the bar and the current time.
      if (state == 5 && !TextUtils.isEmpty(data)) {
        Toast.makeText(this, data, Toast.LENGTH_SHORT).show();
      }

      // States 0 and 5 zero both progress values; states 3 and 4 swap the round image between the
      // animated gif and the still icon and swap the play button image; any other state changes
      // nothing.
      switch (state) {
        case 0:
          if (mSeekBar != null) {
            mSeekBar.setSecondaryProgress(0);
            mSeekBar.setProgress(0);
          }
          break;
        case 3:
          Glide.with(AudioEvidenceDetailActivity.this).load(R.mipmap.gif_audio_play)
              .into(ivPlayRound);
          ivAudioPlay.setImageResource(R.mipmap.icon_goods_video_pause);
          break;
        case 4:
          Glide.with(AudioEvidenceDetailActivity.this).load(R.mipmap.icon_audio_play)
              .into(ivPlayRound);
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
  protected void onStop() {
    super.onStop();
    // Leaving the screen stops audio that is currently playing.
    if (MusicPlayerManager.getInstance().isPlaying()) {
      MusicPlayerManager.getInstance().onStop();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Undoes both registrations made in onCreateNew.
    MusicPlayerManager.getInstance().removePlayerListener(this);
    MusicPlayerManager.getInstance().removeObserver(this);
    isTouchSeekBar = false;
  }

  @Override
  public void onPrepared(long duration) {
    if (tvTotalTime != null) {
      tvTotalTime.setText(MusicUtils.getInstance().stringForAudioTime(duration));
    }
  }

  @Override
  @Deprecated
  public void onBufferingUpdate(int percent) {
    if (mSeekBar != null) {
      // Once the secondary progress reaches 100 it is no longer changed; below that, percent is
      // copied straight in, on the same 0 to 100 scale that showTime uses for progress.
      if (mSeekBar.getSecondaryProgress() < 100) {
        mSeekBar.setSecondaryProgress(percent);
      }
    }
  }

  @Override
  public void onInfo(int what, int extra) {

  }

  @Override
  public void onPlayMusiconInfo(BaseAudioInfo info, final int position) {
    // The position is handed to setCurrentMusicItem on handler's thread.
    handler.post(new Runnable() {
      @Override
      public void run() {
        setCurrentMusicItem(position);
      }
    });
  }

  @Override
  public void onMusicPathInvalid(BaseAudioInfo info, int position) {
  }

  @Override
  public void onPlayerConfig(int playMode, int speed, boolean isRecovery) {
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back closes the screen and stops the player whether or not it is playing; returning true
    // keeps the default back handling from running.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      finish();
      MusicPlayerManager.getInstance().onStop();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onTaskRuntime(long total, long current, long cacheTotal, int state) {
    showTime(total, current);
  }

  /**
   * Formats both times with TimeUtils.getTimeMS and sets progress to the percent played. For
   * example, current 30000 and total 120000 give 30000*100/120000 = 25. The product is a long, so
   * it does not overflow before the division. Totals of 0 or 1 are skipped, which also avoids
   * dividing by zero.
   */
  private void showTime(long total, long current) {
    mHandler.post(() -> {
      if (total > 1) {
        String allTime = TimeUtils.getTimeMS(String.valueOf(total));
        tvTotalTime.setText(allTime);
        if (!isTouchSeekBar) {
          mSeekBar.setProgress((int) ((current * 100) / total));
        }
      }
      if (current > 1) {
        String currentTime = TimeUtils.getTimeMS(String.valueOf(current));
        tvCurrentTime.setText(currentTime);
      }
    });
  }

  @Override
  public void update(Observable o, Object arg) {
  }

  @Override
  public void getInitData() {
    super.getInitData();
    // While the user drags, only the current-time text follows the thumb; the seek is sent once,
    // on release.
    mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
          long duration = MusicPlayerManager.getInstance().getDurtion();
          if (duration > 0) {
            // Shows the time under the thumb: progress 25 with duration 200000 gives 25*200000/100
            // = 50000, formatted by stringForAudioTime.
            tvCurrentTime.setText(
                MusicUtils.getInstance().stringForAudioTime((progress * duration) / 100L));
          }
        }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
        isTouchSeekBar = true;
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        isTouchSeekBar = false;
        // With no positive duration, no seek is sent and the thumb simply stays where it was
        // dropped.
        long duration = MusicPlayerManager.getInstance().getDurtion();
        if (duration > 0) {
          long position = (seekBar.getProgress() * duration) / 100L;
          MusicPlayerManager.getInstance().seekTo(position);
        }
      }
    });
  }

  /**
   * If no mini player window is showing and a track is current, creates the window and fills it
   * with the track's id, cover, title and a start or pause status. Player states 1, 2 and 3 map to
   * start, and any other state maps to pause. In every case the window is then made visible and
   * this screen closes.
   */
  private void createMiniJukeBoxToWindown() {
    if (!MusicWindowManager.getInstance().isWindowShowing()
        && MusicPlayerManager.getInstance().getCurrentPlayerMusic() != null) {
      BaseAudioInfo item = MusicPlayerManager.getInstance().getCurrentPlayerMusic();
      MusicWindowManager.getInstance().createMiniJukeBoxToWindown(getApplicationContext());
      MusicStatus mStatus = new MusicStatus();
      mStatus.setId(item.getAudioId());
      mStatus.setCover(MusicUtils.getInstance().getMusicFrontPath(item));
      mStatus.setTitle(item.getAudioName());

      int jukeState = MusicPlayerManager.getInstance().getPlayerState();
      int currentStaus = 0;
      if (jukeState == 3
          || jukeState == 1
          || jukeState == 2) {
        currentStaus = 1;
      } else {
        currentStaus = 0;
      }
      mStatus.setPlayerStatus(currentStaus == 0 ? MusicStatus.PLAYER_STATUS_PAUSE : MusicStatus.PLAYER_STATUS_START);
      MusicWindowManager.getInstance().updateWindowStatus(mStatus);

    }
    MusicWindowManager.getInstance().onVisible();
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The mini player is opened on return from another screen only when
    // checkAlertWindowsPermission passes.
    if (MusicWindowManager.getInstance().checkAlertWindowsPermission(this)) {
      createMiniJukeBoxToWindown();
    }
  }

  private boolean setCurrentMusicItem(int position) {

    return false;
  }

}
