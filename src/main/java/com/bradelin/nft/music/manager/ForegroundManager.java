/*
 * Forwards activity start and stop events to the AppBackgroundManager singleton, which counts
 * started activities to tell foreground from background; the other lifecycle callbacks do nothing.
 * init must run with the Application before activities start, because an activity that started
 * earlier is never counted. Its later stop is absorbed by the counter's guard against dropping
 * below zero.
 */
package com.bradelin.nft.music.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the lifecycle of every activity (registered by NftApplication) and passes starts and
 * stops on to AppBackgroundManager under the activity's canonical class name.
 */
public class ForegroundManager implements Application.ActivityLifecycleCallbacks {

    private static ForegroundManager instance;

    private ForegroundManager() {
    }

    /**
     * Lazily creates the one shared instance; synchronized so two first callers cannot each build
     * one.
     */
    public static synchronized ForegroundManager getInstance() {
        if (instance == null) {
            instance = new ForegroundManager();
        }
        return instance;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Once unregistered, no further starts or stops reach the counter.
     */
    public void onDestroy(Application application) {
        application.unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AppBackgroundManager.getInstance().onActivityStarted(activity.getClass().getCanonicalName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Passing isChangingConfigurations keeps a rotation's stop from being reported as going to
        // the background.
        AppBackgroundManager.getInstance().onActivityStopped(activity.getClass().getCanonicalName(),
                activity.isChangingConfigurations());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
