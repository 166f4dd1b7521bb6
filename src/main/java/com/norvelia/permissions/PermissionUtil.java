package com.norvelia.permissions;

import android.Manifest;

import com.norvelia.fcm.PushMessagingService;

/**
 * Maps the app's permission request codes to the Android permissions behind them.
 */
public class PermissionUtil {

    public String getPermissionName(int requestCode) {
        switch (requestCode) {
            case PushMessagingService.PERMISSION_REQUEST_ACCESS_NOTIFICATION_POLICY:
                return Manifest.permission.ACCESS_NOTIFICATION_POLICY;
            default:
                return null;
        }
    }
}
