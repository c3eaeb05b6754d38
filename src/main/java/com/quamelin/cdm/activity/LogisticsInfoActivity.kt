/*
 * Collects a recipient's name, phone, region and address for one service item and submits them
 * through LogisticsViewModel. Route parameters arrive as a JSON string and are parsed lazily. The
 * view model's live data prefills the form, toggles loading and, after a submission, passes the
 * returned pay URL to RouteHelper. The region text and areaId are set together, either by
 * RegionSelectorDialog or by prefilled data, and checkInput must pass before anything is sent.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.databinding.ActivityLogisticsInfoBinding
import com.quamelin.cdm.dialog.RegionSelectorDialog
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.model.LogisticsViewModel
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster

class LogisticsInfoActivity : BaseActivity() {

    private val viewModel: LogisticsViewModel by viewModels()
    lateinit var binding: ActivityLogisticsInfoBinding
    /**
     * Parsed on first access from the string getRouteParams returns for ARG_PARAMS; initView reads
     * it inside onCreate, so parsing happens there.
     */
    private val routeParams: RouteParams108 by lazy {
        GsonUtils.fromJson(getRouteParams(ARG_PARAMS), RouteParams108::class.java)
    }
    /**
     * Sent as area_id; it stays empty until a region is picked or prefilled, and checkInput
     * rejects it while blank.
     */
    var areaId: String = ""

    /**
     * JSON keys sku_id and navigationbar_title map to these fields; a missing key keeps its empty
     * default.
     */
    data class RouteParams108(
        @SerializedName("sku_id")
        val serviceId: String = "",

        @SerializedName("navigationbar_title")
        var navigationTitle: String = ""
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLogisticsInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.customTitle)
            .statusBarDarkFont(true).init()
        binding.customTitle.setToolbarTitle(routeParams.navigationTitle)
        viewModel.loadingIndicate.observe(this) { new ->
            changeLoading(new)
        }
        viewModel.getMutableLiveData().observe(this) { new ->
            updateView(new)
        }
        // Each pay URL emission opens that route, so the screen moves on only after the view model
        // posts a result.
        viewModel.getPayUrlLiveData().observe(this) { new ->
            RouteHelper.route(this, new.payUrl)
        }
    }

    private fun initListener() {
        binding.etRegion.setOnClickListener {
            RegionSelectorDialog { regionId, regionName ->
                this.areaId = regionId
                binding.etRegion.setText(regionName)
            }.show(supportFragmentManager, "RegionSelectorDialog")
        }
        binding.tvContinuePay.setOnClickListener {
            if (checkInput()) {
                // The keys are the request field names; sku_id comes from the route params rather
                // than from the form.
                viewModel.updateLogisticsInfo(mapOf(
                    "area_id" to areaId,
                    "sku_id" to routeParams.serviceId,
                    "name" to binding.etName.text.toString(),
                    "mobile" to binding.etMobile.text.toString(),
                    "address" to binding.etAddress.text.toString()
                ))
            }
        }
        binding.customTitle.setOnBackListener {
            onBackPressed()
        }
    }

    private fun checkInput(): Boolean {
        if (binding.etName.text.isNullOrBlank()) {
            Toaster.showShort("请输入收件人姓名")
            return false
        }
        if (binding.etMobile.text.isNullOrBlank()) {
            Toaster.showShort("请输入收件人联系电话")
            return false
        }
        // This checks the visible region text and areaId, so a region shown without an id
        // must be chosen again.
        if (binding.etRegion.text.isNullOrBlank() || areaId.isBlank()) {
            Toaster.showShort("请选择所在地区")
            return false
        }
        if (binding.etAddress.text.isNullOrBlank()) {
            Toaster.showShort("请输入详细地址")
            return false
        }
        return true
    }

    private fun updateView(logisticsInfo: LogisticsViewModel.LogisticsInfo) {
        // When addressInfo is null, areaId becomes empty and every field is cleared, so the user
        // must fill the whole form again.
        areaId = logisticsInfo.addressInfo?.areaId ?: ""
        binding.etName.setText(logisticsInfo.addressInfo?.name)
        binding.etMobile.setText(logisticsInfo.addressInfo?.mobile)
        binding.etRegion.setText(logisticsInfo.addressInfo?.region)
        binding.etAddress.setText(logisticsInfo.addressInfo?.address)
        binding.ivLogisticsCover.visibility = View.GONE
    }

    companion object {
        private const val ARG_PARAMS = "params108"

        @JvmStatic
        fun newIntent(context: Context, params: String): Intent {
            return Intent(context, LogisticsInfoActivity::class.java).apply {
                putExtra(ARG_PARAMS, params)
            }
        }
    }
}
