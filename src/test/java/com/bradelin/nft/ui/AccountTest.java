package com.bradelin.nft.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.bradelin.nft.AppHost;
import com.bradelin.nft.MainActivity;
import com.bradelin.nft.ServerRule;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.security.CryptionUtil;
import com.bradelin.nft.server.OssServiceManager;
import com.bradelin.nft.ui.activity.SplashActivity;
import com.bradelin.nft.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * The start and account jobs against the server stand-in: the main shell, logins, registration,
 * the forgotten password, signed-out browsing and sign-out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class AccountTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        ServerRule.server();
        host = new AppHost();
        UserData.getInstance().ClearAllCachData();
        PrefUtils.setBoolean("SPLASH_FIRST_USE", false);
    }

    private Activity signedInMain(String phone) throws Exception {
        UserData.getInstance().setToken(ServerRule.await(RequestClient.getInstance().loginByPassword(phone, CryptionUtil.md5("123456"))).data.getToken());
        host.launch(SplashActivity.class);
        Activity main = host.follow(30);
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    @Test
    public void mainShellMakesTheOssClientThatUploadsToTheBucket() throws Exception {
        signedInMain("13800000001");
        host.runUntil(() -> false, 2);
        File file = File.createTempFile("avatar", ".png");
        byte[] bytes = {1, 2, 3, 4};
        Files.write(file.toPath(), bytes);
        assertEquals("success", OssServiceManager.Companion.getInstance().putFile("tmp/10001_avatar.png", file.getPath()));
        try (InputStream in = new URL(ServerRule.server().url() + "/nft-local/tmp/10001_avatar.png").openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
