/*
 * Shows an order's details. The route parameters arrive as a JSON string in the launching intent
 * and are parsed lazily into RouteParams105. The order id from those parameters goes to the view
 * model, whose live data drives updateView. updateView copies each optional section of the
 * OrderDetail onto the bound views and stores route targets in view tags. The click listeners set
 * up in initListener read those tags back and pass them to RouteHelper. onCreate must inflate the
 * binding before initView and initListener use it.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.adapter.EquityRightAdapter
import com.quamelin.cdm.databinding.ActivityMyOrderDetailBinding
import com.quamelin.cdm.entity.OrderDetail
import com.quamelin.cdm.helper.AsyncLoadImage
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.model.MyOrderDetailViewModel
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar

class MyOrderDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityMyOrderDetailBinding

    private val viewModel by viewModels<MyOrderDetailViewModel>()

    private val rightAdapter = EquityRightAdapter()

    /**
     * Parsed on first access, which happens in initView. The JSON keys order_id and
     * navigationbar_title map onto the fields, and any missing key keeps its empty-string default.
     */
    private val routeParams: RouteParams105 by lazy {
        GsonUtils.fromJson(getRouteParams(ARG_PARAMS), RouteParams105::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true).init()
        // The observer is tied to this activity's lifecycle, so updateView runs each time the view
        // model publishes a detail for this order id while the activity is active.
        viewModel.getMutableLiveData(routeParams.orderId).observe(this) { updateView(it) }

        binding.run {
            recyclerView.addItemDecoration(VerticalDecoration(8, 16))
            recyclerView.layoutManager = LinearLayoutManager(this@MyOrderDetailActivity)
            // Turning off nested scrolling stops the list from handling scroll gestures on its
            // own.
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.adapter = rightAdapter

            toolbar.setToolbarTitle(routeParams.navigationTitle)
        }
    }

    private fun initListener() {
        // Each listener routes with whatever tag updateView last stored; before the first update
        // the tag is unset, so RouteHelper receives null.
        binding.itemOrder.tvButton.setOnClickListener {
            RouteHelper.route(this, it.tag)
        }
        binding.tvPayQuestions.setOnClickListener {
            RouteHelper.route(this, it.tag)
        }
        binding.tvEnterServer.setOnClickListener {
            RouteHelper.route(this, it.tag)
        }
        binding.tvMakeCall.setOnClickListener {
            RouteHelper.route(this, it.tag)
        }
        binding.toolbar.setOnBackListener {
            finish()
        }
    }


    /**
     * Sections absent from detail leave their views untouched, so a later update without a section
     * keeps the earlier values. Logistics, benefits and the bottom button are only made visible
     * here, never hidden again.
     */
    private fun updateView(detail: OrderDetail) {
        detail.orderTop?.let { top ->
            with(binding.itemOrder) {
                tvServiceTitle.text = top.serviceTitle
                tvExpireDate.text = top.expireDate
                tvServicePrice.text = top.servicePrice
                tvOrderStatus.text = top.orderStatus
                tvServicePackage.text = top.serviceSkuTitle
                // givenVisible and buyAgainVisible are applied directly as View visibility values.
                ivGiven.visibility = top.givenVisible
                tvButton.tag = top.btnUrl
                tvButton.text = top.btnTitle
                tvButton.visibility = top.buyAgainVisible
                // The button shows as selected only when it has a route URL; for example, an empty
                // btnUrl leaves it unselected.
                tvButton.isSelected = top.btnUrl.isNotEmpty()

                ivService.run {
                    AsyncLoadImage.loadImageRound(this, top.serviceThumb, 5)
                }
            }
        }
        detail.expressInfo?.let { expressInfo ->
            binding.run {
                tvLogisticsInfo.text = expressInfo.title
                tvLogisticsLabel.text = expressInfo.left
                tvLogisticsValue.text = expressInfo.right

                tvLogisticsInfo.visibility = View.VISIBLE
                clLogisticsInfo.visibility = View.VISIBLE
            }
        }
        detail.serviceBenefits?.let { serviceBenefits ->
            rightAdapter.refreshData(serviceBenefits.equityList)
            binding.run {
                tvRightInfo.text = serviceBenefits.title
                tvRightInfo.visibility = View.VISIBLE
                recyclerView.visibility = View.VISIBLE
            }
        }
        detail.orderInfo?.let { orderInfo ->
            binding.run {
                tvOrderInfo.text = orderInfo.title
                tvOrderLabel.text = orderInfo.left
                tvOrderValue.text = orderInfo.right
            }
        }
        detail.hotLine?.let { hotLine ->
            binding.run {
                tvMakeCall.text = hotLine.title
                tvMakeCall.tag = hotLine.link
            }
        }
        detail.faq?.let { faq ->
            binding.run {
                tvPayQuestions.text = faq.title
                tvPayQuestions.tag = faq.link
            }
        }
        detail.bottomBtn?.let { bottomBtn ->
            binding.run {
                tvEnterServer.text = bottomBtn.title
                tvEnterServer.tag = bottomBtn.link
                tvEnterServer.visibility = View.VISIBLE
            }
        }

        // The cover is hidden after every update, whether or not any section was present.
        binding.ivOrderDetailCover.visibility = View.GONE
    }

    data class RouteParams105(
        // 订单id
        @SerializedName("order_id")
        val orderId: String = "",

        // 导航栏标题
        @SerializedName("navigationbar_title")
        var navigationTitle: String = ""
    )


    companion object {

        private const val ARG_PARAMS = "params105"

        /**
         * params must be a JSON string matching RouteParams105, because routeParams parses it as a
         * whole rather than reading separate extras.
         */
        fun newIntent(context: Context, params: String): Intent {
            val intent = Intent(context, MyOrderDetailActivity::class.java)
            intent.putExtra(ARG_PARAMS, params)
            return intent

        }

    }
}
