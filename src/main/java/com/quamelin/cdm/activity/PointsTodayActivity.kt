/*
 * Shows today's points: a total, a list of point records, an obtained-points line and links to
 * exchange, rules and details. The screen observes two streams from the view model. The loading
 * flag shows or hides a default cover image, and the record data fills the views. A load starts on
 * every resume unless one is already running, and again on pull-to-refresh. Link targets are
 * stored in each view's tag by updateView and read back by the click listeners, so a click before
 * the first data arrives passes whatever tag the view holds then.
 */
package com.quamelin.cdm.activity

import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamelin.cdm.adapter.PointsRecordAdapter
import com.quamelin.cdm.databinding.ActivityPointsTodayBinding
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.decodeSpanStr
import com.quamelin.cdm.helper.goneOrVisible
import com.quamelin.cdm.model.PointsRecordViewModel
import com.gyf.immersionbar.ImmersionBar

class PointsTodayActivity : BaseActivity() {

    private lateinit var binding: ActivityPointsTodayBinding

    private val viewModel by viewModels<PointsRecordViewModel>()
    private val pointsAdapter = PointsRecordAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPointsTodayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so this covers the first load; the check keeps
        // a resume during a running load from starting a second request.
        if (!viewModel.isLoadingData) {
            viewModel.loadPointsRecord(false)
        }
    }

    private fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .statusBarDarkFont(true)
            .init()
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@PointsTodayActivity)
            isNestedScrollingEnabled = false
            adapter = pointsAdapter
        }
        viewModel.loadingIndicate.observe(this) {
            updateCover(it)
        }
        viewModel.getPointsRecord().observe(this) {
            updateView(it)
        }
    }

    private fun initListener() {
        binding.refreshLayout.setOnRefreshListener {
            // The refresh animation is ended after the fixed 500 delay, whether or not the load
            // has finished.
            it.finishRefresh(500)
            viewModel.loadPointsRecord(false)
        }
        binding.tvPointsExchange.setOnClickListener {
            RouteHelper.route(this, it.tag)
        }
        binding.tvPointsRules.setOnClickListener {
            RouteHelper.route(this, it.tag)
        }
        binding.toolbar.run {
            setOnMenuListener {
                RouteHelper.route(this@PointsTodayActivity, this.tag)
            }
            setOnBackListener {
                finish()
            }
        }
    }

    private fun updateView(todayPoints: PointsRecordViewModel.TodayPoints) {
        pointsAdapter.refreshData(todayPoints.todayDetails)
        binding.tvPointsValue.text = todayPoints.total
        // These tags are the values passed to RouteHelper.route by the click listeners set in
        // initListener.
        binding.toolbar.tag = todayPoints.detailsRedirect
        binding.tvPointsRules.tag = todayPoints.rulesRedirect
        binding.tvPointsExchange.tag = todayPoints.exchangeRedirect
        // When todayObtained is null, the text is set to null, which clears the line.
        binding.tvPointObtain.text = todayPoints.todayObtained?.decodeSpanStr()
        binding.tvPointsExchange.visibility = todayPoints.exchangeRedirect.goneOrVisible()
    }

    private fun updateCover(status: Boolean) {
        // True means loading, so the cover is shown over the content.
        if (status) {
            binding.ivDefaultCover.visibility = VISIBLE
        } else {
            binding.ivDefaultCover.visibility = GONE
        }
    }
}
