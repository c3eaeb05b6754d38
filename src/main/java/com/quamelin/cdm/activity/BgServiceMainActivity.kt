/*
 * Shows one service order's status screen. It reads its order number and title from a JSON intent
 * extra, then asks BgServiceInfoViewModel for data on every resume and every pull-to-refresh. Each
 * LiveData emission is split into sections, and each section is written into its views and
 * adapters. Clickable views hold their route target in their tag: the update functions write the
 * tag, and the click listeners read it when tapped, so a tap before data arrives routes with
 * whatever tag the view already had.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.R
import com.quamelin.cdm.adapter.BgSubjectAdapter
import com.quamelin.cdm.adapter.RadarIndicatorAdapter
import com.quamelin.cdm.adapter.TodayTaskAdapter
import com.quamelin.cdm.databinding.ActivityBgServiceMainBinding
import com.quamelin.cdm.dialog.ServiceHelpMenuDialog
import com.quamelin.cdm.helper.GridSpaceDecoration
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.model.BgServiceInfoViewModel
import com.quamelin.cdm.utils.common.SpannableUtil
import com.quamelin.cdm.widget.banner.BannerAdapter
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar

/**
 * 血糖管理服务
 *
 * 参数：params118
 *
 */
class BgServiceMainActivity : BaseActivity() {

    companion object {

        /**
         * Extra key that newIntent writes and routeParams reads back through getRouteParams.
         */
        private const val ARG_PARAMS = "params118"

        /**
         * params must be a JSON object with order_num and navigationbar_title keys, because
         * routeParams parses it with Gson into RouteParams118.
         */
        @JvmStatic
        fun newIntent(context: Context, params: String) =
            Intent(context, BgServiceMainActivity::class.java)
                .apply { putExtra(ARG_PARAMS, params) }

    }

    /**
     * Assigned in onCreate before initView and initListener run; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityBgServiceMainBinding

    private val viewModel by viewModels<BgServiceInfoViewModel>()

    /**
     * These adapters live as long as the activity and are refilled through refreshData on each
     * emission, unlike the banner adapter, which is rebuilt every time.
     */
    private val todayTaskAdapter = TodayTaskAdapter()
    private val bgSubjectAdapter = BgSubjectAdapter()
    private val radarIndicatorAdapter = RadarIndicatorAdapter()

    /**
     * Parsed once on first use (the title in initView) and cached, so every later fetch sends the
     * same orderNum.
     */
    private val routeParams: RouteParams118 by lazy {
        GsonUtils.fromJson(getRouteParams(ARG_PARAMS), RouteParams118::class.java)
    }

    /**
     * Every property has a default, so Kotlin also generates a no-arg constructor; keys missing
     * from the JSON keep the empty-string defaults.
     */
    data class RouteParams118(
        @SerializedName("order_num") val orderNum: String = "",
        @SerializedName("navigationbar_title") var navigationTitle: String = ""
    )

