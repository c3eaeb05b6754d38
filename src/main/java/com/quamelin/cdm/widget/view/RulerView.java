/*
 * Draws a horizontal scale whose ticks slide under a fixed centre indicator. The current position
 * is a step: a count of 10^-precision units, kept between minStep and maxStep. setDefaultValue
 * turns the string range and default into steps. Touch drags shift the step through setStep, which
 * clamps it and tells the listener when the rounded step changes. onDraw paints only the ticks
 * that fall inside the view.
 */
package com.quamelin.cdm.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamelin.cdm.utils.common.DensityUtil;

import java.math.BigDecimal;

/**
 * 刻度尺：拖动刻度选值，中间的指示线标出当前值。Values step by 0.1 unless a precision (number of
 * decimals) is given; every tenth tick is long and labelled.
 */
public class RulerView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels between adjacent ticks. This is also the drag distance that moves the value by one
     * step.
     */
    private final int tickSpace = DensityUtil.dip2Px(8);
    private int indicatorLineColor = Color.parseColor("#02AA5D");
    /**
     * Number of decimals. One step is 10^-precision of a value unit, so precision 1 makes each
     * step 0.1.
     */
    private int precision = 1;
    private int minStep;
    private int maxStep = 1000;
    /**
     * Kept as a float so partial steps scroll smoothly during a drag. It is rounded when read and
     * snapped to a whole step on release.
     */
    private float currentStep;
    private float lastX;
    private OnValueChangeListener listener;

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    public RulerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DensityUtil.dip2Px(12));
    }

    public void setDefaultValue(String minValue, String maxValue, String defaultValue) {
        setDefaultValue(minValue, maxValue, defaultValue, "1");
    }

    public void setDefaultValue(String minValue, String maxValue, String defaultValue, String decimalPrecision) {
        // Precision is set first because toStep uses it for the three bounds below. For example,
        // precision "1", min "30", max "200" and default "60.5" give steps 300, 2000 and 605. Text
        // that cannot be parsed falls back to 1, 0, 100 and 0.
        precision = (int) parse(decimalPrecision, 1);
        minStep = toStep(parse(minValue, 0));
        // maxStep never drops below minStep, so a reversed range collapses to a single value.
        maxStep = Math.max(minStep, toStep(parse(maxValue, 100)));
        setStep(toStep(parse(defaultValue, 0)));
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public void setIndicatorLineColor(int color) {
        indicatorLineColor = color;
        invalidate();
    }

    public float getCurrentValue() {
        return toValue(Math.round(currentStep)).floatValue();
    }

    public String getFormatValue() {
        return toValue(Math.round(currentStep)).toPlainString();
    }

    /**
     * Step 605 with precision 1 gives 60.5. BigDecimal keeps the decimal exact instead of a float
     * approximation.
     */
    private BigDecimal toValue(int step) {
        return BigDecimal.valueOf(step).movePointLeft(precision);
    }

    private int toStep(float value) {
        return Math.round(value * (float) Math.pow(10, precision));
    }

    private static float parse(String text, float defValue) {
        try {
            return Float.parseFloat(text);
        } catch (Exception e) {
            return defValue;
        }
    }

    private void setStep(float step) {
        // Rounded steps are compared, so movement within one step does not call the listener.
        int oldStep = Math.round(currentStep);
        currentStep = Math.max(minStep, Math.min(maxStep, step));
        invalidate();
        if (listener != null && Math.round(currentStep) != oldStep) {
            listener.onValueChange(getCurrentValue());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Stops parent scroll containers from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left moves the scale left, i.e. to larger values.
                setStep(currentStep + (lastX - event.getX()) / tickSpace);
                // Resetting lastX means each move event applies only its own delta. With tickSpace
                // 8, a 24-pixel move shifts the value by 3 steps.
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps the value to the nearest whole step on release.
                setStep(Math.round(currentStep));
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        int height = getHeight();
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(DensityUtil.dip2Px(1));
        // Draws only the steps within half the width of the centre, plus one spare tick on each
        // side, limited to the allowed range.
        int first = Math.max(minStep, (int) (currentStep - centerX / tickSpace) - 1);
        int last = Math.min(maxStep, (int) (currentStep + centerX / tickSpace) + 1);
        for (int step = first; step <= last; step++) {
            float x = centerX + (step - currentStep) * tickSpace;
            // Every tenth step is a long, labelled tick. With precision 1, steps 600 and 610 are
            // labelled 60 and 61 once trailing zeros are stripped.
            boolean isLong = step % 10 == 0;
            canvas.drawLine(x, 0, x, height * (isLong ? 0.5f : 0.3f), paint);
            if (isLong) {
                canvas.drawText(toValue(step).stripTrailingZeros().toPlainString(), x, height * 0.85f, paint);
            }
        }
        // The indicator is drawn last so it sits on top of the ticks at the centre.
        paint.setColor(indicatorLineColor);
        paint.setStrokeWidth(DensityUtil.dip2Px(3));
        canvas.drawLine(centerX, 0, centerX, height * 0.6f, paint);
    }
}
