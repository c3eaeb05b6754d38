/*
 * Shows a points exchange screen with the user's health points, two exchange entries with coloured
 * status labels, a ranking list and a link to exchange records. The view model's points board
 * LiveData drives updateView, and its loadingIndicate drives a default cover image. Loads are
 * requested from onResume, unless one is already running, and from pull to refresh. Links arrive
 * with the data and are either stored in view tags or passed back by the adapter, then handed to
 * RouteHelper.route on click.
 */
package com.quamelin.cdm.activity

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamelin.cdm.adapter.PointsProductAdapter
import com.quamelin.cdm.databinding.ActivityPointsExchangeBinding
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.model.PointsBoardViewModel
import com.quamelin.cdm.utils.common.SpannableUtil
import com.gyf.immersionbar.ImmersionBar

class PointsExchangeActivity : BaseActivity() {
    private lateinit var binding: ActivityPointsExchangeBinding
    private val viewModel: PointsBoardViewModel by viewModels()
    /**
     * Created with the activity; its click callbacks are attached in initView.
     */
    private val productAdapter = PointsProductAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPointsExchangeBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }

        initView()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Skips the request while a load is in progress. Because onResume follows onCreate, this
        // also makes the first load, and it reloads each time the screen returns to the
        // foreground.
        if (!viewModel.isLoadingData) {
            viewModel.loadPointsBoard(false)
        }
    }

    private fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .statusBarDarkFont(true)
            .init()

        binding.recyclerView.addItemDecoration(VerticalDecoration(8, 17))

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = productAdapter

        productAdapter.onItemClicked = { link ->
            RouteHelper.route(this, link)
        }

        productAdapter.onButtonClicked = { link ->
            RouteHelper.route(this, link)
        }

        /** viewModel */
        viewModel.loadingIndicate.observe(this) {
            updateCover(it)
        }

        viewModel.getPointsBoard().observe(this) {
            updateView(it)
        }
    }

    private fun initListener() {
        binding.refreshLayout.setOnRefreshListener {
            // The indicator is closed after a 500 delay whatever the load's outcome, without
            // waiting for the new data.
            it.finishRefresh(500)
            viewModel.loadPointsBoard(false)
        }

        // Each view's tag holds the link to route to
        binding.tvOfflineExchange.setOnClickListener {
            RouteHelper.route(this, it.tag)
        }

        binding.tvOnlineExchange.setOnClickListener {
            RouteHelper.route(this, it.tag)
        }

        binding.toolbar.setOnMenuListener {
            // The toolbar's tag is set to exchangeRecordLink in updateView.
            RouteHelper.route(this, binding.toolbar.tag)
        }

        binding.toolbar.setOnBackListener {
            finish()
        }
    }

    private fun updateView(pointsExchange: PointsBoardViewModel.PointsExchange) {
        // A healthPoints of 120 gives "健康管理积分**120**分", with the asterisks around the number
        // passed on to decodeString along with 2f.
        val summary = "健康管理积分**${pointsExchange.healthPoints}**分"
        binding.tvPointsManage.text = SpannableUtil.decodeString(summary, 2f)

        // 动作
        binding.tvOfflineExchange.tag = pointsExchange.onsiteStatus?.link
        binding.tvOnlineExchange.tag = pointsExchange.onlineStatus?.link
        binding.toolbar.tag = pointsExchange.exchangeRecordLink

        // 排行
        productAdapter.refreshData(pointsExchange.exchangeRankingList)

        pointsExchange.onsiteStatus?.let { status ->
            // A color or bgColor that Color.parseColor cannot read is skipped, and the label keeps
            // its own text colour or background.
            val color = runCatching { Color.parseColor(status.color) }.getOrNull()
            val bgColor = runCatching { Color.parseColor(status.bgColor) }.getOrNull()
            // Assigning null clears a filter left by an earlier update, so an unreadable bgColor
            // drops any previous tint, while an unreadable color leaves the previous text colour
            // in place.
            binding.tvOfflineStatus.background.colorFilter = bgColor?.let { PorterDuffColorFilter(it, PorterDuff.Mode.SRC_ATOP) }
            binding.tvOfflineStatus.text = status.title
            color?.let { binding.tvOfflineStatus.setTextColor(it) }
        }

        pointsExchange.onlineStatus?.let { status ->
            val color = runCatching { Color.parseColor(status.color) }.getOrNull()
            val bgColor = runCatching { Color.parseColor(status.bgColor) }.getOrNull()
            binding.tvOnlineStatus.background.colorFilter = bgColor?.let { PorterDuffColorFilter(it, PorterDuff.Mode.SRC_ATOP) }
            binding.tvOnlineStatus.text = status.title
            color?.let { binding.tvOnlineStatus.setTextColor(it) }
        }

        // INVISIBLE keeps the label's space so the layout does not shift. A null status also hides
        // the label, and its old text stays unchanged.
        if (pointsExchange.onsiteStatus?.title.isNullOrEmpty()) {
            binding.tvOfflineStatus.visibility = View.INVISIBLE
        } else {
            binding.tvOfflineStatus.visibility = View.VISIBLE
        }

        if (pointsExchange.onlineStatus?.title.isNullOrEmpty()) {
            binding.tvOnlineStatus.visibility = View.INVISIBLE
        } else {
            binding.tvOnlineStatus.visibility = View.VISIBLE
        }
    }

    private fun updateCover(status: Boolean) {
        if (status) {
            // The cover is shown while loadingIndicate is true and removed from the layout
            // otherwise.
            binding.ivDefaultCover.visibility = View.VISIBLE
        } else {
            binding.ivDefaultCover.visibility = View.GONE
        }
    }
}
