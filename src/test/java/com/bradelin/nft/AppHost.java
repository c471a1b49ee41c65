package com.bradelin.nft;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The host's part of running the app under Robolectric, as the system does on a phone: it starts
 * the activities the app asks for, lets the main looper run while the server stand-in answers,
 * grants the permissions the app requests, and draws a screen into a picture.
 */
public final class AppHost {

    public final Application app = RuntimeEnvironment.getApplication();
    public Activity current;
    private ShadowActivity.PermissionsRequest answered;

    /** Starts the activity as a launcher does. */
    public Activity launch(Class<? extends Activity> activity) {
        current = Robolectric.buildActivity(activity, new Intent(app, activity)).setup().get();
        return current;
    }

    /**
     * Runs the main looper in steps of 10 ms of app time, giving the server stand-in real time to
     * answer, until the condition holds; false when it does not within the given real seconds.
     */
    public boolean runUntil(BooleanSupplier condition, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            grantRequestedPermissions();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(2);
        }
        return false;
    }

    /**
     * Runs until the current screen starts another activity, then starts it as the system would
     * and returns it; null when none is started in time.
     */
    public Activity follow(int seconds) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Intents without a component, such as the permission request, are the system's own.
        runUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent() != null, seconds);
        if (next[0] == null || next[0].getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> activity = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(activity, next[0]).setup().get();
            return current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The system's permission dialog, answered "allow" for whatever the current screen asks. */
    private void grantRequestedPermissions() {
        if (current == null) {
            return;
        }
        ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    /** Draws the view into target/screens/NAME.png. */
    public File picture(View view, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
