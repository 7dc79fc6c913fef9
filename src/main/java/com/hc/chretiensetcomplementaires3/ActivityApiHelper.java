/*
 * Wraps two platform calls that exist only from newer API levels, so MainActivity can reach them
 * behind its own SDK_INT checks. Each method forwards to the given activity and returns its result
 * unchanged.
 */
package com.hc.chretiensetcomplementaires3;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

final class ActivityApiHelper {

    private ActivityApiHelper() {
        // Cette classe ne doit pas avoir d'instances
    }

    /**
     * The caller must check SDK_INT >= O first. MainActivity does this and falls back to
     * startService on older devices.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    static ComponentName startForegroundService(@NonNull MainActivity activity, Intent serviceIntent) {
        return activity.startForegroundService(serviceIntent);
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    static boolean shouldShowRationale(@NonNull MainActivity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
