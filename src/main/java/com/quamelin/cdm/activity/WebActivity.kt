/*
 * Shows a web page in a WebView, taking its title and address from the extras that newIntent
 * stores. onCreate registers with EventBus once binding exists and onDestroy unregisters, so a
 * posted RefreshWebView reloads the page only while the screen lives. With no title given, the
 * toolbar takes the page's own title; the page can call the webEventTrace bridge handler, whose
 * data goes to TraceHelper.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.quamelin.cdm.databinding.ActivityWebBinding
import com.quamelin.cdm.event.RefreshWebView
import com.quamelin.cdm.helper.WebSettingHelper
import com.quamelin.cdm.trace.TraceHelper
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

// 网页页面
class WebActivity : BaseActivity() {

    companion object {
        private const val TITLE = "title"
        private const val URL = "url"

        @JvmStatic
        fun newIntent(context: Context?, title: String?, url: String?): Intent {
            // Null title or url are stored as they are; pageUrl later turns a missing address into
            // an empty string.
            return Intent(context, WebActivity::class.java).apply {
                putExtra(TITLE, title)
                putExtra(URL, url)
            }
        }
    }

    private lateinit var binding: ActivityWebBinding

    /** 页面地址，进出页面埋点时一并上报 */
    val pageUrl: String by lazy { intent.getStringExtra(URL) ?: "" }

    /** 页面id取自地址的 page_id 参数；没有时不做进出页面埋点 */
    val pageId: String by lazy {
        // getQueryParameter throws on opaque URIs such as mailto:, so isHierarchical is checked
        // first and such an address yields an empty id.
        Uri.parse(pageUrl).let { if (it.isHierarchical) it.getQueryParameter("page_id") else null } ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        // Registered after binding is set, so an event can never reach onMessageEvent before the
        // web view exists.
        EventBus.getDefault().register(this)
        setContentView(binding.root)
        initView()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onMessageEvent(event: RefreshWebView) {
        // reload fetches the page now shown, which may differ from pageUrl after in-page
        // navigation.
        binding.webView.reload()
    }

    private fun initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true).init()
        WebSettingHelper.initWebView(binding.webView, baseBinding.loadingView)
        val title = intent.getStringExtra(TITLE)
        binding.toolbar.setToolbarTitle(title)
        // 没有传标题时显示网页自己的标题
        if (title.isNullOrEmpty()) {
            binding.webView.webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    binding.toolbar.setToolbarTitle(title)
                }
            }
        }
        // Loaded after the chrome client is set, so the first title the page reports already
        // reaches the toolbar.
        binding.webView.loadUrl(pageUrl)
        // Closing the page tells the opener (e.g. a survey list) to reload what the page may have changed.
        setResult(RESULT_OK)
    }

    private fun initListener() {
        // 网页埋点
        binding.webView.registerHandler("webEventTrace") { data, _ -> TraceHelper.webEventTrace(data) }
        binding.toolbar.setOnBackListener { finish() }
    }
}
