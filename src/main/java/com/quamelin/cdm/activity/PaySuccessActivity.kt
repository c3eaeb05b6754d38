/*
 * Shows the post-payment result screen, configured by a JSON string passed as an intent extra. The
 * extra is parsed lazily into RouteParams110, whose titles label the two buttons and the toolbar
 * and whose links are stored as the buttons' view tags. Each button click reads its own tag, hands
 * it to RouteHelper.route and closes the screen. Opening the screen also sets the shared
 * bpServiceLiveData flag and calls refreshData on the home, service and mine fragments. onCreate
 * must inflate the binding before initView and initListener run, because both use it.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.databinding.ActivityPaySuccessBinding
import com.quamelin.cdm.fragment.HomeFragment
import com.quamelin.cdm.fragment.MineFragment
import com.quamelin.cdm.fragment.ServiceFragment
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.observable.BpServiceFunObservable
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar

class PaySuccessActivity : BaseActivity() {

    companion object {
        /**
         * Extra key that newIntent writes and routeParams reads; both must use this same constant.
         */
        private const val ARG_PARAMS = "params110"

        @JvmStatic
        fun newIntent(context: Context?, params: String?): Intent {
            return Intent(
                context, PaySuccessActivity::class.java
            ).apply {
                putExtra(ARG_PARAMS, params)
            }
        }
    }

    private lateinit var binding: ActivityPaySuccessBinding

    /**
     * Parsed on first access, which happens in initView, so the intent is already available; later
     * reads reuse the same object.
     */
    private val routeParams: RouteParams110 by lazy {
        val params = getRouteParams(ARG_PARAMS)
        GsonUtils.fromJson(params, RouteParams110::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaySuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .statusBarDarkFont(true)
            .init()

        // Runs before the button setup: it sets the shared flag to true and asks all three
        // fragments to refresh, without waiting for any result.
        BpServiceFunObservable.getInstance().bpServiceLiveData.value = true
        ServiceFragment.refreshData()
        HomeFragment.refreshData()
        MineFragment.refreshData()

        binding.tvGoOrder.text = routeParams.leftTitle
        binding.tvGoHome.text = routeParams.rightTitle
        // Each link rides on its own button's tag, so the click listener can route from whichever
        // view was tapped without looking up routeParams again.
        binding.tvGoOrder.tag = routeParams.leftLink
        binding.tvGoHome.tag = routeParams.rightLink
        binding.toolbar.setToolbarTitle(routeParams.navigationTitle)
    }

    private fun initListener() {
        // Routing starts before finish(), so the payment result screen leaves the back stack once
        // the next page has been requested.
        binding.tvGoOrder.setOnClickListener {
            RouteHelper.route(this, it.tag)
            finish()
        }
        binding.tvGoHome.setOnClickListener {
            RouteHelper.route(this, it.tag)
            finish()
        }
        binding.toolbar.setOnBackListener {
            finish()
        }
    }

    data class RouteParams110(
        @SerializedName("left_link")
        val leftLink: String? = "",

        @SerializedName("left_title")
        val leftTitle: String? = "",

        @SerializedName("right_link")
        val rightLink: String? = "",

        @SerializedName("right_title")
        val rightTitle: String? = "",

        @SerializedName("to_page_id")
        val toPageId: String? = "",

        @SerializedName("navigationbar_title")
        var navigationTitle: String = ""
    )
}
