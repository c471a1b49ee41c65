// Stand-in for com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer (GSYVideoPlayer): the
// playback core, android.media.MediaPlayer drawing into a TextureView, plus window full screen.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Callbacks receive (url, title, this). Window full screen moves this same view into the
 * activity's content frame (a placeholder keeps its slot) and back; the SurfaceTexture is kept
 * across the move so the picture survives it.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    protected static final int STATE_IDLE = 0;
    protected static final int STATE_PREPARING = 1;
    protected static final int STATE_PLAYING = 2;
    protected static final int STATE_PAUSED = 3;
    protected static final int STATE_COMPLETE = 4;
    protected static final int STATE_ERROR = 5;

    protected int state = STATE_IDLE;
    protected String url;
    protected String title = "";
    protected VideoAllCallBack callBack;
    protected boolean fullscreen;
    protected boolean autoFullWithSize;
    protected boolean lockLand;
    protected boolean showFullAnimation;

    private final TextureView textureView;
    private MediaPlayer player;
    private Surface surface;
    private SurfaceTexture savedTexture;
    private int videoWidth;
    private int videoHeight;
    private boolean pausedByLifecycle;

    private ViewGroup oldParent;
    private ViewGroup.LayoutParams oldParams;
    private View placeholder;
    private boolean hidActionBar;
    private boolean hidStatusBar;

    public GSYBaseVideoPlayer(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** Called whenever the play state changes. */
    protected void onStateChanged(int state) {
    }

    /** Called when the first video frame is drawn. */
    protected void onRenderingStart() {
    }

    /** Called after entering or leaving window full screen. */
    protected void onFullscreenChanged(boolean full) {
    }

    private void setState(int newState) {
        state = newState;
        onStateChanged(newState);
    }

    public void setUp(String url, String title) {
        this.url = url;
        this.title = title == null ? "" : title;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    /** With this on, OrientationUtils keeps a portrait video in portrait when going full screen. */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    public boolean isAutoFullWithSize() {
        return autoFullWithSize;
    }

    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    public boolean isLockLand() {
        return lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    public boolean isVerticalVideo() {
        return videoHeight > videoWidth;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    /** The full screen toggle; the standard player returns its button. */
    public View getFullscreenButton() {
        return null;
    }

    /** The player on screen; this stand-in keeps one view for both normal and full screen. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        // This stub always returns this view. In the library, this returns the separate full
        // screen or small window player while one exists, and this view otherwise.
        return this;
    }

    // ---- playback ----

    public void startPlayLogic() {
        releasePlayer();
        if (callBack != null) callBack.onStartPrepared(url, title, this);
        if (url == null || url.isEmpty()) {
            onError();
            return;
        }
        // Playback uses the platform MediaPlayer. The library's default kernel is ijkplayer, so
        // supported formats and error cases can differ from the real player.
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build());
        if (surface != null) mp.setSurface(surface);
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer m) {
                if (m != player) return;
                if (pausedByLifecycle) {
                    setState(STATE_PAUSED);
                } else {
                    m.start();
                    setState(STATE_PLAYING);
                }
                if (callBack != null) callBack.onPrepared(url, title, GSYBaseVideoPlayer.this);
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer m) {
                if (m != player || state == STATE_ERROR) return;
                setState(STATE_COMPLETE);
                if (callBack != null) callBack.onAutoComplete(url, title, GSYBaseVideoPlayer.this);
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer m, int what, int extra) {
                if (m == player) GSYBaseVideoPlayer.this.onError();
                return true;
            }
        });
        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer m, int what, int extra) {
                if (m == player && what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) onRenderingStart();
                return false;
            }
        });
        mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer m, int width, int height) {
                videoWidth = width;
                videoHeight = height;
                fitVideo();
            }
        });
        try {
            mp.setDataSource(getContext(), Uri.parse(url));
            setState(STATE_PREPARING);
            mp.prepareAsync();
        } catch (Exception e) {
            onError();
        }
    }

    private void onError() {
        releasePlayer();
        setState(STATE_ERROR);
        if (callBack != null) callBack.onPlayError(url, title, this);
    }

    private void releasePlayer() {
        if (player != null) {
            MediaPlayer mp = player;
            player = null;
            mp.release();
        }
        pausedByLifecycle = false;
    }

    /** Pauses for the activity's onPause; onVideoResume undoes only this kind of pause. */
    public void onVideoPause() {
        if (state == STATE_PLAYING) {
            player.pause();
            setState(STATE_PAUSED);
            pausedByLifecycle = true;
        } else if (state == STATE_PREPARING) {
            pausedByLifecycle = true;
        }
    }

    public void onVideoResume() {
        if (!pausedByLifecycle) return;
        pausedByLifecycle = false;
        if (state == STATE_PAUSED && player != null) {
            player.start();
            setState(STATE_PLAYING);
        }
    }

    public void release() {
        releasePlayer();
        if (savedTexture != null && !textureView.isAttachedToWindow()) {
            savedTexture.release();
            savedTexture = null;
        }
        setState(STATE_IDLE);
    }

    protected void pausePlay() {
        if (state == STATE_PLAYING) {
            player.pause();
            setState(STATE_PAUSED);
        }
    }

    /** Resumes after a pause, or plays again from the start after completion. */
    protected void resumePlay() {
        if ((state == STATE_PAUSED || state == STATE_COMPLETE) && player != null) {
            pausedByLifecycle = false;
            player.start();
            setState(STATE_PLAYING);
        }
    }

    protected boolean canSeek() {
        return player != null && (state == STATE_PLAYING || state == STATE_PAUSED || state == STATE_COMPLETE);
    }

    protected void seekTo(long ms) {
        if (canSeek()) player.seekTo((int) ms);
    }

    protected long getPosition() {
        return canSeek() ? player.getCurrentPosition() : 0;
    }

    protected long getDuration() {
        return canSeek() ? Math.max(0, player.getDuration()) : 0;
    }

    // ---- surface ----

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        if (surface != null) surface.release();
        savedTexture = texture;
        surface = new Surface(texture);
        if (player != null) player.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    /** Keeps the texture while a player is alive, so it can be put back after a re-parent. */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) return false;
        if (surface != null) surface.release();
        surface = null;
        savedTexture = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (savedTexture != null && textureView.getSurfaceTexture() == null) {
            textureView.setSurfaceTexture(savedTexture);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(new Runnable() {
            @Override
            public void run() {
                fitVideo();
            }
        });
    }

    /** Centers the picture at the largest size that keeps the video's aspect ratio. */
    private void fitVideo() {
        int w = getWidth();
        int h = getHeight();
        LayoutParams lp;
        if (videoWidth <= 0 || videoHeight <= 0 || w <= 0 || h <= 0) {
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        } else {
            float scale = Math.min(w / (float) videoWidth, h / (float) videoHeight);
            lp = new LayoutParams((int) (videoWidth * scale), (int) (videoHeight * scale), Gravity.CENTER);
        }
        textureView.setLayoutParams(lp);
    }

    // ---- window full screen ----

    protected static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Enters window full screen; called again while full screen, it leaves it. */
    public void startWindowFullscreen(Context context, boolean hideActionBar, boolean hideStatusBar) {
        if (fullscreen) {
            quitWindowFullscreen();
            return;
        }
        Activity activity = activityOf(context);
        if (activity == null || !(getParent() instanceof ViewGroup)) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        oldParent = (ViewGroup) getParent();
        oldParams = getLayoutParams();
        int index = oldParent.indexOfChild(this);
        placeholder = new View(activity);
        placeholder.setId(getId());
        oldParent.removeView(this);
        oldParent.addView(placeholder, index, oldParams);
        // The library builds a second player of the same class for full screen, copies the
        // settings to it and returns it. Here the one view moves and keeps its own state and
        // listeners.
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        hidStatusBar = hideStatusBar;
        if (hideStatusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        hidActionBar = hideActionBar && setActionBarShown(activity, false);
        fullscreen = true;
        GSYVideoManager.setFullscreenPlayer(this);
        if (showFullAnimation) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(300).start();
        }
        onFullscreenChanged(true);
        if (callBack != null) callBack.onEnterFullscreen(url, title, this);
    }

    /** Puts the view back in its old slot; returns false when it was not full screen. */
    public boolean quitWindowFullscreen() {
        if (!fullscreen) return false;
        Activity activity = activityOf(getContext());
        ((ViewGroup) getParent()).removeView(this);
        int index = oldParent.indexOfChild(placeholder);
        oldParent.removeView(placeholder);
        oldParent.addView(this, Math.max(index, 0), oldParams);
        placeholder = null;
        if (activity != null) {
            if (hidStatusBar) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (hidActionBar) setActionBarShown(activity, true);
        }
        fullscreen = false;
        GSYVideoManager.setFullscreenPlayer(null);
        onFullscreenChanged(false);
        if (callBack != null) callBack.onQuitFullscreen(url, title, this);
        return true;
    }

    /** Shows or hides the action bar; returns true when that changed it. */
    private static boolean setActionBarShown(Activity activity, boolean shown) {
        if (activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                if (bar.isShowing() == shown) return false;
                if (shown) bar.show(); else bar.hide();
                return true;
            }
        }
        android.app.ActionBar bar = activity.getActionBar();
        if (bar == null || bar.isShowing() == shown) return false;
        if (shown) bar.show(); else bar.hide();
        return true;
    }
}
