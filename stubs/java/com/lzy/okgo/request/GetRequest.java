// Stand-in for OkGo 3.x: a GET request built with headers(), run by execute() on OkHttp; the
// callback's results arrive on the main thread.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GetRequest<T> {

    private final OkHttpClient client;
    private final String url;
    private final HttpHeaders headers = new HttpHeaders();

    public GetRequest(OkHttpClient client, String url) {
        this.client = client;
        this.url = url;
    }

    public GetRequest<T> headers(HttpHeaders httpHeaders) {
        for (String name : httpHeaders.getNames()) {
            headers.put(name, httpHeaders.get(name));
        }
        return this;
    }

    /**
     * No onStart or onFinish call surrounds the request here, unlike OkGo 3.x.
     */
    public void execute(final Callback<T> callback) {
        Request.Builder builder = new Request.Builder().get();
        try {
            builder.url(url);
        } catch (IllegalArgumentException e) {
            deliverError(callback, e);
            return;
        }
        for (String name : headers.getNames()) {
            builder.header(name, headers.get(name));
        }
        client.newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response closing = response) {
                    // Any status outside 2xx fails here, while OkGo 3.x sends only 404 and codes
                    // from 500 up to onError and passes other responses to convertResponse.
                    if (!closing.isSuccessful()) {
                        throw new IOException("HTTP " + closing.code() + " for " + url);
                    }
                    final T body = callback.convertResponse(closing);
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(Response.success(body));
                        }
                    });
                } catch (Throwable t) {
                    deliverError(callback, t);
                }
            }
        });
    }

    private static <T> void deliverError(final Callback<T> callback, final Throwable error) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(Response.<T>error(error));
            }
        });
    }
}
