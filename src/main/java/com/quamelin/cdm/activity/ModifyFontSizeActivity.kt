/*
 * Lets the user choose an app font size level and previews it on four sample TextViews. The slider
 * starts at the stored level. Each change is saved, posted through EventBus so the main screen can
 * be recreated, applied to the previews and traced. Resources are pinned to font scale 1.0, so the
 * previews reflect only the chosen level.
 */
package com.quamelin.cdm.activity

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.widget.TextView
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.ActivityModifyFontSizeBinding
import com.quamelin.cdm.event.RecreateMainActivity
import com.quamelin.cdm.helper.AppPreferences
import com.quamelin.cdm.trace.TraceHelper
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus

/**
 * 调整字体大小页面
 *
 */
class ModifyFontSizeActivity : BaseActivity() {

    private lateinit var binding: ActivityModifyFontSizeBinding
    /**
     * Lazy, so the array is built only after binding is assigned in onCreate.
     */
    private val textViewsArray: Array<TextView> by lazy { arrayOf(binding.text1, binding.text2, binding.text3, binding.text4) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModifyFontSizeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    /**
     * Pinning fontScale stops the system font setting from scaling sp dimensions read here, so
     * changeTextSize starts from the same standard size on every device.
     */
    override fun getResources(): Resources {
        val configuration = super.getResources().configuration
        configuration.fontScale = 1.0f // 1.0 is the default scale
        return createConfigurationContext(configuration).resources
    }

    private fun initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true).init()
        changeTextSize(AppPreferences.getFontSizeLevel(), textViewsArray)
        binding.fsvFontSize.setFontSizeLevel(AppPreferences.getFontSizeLevel())
    }

    private fun initListener() {
        // The level is saved by reading it back from the view rather than from the callback
        // argument.
        binding.fsvFontSize.setChangeCallbackListener { level ->
            AppPreferences.saveFontSizeLevel(binding.fsvFontSize.getFontSizeLevel())
            EventBus.getDefault().post(RecreateMainActivity())
            changeTextSize(level, textViewsArray)
            // 埋点
            TraceHelper.itemClickTrace(this, "53", level.toString())
        }

        binding.toolbar.setOnBackListener { finish() }
    }

    private fun changeTextSize(fontSizeLevel: Int, textViews: Array<TextView>) {
        val standardTextSize = resources.getDimensionPixelSize(R.dimen.font_size_stander)
        // For example, level 3 gives a factor of 1.1, so a 40 px standard size becomes 44 px. The
        // size is set in pixels, so no further scaling is applied.
        val currentTextSize = standardTextSize * convertFontSizeLevel(fontSizeLevel)
        textViews.forEach { textView ->
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize)
        }
    }

    /**
     * Level maps linearly to a factor: 0 gives 0.8, 2 gives 1.0, 4 gives 1.2, as BaseActivity applies it.
     */
    private fun convertFontSizeLevel(fontSizeLevel: Int) = (0.1 * fontSizeLevel + 0.8).toFloat()
}
