/*
 * Checks that the splash screen, started with the app's launcher intent, finishes itself and opens
 * the menu screen of the role stored at sign-in. It also checks that the application controller
 * tracks created screens and the paused state through the lifecycle.
 */
package com.norvelia.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.norvelia.SignIn;
import com.norvelia.application.ApplicationController;
import com.norvelia.driver.DriverMenuActivity;
import com.norvelia.passenger.PassengerMenuActivity;
import com.norvelia.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Starts the launcher as Android does and gives the screen that it opens. */
    private static String launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the package manager, as a home screen would get it, and
        // is handed to SplashActivity, which is built directly.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertTrue(splash.isFinishing());
        // Robolectric does not build the started screen; the intent the splash started is read
        // back and only its class name is returned.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theLauncherOpensTheMenuOfTheStoredRole() {
        SignIn.as(AppConstants.PASSENGER, "passenger-key", "", false);
        assertEquals(PassengerMenuActivity.class.getName(), launch());

        SignIn.as(AppConstants.DRIVER, "driver-key", "", false);
        assertEquals(DriverMenuActivity.class.getName(), launch());
    }

    @Test
    public void theApplicationKeepsTheOpenScreensAndWhetherItIsPaused() {
        ActivityController<PassengerMenuActivity> screen = Robolectric.buildActivity(PassengerMenuActivity.class).setup();
        assertTrue(ApplicationController.activityStack.contains(screen.get()));
        assertFalse(ApplicationController.IS_PAUSED);

        // IS_PAUSED follows the latest pause or resume of the screen.
        screen.pause();
        assertTrue(ApplicationController.IS_PAUSED);
        screen.resume();
        assertFalse(ApplicationController.IS_PAUSED);

        screen.pause().stop().destroy();
        // Destroying the screen takes it out of the activity stack.
        assertFalse(ApplicationController.activityStack.contains(screen.get()));
    }
}
