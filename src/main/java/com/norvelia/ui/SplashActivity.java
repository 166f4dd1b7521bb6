package com.norvelia.ui;

import android.app.Activity;
import android.os.Bundle;

import com.norvelia.driver.DriverMenuActivity;
import com.norvelia.passenger.PassengerMenuActivity;
import com.norvelia.utils.AppConstants;
import com.norvelia.utils.AppPreferenceManager;

/**
 * The launcher: opens the menu of the stored user role, the driver's or else the passenger's.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isDriver = AppConstants.DRIVER.equalsIgnoreCase(new AppPreferenceManager(this).getUserRole());
        new ActivityHelperImpl(this).switchToActivity(this,
                isDriver ? DriverMenuActivity.class : PassengerMenuActivity.class, null);
    }
}
