package com.bradelin.nft.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Catches uncaught exceptions app-wide: writes the stack trace with the app version and device to
 * a file in the app's "crash" folder, then hands the exception on to the handler that was
 * installed before, which ends the process as usual.
 */
public class CrashHandlerUtils implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandlerUtils";
    private static CrashHandlerUtils instance;
    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandlerUtils() {
    }

    public static synchronized CrashHandlerUtils getInstance() {
        if (instance == null) {
            instance = new CrashHandlerUtils();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            saveCrashInfo(ex);
        } catch (Throwable e) {
            Log.e(TAG, "saving the crash failed", e);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    private String getVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName + " (" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            return "unknown";
        }
    }

    private void saveCrashInfo(Throwable ex) throws IOException {
        StringWriter stack = new StringWriter();
        ex.printStackTrace(new PrintWriter(stack));
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        String text = "time: " + time + "\n"
                + "version: " + getVersion() + "\n"
                + "device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + "\n\n"
                + stack;
        Log.e(TAG, text);

        File dir = context.getExternalFilesDir("crash");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "crash");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String name = "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault()).format(new Date()) + ".log";
        FileWriter writer = new FileWriter(new File(dir, name));
        try {
            writer.write(text);
        } finally {
            writer.close();
        }
    }
}
