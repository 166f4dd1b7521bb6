/*
 * Toggles the driver's duty status in three steps: a network check on the calling thread, a form
 * POST on a new thread, and handling of the reply back on the UI thread. The requested status and
 * session key are read before the thread starts. The preference and button change only after the
 * backend reports success.
 */
package com.norvelia.networking;

import android.app.Activity;
import android.widget.ImageButton;

import com.norvelia.R;
import com.norvelia.ui.ActivityHelperImpl;
import com.norvelia.utils.AlertDialogMessage;
import com.norvelia.utils.AppConstants;
import com.norvelia.utils.AppPreferenceManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * Asks the backend to set the driver's on-duty status to the opposite of the stored one. On
 * success the new status is stored and shown on the button; otherwise the message is shown.
 */
public class DriverOnDutyApi {

    private final Activity activity;
    private final ImageButton ibtnOnDuty;
    private final AppPreferenceManager appPreferenceManager;
    private final ResponseParser responseParser;

    public DriverOnDutyApi(Activity activity, ImageButton ibtnOnDuty) {
        this.activity = activity;
        this.ibtnOnDuty = ibtnOnDuty;
        appPreferenceManager = new AppPreferenceManager(activity);
        responseParser = new ResponseParser(activity);
    }

    public void callDriverOnDutyApi() {
        if (!new ActivityHelperImpl(activity).isNetworkAvailable(activity)) {
            AlertDialogMessage.showAlertMessage(activity, activity.getString(R.string.no_network));
            return;
        }
        // Asks for the opposite of the stored value; an unset status reads as false, so the first
        // call asks to go on duty.
        final boolean onDuty = !appPreferenceManager.getDriverOnDutyStatus();
        final String sessionKey = appPreferenceManager.getSessionKey();
        // Android forbids network I/O on the main thread, so the POST runs on a plain thread;
        // views may only be touched on the UI thread, so the result is handled there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String response = post(sessionKey, onDuty);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onResponse(response, onDuty);
                    }
                });
            }
        }).start();
    }

    private void onResponse(String response, boolean onDuty) {
        // An unreachable backend gives a null response, which ResponseParser reads as
        // ERROR_TECHNICAL with its technical error message.
        if (AppConstants.SUCCESS_MSG.equals(responseParser.getStatus(response))) {
            appPreferenceManager.setDriverOnDutyStatus(onDuty);
            ibtnOnDuty.setImageResource(onDuty ? R.drawable.icon_log_out : R.drawable.icon_log_out_disable);
        } else {
            AlertDialogMessage.showAlertMessage(activity, responseParser.getMessage(response));
        }
    }

    /** POSTs the form sessionKey=...&onDuty=... to driver/onDuty; null when the backend can't be reached. */
    private String post(String sessionKey, boolean onDuty) {
        try {
            URL url = new URL(activity.getString(R.string.base_url) + "driver/onDuty");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Only the session key needs encoding; the boolean becomes the literal true or false,
            // e.g. sessionKey=driver-key&onDuty=true.
            String body = "sessionKey=" + URLEncoder.encode(sessionKey, "UTF-8") + "&onDuty=" + onDuty;
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
            try (InputStream in = connection.getInputStream()) {
                // \A matches only at the start of input, so next() returns the whole body as one
                // token; an empty body has no token and gives "".
                Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
                return scanner.hasNext() ? scanner.next() : "";
            }
        } catch (IOException e) {
            // Any I/O failure gives null, including an HTTP error status, which makes
            // getInputStream throw.
            return null;
        }
    }
}
