/*
 * Base activity that registers itself with ActivityCollector between onCreate and onDestroy. It
 * puts each page's content inside a shared base layout that also holds a loading view. It also
 * overrides resources so text uses the app's own font size level instead of the system scale.
 */
package com.quamelin.cdm.activity

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.quamelin.cdm.databinding.ActivityBaseBinding
import com.quamelin.cdm.helper.ActivityCollector
import com.quamelin.cdm.helper.AppPreferences

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Inflated in onCreate, so subclasses must call super.onCreate before setContentView.
     */
    protected lateinit var baseBinding: ActivityBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityCollector.addActivity(this)

        baseBinding = ActivityBaseBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()

        ActivityCollector.removeActivity(this)
    }

    // 页面内容放入基础布局的 mainContainer 中

    override fun setContentView(layoutResID: Int) {
        super.setContentView(baseBinding.root)
        // Inflating with a parent attaches the page layout directly into mainContainer.
        layoutInflater.inflate(layoutResID, baseBinding.mainContainer)
    }

    override fun setContentView(view: View) {
        super.setContentView(baseBinding.root)
        baseBinding.mainContainer.addView(view)
    }

    // 使用应用内设置的字号，替代系统字体缩放

    override fun getResources(): Resources {
        val configuration = super.getResources().configuration
        configuration.fontScale = getFontSizeScale()
        // Builds a new configuration context on each call. For example, level 3 gives 0.8 + 0.3 =
        // 1.1.
        return createConfigurationContext(configuration).resources
    }

    fun changeLoading(isShow: Boolean) {
        // INVISIBLE hides the loading view but keeps its space in the layout.
        baseBinding.loadingView.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    fun getRouteParams(paramsKey: String): String {
        // Gives an empty JSON object when the extra is missing, so callers that parse it still get
        // valid input.
        return intent.getStringExtra(paramsKey) ?: "{}"
    }

    private fun getFontSizeScale(): Float {
        // 0 字号：0.8
        // 1 字号：0.9
        // 2 字号：1.0
        // 3 字号：1.1
        // 4 字号：1.2
        return (0.8 + 0.1 * AppPreferences.getFontSizeLevel()).toFloat()
    }
}
