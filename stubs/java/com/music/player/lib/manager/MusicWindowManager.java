// Stand-in for the app's music player module (not in the first commit): the floating mini player,
// a small code-built overlay label (tap = play/pause, long press = close); needs overlay permission.
package com.music.player.lib.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.music.player.lib.bean.MusicStatus;

import java.util.Observable;
import java.util.Observer;

public class MusicWindowManager implements Observer {

    private static volatile MusicWindowManager sInstance;

    public static MusicWindowManager getInstance() {
        if (sInstance == null) {
            synchronized (MusicWindowManager.class) {
                if (sInstance == null) {
                    sInstance = new MusicWindowManager();
                }
            }
        }
        return sInstance;
    }

    private WindowManager windowManager;
    private TextView windowView;
    private MusicStatus status;

    private MusicWindowManager() {
    }

    /** True when the overlay may be drawn (always true before Android 6). */
    public boolean checkAlertWindowsPermission(Activity activity) {
        return canDraw(activity);
    }

    /** True once the mini player has been added to the window (visible or hidden). */
    public boolean isWindowShowing() {
        return windowView != null;
    }

    /** Adds the mini player, hidden until onVisible(); does nothing without overlay permission. */
    public void createMiniJukeBoxToWindown(Context context) {
        if (windowView != null || context == null || !canDraw(context)) {
            return;
        }
        Context app = context.getApplicationContext();
        float dp = app.getResources().getDisplayMetrics().density;
        TextView view = new TextView(app);
        view.setTextColor(Color.WHITE);
        view.setTextSize(14);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setMaxWidth((int) (200 * dp));
        int pad = (int) (10 * dp);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(20 * dp);
        view.setBackground(bg);
        view.setVisibility(View.GONE);
        view.setOnClickListener(v -> MusicPlayerManager.getInstance().playOrPause());
        view.setOnLongClickListener(v -> {
            MusicPlayerManager.getInstance().onStop();
            removeWindow();
            return true;
        });

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.END | Gravity.BOTTOM;
        lp.x = (int) (16 * dp);
        lp.y = (int) (96 * dp);
        try {
            windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(view, lp);
            windowView = view;
        } catch (RuntimeException e) { // permission revoked meanwhile, or bad token
            windowView = null;
            return;
        }
        render();
        MusicPlayerManager.getInstance().addObservable(this); // Observable ignores a repeat add
    }

    /** Shows the track and play/pause state in the mini player. */
    public void updateWindowStatus(MusicStatus musicStatus) {
        status = musicStatus;
        render();
    }

    public void onVisible() {
        if (windowView != null) {
            windowView.setVisibility(View.VISIBLE);
        }
    }

    public void onInvisible() {
        if (windowView != null) {
            windowView.setVisibility(View.GONE);
        }
    }

    /** Takes the mini player off the screen. */
    void removeWindow() {
        if (windowView != null && windowManager != null) {
            try {
                windowManager.removeView(windowView);
            } catch (RuntimeException ignored) {
            }
        }
        windowView = null;
    }

    /** Player state changes arrive here as MusicStatus. */
    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof MusicStatus) {
            updateWindowStatus((MusicStatus) arg);
        }
    }

    private void render() {
        if (windowView == null || status == null) {
            return;
        }
        String title = TextUtils.isEmpty(status.getTitle()) ? "音频" : status.getTitle();
        String mark = status.getPlayerStatus() == MusicStatus.PLAYER_STATUS_START ? "\u275A\u275A " : "\u25B6 ";
        windowView.setText(mark + title);
    }

    private static boolean canDraw(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
