/*
 * Checks how the app starts under Robolectric: SplashActivity's consent dialog, its version check
 * against the data of the NftServer from ServerRule, and the routing of a stored token to
 * MainActivity with working tabs. Unlike the other tests, setUp does not set SPLASH_FIRST_USE, so
 * tests that need to skip the consent set it themselves. The test that edits the served Version
 * object restores a copy in finally, because the server's data is shared by all tests.
 */
package com.bradelin.nft.ui;

import static com.bradelin.nft.AppHost.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.nft.AppHost;
import com.bradelin.nft.MainActivity;
import com.bradelin.nft.R;
import com.bradelin.nft.ServerRule;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.security.CryptionUtil;
import com.bradelin.nft.ui.activity.SplashActivity;
import com.bradelin.nft.ui.activity.user.CodeLoginActivity;
import com.bradelin.nft.utils.PrefUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starting the app from its launcher: the first start's privacy consent, the version check, and a
 * signed-in user's main screen with its four tabs, all against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class AppStartTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        ServerRule.server();
        host = new AppHost();
        UserData.getInstance().ClearAllCachData();
    }

    @Test
    public void decliningPrivacyFinishesTheApp() {
        Activity splash = host.launch(SplashActivity.class);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.tv_privacy_disagree).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeingLeadsToTheLoginScreen() throws Exception {
        host.launch(SplashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_agree).performClick();
        assertEquals(CodeLoginActivity.class, host.follow(30).getClass());
    }

    @Test
    public void newerVersionOffersTheUpdate() throws Exception {
        JsonObject version = ServerRule.server().data().getAsJsonObject("Version");
        // A deep copy is kept because the edits below change the served object in place.
        JsonObject kept = version.deepCopy();
        // The raised VersionNum, a download URL on the test server and a known content text are
        // what the update dialog must pick up.
        version.addProperty("VersionNum", 227);
        version.addProperty("DownloadURL", ServerRule.server().url() + "/apk/nft-2.2.7.apk");
        version.addProperty("Content", "修复已知问题");
        try {
            PrefUtils.setBoolean("SPLASH_FIRST_USE", false);
            host.launch(SplashActivity.class);
            // Passes only once a shown dialog's views contain the content text set above.
            assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing()
                    && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "修复已知问题"), 20));
        } finally {
            ServerRule.server().data().add("Version", kept);
        }
    }

    @Test
    public void signedInStartShowsTheFourTabsFromTheServer() throws Exception {
        String token = ServerRule.await(RequestClient.getInstance().loginByPassword("13800000001", CryptionUtil.md5("123456"))).data.getToken();
        UserData.getInstance().setToken(token);
        PrefUtils.setBoolean("SPLASH_FIRST_USE", false);
        host.launch(SplashActivity.class);
        // A wider wait than after taps, since the splash first waits on the version check.
        Activity main = host.follow(30);
        assertEquals(MainActivity.class, main.getClass());
        View content = main.findViewById(R.id.fl_layout);
        // The first three tabs each show a list; each must lay out at least one row within the
        // wait.
        int[] tabs = {R.id.ll_tab_home_page, R.id.ll_tab_home_mall, R.id.ll_tab_home_social};
        for (int tab : tabs) {
            main.findViewById(tab).performClick();
            assertTrue(host.runUntil(() -> shownListHasItems(content), 20));
        }
        main.findViewById(R.id.ll_tab_home_mine).performClick();
        // The mine tab is checked by the signed-in user's nickname loaded from the server instead
        // of by a list.
        assertTrue(host.runUntil(() -> hasText(content, "小林"), 20));
    }

    @Test
    public void recreatedMainScreenKeepsItsTabs() throws Exception {
        String token = ServerRule.await(RequestClient.getInstance().loginByPassword("13800000001", CryptionUtil.md5("123456"))).data.getToken();
        UserData.getInstance().setToken(token);
        // Built directly without the splash, so the token set above is all that signs the screen
        // in.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // As after a configuration change: the state is saved and a new instance restores it.
        controller.recreate();
        MainActivity main = controller.get();
        assertFalse(main.isFinishing());
        main.findViewById(R.id.ll_tab_home_mine).performClick();
        assertTrue(host.runUntil(() -> hasText(main.findViewById(R.id.fl_layout), "小林"), 20));
    }

    /**
     * Searches depth first for a shown RecyclerView whose adapter has items and that has laid out
     * a row. A hidden view ends its whole branch, since no view under a hidden view counts as
     * shown.
     */
    private static boolean shownListHasItems(View view) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            // Both counts are checked because the adapter can hold items before any row is laid
            // out.
            return adapter != null && adapter.getItemCount() > 0 && ((RecyclerView) view).getChildCount() > 0;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shownListHasItems(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
