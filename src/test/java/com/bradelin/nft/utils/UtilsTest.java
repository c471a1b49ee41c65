/*
 * Checks the helpers the screens rely on, under Robolectric: price and multiplier trimming, time
 * formatting in a fixed zone, phone, email and URL checks, the MD5 digest form, how UserData keeps
 * the signed-in user in preferences, and RxTimer ticking. The tests are independent of each other:
 * the time test swaps the default zone and restores it, and the user test clears what it stored.
 */
package com.bradelin.nft.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bradelin.nft.UserData;
import com.bradelin.nft.security.CryptionUtil;
import com.bradelin.nft.ui.bean.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * The rules the screens rest on: the texts they show, the checks on what users type, the password
 * digest the server expects, the signed-in user kept across starts, and the splash timer.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void shownFormats() {
        // Cuts to two decimals without rounding, so 12.345 gives 12.34; a whole number stays as
        // given.
        assertEquals("12.34", StringUtils.substringPrice("12.345"));
        assertEquals("8", StringUtils.substringPrice("8"));
        // Drops trailing zeros and a bare point: 2.0 gives 2, 1.50 gives 1.5.
        assertEquals("2", StringUtils.substringMulti("2.0"));
        assertEquals("1.5", StringUtils.substringMulti("1.50"));
        // The input is milliseconds: 125000 is 125 seconds, two minutes five, so 02:05.
        assertEquals("02:05", TimeUtils.getTimeMS("125000"));
        TimeZone zone = TimeZone.getDefault();
        try {
            // The stamp is in seconds and is formatted in GMT+8, so the result does not depend on
            // the machine's zone; the finally restores the zone for later tests.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
            assertEquals("2024-01-05 09:30:00", TimeUtils.stampToDateTime2("1704418200"));
            assertEquals("2024-01-05", TimeUtils.stampToDateTime3("1704418200"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void inputChecks() {
        assertTrue(StringUtils.isPhone("13800000001"));
        assertFalse(StringUtils.isPhone("2380000000"));
        assertTrue(StringUtils.isEmail("a.b@example.com"));
        assertFalse(StringUtils.isEmail("a.b@"));
        assertTrue(StringUtils.isUrl("https://example.com/a.apk"));
        assertFalse(StringUtils.isUrl("example"));
        // With true the text is trimmed first, so the spaces around 123456 do not count.
        assertEquals(6, StringUtils.getLength(" 123456 ", true));
        assertFalse(StringUtils.isNotEmpty("  ", true));
    }

    @Test
    public void passwordDigestIsLowerCaseHexMd5() {
        // Lowercase hex is the form signIn in the wallet tests sends for 123456.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", CryptionUtil.md5("123456"));
    }

    @Test
    public void signedInUserIsKeptInPrefs() {
        UserModel model = new UserModel();
        model.setPhone("13800000001");
        model.setNickName("小林");
        UserData.getInstance().setUserModel(model);
        // setUserModel stores the phone under PHONE and the whole model, serialised to Base64,
        // under LoginMessage.
        assertEquals("13800000001", PrefUtils.getString("PHONE", ""));
        UserModel restored = (UserModel) CryptionUtil.base64ToObject(PrefUtils.getString("LoginMessage", ""));
        assertEquals("小林", restored.getNickName());
        UserData.getInstance().ClearAllCachData();
        assertEquals("", PrefUtils.getString("PHONE", ""));
        assertEquals(null, UserData.getInstance().getUserModel());
    }

    @Test
    public void rxTimerTicksOnTheMainThreadUntilCancelled() {
        List<Long> ticks = new ArrayList<>();
        RxTimer timer = new RxTimer();
        timer.interval(10, ticks::add);
        // Advances the main looper by 100 ms of fake time with interval 10, and at least two ticks
        // are required.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        timer.cancel();
        int fired = ticks.size();
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(fired >= 2);
        // A further 100 ms after cancel must add no tick, and the ticks must run 0, 1, 2 in order.
        assertEquals(fired, ticks.size());
        for (int i = 0; i < fired; i++) {
            assertEquals(i, ticks.get(i).longValue());
        }
    }
}
