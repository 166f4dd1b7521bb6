/*
 * Checks the menu fragment hosted by both the passenger and driver menu screens. It covers the
 * notification badge driven by a broadcast, the right-hand button that depends on the signed-in
 * role and tour, the drawer toggle, toasts, and finishing every open screen. Setup resets the
 * static badge count and signs in as a passenger, so each test starts from the same stored state.
 * Tests that need another role sign in again before opening a screen.
 */
package com.norvelia.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.norvelia.R;
import com.norvelia.SignIn;
import com.norvelia.application.ApplicationController;
import com.norvelia.driver.DriverMenuActivity;
import com.norvelia.passenger.PassengerMenuActivity;
import com.norvelia.utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AbstractFragmentTest {

    @Before
    public void setUp() {
        // The count is a static field of the application controller, so it is reset here rather
        // than left to whichever test ran before.
        ApplicationController.BADGE_COUNT = 0;
        SignIn.as(AppConstants.PASSENGER, "passenger-key", "", false);
    }

    private static <T extends FragmentActivity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static AbstractFragment menuOf(FragmentActivity screen) {
        // The menu fragment sits in the menu_frame container of each screen.
        return (AbstractFragment) screen.getSupportFragmentManager().findFragmentById(R.id.menu_frame);
    }

    private static void sendBadgeCount(int count) {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(AppConstants.BADGE_COUNT_BROADCAST).putExtra(AppConstants.BADGE_COUNT, count));
        // Runs the queued receiver on the main looper so the badge and the menu row are updated
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void badgeCountBroadcastShowsInTheHeaderAndOnTheNotificationsRow() {
        PassengerMenuActivity screen = open(PassengerMenuActivity.class);
        TextView badge = screen.findViewById(R.id.txt_notification_count);
        ListView menu = screen.findViewById(R.id.list_menu);
        // The notifications row label as it reads with no count; the adapter item at the same
        // position gets " (n)" appended while the count is above zero.
        String notificationsRow = screen.getResources().getStringArray(R.array.passenger_menu)[AppConstants.NOTIFICATION_COUNT_POSITION];

        sendBadgeCount(3);
        assertEquals("3", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(notificationsRow + " (3)", menu.getAdapter().getItem(AppConstants.NOTIFICATION_COUNT_POSITION));

        // Counts above 99 show as 99 in the header badge.
        sendBadgeCount(150);
        assertEquals("99", badge.getText().toString());

        // Zero hides the badge and restores the plain row label.
        sendBadgeCount(0);
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(notificationsRow, menu.getAdapter().getItem(AppConstants.NOTIFICATION_COUNT_POSITION));
    }

    @Test
    public void onlyADriverWithNoTourSeesTheOnlineOfflineButton() {
        SignIn.as(AppConstants.DRIVER, "driver-key", "", true);
        // With an empty third sign-in argument, the driver's right button is visible and shows the
        // icon_log_out drawable.
        ImageButton onDuty = open(DriverMenuActivity.class).findViewById(R.id.ibtn_right);
        assertEquals(View.VISIBLE, onDuty.getVisibility());
        assertEquals(R.drawable.icon_log_out, shadowOf(onDuty.getDrawable()).getCreatedFromResId());

        // A non-empty tour value such as tour-7 makes the button invisible rather than gone, and
        // so does the passenger role.
        SignIn.as(AppConstants.DRIVER, "driver-key", "tour-7", true);
        assertEquals(View.INVISIBLE, open(DriverMenuActivity.class).findViewById(R.id.ibtn_right).getVisibility());

        SignIn.as(AppConstants.PASSENGER, "passenger-key", "", false);
        assertEquals(View.INVISIBLE, open(PassengerMenuActivity.class).findViewById(R.id.ibtn_right).getVisibility());
    }

    @Test
    public void menuButtonOpensAndClosesTheMenu() {
        PassengerMenuActivity screen = open(PassengerMenuActivity.class);
        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        // The drawer is open right after setup; each tap on the left button flips it.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        screen.findViewById(R.id.ibtn_left).performClick();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        screen.findViewById(R.id.ibtn_left).performClick();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void toastsShowTheirText() {
        AbstractFragment menu = menuOf(open(PassengerMenuActivity.class));
        menu.displayToastMessage("Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        menu.displayLongToastMessage("Saved for later");
        assertEquals("Saved for later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearActivityStackFinishesTheOpenScreens() {
        Activity passenger = open(PassengerMenuActivity.class);
        DriverMenuActivity driver = open(DriverMenuActivity.class);
        // Called from the driver screen's menu, it also finishes the passenger screen opened
        // earlier.
        menuOf(driver).clearActivityStack();
        assertTrue(passenger.isFinishing());
        assertTrue(driver.isFinishing());
    }
}
