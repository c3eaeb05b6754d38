/*
 * Lets a click through only when more than 400 ms have passed since the last accepted one; the
 * static timestamp is shared by every caller, and rejected clicks don't restart the wait.
 */
package com.quamelin.cdm.utils.common;

/**
 * @desc 单击过滤
 */
public class FastClickFilter {

    private static final int MIN_CLICK_DELAY_TIME = 400;

    private static long lastClickTime = 0;

    public static boolean filter() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }
}
