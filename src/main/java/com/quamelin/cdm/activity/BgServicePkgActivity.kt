/*
 * Shows a purchasable service package, using JSON route parameters taken from the launching
 * intent. The product id is used to ask the view model for package data, and each LiveData
 * emission refills three lists: price options in a three-column grid, a title list and a content
 * list. Tapping a price option makes it the single selected one. Confirming passes the confirm
 * button's tag and the selected sku id, as JSON, to RouteHelper.route. Both click handlers read
 * view tags that only updateView sets, so they depend on data having arrived.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.adapter.BgPkgContentAdapter
import com.quamelin.cdm.adapter.BgPkgPriceAdapter
import com.quamelin.cdm.adapter.BgPkgTitleAdapter
import com.quamelin.cdm.databinding.ActivityBgServicePkgBinding
import com.quamelin.cdm.helper.GridSpaceDecoration
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.model.BgServicePkgViewModel
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster

class BgServicePkgActivity : BaseActivity() {
    /**
     * Must stay equal to the extra name written in newIntent, because routeParams reads the
     * parameters back under this key.
     */
    private val ARG_PARAMS = "params107"
    private lateinit var binding: ActivityBgServicePkgBinding
    private val viewModel by viewModels<BgServicePkgViewModel>()
    private val pkgContentAdapter = BgPkgContentAdapter()
    private val pkgTitleAdapter = BgPkgTitleAdapter()
    private val pkgPriceAdapter = BgPkgPriceAdapter()

    /**
     * Parsed once, when initView first reads it, from the JSON string stored under ARG_PARAMS.
     */
    private val routeParams by lazy {
        val params = getRouteParams(ARG_PARAMS)
        GsonUtils.fromJson(params, RouteParams107::class.java)
    }

    data class RouteParams107(
        @SerializedName("product_id") val productId: String = "",
        @SerializedName("navigationbar_title") var navigationTitle: String = ""
    )

    companion object {
        @JvmStatic
        fun newIntent(context: Context, params: String): Intent {
            val intent = Intent(context, BgServicePkgActivity::class.java)
            // This literal must match ARG_PARAMS. Changing only one of them makes routeParams read
            // a different extra.
            intent.putExtra("params107", params)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBgServicePkgBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true).init()
        binding.apply {
            rvPkgPrice.apply {
                layoutManager = GridLayoutManager(this@BgServicePkgActivity, 3)
                addItemDecoration(
                    GridSpaceDecoration(
                        8,
                        3
                    )
                )
                adapter = pkgPriceAdapter
            }
            rvPkgContent.apply {
                layoutManager = LinearLayoutManager(this@BgServicePkgActivity)
                adapter = pkgContentAdapter
            }
            rvPkgTitle.apply {
                layoutManager = LinearLayoutManager(this@BgServicePkgActivity)
                adapter = pkgTitleAdapter
            }

            toolbar.setToolbarTitle(routeParams.navigationTitle)
        }
        // The observer is bound to this activity's lifecycle, and every emission reruns updateView
        // with the new root.
        viewModel.getMutableLiveData(routeParams.productId).observe(this) { serviceRoot ->
            updateView(serviceRoot)
        }
    }


    private fun initListener() {

        // Keeps a single selection: only the clicked item stays selected. The whole list is
        // redrawn because the previously selected row may be anywhere.
        pkgPriceAdapter.onItemClicked = { current ->
            pkgPriceAdapter.dataSource.forEach {
                it.selected = it == current
            }
            pkgPriceAdapter.notifyDataSetChanged()
        }

        binding.tvConfirmBuy.setOnClickListener {
            // If no price item is selected, a short toast is shown and no route happens.
            val selected = pkgPriceAdapter.dataSource.firstOrNull { it.selected }
            if (selected == null) {
                Toaster.showShort("请选择您要购买的套餐")
                return@setOnClickListener
            }
            // The button tag comes from confirmBuy.link in updateView. It is null if that data
            // never arrived.
            RouteHelper.route(this, it.tag, JsonObject().apply {
                this.addProperty("sku_id", selected.skuId)
            }.toString())
        }
        binding.toolbar.apply {
            setOnMenuListener {
                // The toolbar tag holds payQuestion.link, which updateView sets.
                RouteHelper.route(this@BgServicePkgActivity, binding.toolbar.tag)
            }
            setOnBackListener {
                finish()
            }
        }
    }


    private fun updateView(serviceRoot: BgServicePkgViewModel.BgServiceRoot) {
        try {
            binding.apply {
                // The cover is hidden on every update, whatever data arrives.
                ivPackageCover.visibility = View.GONE
                serviceRoot.payQuestion?.also { payQuestion ->
                    toolbar.tag = payQuestion.link
                    toolbar.setToolbarMenu(payQuestion.title)
                }

                serviceRoot.confirmBuy?.also {
                    tvConfirmBuy.text = it.title
                    tvConfirmBuy.tag = it.link
                }
                serviceRoot.serviceInfo?.also { serviceInfo ->
                    val equityList = serviceInfo.equityList
                    val count = equityList?.size ?: 0

                    // Preselects the first sku before the adapter is refreshed, so it is drawn as
                    // selected and confirming works without a tap.
                    serviceInfo.skuList?.firstOrNull()?.also { it.selected = true }

                    pkgPriceAdapter.refreshData(serviceInfo.skuList)
                    // The first equity entry feeds the title list and the rest feed the content
                    // list. An empty equityList gives both lists an empty range.
                    pkgTitleAdapter.refreshData(equityList?.subList(0, minOf(1, count)))
                    // For example, a count of 4 gives the title list index 0 only and the content
                    // list indices 1 to 3. A count of 1 leaves content with the empty range from 1
                    // to 1.
                    pkgContentAdapter.refreshData(equityList?.subList(minOf(1, count), count))
                }
            }
        } catch (e: Exception) {
            // A failure partway through leaves the views partly updated. The exception is only
            // printed.
            e.printStackTrace()
        }

    }


}