    /**
     * Bounds are set here because setCompoundDrawables draws a drawable within its existing
     * bounds; without them the arrow would not show.
     */
    private val drawableTop by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_red_top, null)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }

    private val drawableDown by lazy {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_red_down, null)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }

    /**
     * binding must be inflated and set as content before initView and initListener, since both use
     * it; data loading is left to onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBgServiceMainBinding.inflate(layoutInflater).apply { setContentView(root) }

        initView()

        initListener()

    }

    /**
     * Runs on first start too, and again after returning from any routed screen, so content
     * reloads each time the screen comes back.
     */
    override fun onResume() {
        super.onResume()

        viewModel.getBgServiceInfo(routeParams.orderNum)

    }

    private fun initView() {

        //沉浸式状态栏
        ImmersionBar.with(this).titleBar(binding.toolBar).init()

        //标题栏标题
        binding.toolBar.setToolbarTitle(routeParams.navigationTitle)

        // Nested scrolling is off so the list moves with the outer scrollView instead of scrolling
        // by itself.
        binding.rvHealthTask.apply {
            layoutManager = GridLayoutManager(this@BgServiceMainActivity, 2)
            addItemDecoration(GridSpaceDecoration(8, 2))
            isNestedScrollingEnabled = false
            adapter = todayTaskAdapter.apply {
                onItemClicked = { RouteHelper.route(this@BgServiceMainActivity, it.link) }
            }
        }

        binding.rvHealthSubject.apply {
            layoutManager = LinearLayoutManager(this@BgServiceMainActivity)
            addItemDecoration(VerticalDecoration(8, 16))
            isNestedScrollingEnabled = false
            adapter = bgSubjectAdapter.apply {
                onItemClicked = { RouteHelper.route(this@BgServiceMainActivity, it.link) }
            }
        }

        binding.rvRadarIndicator.apply {
            layoutManager = LinearLayoutManager(this@BgServiceMainActivity)
            isNestedScrollingEnabled = false
            adapter = radarIndicatorAdapter
        }

        //标题栏状态变化
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            val immersionBar = ImmersionBar.with(this)

            // View.setOnScrollChangeListener needs API 23, hence the version check; below it the
            // toolbar keeps its initial look. With scrollY 300 the bar turns white with dark
            // status icons, and at 100 it is transparent with light ones; the bar is re-applied on
            // every scroll event.
            binding.scrollView.setOnScrollChangeListener { _: View, _: Int, scrollY: Int, _: Int, _: Int ->

                if (scrollY > 255) {

                    //标题栏背景白色，状态栏深色字体
                    binding.toolBar.setThemeColor(Color.BLACK)
                    binding.toolBar.setBackgroundColor(Color.WHITE)
                    immersionBar.titleBar(binding.toolBar).statusBarDarkFont(true).init()

                } else {
                    //标题栏背景透明，状态栏浅色字体
                    binding.toolBar.setThemeColor(Color.WHITE)
                    binding.toolBar.setBackgroundColor(Color.TRANSPARENT)
                    immersionBar.titleBar(binding.toolBar).statusBarDarkFont(false).init()
                }

            }

        }

        //导航栏右侧菜单按键
        binding.toolBar.setOnMenuListener {

            // The dialog is shown only when route returns a non-null value for the menu link that
            // updateMenu stored in the toolbar tag; it gets the listener argument and that value.
            RouteHelper.route(this, binding.toolBar.tag)?.also { target ->
                ServiceHelpMenuDialog
                    .newInstance(it!!, target)
                    .show(supportFragmentManager, "ServiceHelpMenuDialog")
            }

        }

        //刷新视图
        binding.refreshLayout.apply {
            // finishRefresh(500) closes the indicator after a fixed delay, whatever happens to the
            // request; new data comes only through the LiveData observer.
            setOnRefreshListener {
                finishRefresh(500)
                viewModel.getBgServiceInfo(routeParams.orderNum)
            }
        }

        //注册livedata
        viewModel.mutableLiveData.observe(this) {
            // Bound to the activity lifecycle; each emission re-renders every section.
            it.updateView()
        }

    }

    /**
     * Each handler reads the view's tag when tapped, not when registered, so the tags later set by
     * updateHeader, updateState, updateRecord, updateAdvice, updateReserve, updateReport and
     * updateCurve take effect without registering again.
     */
    private fun initListener() {

        binding.apply {

            //详细进度
            tvProgress.setOnClickListener { RouteHelper.route(this@BgServiceMainActivity, it.tag) }
            tvMoreInfo.setOnClickListener { RouteHelper.route(this@BgServiceMainActivity, it.tag) }
            //去查看（血糖记录）
            clBgRecord.setOnClickListener { RouteHelper.route(this@BgServiceMainActivity, it.tag) }
            //去查看（专属医嘱）
            clDoctorAdvice.setOnClickListener { RouteHelper.route(this@BgServiceMainActivity, it.tag) }
            //去查看（医生预约）
            clDoctorAppoint.setOnClickListener { RouteHelper.route(this@BgServiceMainActivity, it.tag) }

            viewBtnLabel1.setOnClickListener { RouteHelper.route(this@BgServiceMainActivity, it.tag) }
            viewBtnLabel2.setOnClickListener { RouteHelper.route(this@BgServiceMainActivity, it.tag) }
            viewBtnLabel3.setOnClickListener { RouteHelper.route(this@BgServiceMainActivity, it.tag) }

            tvAddRecord.setOnClickListener { RouteHelper.route(this@BgServiceMainActivity, it.tag) }
            linearChart.setOnClickListener { RouteHelper.route(this@BgServiceMainActivity, it.tag) }

        }

        binding.toolBar.setOnBackListener { onBackPressed() }

    }

    /**
     * Sections are applied in a fixed order, and ivServiceCover is hidden only after all of them.
     * A null section leaves its views as they were, except that task, record and report also
     * toggle visibility.
     */
    private fun BgServiceInfoViewModel.BgServiceInfo.updateView() {

        updateMenu(menuInfo)

        updateTask(healthTask)

        updateSubject(subject)

        updateRecord(record)

        updateReserve(rights)

        updateAdvice(rights)

        updateReport(report)

        updateState(currentState)

        updateHeader(headerInfo)

        // filterNotNull drops null entries, while a null list stays null.
        updateBanner(bannerList?.filterNotNull())

        updateRadar(radarChart)

        updateCurve(curveChart)

        binding.ivServiceCover.isVisible = false

    }

    private fun updateMenu(menuInfo: BgServiceInfoViewModel.TitleLink?) {
        menuInfo?.apply {
            binding.toolBar.setToolbarMenu(title)
            binding.toolBar.tag = link
        }
    }

    /**
     * Reads the same RightsInfo as updateAdvice; a null reserve keeps the previous texts and link.
     */
    private fun updateReserve(rightInfo: BgServiceInfoViewModel.RightsInfo?) {
        rightInfo?.reserve?.apply {
            binding.tvAppointLabel.text = title
            binding.tvAppointValue.text = value
            binding.tvAppointUnit.text = unit
            binding.tvAppointDes.text = desc
            binding.clDoctorAppoint.tag = link
        }
    }

    private fun updateAdvice(rightInfo: BgServiceInfoViewModel.RightsInfo?) {
        rightInfo?.advice?.apply {
            binding.tvAdviceLabel.text = title
            binding.tvAdviceValue.text = value
            binding.tvAdviceUnit.text = unit
            binding.tvAdviceDes.text = desc
            binding.clDoctorAdvice.tag = link
        }
    }

    private fun updateState(stateInfo: BgServiceInfoViewModel.StateInfo?) {
        stateInfo?.apply {
            binding.tvBgQuality.text = title
            binding.tvMoreInfo.text = btnTitle
            //(服务状态)
            binding.tvBgStatus.text = stateValue
            binding.tvStateValue.text = stateDesc
            binding.tvStateLabel.text = stateLabel
            //tag
            binding.tvMoreInfo.tag = btnLink
        }
    }

    /**
     * Only the title follows taskInfo's presence; when taskInfo is null the grid keeps its earlier
     * items.
     */
    private fun updateTask(taskInfo: BgServiceInfoViewModel.TaskInfo?) {
        taskInfo?.apply {
            binding.tvHealthTask.text = title
            todayTaskAdapter.refreshData(items)
        }
        binding.tvHealthTask.isVisible = taskInfo != null
    }

    /**
     * The title hides when items is null or empty; a null subjectInfo leaves both the title and
     * the list unchanged.
     */
    private fun updateSubject(subjectInfo: BgServiceInfoViewModel.SubjectInfo?) {
        subjectInfo?.apply {
            binding.tvHealthSubject.text = title
            bgSubjectAdapter.refreshData(items)
            binding.tvHealthSubject.isVisible = !items.isNullOrEmpty()
        }
    }

    private fun updateRecord(recordInfo: BgServiceInfoViewModel.RecordInfo?) {
        recordInfo?.apply {
            binding.tvRecordLabel.text = title
            binding.tvRecordTime.text = subtitle
            binding.tvRecordScan.text = btnTitle
            //tag
            binding.clBgRecord.tag = link
        }
        // The whole record card, click area included, hides when the section is absent.
        binding.clBgRecord.isVisible = recordInfo != null
    }

    private fun updateReport(reportInfo: BgServiceInfoViewModel.ReportInfo?) {

        reportInfo?.apply {

            binding.tvHealthReport.text = title

            // Any of the three slots may be null; its label, value and button tag then become
            // null.
            binding.tvReportLabel1.text = left?.title
            binding.tvReportValue1.text = left?.value
            binding.tvReportLabel2.text = middle?.title
            binding.tvReportValue2.text = middle?.value
            binding.tvReportLabel3.text = right?.title
            binding.tvReportValue3.text = right?.value

            binding.apply {
                viewBtnLabel1.tag = left?.link
                viewBtnLabel2.tag = middle?.link
                viewBtnLabel3.tag = right?.link
            }

        }

        binding.tvHealthReport.isVisible = reportInfo != null
        binding.clHealthReport.isVisible = reportInfo != null

    }

    private fun updateHeader(headerInfo: BgServiceInfoViewModel.HeaderInfo?) {

        headerInfo?.apply {

            // Only the tip value goes through SpannableUtil.decodeString; the other fields are set
            // as plain text.
            val tips = SpannableUtil.decodeString(tipsSubtitle)

            binding.tvSummaryLabel.text = descLeft
            binding.tvSummaryValue.text = descRight

            binding.tvProgress.text = processTitle
            binding.tvStageLabel.text = stateTitle
            binding.tvStageValue.text = stateSubtitle
            binding.tvServiceTipLabel.text = tipsTitle
            binding.tvServiceTipValue.text = tips

            binding.tvProgress.tag = processLink

        }

    }

    private fun updateRadar(radarInfo: BgServiceInfoViewModel.RadarInfo?) {

        radarInfo?.apply {

            binding.radarView.setChartData(this)
            radarIndicatorAdapter.refreshData(tips)

            binding.tvDescriptionTop.text = description?.topTitle
            binding.tvDescriptionBottom.text = description?.bottomTitle

            // Color.parseColor throws on a null or malformed string, and runCatching turns that
            // into null, so the left drawable keeps its current tint. A valid color such as
            // "#FF0000" tints it with SRC_ATOP.
            runCatching { Color.parseColor(description?.bottomIconColor) }.getOrNull()?.let { color ->
                binding.tvDescriptionBottom.compoundDrawables[0].colorFilter =
                    PorterDuffColorFilter(
                        color,
                        PorterDuff.Mode.SRC_ATOP
                    )
            }

        }

    }

    private fun updateCurve(curveInfo: BgServiceInfoViewModel.CurveInfo?) {

        curveInfo?.apply {

            binding.tvTrendValue.text = value
            binding.tvTrendUnit.text = unit
            binding.tvTrendLabel.text = title
            binding.tvChartTip.text = subtitle

            binding.linearChart.setChartData(this)
            binding.linearChart.tag = link

            // The add-record button hides when right is null, and its text and tag are then
            // cleared.
            binding.tvAddRecord.text = right?.title
            binding.tvAddRecord.tag = right?.link
            binding.tvAddRecord.isVisible = right != null

            //只替换顶部图标，保留其余方向的图标
            val drawables = binding.tvTrendStatus.compoundDrawables

            // "up" and "down" show the matching arrow. Any other value, null included, uses
            // isInvisible, so the view keeps its layout space, and its top drawable is cleared.
            when (state) {
                "up" -> {
                    binding.tvTrendStatus.isVisible = true
                    binding.tvTrendStatus.setCompoundDrawables(drawables[0], drawableTop, drawables[2], drawables[3])
                }
                "down" -> {
                    binding.tvTrendStatus.isVisible = true
                    binding.tvTrendStatus.setCompoundDrawables(drawables[0], drawableDown, drawables[2], drawables[3])
                }
                else -> {
                    binding.tvTrendStatus.isInvisible = true
                    binding.tvTrendStatus.setCompoundDrawables(drawables[0], null, drawables[2], drawables[3])
                }
            }

        }

    }

    /**
     * A fresh BannerAdapter is built on every emission, and a null list is passed on to dataSource
     * unchanged.
     */
    private fun updateBanner(bannerList: List<BgServiceInfoViewModel.BannerItem>?) {
        binding.bottomBanner.setBannerAdapter(
            BannerAdapter<BgServiceInfoViewModel.BannerItem>().apply {
                onItemClicked = { RouteHelper.route(this@BgServiceMainActivity, it.link) }
                dataSource = bannerList
            }
        )
    }

}
