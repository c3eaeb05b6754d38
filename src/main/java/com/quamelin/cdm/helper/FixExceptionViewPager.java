/*
 * ViewPager whose touch handling catches IllegalArgumentException from the base class, so a
 * failing event is reported as not handled and not intercepted instead of ending the app.
 */
package com.quamelin.cdm.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that ignores the "pointerIndex out of range" errors zoomable pages cause on
 * multi-touch.
 */
public class FixExceptionViewPager extends ViewPager {

    /**
     * The two-argument constructor lets the pager be inflated from XML.
     */
    public FixExceptionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
