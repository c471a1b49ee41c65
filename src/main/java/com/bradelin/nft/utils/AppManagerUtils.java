package com.bradelin.nft.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The stack of open activities. BaseActivity adds itself in onCreate and is removed in onDestroy.
 * The splash screen (not a BaseActivity) and the first step of the phone change are kept apart,
 * so later screens can close them.
 */
public class AppManagerUtils {

    private static AppManagerUtils instance;
    private final Stack<Activity> activityStack = new Stack<>();
    private WeakReference<Activity> splashActivity;
    private WeakReference<Activity> firstActivity;

    private AppManagerUtils() {
    }

    public static synchronized AppManagerUtils getInstance() {
        if (instance == null) {
            instance = new AppManagerUtils();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * Removes the activity from the stack and finishes it unless it is already finishing.
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every open activity of the class.
     */
    public void finishActivity(Class<?> cls) {
        List<Activity> matches = new ArrayList<>();
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                matches.add(activity);
            }
        }
        for (Activity activity : matches) {
            finishActivity(activity);
        }
    }

    /**
     * Finishes every activity in the stack. The splash screen is not in it.
     */
    public void finishAllActivity() {
        List<Activity> all = new ArrayList<>(activityStack);
        activityStack.clear();
        for (Activity activity : all) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * The open activity of the class that was added first, or null when none is open.
     */
    public Activity getActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    public void setSplashActivity(Activity activity) {
        splashActivity = new WeakReference<>(activity);
    }

    /**
     * Finishes the splash screen if it is still open.
     */
    public void finishSpalshActivity() {
        finishHeld(splashActivity);
        splashActivity = null;
    }

    public void setFirstActivity(Activity activity) {
        firstActivity = new WeakReference<>(activity);
    }

    /**
     * Finishes the activity set with setFirstActivity if it is still open.
     */
    public void finishFirstActivity() {
        finishHeld(firstActivity);
        firstActivity = null;
    }

    private void finishHeld(WeakReference<Activity> reference) {
        Activity activity = reference == null ? null : reference.get();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
