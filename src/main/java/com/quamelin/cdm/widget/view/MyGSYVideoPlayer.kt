/*
 * Extends the GSY standard player with a custom layout whose back, iv_back and iv_menu controls
 * are shown according to screen orientation and two XML flags. The choice is re-evaluated on every
 * configuration change. initAttrs must read the flags before calling configView, which depends on
 * them. An insets listener pads the bottom bar clear of display cutouts. The menu icon opens a
 * VideoMenuDialog whose action passes the player's mOriginUrl to the save listener.
 */
package com.quamelin.cdm.widget.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.quamelin.cdm.R
import com.quamelin.cdm.dialog.VideoMenuDialog
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlin.math.max

class MyGSYVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs) {
    /**
     * Receives mOriginUrl when the dialog's action runs; if no listener is set, nothing happens.
     */
    private var saveListener: ((videoUrl: String) -> Unit)? = null
    private var showMenuBar = false
    private var showVideoBack = false

    init {
        initAttrs(context, attrs)
        initView(context)
        initListener(context)
    }

    /**
     * Reapplies control visibility after a rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configView(newConfig)
    }

    /**
     * The layout must hold the ids looked up below.
     */
    override fun getLayoutId(): Int {
        return R.layout.video_fixed_cropped
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        // Indices into R.styleable.MyGSYVideoPlayer
        val array = context.obtainStyledAttributes(attrs, R.styleable.MyGSYVideoPlayer)
        showMenuBar = array.getBoolean(0, false)
        // In portrait, showMenuBar wins over showVideoBack when both are true.
        showVideoBack = array.getBoolean(1, false)

        val configuration = context.resources.configuration
        configView(configuration)

        array.recycle()
    }

    private fun initView(context: Context) {
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            val cutoutInsets = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
            val bottomLayout = findView<View>(R.id.layout_bottom)
            // The larger side inset goes on both sides, so a left inset of 80 and a right inset of
            // 0 pads 80 each way and keeps the bar centred.
            val max = max(cutoutInsets.left, cutoutInsets.right)
            bottomLayout.setPadding(max, 0, max, 0)
            insets
        }
    }

    private fun configView(configuration: Configuration) {
        // Landscape ignores both flags and always shows the icon pair. INVISIBLE keeps back's
        // space in the layout.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findView<View>(R.id.back)?.visibility = INVISIBLE
            findView<View>(R.id.iv_back)?.visibility = VISIBLE
            findView<View>(R.id.iv_menu)?.visibility = VISIBLE
        } else {
            if (showMenuBar) {
                findView<View>(R.id.back)?.visibility = INVISIBLE
                findView<View>(R.id.iv_back)?.visibility = VISIBLE
                findView<View>(R.id.iv_menu)?.visibility = VISIBLE
            } else if (showVideoBack) {
                findView<View>(R.id.back)?.visibility = VISIBLE
                findView<View>(R.id.iv_back)?.visibility = GONE
                findView<View>(R.id.iv_menu)?.visibility = GONE
            } else {
                findView<View>(R.id.back)?.visibility = INVISIBLE
                findView<View>(R.id.iv_back)?.visibility = GONE
                findView<View>(R.id.iv_menu)?.visibility = GONE
            }
        }
    }

    private fun initListener(context: Context) {
        // The view's context must be an AppCompatActivity, because it is cast to one to reach the
        // fragment manager.
        findView<View>(R.id.iv_menu)?.setOnClickListener {
            // 处理菜单点击事件
            showSaveDialog(context as AppCompatActivity)
        }
        // Delegates to back's click handler, so the icon acts as the base player's back button
        // even while back is invisible.
        findView<View>(R.id.iv_back)?.setOnClickListener {
            // 处理返回按钮点击事件
            findView<View>(R.id.back).performClick()
        }
    }

    private fun showSaveDialog(activity: AppCompatActivity) {
        VideoMenuDialog {
            saveListener?.let { it(mOriginUrl) }
        }.show(activity.supportFragmentManager, "VideoMenuDialog")
    }

    fun setSaveListener(listener: (videoUrl: String) -> Unit) {
        saveListener = listener
    }
}
