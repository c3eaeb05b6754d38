/*
 * Shows a pull-to-refresh list of points products from PointsOnlineViewModel, and routes both item
 * and button taps through RouteHelper. onCreate inflates the binding before initView and
 * initListener because both use its views. initView wires the list and observes the view model's
 * loading flag and product data. A refresh asks the view model to reload, and each new emission
 * replaces the adapter's contents.
 */
package com.quamelin.cdm.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamelin.cdm.adapter.PointsProductAdapter
import com.quamelin.cdm.databinding.ActivityPointsOnlineBinding
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.model.PointsOnlineViewModel
import com.gyf.immersionbar.ImmersionBar

class PointsOnlineActivity : BaseActivity() {
  private lateinit var binding: ActivityPointsOnlineBinding
  private val viewModel by viewModels<PointsOnlineViewModel>()
  private val productAdapter = PointsProductAdapter()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityPointsOnlineBinding.inflate(layoutInflater)
    setContentView(binding.root)
    initView()
    initListener()
  }

  private fun initView() {
    ImmersionBar.with(this)
      .titleBar(binding.toolbar)
      .statusBarDarkFont(true)
      .init()
    binding.recyclerView.apply {
      addItemDecoration(VerticalDecoration(8, 17))
      layoutManager = LinearLayoutManager(this@PointsOnlineActivity)
      adapter = productAdapter
    }
    productAdapter.onItemClicked = { RouteHelper.route(this, it) }
    productAdapter.onButtonClicked = { RouteHelper.route(this, it) }
    viewModel.loadingIndicate.observe(this) { updateCover(it) }
    viewModel.getPointsOnline().observe(this) { updateView(it) }
  }

  private fun initListener() {
    binding.refreshLayout.setOnRefreshListener {
      // The refresh indicator is finished here, not when the data arrives; reloaded products reach
      // the screen through the getPointsOnline observer.
      it.finishRefresh(500)
      viewModel.loadPointsOnline(false)
    }
    binding.toolbar.setOnBackListener { finish() }
  }

  private fun updateView(pointsOffline: PointsOnlineViewModel.PointsOnline) {
    productAdapter.refreshData(pointsOffline.productList)
  }

  /**
   * True shows the default cover image; false sets it GONE, so it takes no layout space.
   */
  private fun updateCover(status: Boolean) {
    if (status) {
      binding.ivDefaultCover.visibility = View.VISIBLE
    } else {
      binding.ivDefaultCover.visibility = View.GONE
    }
  }
}
