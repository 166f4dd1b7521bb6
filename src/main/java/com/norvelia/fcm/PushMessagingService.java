/*
 * Receives Firebase data messages and turns each one that carries a non-empty body into a system
 * notification. onMessageReceived filters the message and, on Android N and later, checks a
 * permission. sendNotification then picks the target activity from the stored user role, adds the
 * notification type as an extra, and posts the notification only while a session key is stored. A
 * driver who gets a new-job message while the app is paused hears a custom tone at maximum
 * notification volume, and the job time and a flag are recorded. Other cases use the default
 * sound, vibration and lights.
 */
package com.norvelia.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.norvelia.R;
import com.norvelia.application.ApplicationController;
import com.norvelia.driver.DriverMenuActivity;
import com.norvelia.passenger.PassengerMenuActivity;
import com.norvelia.permissions.PermissionUtil;
import com.norvelia.utils.AppConstants;
import com.norvelia.utils.AppPreferenceManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class PushMessagingService extends FirebaseMessagingService implements AppConstants {
    /**
     * Each role has a fixed ID, so a new notification replaces the previous one for that role
     * instead of stacking.
     */
    public static final int PASSENGER_NOTIFICATION_ID = 4567;
    public static final int DRIVER_NOTIFICATION_ID = 1597;
    /**
     * Passed to PermissionUtil to look up the name of the permission checked before posting.
     */
    public static final int PERMISSION_REQUEST_ACCESS_NOTIFICATION_POLICY = 116;

    private NotificationManager mNotificationManager;
    PermissionUtil permissionUtil = new PermissionUtil();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages whose data lacks body, or has it empty, produce no notification.
        if (!TextUtils.isEmpty(remoteMessage.getData().get("body"))) {
            // Log data to Log Cat
            Log.d(FCM_TAG, "From: " + remoteMessage.getFrom());
            Log.d(FCM_TAG, "Message data payload: " + remoteMessage.getData());
            Log.d(FCM_TAG, "Message data : " + remoteMessage.getData().get("body"));
            // Below Android N the check is skipped; from N on, the notification is posted only
            // when the permission named by PermissionUtil is granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || ContextCompat.checkSelfPermission(ApplicationController.context, permissionUtil.getPermissionName(PERMISSION_REQUEST_ACCESS_NOTIFICATION_POLICY)) == PackageManager.PERMISSION_GRANTED) {
                sendNotification(remoteMessage.getData().get("body"), remoteMessage.getData().get("notificationType"));
            }

        }
    }

    private void sendNotification(String msg, String notificationType) {

        mNotificationManager = (NotificationManager)
                this.getSystemService(Context.NOTIFICATION_SERVICE);

        String user_role = new AppPreferenceManager(getApplicationContext()).getUserRole();

        Intent newIntent = new Intent();
        // Role comparison ignores case; a role that matches neither constant leaves the intent
        // without a target class.
        if (user_role.equalsIgnoreCase(PASSENGER)) {
            newIntent.setClass(getApplicationContext(), PassengerMenuActivity.class);
            newIntent.putExtra(IS_TO_NOTIFICATION, true);
        } else if (user_role.equalsIgnoreCase(DRIVER)) {
            newIntent.setClass(getApplicationContext(), DriverMenuActivity.class);
            newIntent.putExtra(IS_TO_NOTIFICATION, true);
        }


        if (!TextUtils.isEmpty(notificationType)) {
            newIntent.putExtra(NOTIFICATION_TYPE, notificationType);
        }
        // CLEAR_TOP closes any activities above the target when it already exists in the task, so
        // tapping brings that instance forward.
        newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 is shared by every notification, so FLAG_UPDATE_CURRENT puts this
        // message's extras into the pending intent. FLAG_ONE_SHOT lets it fire only once.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                newIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(getApplicationContext())
                        .setSmallIcon(getNotificationIcon())
                        .setContentTitle(getApplicationContext().getString(R.string.app_name))
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(msg))
                        .setContentText(msg);

        mBuilder.setColor(getResources().getColor(R.color.notification_bg_color));
        mBuilder.setAutoCancel(true);

        mBuilder.setContentIntent(contentIntent);
        String session_id = new AppPreferenceManager(getApplicationContext()).getSessionKey();


        // Without a stored session key nothing is posted, even though the intent and builder have
        // already been built.
        if (session_id != null && !session_id.equals("")) {
            if (user_role.equalsIgnoreCase(PASSENGER)) {
                mBuilder.setDefaults(Notification.DEFAULT_ALL);
                mNotificationManager.notify(PASSENGER_NOTIFICATION_ID, mBuilder.build());
            } else {
                // IS_PAUSED and the new-job type must both hold. The flag and stored time are left
                // in ApplicationController and preferences for other code to read.
                if (ApplicationController.IS_PAUSED && !TextUtils.isEmpty(notificationType) &&
                        notificationType.trim().equalsIgnoreCase(NOTIFICATION_TYPE_NEW_JOB)) {
                    ApplicationController.IS_NEW_JOB_NOTIFICATION_TRIGGERED = true;
                    new AppPreferenceManager(ApplicationController.context).setNewJobTime(System.currentTimeMillis());
                    increaseNotificationVolume();
                    // The custom tone is used instead of DEFAULT_ALL here, so this branch gets no
                    // default vibration or lights.
                    mBuilder.setSound(Uri.parse("android.resource://" + ApplicationController.context.getPackageName() + "/" + R.raw.alert_tone));
                } else {
                    mBuilder.setDefaults(Notification.DEFAULT_ALL);

                }

                mNotificationManager.notify(DRIVER_NOTIFICATION_ID, mBuilder.build());
            }
        }
    }

    /**
     * Every branch returns app_logo, so the icon is the same on every API level.
     */
    public static int getNotificationIcon() {
        boolean whiteIcon = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
        if (DRIVER.equalsIgnoreCase(PASSENGER)) {
            return R.drawable.app_logo;
        } else if (whiteIcon) {
            return R.drawable.app_logo;
        }
        return R.drawable.app_logo;
    }

    public void increaseNotificationVolume() {
        // Without an application context the volume is left unchanged.
        if (ApplicationController.context != null) {

            AudioManager am = (AudioManager) ApplicationController.context.getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
            // Flag 0 sets the notification stream to its maximum without showing the volume UI.
            am.setStreamVolume(AudioManager.STREAM_NOTIFICATION, maxVolume, 0);
        }
    }


}
