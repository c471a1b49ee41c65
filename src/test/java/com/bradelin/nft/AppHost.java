package com.bradelin.nft;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.xml.sax.InputSource;

/**
 * The host's part of running the app under Robolectric, as the system does on a phone: it starts
 * the activities the app asks for, lets the main looper run while the server stand-in answers,
 * grants the permissions the app requests, keeps the task's back stack, hands results back to the
 * activity that asked, and draws a screen into a picture.
 */
public final class AppHost {

    public final Application app = RuntimeEnvironment.getApplication();
    public Activity current;
    private ShadowActivity.PermissionsRequest answered;
    /** The task's activities, the one shown last. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private ActivityController<? extends Activity> shown;
    private final List<ShadowActivity.IntentForResult> requests = new ArrayList<>();
    /** The latest request for a result that no activity of the app answers (a picker, the camera). */
    public ShadowActivity.IntentForResult systemRequest;
    public Activity systemRequestFrom;
    /** The latest start of one of the system's own screens (e.g. the package installer). */
    public Intent systemStart;
    /** The latest request the app sent to the WeChat app. */
    public Intent weChatRequest;

    /**
     * A new start of the app. ButterKnife's taps stay off from one tap until the main looper runs
     * again; a test that ended right after a tap leaves them off for the next, so turn them on.
     */
    public AppHost() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        installCamera();
        // The host has no native code for Fresco: its pictures decode and resize in Java, in plain memory.
        com.facebook.drawee.backends.pipeline.Fresco.shutDown();
        com.facebook.drawee.backends.pipeline.Fresco.initialize(app, com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(app)
                .setDownsampleEnabled(true)
                .setMemoryChunkType(com.facebook.imagepipeline.core.MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(com.facebook.imagepipeline.core.ImageTranscoderType.JAVA_TRANSCODER).build());
        // The host has no media decoder: its player takes any source as one second long.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * The phone's camera app. An app that targets SDK 30 or later sees it, as the system's package
     * visibility has it, only when its manifest's queries name the capture.
     */
    private void installCamera() {
        try {
            String query = "boolean(/manifest/queries/intent/action[@*[name()='android:name']='" + MediaStore.ACTION_IMAGE_CAPTURE + "'])";
            if (app.getApplicationInfo().targetSdkVersion < 30 || (Boolean) XPathFactory.newInstance().newXPath()
                    .evaluate(query, new InputSource("src/main/AndroidManifest.xml"), XPathConstants.BOOLEAN)) {
                ComponentName camera = new ComponentName("com.android.camera2", "com.android.camera.CaptureActivity");
                IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
                capture.addCategory(Intent.CATEGORY_DEFAULT);
                shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
                shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity as a launcher does. */
    public Activity launch(Class<? extends Activity> activity) {
        return start(new Intent(app, activity), -1);
    }

    /** The start command's app clock runs as fast as the real one, as on a phone (banners, timers). */
    public boolean realTime;

    /**
     * Runs the main looper in steps of 10 ms of app time (or of the real time that passed),
     * giving the server stand-in real time to answer, until the condition holds; false when it
     * does not within the given real seconds.
     */
    public boolean runUntil(BooleanSupplier condition, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        for (long last = System.currentTimeMillis(), now; (now = System.currentTimeMillis()) < end; last = now) {
            ShadowLooper.idleMainLooper(realTime ? now - last : 10, TimeUnit.MILLISECONDS);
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
        Activity before = current;
        return runUntil(() -> startRequested() && current != before, seconds) ? current : null;
    }

    /**
     * Does what the system does with what the app asked of it since the last call: starts the
     * activities and services it started, and takes finished activities off the stack, handing
     * their result to the one below. True when the shown activity changed or a service started.
     */
    public boolean startRequested() {
        Activity before = current;
        Intent intent;
        while (current != null && (intent = shadowOf(app).getNextStartedActivity()) != null) {
            // Each start is logged twice, once with its request code.
            ShadowActivity.IntentForResult request = shadowOf(current).getNextStartedActivityForResult();
            if (WeChatApp.isRequest(intent)) {
                weChatRequest = intent;
            } else if (intent.getComponent() != null) {
                start(intent, request == null ? -1 : request.requestCode);
            } else if (request != null && request.requestCode >= 0
                    && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                // the permission dialog is answered by grantRequestedPermissions
                systemRequest = request;
                systemRequestFrom = current;
            } else {
                systemStart = intent;
            }
        }
        Intent service;
        boolean serviceStarted = false;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(type, service).create().startCommand(0, 1);
                serviceStarted = true;
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                Activity done = stack.get(i).get();
                ShadowActivity.IntentForResult request = close(i);
                if (shown == null && !stack.isEmpty()) {
                    shown = stack.get(stack.size() - 1).restart().resume().postResume().visible();
                    current = shown.get();
                    if (request.requestCode >= 0) {
                        shadowOf(current).receiveResult(request.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                    }
                }
            }
        }
        return current != before || serviceStarted;
    }

    /** Starts the activity the intent names on top of the stack, as the system does. */
    private Activity start(Intent intent, int requestCode) {
        String name = intent.getComponent().getClassName();
        boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                && stack.stream().anyMatch(c -> c.get().getClass().getName().equals(name));
        while (clearTask || clearTop) {
            Activity top = stack.get(stack.size() - 1).get();
            top.finish();
            close(stack.size() - 1);
            clearTop = clearTop && !top.getClass().getName().equals(name);
            clearTask = clearTask && !stack.isEmpty();
        }
        try {
            Class<? extends Activity> activity = Class.forName(name).asSubclass(Activity.class);
            ActivityController<? extends Activity> below = shown;
            if (below != null) {
                below.pause();
            }
            shown = Robolectric.buildActivity(activity, intent).setup();
            if (below != null) {
                below.stop();
                // The system hides the window of an activity it stops; makeVisible shows it again.
                below.get().getWindow().getDecorView().setVisibility(View.INVISIBLE);
            }
            stack.add(shown);
            requests.add(new ShadowActivity.IntentForResult(intent, requestCode));
            current = shown.get();
            return current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends the finished activity at index i and takes it off the stack; returns its request. */
    private ShadowActivity.IntentForResult close(int i) {
        ActivityController<? extends Activity> done = stack.remove(i);
        if (done == shown) {
            done.pause().stop();
            shown = null;
        }
        done.destroy();
        if (current == done.get()) {
            current = stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
        }
        return requests.remove(i);
    }

    /**
     * Answers the picker or camera the app opened (systemRequest) with the file, as they do: the
     * camera writes it where the request's EXTRA_OUTPUT points, a picker hands back its address.
     */
    public void answer(File file) throws IOException {
        Intent request = systemRequest.intent;
        Intent result = new Intent();
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction()) && output != null) {
            try (OutputStream out = app.getContentResolver().openOutputStream(output);
                 InputStream in = Files.newInputStream(file.toPath())) {
                in.transferTo(out);
            }
        } else {
            result.setData(Uri.fromFile(file.getAbsoluteFile()));
        }
        systemRequest = null;
        shadowOf(systemRequestFrom).receiveResult(request, Activity.RESULT_OK, result);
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
        return picture(view, null, name);
    }

    /**
     * Draws the screen, and the dialog over it (dimmed behind, placed by its window's gravity) when
     * one is given, into target/screens/NAME.png.
     */
    public File picture(View view, Dialog dialog, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            Rect place = new Rect();
            Gravity.apply(params.gravity == 0 ? Gravity.CENTER : params.gravity, window.getWidth(), window.getHeight(),
                    new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), place);
            canvas.drawColor(0x80000000);
            canvas.translate(place.left, place.top);
            window.draw(canvas);
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // ------------------------------------------------------------------ a person's view of a screen

    /** The first view under view (itself included) that is wanted, in the order drawn. */
    public static View find(View view, Predicate<View> wanted) {
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown view whose text contains the text. */
    public static View find(View root, String text) {
        return find(root, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text));
    }

    /** The windows the app has put over other apps (the music player's mini player), shown or not. */
    public static List<View> overApps() {
        List<View> windows = new ArrayList<>();
        for (View window : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) window.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                windows.add(window);
            }
        }
        return windows;
    }

    public static boolean hasText(View root, String text) {
        return find(root, text) != null;
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** A tap, then the main looper runs what the tap posted (ButterKnife takes the next tap only then). */
    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A finger's tap on the middle of a view that takes touches, not clicks (a video player). */
    public static void touch(View view) {
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(0, 0, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        ShadowLooper.idleMainLooper();
    }
}
