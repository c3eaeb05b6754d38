/*
 * Shows a screen whose title comes from a JSON string in the launching intent and whose texts,
 * menu and button come from data the view model publishes. newIntent stores that JSON under
 * ARG_PARAMS, and routeParams parses it on first use in initView. updateView stores the menu and
 * button links in view tags, and the click listeners read those tags back when tapped, so the
 * links depend on the latest update.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.databinding.ActivityDeviceArrivedBinding
import com.quamelin.cdm.dialog.ServiceHelpMenuDialog
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.model.DeviceArrivedViewModel
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar

class DeviceArrivedActivity : BaseActivity() {

    private val viewModel: DeviceArrivedViewModel by viewModels()

    private lateinit var binding: ActivityDeviceArrivedBinding

    data class RouteParams115(
        @SerializedName("navigationbar_title")
        var navigationTitle: String = ""
    )

    companion object {
        private const val ARG_PARAMS = "params115"

        @JvmStatic
        fun newIntent(context: Context?, params: String?): Intent {
            return Intent(context, DeviceArrivedActivity::class.java).apply {
                putExtra(ARG_PARAMS, params)
            }
        }
    }

    /**
     * Parsed lazily on first access, which is initView after the content view is set;
     * getRouteParams reads the extra named ARG_PARAMS.
     */
    private val routeParams: RouteParams115 by lazy {
        GsonUtils.fromJson(getRouteParams(ARG_PARAMS), RouteParams115::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceArrivedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this).titleBar(binding.customTitle).init()
        binding.customTitle.setToolbarTitle(routeParams.navigationTitle)

        // Each emission overwrites every text and tag; the !! makes a null value posted to the
        // live data throw.
        viewModel.getMutableLiveData().observe(this) {
            updateView(it!!)
        }
    }

    private fun initListener() {
        binding.customTitle.setOnMenuListener { view ->
            RouteHelper.route(this, binding.customTitle.tag)?.let {
                ServiceHelpMenuDialog.newInstance(view!!, it)
                    .show(supportFragmentManager, "HelpMenuDialog")
            }
        }
        // The button's tag holds buttonLink from the most recent updateView.
        binding.tvNextStep.setOnClickListener { view ->
            RouteHelper.route(this, view.tag)
        }
        binding.customTitle.setOnBackListener {
            onBackPressed()
        }
    }

    private fun updateView(arrivedInfo: DeviceArrivedViewModel.ArrivedInfo) {
        binding.customTitle.setToolbarMenu(arrivedInfo.menuInfo?.title)
        binding.customTitle.tag = arrivedInfo.menuInfo?.link
        binding.tvActivateTip.text = arrivedInfo.title
        binding.tvSignTip.text = arrivedInfo.subtitle
        binding.tvNextStep.text = arrivedInfo.buttonTitle
        binding.tvNextStep.tag = arrivedInfo.buttonLink
        // The cover image is hidden on every update, whatever the data.
        binding.ivArrivedCover.visibility = View.GONE
    }
}
