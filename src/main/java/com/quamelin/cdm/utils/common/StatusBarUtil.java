/*
 * Pushes a view's content below the status bar by setting its top margin or adding to its top
 * padding.
 */
package com.quamelin.cdm.utils.common;

import android.view.ViewGroup;

import com.blankj.utilcode.util.BarUtils;

public class StatusBarUtil {

    public static void fitsSystemWindowsMargin(ViewGroup view) {
        // Layout params without margins leave the view unchanged; the margin is set, not added, so
        // repeat calls give the same result.
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.topMargin = BarUtils.getStatusBarHeight();
            view.setLayoutParams(layoutParams);
        }
    }

    public static void fitsSystemWindowsPadding(ViewGroup view) {
        if (view != null) {
            int paddingStart = view.getPaddingStart();
            int paddingEnd = view.getPaddingEnd();
            int paddingTop = view.getPaddingTop();
            int paddingBottom = view.getPaddingBottom();
            // Padding is added to the current value, so each call shifts content down by another
            // status bar height.
            view.setPadding(paddingStart, paddingTop + BarUtils.getStatusBarHeight(), paddingEnd, paddingBottom);
        }
    }

}
