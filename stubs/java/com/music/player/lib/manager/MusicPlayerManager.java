// Stand-in for the app's music player module (not in the first commit): the player singleton,
// playing a list of BaseAudioInfo on android.media.MediaPlayer; call it on the main thread.
package com.music.player.lib.manager;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.music.player.lib.bean.BaseAudioInfo;
import com.music.player.lib.bean.MusicStatus;
import com.music.player.lib.listener.MusicInitializeCallBack;
import com.music.player.lib.listener.MusicPlayerEventListener;
import com.music.player.lib.listener.MusicPlayerInfoListener;
import com.music.player.lib.model.MusicPlayerConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class MusicPlayerManager {

    /** Player states, as passed to onMusicPlayerState and returned by getPlayerState. */
    public static final int MUSIC_PLAYER_STOP = 0;
    public static final int MUSIC_PLAYER_PREPARE = 1;
    public static final int MUSIC_PLAYER_BUFFER = 2;
    public static final int MUSIC_PLAYER_PLAYING = 3;
    public static final int MUSIC_PLAYER_PAUSE = 4;
    public static final int MUSIC_PLAYER_ERROR = 5;

    private static final long PROGRESS_INTERVAL_MS = 500;

    private static volatile MusicPlayerManager sInstance;

    public static MusicPlayerManager getInstance() {
        if (sInstance == null) {
            synchronized (MusicPlayerManager.class) {
                if (sInstance == null) {
                    sInstance = new MusicPlayerManager();
                }
            }
        }
        return sInstance;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<MusicPlayerEventListener> listeners = new CopyOnWriteArrayList<>();
    private final MusicSubjectObservable observable = new MusicSubjectObservable();
    private final List<BaseAudioInfo> audios = new ArrayList<>();
    private final Random random = new Random();

    private Context appContext;
    private MusicPlayerInfoListener playInfoListener;
    private boolean notificationEnable;
    private boolean lockForeground;
    private String playerActivityName;
    private String lockActivityName;
    private int playModel = MusicPlayerConfig.MODEL_LOOP;
    private int alarmMinutes;
    private long alarmEndAt; // elapsedRealtime at which the sleep timer pauses playback, 0 = off

    private MediaPlayer mediaPlayer;
    private String loadedPath; // path the current mediaPlayer was built for
    private int currentIndex;
    private int playerState = MUSIC_PLAYER_STOP;
    private int bufferPercent;
    private long pendingSeek = -1;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null || playerState != MUSIC_PLAYER_PLAYING) {
                return;
            }
            if (alarmEndAt > 0 && SystemClock.elapsedRealtime() >= alarmEndAt) {
                alarmEndAt = 0;
                pause();
                return;
            }
            long total = mediaPlayer.getDuration();
            long current = mediaPlayer.getCurrentPosition();
            for (MusicPlayerEventListener l : listeners) {
                l.onTaskRuntime(total, current, bufferPercent, playerState);
            }
            mainHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    private MusicPlayerManager() {
    }

    // ---- set-up chain -------------------------------------------------------------------------

    public MusicPlayerManager init(Context context) {
        appContext = context.getApplicationContext();
        return this;
    }

    public MusicPlayerManager setMusicPlayerConfig(MusicPlayerConfig config) {
        if (config != null) {
            playModel = config.getDefaultPlayModel();
            alarmMinutes = config.getDefaultAlarmModel();
        }
        return this;
    }

    public MusicPlayerManager setNotificationEnable(boolean enable) {
        notificationEnable = enable; // kept only: this stand-in posts no notification
        return this;
    }

    public MusicPlayerManager setLockForeground(boolean lockForeground) {
        this.lockForeground = lockForeground; // kept only: no foreground service here
        return this;
    }

    public MusicPlayerManager setPlayerActivityName(String className) {
        playerActivityName = className;
        return this;
    }

    public MusicPlayerManager setLockActivityName(String className) {
        lockActivityName = className;
        return this;
    }

    public MusicPlayerManager setPlayInfoListener(MusicPlayerInfoListener listener) {
        playInfoListener = listener;
        return this;
    }

    /** No service to bind here: the player is ready at once; the callback runs on the main thread. */
    public void initialize(Context context, final MusicInitializeCallBack callBack) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
        if (callBack != null) {
            mainHandler.post(callBack::onSuccess);
        }
    }

    /** Stops playback, drops listeners, observers and the floating window. */
    public void unInitialize(Context context) {
        releasePlayer();
        alarmEndAt = 0;
        setState(MUSIC_PLAYER_STOP, null);
        MusicWindowManager.getInstance().removeWindow();
        listeners.clear();
        observable.deleteObservers();
        playInfoListener = null;
    }

    Context getContext() {
        return appContext;
    }

    // ---- listeners ----------------------------------------------------------------------------

    public void addOnPlayerEventListener(MusicPlayerEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePlayerListener(MusicPlayerEventListener listener) {
        listeners.remove(listener);
    }

    public void addObservable(Observer observer) {
        if (observer != null) {
            observable.addObserver(observer);
        }
    }

    public void removeObserver(Observer observer) {
        observable.deleteObserver(observer);
    }

    /** Reports the current play model and alarm model to the listeners. */
    public void onCheckedPlayerConfig() {
        for (MusicPlayerEventListener l : listeners) {
            l.onPlayerConfig(playModel, alarmMinutes, false);
        }
    }

    // ---- data and transport -------------------------------------------------------------------

    /**
     * Replaces the play list and makes index current. A track already loaded from the same path
     * keeps playing; otherwise the old one is stopped and play()/playOrPause() loads the new one.
     */
    public void updateMusicPlayerData(List<?> audioList, int index) {
        audios.clear();
        if (audioList != null) {
            for (Object o : audioList) {
                if (o instanceof BaseAudioInfo) {
                    audios.add((BaseAudioInfo) o);
                }
            }
        }
        currentIndex = (index >= 0 && index < audios.size()) ? index : 0;
        BaseAudioInfo info = getCurrentPlayerMusic();
        String path = info == null ? null : info.getAudioPath();
        if (mediaPlayer != null && !TextUtils.equals(path, loadedPath)) {
            releasePlayer();
            setState(MUSIC_PLAYER_STOP, null);
        }
    }

    public BaseAudioInfo getCurrentPlayerMusic() {
        if (currentIndex >= 0 && currentIndex < audios.size()) {
            return audios.get(currentIndex);
        }
        return null;
    }

    /** Resumes when paused, else starts the current track (no-op while it is already loading or playing). */
    public void play() {
        if (mediaPlayer != null && playerState == MUSIC_PLAYER_PAUSE) {
            mediaPlayer.start();
            startAlarm();
            setState(MUSIC_PLAYER_PLAYING, null);
            startProgress();
        } else if (mediaPlayer == null || playerState == MUSIC_PLAYER_STOP || playerState == MUSIC_PLAYER_ERROR) {
            startPlay(currentIndex);
        }
    }

    public void pause() {
        if (mediaPlayer != null && (playerState == MUSIC_PLAYER_PLAYING || playerState == MUSIC_PLAYER_BUFFER)) {
            mediaPlayer.pause();
            setState(MUSIC_PLAYER_PAUSE, null);
        }
    }

    public void playOrPause() {
        if (playerState == MUSIC_PLAYER_PLAYING || playerState == MUSIC_PLAYER_BUFFER) {
            pause();
        } else {
            play();
        }
    }

    /** Stops and releases the player; the list and current index stay. */
    public void onStop() {
        releasePlayer();
        alarmEndAt = 0;
        setState(MUSIC_PLAYER_STOP, null);
    }

    /** Stops and releases the player and goes back to the first track of the list. */
    public void onReset() {
        releasePlayer();
        alarmEndAt = 0;
        currentIndex = 0;
        setState(MUSIC_PLAYER_STOP, null);
    }

    /** Position in milliseconds; kept for when the track is ready if it is still loading. */
    public void seekTo(long position) {
        if (mediaPlayer != null && (playerState == MUSIC_PLAYER_PLAYING || playerState == MUSIC_PLAYER_PAUSE
                || playerState == MUSIC_PLAYER_BUFFER)) {
            mediaPlayer.seekTo((int) position);
        } else {
            pendingSeek = position;
        }
    }

    public boolean isPlaying() {
        return playerState == MUSIC_PLAYER_PLAYING || playerState == MUSIC_PLAYER_BUFFER;
    }

    public int getPlayerState() {
        return playerState;
    }

    /** Total duration in milliseconds of the loaded track, 0 before it is ready. */
    public long getDurtion() {
        if (mediaPlayer != null && (playerState == MUSIC_PLAYER_PLAYING || playerState == MUSIC_PLAYER_PAUSE
                || playerState == MUSIC_PLAYER_BUFFER)) {
            return Math.max(0, mediaPlayer.getDuration());
        }
        return 0;
    }

    /** Puts the current track into the floating window and shows it (needs overlay permission). */
    public void createWindowJukebox() {
        BaseAudioInfo info = getCurrentPlayerMusic();
        if (info == null || appContext == null) {
            return;
        }
        MusicWindowManager window = MusicWindowManager.getInstance();
        if (!window.isWindowShowing()) {
            window.createMiniJukeBoxToWindown(appContext);
        }
        window.updateWindowStatus(buildStatus(info));
        window.onVisible();
    }

    // ---- internals ----------------------------------------------------------------------------

    private void startPlay(int index) {
        releasePlayer();
        if (index < 0 || index >= audios.size()) {
            setState(MUSIC_PLAYER_STOP, null);
            return;
        }
        currentIndex = index;
        final BaseAudioInfo info = audios.get(index);
        for (MusicPlayerEventListener l : listeners) {
            l.onPlayMusiconInfo(info, index);
        }
        if (playInfoListener != null) {
            playInfoListener.onPlayMusiconInfo(info, index);
        }
        String path = info.getAudioPath();
        if (TextUtils.isEmpty(path)) {
            for (MusicPlayerEventListener l : listeners) {
                l.onMusicPathInvalid(info, index);
            }
            setState(MUSIC_PLAYER_ERROR, "播放地址无效");
            return;
        }
        MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        loadedPath = path;
        bufferPercent = 0;
        mp.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        mp.setOnPreparedListener(this::onPlayerPrepared);
        mp.setOnCompletionListener(p -> onPlayerCompletion());
        mp.setOnBufferingUpdateListener((p, percent) -> {
            bufferPercent = percent;
            for (MusicPlayerEventListener l : listeners) {
                l.onBufferingUpdate(percent);
            }
        });
        mp.setOnInfoListener((p, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && playerState == MUSIC_PLAYER_PLAYING) {
                setState(MUSIC_PLAYER_BUFFER, null);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && playerState == MUSIC_PLAYER_BUFFER) {
                setState(MUSIC_PLAYER_PLAYING, null);
                startProgress();
            }
            for (MusicPlayerEventListener l : listeners) {
                l.onInfo(what, extra);
            }
            return false;
        });
        mp.setOnErrorListener((p, what, extra) -> {
            releasePlayer();
            setState(MUSIC_PLAYER_ERROR, "播放失败(" + what + "," + extra + ")");
            return true;
        });
        try {
            mp.setDataSource(path);
            setState(MUSIC_PLAYER_PREPARE, null);
            mp.prepareAsync();
        } catch (Exception e) {
            releasePlayer();
            for (MusicPlayerEventListener l : listeners) {
                l.onMusicPathInvalid(info, index);
            }
            setState(MUSIC_PLAYER_ERROR, "播放地址无效");
        }
    }

    private void onPlayerPrepared(MediaPlayer mp) {
        if (mp != mediaPlayer) {
            return;
        }
        long duration = Math.max(0, mp.getDuration());
        for (MusicPlayerEventListener l : listeners) {
            l.onPrepared(duration);
        }
        if (pendingSeek > 0) {
            mp.seekTo((int) pendingSeek);
        }
        pendingSeek = -1;
        mp.start();
        startAlarm();
        setState(MUSIC_PLAYER_PLAYING, null);
        startProgress();
    }

    private void onPlayerCompletion() {
        mainHandler.removeCallbacks(progressTask);
        int size = audios.size();
        if (size == 0) {
            onStop();
            return;
        }
        switch (playModel) {
            case MusicPlayerConfig.MODEL_SINGLE:
                startPlay(currentIndex);
                break;
            case MusicPlayerConfig.MODEL_ORDER:
                if (currentIndex + 1 < size) {
                    startPlay(currentIndex + 1);
                } else {
                    onStop();
                }
                break;
            case MusicPlayerConfig.MODEL_RANDOM:
                startPlay(random.nextInt(size));
                break;
            default: // MODEL_LOOP
                startPlay((currentIndex + 1) % size);
                break;
        }
    }

    private void startAlarm() {
        if (alarmMinutes > 0 && alarmEndAt == 0) {
            alarmEndAt = SystemClock.elapsedRealtime() + alarmMinutes * 60_000L;
        }
    }

    private void startProgress() {
        mainHandler.removeCallbacks(progressTask);
        mainHandler.post(progressTask);
    }

    private void releasePlayer() {
        mainHandler.removeCallbacks(progressTask);
        pendingSeek = -1;
        bufferPercent = 0;
        loadedPath = null;
        if (mediaPlayer != null) {
            MediaPlayer mp = mediaPlayer;
            mediaPlayer = null;
            try {
                mp.reset();
            } catch (IllegalStateException ignored) {
            }
            mp.release();
        }
    }

    private void setState(int state, String message) {
        playerState = state;
        for (MusicPlayerEventListener l : listeners) {
            l.onMusicPlayerState(state, message);
        }
        BaseAudioInfo info = getCurrentPlayerMusic();
        if (info != null) {
            observable.updateSubject(buildStatus(info));
        }
    }

    private MusicStatus buildStatus(BaseAudioInfo info) {
        MusicStatus status = new MusicStatus();
        status.setId(info.getAudioId());
        status.setCover(info.getAudioCover());
        status.setTitle(info.getAudioName());
        boolean active = playerState == MUSIC_PLAYER_PREPARE || playerState == MUSIC_PLAYER_BUFFER
                || playerState == MUSIC_PLAYER_PLAYING;
        status.setPlayerStatus(active ? MusicStatus.PLAYER_STATUS_START : MusicStatus.PLAYER_STATUS_PAUSE);
        return status;
    }
}
