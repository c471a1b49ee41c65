// Stand-in for ARouter 1.x: the app only calls init(Application) and has no routes, so init just
// records that it ran.
package com.alibaba.android.arouter.launcher;

import android.app.Application;

public final class ARouter {

    private static volatile boolean initialized;

    private ARouter() {
    }

    public static void init(Application application) {
        initialized = application != null;
    }
}
