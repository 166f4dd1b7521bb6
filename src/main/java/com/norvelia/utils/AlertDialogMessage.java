package com.norvelia.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.norvelia.R;

/**
 * Shows the app's alert messages and keeps the one showing, so that a new screen can close it.
 */
public class AlertDialogMessage {

    private static AlertDialog alertDialog;

    public static void showAlertMessage(Activity activity, String message) {
        cancelPreviousAlertDialog();
        alertDialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public static void cancelPreviousAlertDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = null;
    }
}
