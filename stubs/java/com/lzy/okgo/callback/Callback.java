// Stand-in for OkGo 3.x: what a request reports to. convertResponse runs on the network thread,
// the other calls on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public interface Callback<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;

    void downloadProgress(Progress progress);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
