/*
 * Shows the detail of an audio item on top of BaseEvidenceDetailActivity and plays its audio
 * through the shared MusicPlayerManager singleton. onCreateNew registers this activity as player
 * listener and observer, and updateUI hands the model's play URL to the player as a one-item list
 * and starts playback. Player callbacks update the play button, the cover image and the seek bar
 * on the main thread, while the seek bar listener set in getInitData seeks the player. The back
 * key and onStop stop playback, and onDestroy unregisters both callbacks.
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
import com.bradelin.nft.ui.activity.mine.BaseEvidenceDetailActivity;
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

/**
 * 音频版权详情
 */
public class AudioEvidenceDetailActivity extends BaseEvidenceDetailActivity implements MusicPlayerEventListener, Observer {
	//播放条
	@BindView(R.id.tv_current_time)
	TextView            tvCurrentTime;
	@BindView(R.id.music_seek_bar)
	SeekBar             mSeekBar;
	@BindView(R.id.tv_total_time)
	TextView            tvTotalTime;
	@BindView(R.id.ll_seek_time)
	LinearLayout        llSeekTime;
	//播放
	@BindView(R.id.iv_audio_play)
	ImageView           ivAudioPlay;
	//旋转
	@BindView(R.id.iv_play_round)
	ImageView ivPlayRound;
	/**
	 * Set while the user drags the seek bar; showTime checks it so timed progress updates do not
	 * pull the thumb away from the finger.
	 */
	private boolean        isTouchSeekBar      = false;//是否拖动seekbar
	private boolean        isStartPlayMusic    = true;
	private Handler mHandler = new Handler(Looper.getMainLooper());
	private MusicClickControler mMusicClickControler;

	@Override
	public void onCreateNew(Bundle savedInstanceState) {
		super.onCreateNew(savedInstanceState);

		// This first controller is replaced a few lines below, so only the one initialised with
		// (1, 600) guards the play button.
		mMusicClickControler = new MusicClickControler();
		mMusicClickControler.init(3, 1);

		// Registration with the singleton is undone in onDestroy; without that the manager would
		// keep calling a destroyed activity.
		MusicPlayerManager.getInstance().addOnPlayerEventListener(this);
		MusicPlayerManager.getInstance().addObservable(this);
		mMusicClickControler = new MusicClickControler();
		mMusicClickControler.init(1, 600);

		MusicWindowManager.getInstance().onInvisible();
		MusicPlayerManager.getInstance().onCheckedPlayerConfig();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MusicWindowManager.getInstance().onInvisible();
	}

	@OnClick({
					 R.id.iv_audio_play
			 })
	@Override
	public void onViewClicked(View view) {
		super.onViewClicked(view);
		switch (view.getId()) {
			case R.id.iv_audio_play:
				// canTrigger throttles taps, so a rapid second tap is dropped instead of toggling
				// play and pause straight back.
				if (!mMusicClickControler.canTrigger()) {
					// 点击过于频繁
					return;
				}
				MusicPlayerManager.getInstance().playOrPause();
				break;
		}
	}

	/**
	 * The no-arg Handler binds to the looper of the thread that builds the activity, the main
	 * thread, so the player callbacks below post their view work here. Message 1 reschedules
	 * itself every second through sendCode once something sends it.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			if (what == 1) {
				sendCode();
			}
		}
	};

	private void sendCode() {
		//消息延迟发送
		handler.sendEmptyMessageDelayed(1, 1000);
	}

	@Override
	protected void updateUI(NftsDetailModel nftsDetailModel) {
		super.updateUI(nftsDetailModel);
		// Shows the static cover icon first; the animated one replaces it only when the player
		// reports state 3.
		Glide.with(AudioEvidenceDetailActivity.this).load(R.mipmap.icon_audio_play).into(ivPlayRound);
		if (StringUtils.isNotEmpty(nftsDetailModel.getPlayUrl(), true)) {
			String playUrl = nftsDetailModel.getPlayUrl().replaceAll("\\u0026", "&");
			Log.e("地址：", playUrl);
			addDataToPlayer(nftsDetailModel);
		}
	}

	/**
	 * Passes the player a new list holding only this item, selected at index 0, then calls play.
	 */
	private void addDataToPlayer(NftsDetailModel item) {
		List<AudioInfo> list = new ArrayList<>();
		list.clear();
		AudioInfo info = new AudioInfo();
		info.setAudioCover(item.getCoverUrl());
		info.setAudioPath(item.getPlayUrl());
		info.setAudioDescribe(item.getDescription());
		info.setAudioId(Long.valueOf(item.getID()));
		info.setAudioDurtion(123456);
		info.setAudioSize(1234456);
		info.setNickname(item.getArtistName());
		info.setSelected(true);
		list.add(info);
		MusicPlayerManager.getInstance().updateMusicPlayerData(list, 0);
		MusicPlayerManager.getInstance().play();
	}

	@Override
	public void onInfo(int what, int extra) {

	}

