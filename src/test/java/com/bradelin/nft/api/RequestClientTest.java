package com.bradelin.nft.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.bradelin.nft.ServerRule;
import com.bradelin.nft.UserData;
import com.bradelin.nft.security.CryptionUtil;
import com.bradelin.nft.ui.bean.TokenModel;
import com.bradelin.nft.ui.bean.UserModel;
import com.bradelin.nft.ui.bean.social.SocialListModel;
import com.bradelin.nft.utils.PrefUtils;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestClientTest {

    private static final String PHONE = "13800000001";

    @Before
    public void setUp() throws Exception {
        ServerRule.server();
        // Clearing the cache first keeps a token saved by an earlier test from signing in this
        // one.
        UserData.getInstance().ClearAllCachData();
    }

    private String signIn(String phone) throws Exception {
        // Every account here uses the password 123456, sent as its MD5. Saving the token in
        // UserData is what lets later requests carry it. Returning it lets the 1002 case put an
        // older token back.
        TokenModel token = ServerRule.await(RequestClient.getInstance().loginByPassword(phone, CryptionUtil.md5("123456"))).data;
        UserData.getInstance().setToken(token.getToken());
        return token.getToken();
    }

    @Test
    public void successfulRequestHandsDataToOnNext() throws Exception {
        signIn(PHONE);
        ServerRule.Result<UserModel> result = ServerRule.await(RequestClient.getInstance().getUserInfo());
        assertNull(result.error);
        assertEquals(PHONE, result.data.getPhone());
    }

    @Test
    public void callWithoutADeclaredTokenStillNamesTheSignedInUser() throws Exception {
        signIn(PHONE);
        // This call takes no token argument. Every moment must still carry the same user id, which
        // shows the client attached the signed-in token by itself.
        SocialListModel mine = ServerRule.await(RequestClient.getInstance().getSoicalMyPublishList(1, 10)).data;
        assertTrue(mine.getList().size() > 0);
        for (SocialListModel.ListDTO moment : mine.getList()) {
            assertEquals("10001", moment.getUserId());
        }
    }

    @Test
    public void aFileOnAnotherHostComesAsItsBytesAndIsNotSentTheToken() throws Exception {
        signIn(PHONE);
        List<String> tokens = new ArrayList<>();
        // Port 0 lets the system pick a free loopback port. The handler records each request's
        // Token header and answers with four bytes.
        HttpServer cdn = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        cdn.createContext("/", exchange -> {
            tokens.add(exchange.getRequestHeaders().getFirst("Token"));
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write(new byte[]{'P', 'N', 'G', 0});
            exchange.close();
        });
        cdn.start();
        try {
            String url = "http://localhost:" + cdn.getAddress().getPort() + "/work.png";
            ServerRule.Result<byte[]> file = ServerRule.await(RequestClient.getInstance().downloadFile(url, "test"));
            assertNull(file.error);
            assertEquals("PNG\0", new String(file.data));
            // A list holding a single null means exactly one request arrived, and it had no Token
            // header.
            assertEquals(Collections.singletonList(null), tokens);
        } finally {
            cdn.stop(0);
        }
    }

    @Test
    public void otherCodeFailsWithServersCodeAndMessage() throws Exception {
        // The MD5 of a wrong password must fail with the server's own code and message.
        ServerRule.Result<TokenModel> result = ServerRule.await(RequestClient.getInstance().loginByPassword(PHONE, CryptionUtil.md5("654321")));
        assertTrue(result.error instanceof ApiException);
        assertEquals("1004", ((ApiException) result.error).code);
        assertEquals("账号或密码错误", result.error.getMessage());
    }

    @Test
    public void codes603And1001And1002ClearTheCachedUser() throws Exception {
        // 603: a token the server never gave
        UserData.getInstance().setToken("no-such-token");
        assertClearedOn("603", RequestClient.getInstance().getUserInfo());
        // 1001: a frozen account signs in
        assertClearedOn("1001", RequestClient.getInstance().loginByPassword("13800000002", CryptionUtil.md5("123456")));
        // 1002: the account signed in again elsewhere, so the first token is stale
        String first = signIn(PHONE);
        // Signing in a second time makes the server treat the first token as stale. Putting that
        // first token back then triggers 1002.
        signIn(PHONE);
        UserData.getInstance().setToken(first);
        assertClearedOn("1002", RequestClient.getInstance().getUserInfo());
    }

    private void assertClearedOn(String code, rx.Observable<?> request) throws Exception {
        // Phone and nickname are seeded before the call, so that emptied TOKEN and NICKNAME prefs
        // afterwards show the error wiped the cached user.
        UserData.getInstance().setPhone(PHONE);
        PrefUtils.setString("NICKNAME", "cached");
        ServerRule.Result<?> result = ServerRule.await(request);
        assertEquals(code, ((ApiException) result.error).code);
        assertEquals("", PrefUtils.getString("TOKEN", ""));
        assertEquals("", PrefUtils.getString("NICKNAME", ""));
    }
}
