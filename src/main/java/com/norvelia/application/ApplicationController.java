/*
 * Keeps app-wide state in static fields that any code can read without a reference to the
 * Application: the application context, a paused flag, a new-job flag, a badge count and the list
 * of live activities. onCreate stores the context and registers ActivityTracker, which keeps the
 * list and the paused flag current as the system reports each activity's lifecycle.
 */
package com.norvelia.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application: it holds the state that the screens and the push service share, and
 * keeps the list of open activities and whether the app is paused.
 */
public class ApplicationController extends Application {

    public static Context context;
    /**
     * The last pause or resume of any activity sets this, so it also reads true in the gap between
     * one activity pausing and the next one resuming.
     */
    public static boolean IS_PAUSED;
    public static boolean IS_NEW_JOB_NOTIFICATION_TRIGGERED;
    public static int BADGE_COUNT;
    /**
     * Activities stay in creation order and leave the list only when destroyed, so an activity
     * that has finished but is not yet destroyed is still listed.
     */
    public static final List<Activity> activityStack = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    /**
     * The format of the notification badge.
     */
    public static NumberFormat getNumberFormatter() {
        // Each call returns a new format for the current locale; an integer format rounds
        // fractions and may group digits, e.g. 1234 shows as 1,234 in an English locale.
        return NumberFormat.getIntegerInstance();
    }

    private static class ActivityTracker implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityStack.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activityStack.remove(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            IS_PAUSED = false;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            IS_PAUSED = true;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
