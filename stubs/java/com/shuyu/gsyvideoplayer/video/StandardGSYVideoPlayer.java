// Stand-in for com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (GSYVideoPlayer): the
// player view with its controls (title bar, play button, seek bar, full screen, lock) built in code.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.Locale;

/**
 * Tap on the picture shows or hides the controls (they hide by themselves 3 s after playing
 * starts). With touch gestures on, a horizontal swipe seeks, a vertical swipe changes the volume
 * (right half) or the window brightness (left half).
 */
public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    /**
     * Controls hide 3 s after playing starts in this stub. The library's own default dismiss time
     * is 2.5 s, and it can be changed with setDismissControlTime.
     */
    private static final long HIDE_DELAY_MS = 3000;
    private static final int MODE_NONE = 0, MODE_SEEK = 1, MODE_VOLUME = 2, MODE_LIGHT = 3;

    private final float dp;
    private final FrameLayout thumbBox;
    private final LinearLayout topBar;
    private final ImageView backButton;
    private final TextView titleView;
    private final ImageView startButton;
    private final ProgressBar loading;
    private final LinearLayout bottomBar;
    private final TextView currentTime;
    private final SeekBar seekBar;
    private final TextView totalTime;
    private final ImageView fullscreenButton;
    private final ImageView lockButton;

    private boolean touchWiget = true;
    private boolean needLockFull;
    private float seekRatio = 1f;
    private boolean locked;
    private boolean controlsShown = true;
    private boolean dragging;
    private int savedBackVisibility;
    private int savedTitleVisibility;

    private float downX, downY;
    private int gestureMode;
    private long gestureStartPos, seekTarget;
    private int startVolume;
    private float startLight;

    private final Runnable hideControls = new Runnable() {
        @Override
        public void run() {
            if (state == STATE_PLAYING && !dragging) showControls(false);
        }
    };

    private final Runnable updateProgress = new Runnable() {
        @Override
        public void run() {
            long duration = getDuration();
            if (!dragging && gestureMode != MODE_SEEK && duration > 0) {
                long pos = getPosition();
                seekBar.setProgress((int) (pos * 1000 / duration));
                currentTime.setText(time(pos));
                totalTime.setText(time(duration));
            }
            if (state == STATE_PLAYING) postDelayed(this, 500);
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
        int bar = (int) (44 * dp);

        thumbBox = new FrameLayout(context);
        addView(thumbBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(0x66000000);
        backButton = iconView(Icon.BACK, bar);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                quitWindowFullscreen();
            }
        });
        topBar.addView(backButton);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setSingleLine(true);
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, bar, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart();
            }
        });
        addView(startButton, new LayoutParams((int) (56 * dp), (int) (56 * dp), Gravity.CENTER));

        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams((int) (40 * dp), (int) (40 * dp), Gravity.CENTER));

        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(0x66000000);
        bottomBar.setPadding((int) (8 * dp), 0, 0, 0);
        currentTime = timeView();
        bottomBar.addView(currentTime);
        seekBar = new SeekBar(context);
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                if (fromUser) currentTime.setText(time(progress * getDuration() / 1000));
            }

            @Override
            public void onStartTrackingTouch(SeekBar s) {
                dragging = true;
                removeCallbacks(hideControls);
            }

            @Override
            public void onStopTrackingTouch(SeekBar s) {
                dragging = false;
                seekTo(s.getProgress() * getDuration() / 1000);
                if (callBack != null) {
                    if (fullscreen) callBack.onClickSeekbarFullscreen(url, title, StandardGSYVideoPlayer.this);
                    else callBack.onClickSeekbar(url, title, StandardGSYVideoPlayer.this);
                }
                scheduleHide();
            }
        });
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        totalTime = timeView();
        bottomBar.addView(totalTime);
        fullscreenButton = iconView(Icon.FULL, bar);
        bottomBar.addView(fullscreenButton);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, bar, Gravity.BOTTOM));

        lockButton = iconView(Icon.UNLOCKED, bar);
        lockButton.setVisibility(GONE);
        lockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                locked = !locked;
                ((Icon) lockButton.getDrawable()).kind = locked ? Icon.LOCKED : Icon.UNLOCKED;
                lockButton.invalidate();
                showControls(!locked);
            }
        });
        LayoutParams lockParams = new LayoutParams(bar, bar, Gravity.START | Gravity.CENTER_VERTICAL);
        lockParams.leftMargin = (int) (16 * dp);
        addView(lockButton, lockParams);
    }

    private ImageView iconView(int kind, int size) {
        ImageView view = new ImageView(getContext());
        view.setImageDrawable(new Icon(kind, 2 * dp));
        int pad = (int) (11 * dp);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        return view;
    }

    private TextView timeView() {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setText(time(0));
        return view;
    }

    private static String time(long ms) {
        long s = ms / 1000;
        return s >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    // ---- members the app calls ----

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    // ---- options set by GSYVideoOptionBuilder.build ----

    /** Shown over the picture until the first frame; tapping it starts playing. */
    public void setThumbImageView(View thumb) {
        thumbBox.removeAllViews();
        if (thumb != null) {
            if (thumb.getParent() instanceof ViewGroup) ((ViewGroup) thumb.getParent()).removeView(thumb);
            if (thumb instanceof ImageView) ((ImageView) thumb).setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbBox.addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void setUp(String url, String title) {
        super.setUp(url, title);
        titleView.setText(this.title);
    }

    public void setIsTouchWiget(boolean touchWiget) {
        this.touchWiget = touchWiget;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public void setSeekRatio(float seekRatio) {
        this.seekRatio = seekRatio > 0 ? seekRatio : 1f;
    }

    // ---- state and full screen ----

    @Override
    protected void onStateChanged(int state) {
        startButton.setImageResource(state == STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        loading.setVisibility(state == STATE_PREPARING ? VISIBLE : GONE);
        if (state == STATE_IDLE || state == STATE_ERROR) {
            thumbBox.setVisibility(VISIBLE);
            seekBar.setProgress(0);
            currentTime.setText(time(0));
        }
        removeCallbacks(updateProgress);
        if (state == STATE_PLAYING) {
            post(updateProgress);
            scheduleHide();
        } else {
            if (state == STATE_COMPLETE) seekBar.setProgress(1000);
            if (!locked) showControls(true);
        }
    }

    @Override
    protected void onRenderingStart() {
        thumbBox.setVisibility(GONE);
    }

    @Override
    protected void onFullscreenChanged(boolean full) {
        ((Icon) fullscreenButton.getDrawable()).kind = full ? Icon.SHRINK : Icon.FULL;
        fullscreenButton.invalidate();
        if (full) {
            savedBackVisibility = backButton.getVisibility();
            savedTitleVisibility = titleView.getVisibility();
            backButton.setVisibility(VISIBLE);
            titleView.setVisibility(VISIBLE);
        } else {
            backButton.setVisibility(savedBackVisibility);
            titleView.setVisibility(savedTitleVisibility);
            locked = false;
            ((Icon) lockButton.getDrawable()).kind = Icon.UNLOCKED;
        }
        lockButton.setVisibility(full && needLockFull ? VISIBLE : GONE);
        showControls(true);
        scheduleHide();
    }

    private void showControls(boolean show) {
        controlsShown = show;
        int v = show ? VISIBLE : GONE;
        topBar.setVisibility(v);
        bottomBar.setVisibility(v);
        startButton.setVisibility(v);
        if (fullscreen && needLockFull) lockButton.setVisibility(v == VISIBLE || locked ? VISIBLE : GONE);
    }

    private void scheduleHide() {
        removeCallbacks(hideControls);
        postDelayed(hideControls, HIDE_DELAY_MS);
    }

    private void clickStart() {
        switch (state) {
            case STATE_IDLE:
                if (callBack != null) callBack.onClickStartIcon(url, title, this);
                startPlayLogic();
                break;
            case STATE_ERROR:
                if (callBack != null) callBack.onClickStartError(url, title, this);
                startPlayLogic();
                break;
            case STATE_PLAYING:
                if (callBack != null) {
                    if (fullscreen) callBack.onClickStopFullscreen(url, title, this);
                    else callBack.onClickStop(url, title, this);
                }
                pausePlay();
                break;
            case STATE_PAUSED:
                if (callBack != null) {
                    if (fullscreen) callBack.onClickResumeFullscreen(url, title, this);
                    else callBack.onClickResume(url, title, this);
                }
                resumePlay();
                break;
            case STATE_COMPLETE:
                if (callBack != null) callBack.onClickStartIcon(url, title, this);
                resumePlay();
                break;
            default:
                break;
        }
    }

    private void clickBlank() {
        if (state == STATE_IDLE && thumbBox.getChildCount() > 0) {
            if (callBack != null) callBack.onClickStartThumb(url, title, this);
            startPlayLogic();
            return;
        }
        if (locked) {
            lockButton.setVisibility(lockButton.getVisibility() == VISIBLE ? GONE : VISIBLE);
            return;
        }
        if (callBack != null) {
            if (fullscreen) callBack.onClickBlankFullscreen(url, title, this);
            else callBack.onClickBlank(url, title, this);
        }
        showControls(!controlsShown);
        if (controlsShown) scheduleHide();
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                gestureMode = MODE_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                // One touchWiget flag governs gestures both in and out of full screen here. The
                // library reads a separate isTouchWigetFull flag, on by default, for its full
                // screen player.
                if (gestureMode == MODE_NONE && touchWiget && !locked) startGesture(dx, dy);
                moveGesture(dx, dy);
                return true;
            case MotionEvent.ACTION_UP:
                endGesture();
                return true;
            case MotionEvent.ACTION_CANCEL:
                gestureMode = MODE_NONE;
                return true;
            default:
                return true;
        }
    }

    private void startGesture(float dx, float dy) {
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(dy)) {
            if (getDuration() > 0) {
                gestureMode = MODE_SEEK;
                gestureStartPos = getPosition();
                seekTarget = gestureStartPos;
                showControls(true);
                removeCallbacks(hideControls);
            }
        } else if (Math.abs(dy) > slop) {
            if (downX > getWidth() / 2f) {
                gestureMode = MODE_VOLUME;
                startVolume = audio().getStreamVolume(AudioManager.STREAM_MUSIC);
            } else if (activityOf(getContext()) != null) {
                gestureMode = MODE_LIGHT;
                float light = activityOf(getContext()).getWindow().getAttributes().screenBrightness;
                startLight = light < 0 ? 0.5f : light;
            }
        }
    }

    private AudioManager audio() {
        return (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    private void moveGesture(float dx, float dy) {
        if (gestureMode == MODE_SEEK) {
            long duration = getDuration();
            seekTarget = gestureStartPos + (long) (dx * duration / (getWidth() * seekRatio));
            seekTarget = Math.max(0, Math.min(duration, seekTarget));
            currentTime.setText(time(seekTarget));
            if (duration > 0) seekBar.setProgress((int) (seekTarget * 1000 / duration));
        } else if (gestureMode == MODE_VOLUME) {
            int max = audio().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = startVolume + Math.round(-dy * max / getHeight());
            audio().setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
        } else if (gestureMode == MODE_LIGHT) {
            Window window = activityOf(getContext()).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.screenBrightness = Math.max(0.01f, Math.min(1f, startLight - dy / getHeight()));
            window.setAttributes(lp);
        }
    }

    private void endGesture() {
        int mode = gestureMode;
        gestureMode = MODE_NONE;
        if (mode == MODE_NONE) {
            clickBlank();
            return;
        }
        if (callBack == null) return;
        if (mode == MODE_SEEK) {
            seekTo(seekTarget);
            scheduleHide();
            callBack.onTouchScreenSeekPosition(url, title, this);
        } else if (mode == MODE_VOLUME) {
            callBack.onTouchScreenSeekVolume(url, title, this);
        } else {
            callBack.onTouchScreenSeekLight(url, title, this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hideControls);
        removeCallbacks(updateProgress);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (state == STATE_PLAYING) post(updateProgress);
    }

    /** White line icons drawn in code: back arrow, full screen, shrink, lock, unlock. */
    private static class Icon extends Drawable {
        static final int BACK = 0, FULL = 1, SHRINK = 2, LOCKED = 3, UNLOCKED = 4;
        int kind;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Icon(int kind, float stroke) {
            this.kind = kind;
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float l = b.left, t = b.top, w = b.width(), h = b.height(), c = w / 3;
            Path p = new Path();
            switch (kind) {
                case BACK:
                    p.moveTo(l + w * 0.65f, t + h * 0.15f);
                    p.lineTo(l + w * 0.3f, t + h * 0.5f);
                    p.lineTo(l + w * 0.65f, t + h * 0.85f);
                    break;
                case FULL:
                case SHRINK:
                    float in = kind == SHRINK ? c : 0;
                    float s = kind == SHRINK ? -1 : 1;
                    corner(p, l + in, t + in, s, s, c);
                    corner(p, l + w - in, t + in, -s, s, c);
                    corner(p, l + in, t + h - in, s, -s, c);
                    corner(p, l + w - in, t + h - in, -s, -s, c);
                    break;
                default:
                    p.addRect(new RectF(l + w * 0.2f, t + h * 0.45f, l + w * 0.8f, t + h), Path.Direction.CW);
                    p.moveTo(l + w * 0.3f, t + h * 0.45f);
                    p.lineTo(l + w * 0.3f, t + h * 0.2f);
                    p.quadTo(l + w * 0.5f, t - h * 0.05f, l + w * 0.7f, t + h * 0.2f);
                    p.lineTo(l + w * 0.7f, t + h * (kind == LOCKED ? 0.45f : 0.3f));
                    break;
            }
            canvas.drawPath(p, paint);
        }

        /** An L from (x, y): one arm along x, one along y, pointing by the signs. */
        private static void corner(Path p, float x, float y, float sx, float sy, float len) {
            p.moveTo(x + sx * len, y);
            p.lineTo(x, y);
            p.lineTo(x, y + sy * len);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter filter) {
            paint.setColorFilter(filter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
