/*
 * Shows an exchange-failure screen whose texts and one button come from a JSON string in the
 * launching intent. newIntent stores that string under ARG_PARAMS. The lazy routeParams decodes it
 * when initView first reads it, and initView copies its fields onto the views. The button keeps
 * its link in its view tag, and the click handler passes that tag to RouteHelper.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.databinding.ActivityExchangeFailedBinding
import com.quamelin.cdm.helper.RouteHelper
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar

class ExchangeFailedActivity : BaseActivity() {

    private lateinit var binding:ActivityExchangeFailedBinding
    /**
     * Decoded on first read, which happens in initView after the layout is bound, so the JSON is
     * parsed once per activity instance.
     */
    private val routeParams : RouteParams132 by lazy {
        GsonUtils.fromJson(getRouteParams(ARG_PARAMS),RouteParams132::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExchangeFailedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true).init();
        binding.tvPayFailed.text = routeParams.title
        binding.tvFailedTip.text = routeParams.desc
        binding.tvGoHome.text = routeParams.right?.title
        // If "right" is absent from the JSON, the label and the tag both become null, and a click
        // routes with a null tag.
        binding.tvGoHome.tag = routeParams.right?.link
    }

    private fun initListener() {
        binding.tvGoHome.setOnClickListener {
            RouteHelper.route(this, it.tag)
            // Finishing after routing keeps this failure page out of the back stack.
            finish()
        }
        binding.toolbar.setOnBackListener {
            finish()
        }
    }

    data class RouteParams132(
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
        private const val ARG_PARAMS = "params132"

        @JvmStatic
        fun newIntent(context: Context,params: String) = Intent(context, ExchangeFailedActivity::class.java).apply {
            putExtra(ARG_PARAMS, params)
        }
    }
}
