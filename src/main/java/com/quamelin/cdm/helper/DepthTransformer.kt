package com.quamelin.cdm.helper

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class DepthTransformer : ViewPager.PageTransformer {

    private val minScale = 0.75f

    /**
     * position is the page's offset in page widths: 0 is centred, and -1 or 1 is one full page to
     * the left or right.
     */
    override fun transformPage(page: View, position: Float) {
        if (position < -1) { /* [-Infinity,-1) */
            // This page is way off-screen to the left.
            page.alpha = 0f
        } else if (position <= 0) { /* [-1,0] */
            page.alpha = 1 + position
            // 设置缩放效果，XY同时设置
            page.scaleX = minScale + (1f - minScale) * (1f - abs(position))
            page.scaleY = minScale + (1f - minScale) * (1f - abs(position))
        } else if (position <= 1) { /* (0,1] */
            // Fade the page out.
            page.alpha = 1 - position
            // 设置缩放效果，XY同时设置
            page.scaleX = minScale + (1f - minScale) * (1f - abs(position))
            page.scaleY = minScale + (1f - minScale) * (1f - abs(position))
        } else { /* (1,+Infinity] *///This page is way off-screen to the right.
            page.alpha = 0f
        }
    }
}
