/*
 * Glide view target that sizes a loaded drawable in dp and sets it as the TextView's only compound
 * drawable. It goes on the side chosen by location, which defaults to TOP.
 */
package com.quamelin.cdm.helper

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.quamelin.cdm.utils.common.DensityUtil

class TextViewTarget(
    textView: TextView,
    private val width: Int = 32,
    private val height: Int = 32,
    private val location: Int = 1
) :
    CustomViewTarget<TextView, Drawable?>(textView) {

    companion object {
        const val LEFT = 0
        const val TOP = 1
        const val RIGHT = 2
        const val BOTTOM = 3
    }

    override fun onResourceReady(
        drawable: Drawable,
        transition: Transition<in Drawable?>?
    ) {
        // Bounds must be set because setCompoundDrawables uses them as given. Width and height are
        // dp values turned into pixels, 32 by default.
        drawable.setBounds(
            0,
            0,
            DensityUtil.dip2Px(width),
            DensityUtil.dip2Px(height)
        )
        // Each branch clears the other three sides, and a location outside 0 to 3 leaves the view
        // unchanged.
        when (location) {
            RIGHT -> view.setCompoundDrawables(null, null, drawable, null)
            LEFT -> view.setCompoundDrawables(drawable, null, null, null)
            TOP -> view.setCompoundDrawables(null, drawable, null, null)
            BOTTOM -> view.setCompoundDrawables(
                null,
                null,
                null, drawable
            )
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {

    }

    override fun onResourceCleared(placeholder: Drawable?) {

    }

}
