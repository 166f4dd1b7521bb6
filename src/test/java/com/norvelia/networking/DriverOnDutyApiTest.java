/*
 * Drives the duty toggle end to end. Robolectric builds a real DriverMenuActivity, the test clicks
 * the button at ibtn_right, and a TaxiBackendStub answers the HTTP request on the port of the
 * app's base_url. The request runs on a background thread and its reply is posted to the main
 * looper, so the tests poll with awaitMainThread before asserting.
 */
package com.norvelia.networking;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageButton;

import com.norvelia.R;
import com.norvelia.SignIn;
import com.norvelia.driver.DriverMenuActivity;
import com.norvelia.utils.AppConstants;
import com.norvelia.utils.AppPreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URI;
import java.util.concurrent.Callable;

import backend.TaxiBackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DriverOnDutyApiTest {

    private TaxiBackendStub backend;
    private DriverMenuActivity screen;
    private ImageButton onDuty;
    private AppPreferenceManager preferences;

    @Before
    public void setUp() throws Exception {
        // Stored before the activity is built, so anything the screen reads at creation sees a
        // signed-in, off-duty driver.
        SignIn.as(AppConstants.DRIVER, "driver-key", "", false);
        screen = Robolectric.buildActivity(DriverMenuActivity.class).setup().get();
        // The port comes from base_url, so the app's requests reach the stub with no change to the
        // URL.
        backend = new TaxiBackendStub(URI.create(screen.getString(R.string.base_url)).getPort());
        onDuty = screen.findViewById(R.id.ibtn_right);
        preferences = new AppPreferenceManager(screen);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the answer has been handled, as the app's main thread would. */
    private static void awaitMainThread(Callable<Boolean> handled) throws Exception {
        // Polls at most 200 rounds of 25 ms (about 5 seconds) and idles the main looper each round
        // so the posted reply handler runs; on timeout it returns quietly and leaves failure to
        // the assertions.
        for (int i = 0; i < 200 && !handled.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String alertMessage() {
        // getLatestDialog gives the most recently shown dialog, so this reads whichever alert
        // appeared last.
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void tapsTurnTheDriverOnAndOffDuty() throws Exception {
        onDuty.performClick();
        // Waits on the preference because it is written only on success, in the same UI-thread
        // step that sets the button image.
        awaitMainThread(() -> preferences.getDriverOnDutyStatus());
        assertEquals(Boolean.TRUE, backend.getDutyStatus("driver-key"));
        assertEquals(R.drawable.icon_log_out, shadowOf(onDuty.getDrawable()).getCreatedFromResId());

        // The stored status is now true, so this tap asks for false and turns the driver off duty.
        onDuty.performClick();
        awaitMainThread(() -> !preferences.getDriverOnDutyStatus());
        assertEquals(Boolean.FALSE, backend.getDutyStatus("driver-key"));
        assertEquals(R.drawable.icon_log_out_disable, shadowOf(onDuty.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aRefusalShowsTheBackendsMessageAndKeepsTheStatus() throws Exception {
        // Re-signing with an empty session key makes the stub refuse, and its refusal text is what
        // the alert must show.
        SignIn.as(AppConstants.DRIVER, "", "", false);
        onDuty.performClick();
        awaitMainThread(() -> ShadowAlertDialog.getLatestDialog() != null);

        assertEquals("Your session has expired. Please sign in again.", alertMessage());
        assertFalse(preferences.getDriverOnDutyStatus());
        assertEquals(R.drawable.icon_log_out_disable, shadowOf(onDuty.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withNoNetworkTheMessageShowsAndNothingIsSent() throws Exception {
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        onDuty.performClick();
        // Without a network no thread starts, so a fixed pause and one idle are enough before
        // checking that nothing reached the backend.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(screen.getString(R.string.no_network), alertMessage());
        // Null means the stub never recorded a status for this key, so no request arrived.
        assertNull(backend.getDutyStatus("driver-key"));
        assertFalse(preferences.getDriverOnDutyStatus());
    }
}
