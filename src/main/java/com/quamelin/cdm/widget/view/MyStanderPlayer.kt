/*
 * Extends the GSY standard player so its back button is visible only in landscape, re-evaluated on
 * each configuration change. It also pads the bottom bar by the larger side display-cutout inset.
 */
package com.quamelin.cdm.widget.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.quamelin.cdm.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlin.math.max

class MyStanderPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs) {
    init {
        val configuration = context.resources.configuration
        // Applies the orientation at construction, because onConfigurationChanged fires only on
        // later changes.
        configView(configuration)
        initView(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configView(newConfig)
    }

    private fun initView(context: Context) {
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            val cutoutInsets = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
            val max = max(cutoutInsets.left, cutoutInsets.right)
            // Uses the same padding on both sides, e.g. a left cutout of 0 and a right cutout of
            // 90 gives 90 each way.
            findView<View>(R.id.layout_bottom).setPadding(max, 0, max, 0)
            insets
        }
    }

    private fun configView(configuration: Configuration) {
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findView<View>(R.id.back)?.visibility = VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the button's space in portrait.
            findView<View>(R.id.back)?.visibility = INVISIBLE
        }
    }
}
