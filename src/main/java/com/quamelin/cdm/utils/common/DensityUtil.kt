/*
 * Converts dp and sp to pixels and back using the display metrics of the application context's
 * resources.
 */
package com.quamelin.cdm.utils.common

import com.quamelin.cdm.CQSSApplication

object DensityUtil {
    val resources = CQSSApplication.context.resources

    @JvmStatic
    fun dip2Px(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    @JvmStatic
    fun dip2Px(value: Float): Int = (value * resources.displayMetrics.density).toInt()

    @JvmStatic
    fun sp2Px(value: Int): Int = (value * resources.displayMetrics.scaledDensity).toInt()

    @JvmStatic
    fun sp2Px(value: Float): Int = (value * resources.displayMetrics.scaledDensity).toInt()

    @JvmStatic
    fun px2dip(px: Int): Float = px / resources.displayMetrics.density

    @JvmStatic
    fun px2sp(px: Int): Float = px / resources.displayMetrics.scaledDensity

    @JvmStatic
    fun dimen2Px(resource: Int): Int = resources.getDimensionPixelSize(resource)
}
