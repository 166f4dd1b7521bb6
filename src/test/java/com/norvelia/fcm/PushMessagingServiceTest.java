/*
 * Checks how PushMessagingService turns a data message into a notification. Each test calls
 * onMessageReceived directly with a built RemoteMessage and reads what was posted from
 * Robolectric's shadow NotificationManager. setUp grants the notification-policy permission and
 * clears both static ApplicationController flags, so each test starts in the foreground with no
 * new-job alert recorded. Every test first stores a signed-in state through SignIn.
 */
package com.norvelia.fcm;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;
import com.norvelia.R;
import com.norvelia.SignIn;
import com.norvelia.application.ApplicationController;
import com.norvelia.passenger.PassengerMenuActivity;
import com.norvelia.utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushMessagingServiceTest {

    private Application app;
    private PushMessagingService service;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NOTIFICATION_POLICY);
        // setupService creates the service and runs its onCreate, as the system does before
        // delivering messages.
        service = Robolectric.setupService(PushMessagingService.class);
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        ApplicationController.IS_PAUSED = false;
        ApplicationController.IS_NEW_JOB_NOTIFICATION_TRIGGERED = false;
    }

    private void push(String body, String notificationType) {
        // Delivery runs on the calling thread, so the tests can assert as soon as push returns.
        service.onMessageReceived(new RemoteMessage.Builder("to")
                .addData("body", body).addData("notificationType", notificationType).build());
    }

    @Test
    public void passengerPushOpensThePassengerMenu() {
        SignIn.as(AppConstants.PASSENGER, "passenger-key", "", false);
        push("Your driver has arrived", AppConstants.NOTIFICATION_TYPE_GENERAL);

        Notification notification = notifications.getNotification(PushMessagingService.PASSENGER_NOTIFICATION_ID);
        assertEquals("Your driver has arrived", shadowOf(notification).getContentText().toString());
        // getSavedIntent recovers the Intent inside the notification's PendingIntent, so the test
        // can check which screen a tap opens and with which extras.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PassengerMenuActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra(AppConstants.IS_TO_NOTIFICATION, false));
        assertEquals(AppConstants.NOTIFICATION_TYPE_GENERAL, intent.getStringExtra(AppConstants.NOTIFICATION_TYPE));

        // The second push uses the same PASSENGER_NOTIFICATION_ID, so the intent read next must
        // carry the new type.
        push("A new job is offered", AppConstants.NOTIFICATION_TYPE_NEW_JOB);
        notification = notifications.getNotification(PushMessagingService.PASSENGER_NOTIFICATION_ID);
        intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AppConstants.NOTIFICATION_TYPE_NEW_JOB, intent.getStringExtra(AppConstants.NOTIFICATION_TYPE));
    }

    @Test
    public void driverNewJobInTheBackgroundRingsTheAlertTone() {
        SignIn.as(AppConstants.DRIVER, "driver-key", "", true);
        // Marks the app as in the background, the state in which a driver's new job is expected to
        // ring the alert tone at full volume.
        ApplicationController.IS_PAUSED = true;
        AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Starting the notification volume at 0 makes the later equality prove that the volume was
        // raised to the stream's maximum.
        audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 0, 0);
        push("New job near you", AppConstants.NOTIFICATION_TYPE_NEW_JOB);

        Notification notification = notifications.getNotification(PushMessagingService.DRIVER_NOTIFICATION_ID);
        assertEquals(Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.alert_tone), notification.sound);
        assertEquals(audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION),
                audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        // Any positive time passes; only that a time was recorded is checked.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getLong("new_job_time", 0) > 0);
        assertTrue(ApplicationController.IS_NEW_JOB_NOTIFICATION_TRIGGERED);
    }

    @Test
    public void nothingIsPostedWithoutSessionBodyOrPermission() {
        // An empty session key alone must keep anything from being posted.
        SignIn.as(AppConstants.PASSENGER, "", "", false);
        push("No session", AppConstants.NOTIFICATION_TYPE_GENERAL);
        assertEquals(0, notifications.size());

        SignIn.as(AppConstants.PASSENGER, "passenger-key", "", false);
        // With a valid session, an empty body still posts nothing.
        push("", AppConstants.NOTIFICATION_TYPE_GENERAL);
        assertEquals(0, notifications.size());

        // Session and body are valid now, so the denied permission alone keeps the count at 0.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_NOTIFICATION_POLICY);
        push("No permission", AppConstants.NOTIFICATION_TYPE_GENERAL);
        assertEquals(0, notifications.size());
    }
}
