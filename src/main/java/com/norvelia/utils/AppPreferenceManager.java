/*
 * Reads and writes a few keys in the default shared preferences, so separate instances see the
 * same values. Writes use apply, which updates memory at once and saves to disk in the background.
 */
package com.norvelia.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's shared preferences. Unset strings read as empty.
 */
public class AppPreferenceManager {

    private static final String USER_ROLE = "user_role";
    private static final String SESSION_KEY = "session_key";
    private static final String DRIVER_ON_DUTY_STATUS = "driver_on_duty_status";
    private static final String NEW_JOB_TIME = "new_job_time";

    private final SharedPreferences preferences;

    public AppPreferenceManager(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getUserRole() {
        return preferences.getString(USER_ROLE, "");
    }

    public String getSessionKey() {
        return preferences.getString(SESSION_KEY, "");
    }

    public String getTourId() {
        return preferences.getString(AppConstants.TOUR_ID, "");
    }

    public boolean getDriverOnDutyStatus() {
        // An unset status reads as false, i.e. off duty.
        return preferences.getBoolean(DRIVER_ON_DUTY_STATUS, false);
    }

    public void setDriverOnDutyStatus(boolean onDuty) {
        preferences.edit().putBoolean(DRIVER_ON_DUTY_STATUS, onDuty).apply();
    }

    /**
     * Overwrites any earlier time, so only the latest new-job time is kept.
     */
    public void setNewJobTime(long time) {
        preferences.edit().putLong(NEW_JOB_TIME, time).apply();
    }
}
