package com.bradelin.nft;

import android.app.Activity;
import android.app.Dialog;

import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.security.CryptionUtil;
import com.bradelin.nft.ui.activity.SplashActivity;
import com.bradelin.nft.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: starts the server stand-in, points the app at it and starts the
 * app from its launcher in Robolectric, then follows it from screen to screen, saving a picture of
 * each under target/screens and printing which screen shows. Not a test: the build's test run
 * leaves it out; run it with mvn -B test -Dtest=StartApp.
 * -Dstart.phone=13800000001 starts as that user, signed in before (password 123456);
 * -Dstart.agree=true answers the first start's privacy dialog with 同意 as the person would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class StartApp {

    private final AppHost host = new AppHost();
    private int shown;

    @Test
    public void start() throws Exception {
        System.out.println("server stand-in at " + ServerRule.server().url());
        String phone = System.getProperty("start.phone");
        if (phone != null) {
            String token = ServerRule.await(RequestClient.getInstance().loginByPassword(phone, CryptionUtil.md5("123456"))).data.getToken();
            UserData.getInstance().setToken(token);
            PrefUtils.setBoolean("SPLASH_FIRST_USE", false);
        }
        Activity screen = host.launch(SplashActivity.class);
        host.runUntil(() -> false, 2);
        show(screen);
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            if (!Boolean.getBoolean("start.agree")) {
                return;
            }
            privacy.findViewById(R.id.tv_privacy_agree).performClick();
        }
        while ((screen = host.follow(30)) != null) {
            host.runUntil(() -> false, 3);
            show(screen);
            if (screen instanceof MainActivity) {
                int[] tabs = {R.id.ll_tab_home_mall, R.id.ll_tab_home_social, R.id.ll_tab_home_mine};
                for (int tab : tabs) {
                    screen.findViewById(tab).performClick();
                    host.runUntil(() -> false, 3);
                    show(screen);
                }
                return;
            }
        }
    }

    /** Saves a picture of the screen, and of the dialog over it if one shows, and says which. */
    private void show(Activity screen) throws Exception {
        String name = ++shown + "-" + screen.getClass().getSimpleName();
        System.out.println("screen: " + screen.getClass().getSimpleName() + " -> " + host.picture(screen.getWindow().getDecorView(), name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + dialog.getClass().getSimpleName() + " -> " + host.picture(dialog.getWindow().getDecorView(), name + "-dialog"));
        }
    }
}
