/*
 * Shows an exchange-success screen with two buttons, filled from JSON passed in the launching
 * intent under "params131". The lazy routeParams decodes that string into RouteParams131 when
 * initView first reads it. Each button keeps its link in its view tag for the click handlers to
 * pass on to RouteHelper. Routing leaves this activity open; only the toolbar back action finishes
 * it.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.databinding.ActivityExchangeSuccessBinding
import com.quamelin.cdm.helper.RouteHelper
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar

class ExchangeSuccessActivity : BaseActivity() {

    /**
     * Reading this before onCreate is not allowed, because the first access triggers the Gson
     * parse of the intent extra.
     */
    private val routeParams : RouteParams131 by lazy {
        GsonUtils.fromJson(getRouteParams(ARG_PARAMS),RouteParams131::class.java)
    }
    private lateinit var binding: ActivityExchangeSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExchangeSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true).init();
        binding.tvPaySuccess.text = routeParams.title
        binding.tvSuccessTip.text = routeParams.desc
        binding.tvGoOrder.text = routeParams.left?.title
        binding.tvGoHome.text = routeParams.right?.title
        // A missing "left" or "right" object leaves that button's label and tag null.
        binding.tvGoOrder.tag = routeParams.left?.link
        binding.tvGoHome.tag = routeParams.right?.link
    }

    private fun initListener() {
        binding.tvGoOrder.setOnClickListener {
            // No finish here, so pressing back after routing returns to this screen.
            RouteHelper.route(this, it.tag)
        }
        binding.tvGoHome.setOnClickListener{
            RouteHelper.route(this, it.tag)
        }
        binding.toolbar.setOnBackListener {
            finish()
        }
    }

    data class RouteParams131(
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("icon")
        val icon: String? = "",
        @SerializedName("desc")
        val desc: String? = "",
        @SerializedName("left")
        val left: TitleLink? = null,
        @SerializedName("right")
        val right: TitleLink? = null
    )
    data class TitleLink(
        @SerializedName("link")
        val link: String?,
        @SerializedName("title")
        val title: String?
    )

    companion object{
        private const val ARG_PARAMS = "params131"

        @JvmStatic
        fun newIntent(context: Context,params: String) = Intent(context, ExchangeSuccessActivity::class.java).apply {
            putExtra(ARG_PARAMS, params)
        }
    }
}
