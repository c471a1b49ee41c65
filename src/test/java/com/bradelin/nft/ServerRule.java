package com.bradelin.nft;

import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.api.URLs;
import com.bradelin.nft.server.OssServiceManager;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

import nftserver.NftServer;
import rx.Observable;
import rx.Subscriber;

/**
 * One server stand-in for the whole test run (one for each Robolectric sandbox, as each has its
 * own classes), and the app pointed at it before RequestClient is first made.
 */
public final class ServerRule {

    private static NftServer server;

    public static synchronized NftServer server() throws IOException {
        if (server == null) {
            server = new NftServer("stubs/server/data.json").start(0);
        }
        // Another sandbox's test may have pointed the settings at its own server.
        System.setProperty(RequestClient.BASE_URL_PROPERTY, server.url());
        System.setProperty(OssServiceManager.STS_URL_PROPERTY, server.url() + "/api/app/oss/sts/token");
        System.setProperty(URLs.WECHAT_TOKEN_PROPERTY, server.url() + "/sns/oauth2/access_token");
        return server;
    }

    /** What a request delivered on the main thread: its data or its error. */
    public static final class Result<T> {
        public T data;
        public Throwable error;
        boolean done;
    }

    /** Subscribes and runs the main looper until the request has finished. */
    public static <T> Result<T> await(Observable<T> observable) throws Exception {
        Result<T> result = new Result<>();
        observable.subscribe(new Subscriber<T>() {
            @Override
            public void onNext(T t) {
                result.data = t;
            }

            @Override
            public void onError(Throwable e) {
                result.error = e;
                result.done = true;
            }

            @Override
            public void onCompleted() {
                result.done = true;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (!result.done) {
            if (System.currentTimeMillis() > end) {
                throw new TimeoutException("no answer from the server stand-in");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        return result;
    }
}
