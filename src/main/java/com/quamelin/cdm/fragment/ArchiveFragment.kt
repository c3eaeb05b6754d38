/*
 * Shows an archive dashboard: the fragment observes ArchiveViewModel's archiveData and, on each
 * emission, fills the diagnosis, key indicator, advice, schedule, record grid, evaluation and
 * course sections, then hides the cover view. Reloads come from a RefreshArchiveFragment event
 * posted via refreshData or from pull-to-refresh, and both call loadArchiveData so results arrive
 * through the same observer. Several views store a route target in their tag inside updateView,
 * and the click listeners from initListener pass that tag to RouteHelper.route. Before any data
 * arrives, those tags hold the view default of null.
 */
package com.quamelin.cdm.fragment

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.quamelin.cdm.adapter.HealthRecordAdapter
import com.quamelin.cdm.databinding.FragmentArchiveBinding
import com.quamelin.cdm.event.RefreshArchiveFragment
import com.quamelin.cdm.helper.AsyncLoadImage
import com.quamelin.cdm.helper.GridSpaceDecoration
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.model.ArchiveViewModel
import com.quamelin.cdm.model.ArchiveViewModel.ArchiveData
import com.quamelin.cdm.model.ArchiveViewModel.IllnessLabel
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.min

class ArchiveFragment : BaseLazyFragment() {

    companion object {
        @JvmOverloads
        @JvmStatic
        fun refreshData(showLoading: Boolean? = false) {
            EventBus.getDefault().post(RefreshArchiveFragment(showLoading))
        }
    }

    private lateinit var binding: FragmentArchiveBinding
    private val viewModel: ArchiveViewModel by viewModels()
    private val recordAdapter = HealthRecordAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate until the matching unregister in onDestroy, so events
        // are received while the fragment is in the back stack too.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentArchiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.tvTitle)
            .statusBarDarkFont(true)
            .init()
        // The record grid uses three columns; nested scrolling is off so the outer scrollView
        // carries the scrolling.
        binding.recyclerView.addItemDecoration(GridSpaceDecoration(8, 3))
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = recordAdapter
        // The fragment itself is the lifecycle owner here, so updates are delivered only while it
        // is at least started.
        viewModel.archiveData.observe(this) {
            this.updateView(it)
        }
    }

    @Subscribe
    fun onMessageEvent(event: RefreshArchiveFragment) {
        // showLoading is a nullable Boolean, so null is treated the same as false and the cover is
        // shown only for true.
        if (event.showLoading == true) {
            binding.ivArchiveCover.visibility = View.VISIBLE
        }
        viewModel.loadArchiveData()
    }

    private fun updateView(data: ArchiveData?) {
        // 诊断
        data?.illnessKeywords?.let {
            binding.tvDiagnosis.text = it.title
            binding.tvDiagnosisDetail.tag = it.link
            binding.tvDiagnosisDetail.text = it.diagnosis
            // Each label's background is tinted with SRC_IN, which keeps the drawable's shape but
            // replaces its colour with the parsed background; the returned string becomes the
            // label text. parseColor throws IllegalArgumentException on a malformed colour string.
            binding.lvKeywords.setLabels(it.illnessLabels) { label, index, data ->
                val colorFilter = PorterDuffColorFilter(
                    Color.parseColor(data!!.background),
                    PorterDuff.Mode.SRC_IN
                )
                label.background.colorFilter = colorFilter
                return@setLabels data.label
            }
        }
        // 关键指标
        data?.keyIndicators?.let {
            binding.tvMoreTrend.tag = it.moreAdvice
            binding.tvIndicators.text = it.title
            binding.tvIndicatorTitle.text = it.name
            binding.tvIndicatorValue.text = it.value
            binding.tvIndicatorUnit.text = it.unit
            binding.tvDeclineTitle.text = it.describe
            binding.tvDeclineRate.text = it.rate
            binding.tvDeclineUnit.text = it.describe_unit
            // The rate colour comes from the server string and goes through the same parseColor
            // rule.
            binding.tvDeclineRate.setTextColor(Color.parseColor(it.color))
        }
        // 医嘱
        data?.medicalAdvice?.let {
            binding.tvMoreAdvice.tag = it.link
            binding.tvAdvices.text = it.title
            binding.tvAdviceTitle.text = it.adviceTitle
            binding.tvLongAdvice.text = it.longAdviceTitle
            binding.tvShortCount.text = it.advice
            binding.tvShortUnit.text = it.adviceUnit
            binding.tvLongCount.text = it.longAdvice
            binding.tvLongUnit.text = it.longAdviceUnit
        }
        // 日程
        data?.healthPlan?.let {
            binding.tvSchedule.tag = it.detail
            binding.tvSchedule.text = it.title
            binding.tvScheduleTime.text = it.time
            // These views are only ever made visible here; nothing in this class hides them again
            // if a later response has no healthPlan.
            binding.tvSchedule.visibility = View.VISIBLE
            binding.tvScheduleTime.visibility = View.VISIBLE
        }
        // 健康档案
        data?.healthRecord?.let {
            recordAdapter.refreshData(it.recordUpdate)
            binding.tvRecord.text = it.title
            binding.tvUpdate.text = it.todayUpdate
            // A null hasUpdate counts as not selected.
            binding.tvUpdate.isSelected = it.hasUpdate == true
        }
        // 健康评估
        data?.healthEvaluate?.let {
            binding.ivEvaluate.tag = it.link
            binding.tvEvaluate.text = it.title
            binding.tvStatus.text = it.tip
            binding.tvStatus.setTextColor(Color.parseColor(it.tipColor))
            val ivEvaluate: ImageView = binding.ivEvaluate
            AsyncLoadImage.loadImageRound(ivEvaluate, it.image, 5)
        }
        // 健康课程
        data?.healthHistory?.let {
            binding.tvCourse.tag = it.detail
            binding.tvCourse.text = it.title
        }
        // Runs on every emission, even null data where every section above is skipped, so a
        // loading cover never stays up after a response.
        binding.ivArchiveCover.visibility = View.GONE
    }

    override fun initListener() {
        // Records with a null or empty detail ignore clicks.
        recordAdapter.onItemClicked = setOnItemClicked@{ data ->
            if (data.detail.isNullOrEmpty())
                return@setOnItemClicked
            RouteHelper.route(context, data.detail)
        }
        // View.setOnScrollChangeListener needs API 23, so on older devices the title alpha is
        // never changed by scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                val percent = min(scrollY, 255) / 255f
                binding.tvTitle.alpha = percent
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadArchiveData()
            // The refresh indicator is closed after a fixed delay, regardless of when
            // loadArchiveData completes.
            binding.refreshLayout.finishRefresh(500)
        }
        binding.tvDiagnosisDetail.setOnClickListener {
            RouteHelper.route(context, it.tag)
        }
        // The cast holds because lvKeywords was filled with illnessLabels in updateView.
        binding.lvKeywords.setOnLabelClickListener { _, data, _ ->
            RouteHelper.route(context, (data as IllnessLabel).link)
        }
        binding.tvMoreTrend.setOnClickListener {
            RouteHelper.route(context, it.tag)
        }
        binding.tvMoreAdvice.setOnClickListener {
            RouteHelper.route(context, it.tag)
        }
        binding.tvSchedule.setOnClickListener {
            RouteHelper.route(context, it.tag)
        }
        binding.ivEvaluate.setOnClickListener {
            RouteHelper.route(context, it.tag)
        }
        binding.tvCourse.setOnClickListener {
            RouteHelper.route(context, it.tag)
        }
    }
}
