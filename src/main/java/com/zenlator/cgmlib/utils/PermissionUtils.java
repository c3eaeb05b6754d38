/*
 * Checks that the runtime permissions Bluetooth scanning needs on the running Android version are
 * granted, each through ContextCompat.
 */
package com.zenlator.cgmlib.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    /**
     * Bluetooth scan and connect from API 31 on, fine location before.
     */
    public static boolean checkPermission(Context context) {
        // API 31 is where Android made Bluetooth scan and connect runtime permissions; both must
        // be granted, or the answer is false.
        if (Build.VERSION.SDK_INT >= 31) {
            return granted(context, Manifest.permission.BLUETOOTH_SCAN) && granted(context, Manifest.permission.BLUETOOTH_CONNECT);
        }
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
