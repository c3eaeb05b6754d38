package com.zenlator.cgmlib;

import android.util.Log;

/**
 * SDK log: written to logcat and handed to the listener set with CgmManager.setLogListener, both
 * only while enabled.
 */
public class LogUtils {
    private static final String TAG = "CgmLib";
    private static boolean enable = true;

    public static void setEnable(boolean isEnable) {
        enable = isEnable;
    }

    public static void d(String msg) {
        print(Log.DEBUG, msg);
    }

    public static void i(String msg) {
        print(Log.INFO, msg);
    }

    public static void e(String msg) {
        print(Log.ERROR, msg);
    }

    public static void error(String msg) {
        print(Log.ERROR, msg);
    }

    private static void print(int type, String msg) {
        if (enable) {
            Log.println(type, TAG, msg);
            CgmManager.getInstance().log(type, msg);
        }
    }
}
