package com.norvelia;

import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

/**
 * Stores what sign-in stores (the user role and the session key), with the driver's tour and duty
 * status, in the app's preferences.
 */
public final class SignIn {

    private SignIn() {
    }

    public static void as(String role, String sessionKey, String tourId, boolean onDuty) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("user_role", role)
                .putString("session_key", sessionKey)
                .putString("tourId", tourId)
                .putBoolean("driver_on_duty_status", onDuty)
                .commit();
    }
}