	@Override
	public void onMusicPlayerState(int state, final String errMsg) {
		// States are handled as numbers: 0 end, 3 playing, 4 paused, 5 error, as the case labels
		// say; an error with a non-empty message is also shown as a toast before the seek bar is
		// reset.
		handler.post(() -> {
			if (state == 5 && !TextUtils.isEmpty(errMsg)) {
				Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
			}
			switch (state) {
				case 0://结束
					if (mSeekBar != null) {
						mSeekBar.setSecondaryProgress(0);
						mSeekBar.setProgress(0);
					}
					break;
				case 3://播放
					Glide.with(AudioEvidenceDetailActivity.this).load(R.mipmap.gif_audio_play).into(ivPlayRound);
					ivAudioPlay.setImageResource(R.mipmap.icon_goods_video_pause);
					break;
				case 4://暂停
					Glide.with(AudioEvidenceDetailActivity.this).load(R.mipmap.icon_audio_play).into(ivPlayRound);
					ivAudioPlay.setImageResource(R.drawable.banner_dian_focus);
					break;
				case 5://错误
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
	@Deprecated
	public void onBufferingUpdate(int buffering) {
		// Buffering is written only while the secondary progress is below 100, so once it reaches
		// 100 later buffering reports cannot lower it.
		if (mSeekBar != null) {
			if (mSeekBar.getSecondaryProgress() < 100) {
				mSeekBar.setSecondaryProgress(buffering);
			}
		}
	}

	@Override
	public void onPrepared(long duration) {
		if (tvTotalTime != null) {
			tvTotalTime.setText(MusicUtils.getInstance().stringForAudioTime(duration));
		}
	}

	@Override
	public void onPlayerConfig(int confing, int value, boolean isFromUser) {
	}

	@Override
	public void onMusicPathInvalid(BaseAudioInfo info, int position) {
	}

	@Override
	public void onPlayMusiconInfo(BaseAudioInfo info, int position) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				setCurrentMusicItem(position);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The activity finishes before the player stops, and returning true keeps the default back
		// handling from running.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) { //监控/拦截/屏蔽返回键

			finish();
			MusicPlayerManager.getInstance().onStop();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (MusicPlayerManager.getInstance().isPlaying()) {
			MusicPlayerManager.getInstance().onStop();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MusicPlayerManager.getInstance().removePlayerListener(this);
		MusicPlayerManager.getInstance().removeObserver(this);
		isTouchSeekBar = false;
	}

	@Override
	public void onTaskRuntime(long duration, long position, long bufferPosition, int bufferPercentage) {
		showTime(duration, position);
	}

	/**
	 * duration > 1 keeps the division away from zero; progress is a percentage, e.g. position
	 * 30000 of duration 120000 gives 100 * 30000 / 120000 = 25. Values of 1 or less are skipped,
	 * so the labels keep their previous text.
	 */
	private void showTime(long duration, long currentPosition) {
		mHandler.post(() -> {
			if (duration > 1) {
				String allTime = TimeUtils.getTimeMS(String.valueOf(duration));
				tvTotalTime.setText(allTime);
				if (!isTouchSeekBar) {
					mSeekBar.setProgress((int) (100 * currentPosition / duration));
				}
			}
			if (currentPosition > 1) {
				String playTime = TimeUtils.getTimeMS(String.valueOf(currentPosition));
				tvCurrentTime.setText(playTime);
			}
		});
	}

	//设置播放条
	@Override
	public void getInitData() {
		super.getInitData();

		// The seek bar is treated as 0 to 100: progress is a percent of the player's duration in
		// both directions.
		mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser) {
					long dutition = MusicPlayerManager.getInstance().getDurtion();
					if (dutition > 0) {
						// Only previews the time while dragging, e.g. progress 25 of duration
						// 200000 shows the time for 50000; the player does not move until the
						// finger lifts.
						tvCurrentTime.setText(MusicUtils.getInstance().stringForAudioTime(progress * dutition / 100));
					}
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				isTouchSeekBar = true;
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Clears the flag before seeking so the next progress tick can move the bar again;
				// a duration of 0 or less skips the seek.
				isTouchSeekBar = false;
				long dutition = MusicPlayerManager.getInstance().getDurtion();
				if (dutition > 0) {
					dutition = seekBar.getProgress() * dutition / 100;
					MusicPlayerManager.getInstance().seekTo(dutition);
				}
			}
		});
	}

	/**
	 * 启动窗口精灵的小喇叭
	 */
	private void createMiniJukeBoxToWindown() {
		// If no window is showing and nothing is loaded, the activity only reveals the window and
		// closes; otherwise it builds the window, copies id, cover, title and a start or pause
		// status, then reveals it and closes. States 1, 2 and 3 all count as started.
		if (!MusicWindowManager.getInstance().isWindowShowing()) {
			if (MusicPlayerManager.getInstance().getCurrentPlayerMusic() == null) {
				MusicWindowManager.getInstance().onVisible();
				finish();
				return;
			}
			BaseAudioInfo info = MusicPlayerManager.getInstance().getCurrentPlayerMusic();
			MusicWindowManager.getInstance().createMiniJukeBoxToWindown(getApplicationContext());
			MusicStatus musicStatus = new MusicStatus();
			musicStatus.setId(info.getAudioId());
			musicStatus.setCover(MusicUtils.getInstance().getMusicFrontPath(info));
			musicStatus.setTitle(info.getAudioName());
			int state = MusicPlayerManager.getInstance().getPlayerState();
			//添加窗口精灵状态信息
			musicStatus.setPlayerStatus(state == 3 || state == 1 || state == 2 ? MusicStatus.PLAYER_STATUS_START : MusicStatus.PLAYER_STATUS_PAUSE);
			MusicWindowManager.getInstance().updateWindowStatus(musicStatus);
		}
		MusicWindowManager.getInstance().onVisible();
		finish();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The mini window is created only when the overlay permission check passes on return;
		// otherwise the activity stays open and nothing is shown.
		if (MusicWindowManager.getInstance().checkAlertWindowsPermission(this)) {
			createMiniJukeBoxToWindown();
		}
	}

	private boolean setCurrentMusicItem(int position) {
		return false;
	}

	@Override
	public void update(Observable o, Object arg) {

	}

	@Override
	public int getContentViewId() {
		return R.layout.activity_audio_evidence_detail;
	}

}
