/*
 * Shows the points redemption code for one order. newIntent stores a JSON parameter string under
 * ARG_PARAMS, and routeParams parses it back on first use to get the order number. That number
 * feeds both the initial load, observed in initView, and the manual refresh. Each emitted result
 * fills the rules list, the title and a QR bitmap made from the result's code. initView and
 * initListener must run after the binding is inflated and set as content, since every view access
 * goes through it.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.adapter.PointsRulesAdapter
import com.quamelin.cdm.databinding.ActivityPointsRedeemBinding
import com.quamelin.cdm.model.PointsRedeemViewModel
import com.quamelin.cdm.utils.common.DensityUtil
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan

/**
 * 积分核销码
 */
class PointsRedeemActivity : BaseActivity() {

    companion object {
        /**
         * The same key is used to write the extra in newIntent and to read it back for
         * routeParams.
         */
        private const val ARG_PARAMS = "params130"

        @JvmStatic
        fun newIntent(context: Context, params: String): Intent =
            Intent(context, PointsRedeemActivity::class.java)
                .apply { putExtra(ARG_PARAMS, params) }
    }

    /**
     * Parsed lazily, so the JSON is decoded on the first access in initView and then reused by
     * every refresh.
     */
    private val routeParams: RouteParams130 by lazy { GsonUtils.fromJson(getRouteParams(ARG_PARAMS), RouteParams130::class.java) }

    data class RouteParams130(
        @SerializedName("order_num") var orderNum: String = ""
    )

    private val viewModel: PointsRedeemViewModel by viewModels()
    private val rulesAdapter = PointsRulesAdapter()

    private lateinit var binding: ActivityPointsRedeemBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPointsRedeemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .statusBarDarkFont(false)
            .init()

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = rulesAdapter

        viewModel.loadingIndicate.observe(this, this::changeLoading)

        viewModel.getPointsRedeem(routeParams.orderNum).observe(this) { pointsRedeem ->
            updateView(pointsRedeem)
        }
    }

    private fun initListener() {
        binding.tvRefresh.setOnClickListener {
            // The screen is only ever updated through the observer registered in initView; this
            // listener just requests another load for the same order.
            viewModel.loadPointsRedeem(routeParams.orderNum, true)
        }
        binding.toolbar.setOnBackListener {
            finish()
        }
    }

    private fun updateView(pointsRedeem: PointsRedeemViewModel.PointsRedeem) {
        rulesAdapter.refreshData(pointsRedeem.tips)

        binding.tvName.text = pointsRedeem.title

        binding.ivQRCode.setImageBitmap(createQRBitmap(pointsRedeem.qrCode))
    }


    /**
     * Builds a square QR image 200 dp wide, converted to pixels. Any exception yields null, and
     * setImageBitmap(null) then leaves the image view empty.
     */
    private fun createQRBitmap(content: String?): Bitmap? {
        return try {
            ScanUtil.buildBitmap(content, HmsScan.QRCODE_SCAN_TYPE, DensityUtil.dip2Px(200), DensityUtil.dip2Px(200),
                HmsBuildBitmapOption.Creator().create())
        } catch (e: Exception) {
            null
        }
    }

}
