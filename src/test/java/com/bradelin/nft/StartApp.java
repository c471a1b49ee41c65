package com.bradelin.nft;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.security.CryptionUtil;
import com.bradelin.nft.ui.activity.SplashActivity;
import com.bradelin.nft.ui.activity.user.CodeLoginActivity;
import com.bradelin.nft.utils.PrefUtils;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the server stand-in, points the app at it and starts the
 * app from its launcher in Robolectric, then follows it from screen to screen, saving a picture of
 * each under target/screens and printing which screen shows. Not a test: the build's test run
 * leaves it out; run it with mvn -B test -Dtest=StartApp.
 * -Dstart.phone=13800000001 starts as that user, signed in before (password 123456);
 * -Dstart.agree=true answers the first start's privacy dialog with 同意 as the person would;
 * -Dstart.steps="STEP;STEP;..." then plays the person's hands, on the dialog over the screen if one
 * shows, else on the screen: NAME taps the view R.id.NAME, a text taps the view showing it (or the
 * link on those words), NAME=TEXT types into the EditText NAME ($sms: the last SMS code sent),
 * NAME@N taps item N of the list NAME (or the N-th shown view NAME on the pager page shown),
 * hold:NAME (or NAME@N or a text) long-presses, key:NAME presses the keyboard's action key on the
 * field NAME, swipe:NAME (or NAME@N) drags the pager showing that view on to its next page, back
 * presses the Back key (and lets the app run one second, so that back;back is two presses within
 * two seconds), pick:FILE answers the picker or camera with a file under
 * stubs/server/, push:TYPE[:ID] has the push service deliver a tap on a notification of that
 * push_type, wechat[:OPENID] has the WeChat app answer the app's sign-in request for that WeChat
 * account (by default one no user has bound), or cancel its payment request, release has the
 * stand-in publish data.json's Release as the newest version from then on, as if published while
 * the app runs, overlay allows the app in the system's settings to show over other apps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class StartApp {

    private final AppHost host = new AppHost();
    private int shown;
    private int toasts;

    @Test
    public void start() throws Exception {
        System.out.println("server stand-in at " + ServerRule.server().url());
        host.realTime = true;
        String phone = System.getProperty("start.phone");
        if (phone != null) {
            String token = ServerRule.await(RequestClient.getInstance().loginByPassword(phone, CryptionUtil.md5("123456"))).data.getToken();
            UserData.getInstance().setToken(token);
            PrefUtils.setBoolean("SPLASH_FIRST_USE", false);
        }
        String steps = System.getProperty("start.steps", "");
        if (steps.matches("(.*;)?\\s*wechat(:\\w+)?\\s*(;.*)?")) {
            WeChatApp.install(host.app);
        }
        Activity screen = host.launch(SplashActivity.class);
        host.runUntil(() -> false, 2);
        show(screen);
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy == null || !privacy.isShowing() || Boolean.getBoolean("start.agree")) {
            if (privacy != null && privacy.isShowing()) {
                privacy.findViewById(R.id.tv_privacy_agree).performClick();
            }
            while ((screen = host.follow(30)) != null) {
                host.runUntil(() -> false, 3);
                show(screen);
                if (screen instanceof CodeLoginActivity) {
                    break;
                }
                if (screen instanceof MainActivity) {
                    int[] tabs = {R.id.ll_tab_home_mall, R.id.ll_tab_home_social, R.id.ll_tab_home_mine};
                    for (int tab : tabs) {
                        screen.findViewById(tab).performClick();
                        host.runUntil(() -> false, 3);
                        show(screen);
                    }
                    break;
                }
            }
        }
        for (String step : steps.split(";")) {
            if (!step.trim().isEmpty() && host.current != null) {
                step(step.trim());
            }
        }
    }

    /** Plays one step, lets the app settle, and shows what follows. */
    private void step(String step) throws Exception {
        Dialog dialog = dialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : host.current.getWindow().getDecorView();
        int eq = step.indexOf('=');
        if (step.equals("back")) {
            // The Back key, down and up, as the system hands it to the window in front.
            for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                if (dialog != null) {
                    dialog.dispatchKeyEvent(key);
                } else {
                    host.current.dispatchKeyEvent(key);
                }
            }
        } else if (step.startsWith("key:")) {
            TextView field = (TextView) need(first(root, v -> v.getId() == id(step.substring(4)) && v instanceof EditText), step);
            field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        } else if (step.startsWith("hold:")) {
            View view = target(root, step.substring(5), step, true);
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isLongClickable() && v.performLongClick()) {
                    break;
                }
            }
        } else if (step.startsWith("swipe:")) {
            View view = target(root, step.substring(6), step, false);
            while (!(view instanceof ViewPager)) {
                view = need(view.getParent() instanceof View ? (View) view.getParent() : null, step);
            }
            // A finger from the right to the left of the pager, in ten moves, then lifted.
            int[] at = new int[2];
            view.getLocationInWindow(at);
            long down = SystemClock.uptimeMillis();
            for (int i = 0; i <= 11; i++) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                float x = at[0] + view.getWidth() * (0.9f - 0.08f * Math.min(i, 10));
                MotionEvent event = MotionEvent.obtain(down, down + 20L * i, action, x, at[1] + view.getHeight() / 2f, 0);
                root.dispatchTouchEvent(event);
                event.recycle();
            }
            // The host draws no frames, and the pager scrolls on in its frames: they run here
            // until it rests on the page (and has made the pages beside it).
            ViewPager pager = (ViewPager) view;
            boolean[] rests = {false};
            ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    rests[0] = state == ViewPager.SCROLL_STATE_IDLE;
                }
            };
            pager.addOnPageChangeListener(listener);
            host.runUntil(() -> {
                pager.computeScroll();
                return rests[0];
            }, 2);
            pager.removeOnPageChangeListener(listener);
        } else if (step.equals("overlay")) {
            // In the system's settings the person lets the app show over other apps.
            org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        } else if (step.equals("release")) {
            com.google.gson.JsonObject data = ServerRule.server().data();
            data.add("Version", data.getAsJsonObject("Release").deepCopy());
        } else if (step.startsWith("pick:")) {
            pick(step.substring("pick:".length()));
        } else if (step.startsWith("push:")) {
            push(step.substring("push:".length()));
        } else if (step.equals("wechat") || step.startsWith("wechat:")) {
            need(host.weChatRequest == null ? null : root, step);
            WeChatApp.answer(host.app, host.weChatRequest, step.equals("wechat") ? "oWx0002new" : step.substring("wechat:".length()));
            host.weChatRequest = null;
            host.follow(10);
        } else if (eq > 0 && id(step.substring(0, eq)) != 0) {
            View field = first(root, v -> v.getId() == id(step.substring(0, eq)) && v instanceof EditText);
            String text = step.substring(eq + 1);
            ((EditText) need(field, step)).setText(text.equals("$sms") ? ServerRule.server().lastSmsCode() : text);
        } else {
            View view = target(root, step, step, false);
            ClickableSpan link = view instanceof TextView ? link((TextView) view, step) : null;
            if (link != null) {
                link.onClick(view);
            } else if (view != null) {
                tap(view);
            }
        }
        // After Back the app runs one second of its clock, so that back;back is a double press.
        long second = SystemClock.uptimeMillis() + 1000;
        for (int round = 0; round < 10; round++) {
            host.runUntil(() -> step.equals("back") && SystemClock.uptimeMillis() >= second, 2);
            if (!host.startRequested()) {
                break;
            }
        }
        // The screen shown again may reload its data: the answers come in while the clock stands.
        for (int wait = 0; step.equals("back") && wait < 300; wait++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        System.out.println("step: " + step);
        if (host.current == null) {
            System.out.println("screen: none, the app has left");
            return;
        }
        show(host.current);
    }

    /**
     * The view a step names: NAME@N, item N of the list NAME or else the N-th shown view NAME;
     * NAME, the view R.id.NAME; else the view showing the text. A list's item is clicked (or
     * long-clicked when held) here and null returned.
     */
    private View target(View root, String name, String step, boolean hold) throws Exception {
        int at = name.lastIndexOf('@');
        if (at > 0 && id(name.substring(0, at)) != 0 && name.substring(at + 1).matches("\\d+")) {
            int id = id(name.substring(0, at));
            int n = Integer.parseInt(name.substring(at + 1));
            View list = first(root, v -> v.getId() == id);
            if (list instanceof RecyclerView) {
                RecyclerView recycler = (RecyclerView) list;
                recycler.scrollToPosition(n);
                host.runUntil(() -> false, 1);
                RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(n);
                return need(holder == null ? null : holder.itemView, step);
            } else if (list instanceof AbsListView) {
                AbsListView items = (AbsListView) list;
                items.setSelection(n);
                host.runUntil(() -> false, 1);
                View item = need(items.getChildAt(n - items.getFirstVisiblePosition()), step);
                if (!hold) {
                    items.performItemClick(item, n, items.getItemIdAtPosition(n));
                } else if (items.getOnItemLongClickListener() != null) {
                    items.getOnItemLongClickListener().onItemLongClick(items, item, n, items.getItemIdAtPosition(n));
                }
                return null;
            }
            List<View> views = new ArrayList<>();
            collect(root, v -> v.getId() == id && onShownPage(v), views);
            return need(views.size() > n ? views.get(n) : null, step);
        }
        if (id(name) != 0) {
            return need(first(root, v -> v.getId() == id(name)), step);
        }
        View exact = first(root, v -> v instanceof TextView && ((TextView) v).getText().toString().trim().equals(name));
        return need(exact != null ? exact : first(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(name)), step);
    }

    /** The picker or camera the screen opened, answered with the file as the system does. */
    private void pick(String name) throws Exception {
        File file = new File("stubs/server/" + name);
        if (host.systemRequest == null || !file.isFile()) {
            need(null, "pick:" + name);
        }
        host.answer(file);
    }

    /**
     * The Umeng push service delivers a tap on a notification of the push type (TYPE or TYPE:ID),
     * with the id given, else that of the first moment (type 1) or subject work (type 5) of the
     * server's data.
     */
    private void push(String step) throws Exception {
        String type = step.split(":")[0];
        String list = type.equals("1") ? "Moments" : type.equals("5") ? "Works" : null;
        String id = step.contains(":") ? step.substring(step.indexOf(':') + 1)
                : list == null ? "" : ServerRule.server().data().getAsJsonArray(list).get(0).getAsJsonObject().get("ID").getAsString();
        JSONObject extra = new JSONObject().put("push_type", type).put("id", id);
        PushAgent.getInstance(host.app).clickNotification(host.app, new UMessage(new JSONObject().put("extra", extra)));
    }

    /** False for a view on a pager's page beside the one shown (those are laid out too). */
    private static boolean onShownPage(View view) {
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            if (parent instanceof ViewPager && v.getLeft() != parent.getScrollX()) {
                return false;
            }
        }
        return true;
    }

    /** The link in the text that covers the step's words, as a tap on them reaches it. */
    private static ClickableSpan link(TextView view, String words) {
        CharSequence text = view.getText();
        int start = text.toString().indexOf(words);
        if (!(text instanceof Spanned) || start < 0) {
            return null;
        }
        ClickableSpan[] links = ((Spanned) text).getSpans(start, start + words.length(), ClickableSpan.class);
        return links.length == 0 ? null : links[0];
    }

    /**
     * Taps the view, or the nearest view around it that handles taps; a view that takes touches,
     * not clicks (a video player), gets a finger's tap.
     */
    private static void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
        if (view.isClickable()) {
            view.performClick();
        } else {
            AppHost.touch(view);
        }
    }

    private static int id(String name) {
        try {
            return R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    private static View need(View view, String step) {
        if (view == null) {
            System.out.println("step: " + step + ": nothing shown to act on");
            throw new AssertionError("step '" + step + "' found nothing shown to act on");
        }
        return view;
    }

    /** The first matching view on the screen; else one scrolled out of it, scrolled into it. */
    private static View first(View root, java.util.function.Predicate<View> match) {
        List<View> views = new ArrayList<>();
        collect(root, match, views);
        for (View view : views) {
            if (view.getGlobalVisibleRect(new Rect())) {
                return view;
            }
        }
        if (views.isEmpty()) {
            return null;
        }
        views.get(0).requestRectangleOnScreen(new Rect(0, 0, views.get(0).getWidth(), views.get(0).getHeight()), true);
        return views.get(0);
    }

    /** The views under root that are shown and match, in the order drawn. */
    private static void collect(View view, java.util.function.Predicate<View> match, List<View> into) {
        if (!view.isShown()) {
            return;
        }
        if (match.test(view)) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), match, into);
            }
        }
    }

    /** The dialog showing over the current screen, if any: the latest shown that still shows. */
    private Dialog dialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            Context owner = dialog.getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && (!(owner instanceof Activity) || owner == host.current)) {
                return dialog;
            }
        }
        return null;
    }

    /** The name of the dialog: its DialogFragment's class when a DialogFragment shows it. */
    private String dialogName(Dialog dialog) {
        if (host.current instanceof FragmentActivity) {
            String name = fragmentOf(((FragmentActivity) host.current).getSupportFragmentManager(), dialog);
            if (name != null) {
                return name;
            }
        }
        return dialog.getClass().getSimpleName();
    }

    private static String fragmentOf(FragmentManager manager, Dialog dialog) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() == dialog) {
                return fragment.getClass().getSimpleName();
            }
            String inner = fragment.isAdded() ? fragmentOf(fragment.getChildFragmentManager(), dialog) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Saves one picture of the screen with the dialog over it, and says what shows. */
    private void show(Activity screen) throws Exception {
        Dialog dialog = screen == host.current ? dialog() : null;
        String name = String.format("%02d-%s%s", ++shown, screen.getClass().getSimpleName(), dialog == null ? "" : "-" + dialogName(dialog));
        // A toast is named once, in the picture after it showed.
        CharSequence toast = ShadowToast.shownToastCount() > toasts ? ShadowToast.getTextOfLatestToast() : null;
        toasts = ShadowToast.shownToastCount();
        Intent system = host.systemStart;
        host.systemStart = null;
        // A window the app shows over other apps (the music player's mini player) is named with its text.
        String over = "";
        for (View window : AppHost.overApps()) {
            if (window.getVisibility() == View.VISIBLE) {
                over += ", over apps: " + (window instanceof TextView ? ((TextView) window).getText() : window.getClass().getSimpleName());
            }
        }
        // The host draws no web page: a WebView shown is named with the address it loaded.
        List<View> webViews = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), v -> v instanceof WebView, webViews);
        for (View web : webViews) {
            String url = shadowOf((WebView) web).getLastLoadedUrl();
            over += ", web: " + (url == null ? "nothing loaded" : url);
        }
        System.out.println("screen: " + screen.getClass().getSimpleName()
                + (dialog == null ? "" : ", dialog: " + dialogName(dialog)) + over
                + (toast == null ? "" : ", toast: " + toast)
                + (system == null ? "" : ", system: " + system.getAction() + " " + system.getDataString())
                + " -> " + host.picture(screen.getWindow().getDecorView(), dialog, name));
    }
}
