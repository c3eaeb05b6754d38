/*
 * Shows payment details for one service and lets the user pick a pay way and confirm. The JSON
 * string given to newIntent is parsed into RouteParams109; its service id selects the view model's
 * live data, and each emission fills the title, prices and pay-way list. Clicking a pay way marks
 * it selected and clears the others. Confirming routes to the link stored earlier in the confirm
 * button's tag, passing the chosen payment as JSON.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.adapter.PayWayAdapter
import com.quamelin.cdm.databinding.ActivityBgPaymentInfoBinding
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.model.BgPaymentViewModel
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster

/*
 *功    能：缴费信息
 */
class BgPaymentInfoActivity : BaseActivity() {

    private val viewModel: BgPaymentViewModel by viewModels()
    private lateinit var binding: ActivityBgPaymentInfoBinding
    private val payWayAdapter = PayWayAdapter()
    /**
     * Parsed lazily on first use in initView, so the extra under ARG_PARAMS must hold JSON with
     * the keys mapped in RouteParams109.
     */
    private val routeParams: RouteParams109 by lazy {
        GsonUtils.fromJson(getRouteParams(ARG_PARAMS), RouteParams109::class.java)
    }

    companion object {
        private const val ARG_PARAMS = "params109"

        @JvmStatic
        fun newIntent(context: Context, params: String): Intent {
            val intent = Intent(context, BgPaymentInfoActivity::class.java)
            intent.putExtra(ARG_PARAMS, params)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBgPaymentInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this)
                .titleBar(binding.customTitle)
                .statusBarDarkFont(true)
                .init()

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = payWayAdapter
        binding.customTitle.setToolbarTitle(routeParams.navigationTitle)

        // The observer is bound to this activity's lifecycle, so updateView runs only while the
        // screen is active and stops when it is destroyed.
        val mutableLiveData = viewModel.getMutableLiveData(routeParams.serviceId)
        mutableLiveData.observe(this) {
            updateView(it)
        }
    }

    private fun initListener() {
        // Compares each item with the clicked one, so only the clicked item stays selected; the
        // whole list is then redrawn.
        payWayAdapter.onItemClicked = {
            payWayAdapter.dataSource.forEach { item ->
                item.selected = item == it
            }
            payWayAdapter.notifyDataSetChanged()
        }

        binding.ivConfirmPay.setOnClickListener {
            // Without a selection the user gets a toast and nothing is routed.
            val selectedPayWay = payWayAdapter.dataSource.firstOrNull { it.selected }
            if (selectedPayWay == null) {
                Toaster.showShort("请选择支付方式")
                return@setOnClickListener
            }

            // The route target is the link that updateView put in the tag; with payment 3 the JSON
            // is {"payment":"3","item_id":"pay:payment:3"}.
            RouteHelper.route(this, it.tag, JsonObject().apply {
                addProperty("payment", selectedPayWay.payment.toString())
                addProperty("item_id", "pay:payment:${selectedPayWay.payment}")
            }.toString())
        }

        binding.customTitle.setOnBackListener {
            onBackPressed()
        }
    }

    private fun updateView(paymentInfo: BgPaymentViewModel.PaymentInfo) {
        paymentInfo.let {
            it.orderInfo?.let { orderInfo ->
                binding.tvServiceName.text = orderInfo.orderTitle
                binding.tvPayPrice.text = orderInfo.orderPrice
            }
            it.payButton?.let { payButton ->
                binding.ivConfirmPay.tag = payButton.link
                binding.tvConfirmPay.text = payButton.title
                binding.tvActualPrice.text = payButton.orderPrice
            }
            it.payWay?.apply {
                // Preselects the first pay way so confirming works without a click; an empty list
                // leaves nothing selected.
                firstOrNull()?.selected = true
                payWayAdapter.refreshData(this)
            }
        }
        // The cover stays over the content until the first data arrives.
        binding.ivBgPaymentCover.visibility = View.GONE
    }


    /**
     * Field names map to the JSON keys sku_id and navigationbar_title.
     */
    data class RouteParams109(

        @SerializedName("sku_id")
        val serviceId: String = "",

        @SerializedName("navigationbar_title")
        var navigationTitle: String = "",
    )
}
