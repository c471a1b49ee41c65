package com.bradelin.nft.music.manager;

/**
 * Tells whether the app as a whole is in the foreground. ForegroundManager reports each started
 * and stopped activity; the listener hears when the first activity starts (foreground) and when
 * the last one stops (background), with the canonical class name of that activity.
 */
public class AppBackgroundManager {

    private static AppBackgroundManager instance;
    private IAppStateChangeListener listener;
    private int startedCount;
    private boolean isAppForeground;

    private AppBackgroundManager() {
    }

    public static synchronized AppBackgroundManager getInstance() {
        if (instance == null) {
            instance = new AppBackgroundManager();
        }
        return instance;
    }

    public void setAppStateListener(IAppStateChangeListener listener) {
        this.listener = listener;
    }

    void onActivityStarted(String activityName) {
        startedCount++;
        if (!isAppForeground) {
            isAppForeground = true;
            notifyState(activityName, true);
        }
    }

    /**
     * A stop for a configuration change (the activity is recreated at once) does not count as
     * going to the background.
     */
    void onActivityStopped(String activityName, boolean changingConfigurations) {
        if (startedCount > 0) {
            startedCount--;
        }
        if (startedCount == 0 && isAppForeground && !changingConfigurations) {
            isAppForeground = false;
            notifyState(activityName, false);
        }
    }

    private void notifyState(String activityName, boolean isForeground) {
        if (listener != null) {
            listener.onAppStateChanged(activityName, isForeground);
        }
    }

    public interface IAppStateChangeListener {
        /**
         * @param activityName canonical class name of the activity that brought the app to the
         *                     foreground or was the last one left when it went to the background
         */
        void onAppStateChanged(String activityName, boolean isForeground);
    }
}
