/*
 * Shows a refreshable list of points products and routes taps on them. onCreate inflates the
 * binding before initView and initListener run, because both read views from it. Product data
 * flows from the view model's LiveData into the adapter. A separate loading flag shows or hides a
 * cover image. Item taps and button taps both hand their payload to RouteHelper.route.
 */
package com.quamelin.cdm.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamelin.cdm.adapter.PointsProductAdapter
import com.quamelin.cdm.databinding.ActivityPointsOfflineBinding
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.model.PointsOfflineViewModel
import com.gyf.immersionbar.ImmersionBar

/**
 * ClassName        :PointsOfflineActivity
 * 积分线下专区
 */
class PointsOfflineActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any view setup; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding:ActivityPointsOfflineBinding
    private val viewModel : PointsOfflineViewModel by viewModels()
    private val productAdapter = PointsProductAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPointsOfflineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .statusBarDarkFont(true)
            .init()
        binding.recyclerView.addItemDecoration(VerticalDecoration(8,17))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = productAdapter
        productAdapter.onItemClicked = {
            RouteHelper.route(this,it)
        }
        productAdapter.onButtonClicked = {
            RouteHelper.route(this,it)
        }
        // True shows the default cover and false removes it from layout.
        viewModel.loadingIndicate.observe(this){updateCover(it)}
        viewModel.getPointsOffline().observe(this){updateView(it)}
    }

    private fun initListener(){
        binding.refreshLayout.setOnRefreshListener {
            // The refresh indicator closes on a fixed delay, not when the reload's data arrives.
            it.finishRefresh(500)
            viewModel.loadPointsOffline(false)
        }
        binding.toolbar.setOnBackListener {
            finish()
        }
    }

    private fun updateView(pointsOffline: PointsOfflineViewModel.PointsOffline) {
        // Each emission hands the whole productList to the adapter.
        productAdapter.refreshData(pointsOffline.productList)
    }

    private fun updateCover(status:Boolean){
        if (status){
            binding.ivDefaultCover.visibility = View.VISIBLE
        }else{
            binding.ivDefaultCover.visibility = View.GONE
        }
    }
}
