package com.quamelin.cdm.helper;

import android.view.View;

/**
 * Lets an ObjectAnimator animate a view's "height" or "width" through its layout params.
 */
public class ViewWrapper {

    private final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }

    public void setHeight(int height) {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    public void setWidth(int width) {
        view.getLayoutParams().width = width;
        view.requestLayout();
    }
}
