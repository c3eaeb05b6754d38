/*
 * Shows a per-day schedule screen with a plan progress bar, this week's and last week's task
 * lists, a history list and two bottom buttons. PerDiaScheduleViewModel loads the data, and this
 * activity observes its LiveData and fills every view in updateView. Links for navigation are
 * stored in view tags during updateView and read back by the click listeners. Other code asks for
 * a reload through the static refreshData, which posts a RefreshPerDiaSchedule event on the
 * default EventBus; this activity is subscribed only between onCreate and onDestroy.
 */
package com.quamelin.cdm.activity

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamelin.cdm.adapter.PerDiaScheduleAdapter
import com.quamelin.cdm.adapter.PerDiaScheduleAdapter2
import com.quamelin.cdm.databinding.ActivityPerDiaScheduleBinding
import com.quamelin.cdm.dialog.PerDiaCaptionDialog
import com.quamelin.cdm.event.RefreshPerDiaSchedule
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.helper.decodeColor
import com.quamelin.cdm.helper.getAlertParams
import com.quamelin.cdm.helper.goneOrVisible
import com.quamelin.cdm.model.PerDiaScheduleViewModel
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PerDiaScheduleActivity : BaseActivity() {
    private lateinit var binding: ActivityPerDiaScheduleBinding
    private val viewModel: PerDiaScheduleViewModel by viewModels()

    /**
     * The history list is fed grouped data through PerDiaScheduleAdapter, while both week lists
     * share the PerDiaScheduleAdapter2 type and are fed flat values.
     */
    private val historyAdapter = PerDiaScheduleAdapter()
    private val thisWeekAdapter = PerDiaScheduleAdapter2()
    private val lastWeekAdapter = PerDiaScheduleAdapter2()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPerDiaScheduleBinding.inflate(layoutInflater)
        // Registration comes after binding is inflated, so an event handled by onMessageEvent
        // always finds binding initialized.
        EventBus.getDefault().register(this);
        setContentView(binding.root)
        initView()
        initListener()
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun refreshData(showLoading: Boolean? = false) {
            EventBus.getDefault().post(RefreshPerDiaSchedule(showLoading))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }

    private fun initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true).init()

        binding.recyclerThisWeek.run {
            addItemDecoration(VerticalDecoration(8, 16))
            layoutManager = LinearLayoutManager(this@PerDiaScheduleActivity)
            isNestedScrollingEnabled = false
            adapter = thisWeekAdapter
        }

        binding.recyclerLastWeek.run {
            addItemDecoration(VerticalDecoration(8, 16))
            layoutManager = LinearLayoutManager(this@PerDiaScheduleActivity)
            isNestedScrollingEnabled = false
            adapter = lastWeekAdapter
        }

        binding.recyclerHistory.run {
            addItemDecoration(VerticalDecoration(8, 16))
            layoutManager = LinearLayoutManager(this@PerDiaScheduleActivity)
            isNestedScrollingEnabled = false
            adapter = historyAdapter
        }

        // Both observers follow this activity's lifecycle. This first load is the only one started
        // here; later loads come from pull-to-refresh or a RefreshPerDiaSchedule event.
        viewModel.loadingIndicate.observe(this) { changeLoading(it) }
        viewModel.mutableLiveData.observe(this) { updateView(it) }
        viewModel.loadPerDiaSchedule()
    }

    private fun initListener() {
        thisWeekAdapter.onItemClick = { RouteHelper.route(this, it.link) }
        lastWeekAdapter.onItemClick = { RouteHelper.route(this, it.link) }
        historyAdapter.onDetailClick = { RouteHelper.route(this, it.link) }
        // The tag holds the right bottom button's link, written by setBottomButton, and stays null
        // until data arrives.
        binding.tvProgram.setOnClickListener { RouteHelper.route(this, it.getTag()) }
        binding.refreshLayout.setOnRefreshListener { viewModel.loadPerDiaSchedule() }
        // The evaluate tags hold each week's summary link, set in updateView.
        binding.tvThisEvaluate.setOnClickListener { RouteHelper.route(this, it.getTag()) }
        binding.tvLastEvaluate.setOnClickListener { RouteHelper.route(this, it.getTag()) }
        binding.tvCaption.setOnClickListener {
            // The caption button's tag holds the left bottom button's link, which getAlertParams
            // turns into the dialog's parameters.
            PerDiaCaptionDialog.newInstance(getAlertParams(it.getTag()))
                .show(supportFragmentManager, "PerDiaCaptionDialog")
        }
        binding.toolbar.setOnBackListener { finish() }
    }

    /**
     * Each section's content is written only when that section is present. Its visibility is set
     * again outside the run block, so an absent section still gets its visibility updated from
     * goneOrVisible.
     */
    private fun updateView(perDiaSchedule: PerDiaScheduleViewModel.PerDiaSchedule?) {
        perDiaSchedule?.bottomButton?.run {
            setBottomButton(binding.tvCaption, left)
            setBottomButton(binding.tvProgram, right)
        }
        // The progress percent uses integer math, so current 2 of total 3 gives 200 / 3 = 66.
        perDiaSchedule?.plan?.run {
            binding.tvFinishTask.text = title
            binding.tvTotal.text = total.toString()
            binding.tvCurrent.text = current.toString()
            // A plan without tasks shows no progress
            binding.pbTaskProgress.progress = if (total != 0) (current * 100) / total else 0
        }
        perDiaSchedule?.thisWeek?.run {
            thisWeekAdapter.refreshData(values)
            binding.tvThisWeek.text = title
            binding.tvThisTime.text = head?.title
            binding.tvThisCount.text = head?.subtitle
            binding.tvThisEvaluate.run {
                text = summary?.title
                tag = summary?.link
                visibility = summary.goneOrVisible()
            }
        }
        binding.tvThisWeek.visibility = perDiaSchedule?.thisWeek.goneOrVisible()
        binding.clThisWeek.visibility = perDiaSchedule?.thisWeek.goneOrVisible()
        // This repeats the assignment made inside the run block so that it also covers a missing
        // thisWeek. In that case the block is skipped.
        binding.tvThisEvaluate.visibility = perDiaSchedule?.thisWeek?.summary.goneOrVisible()
        perDiaSchedule?.lastWeek?.run {
            lastWeekAdapter.refreshData(values)
            binding.tvLastWeek.text = title
            binding.tvLastTime.text = head?.title
            binding.tvLastCount.text = head?.subtitle
            binding.tvLastEvaluate.run {
                text = summary?.title
                tag = summary?.link
                visibility = summary.goneOrVisible()
            }
        }
        binding.tvLastWeek.visibility = perDiaSchedule?.lastWeek.goneOrVisible()
        binding.clLastWeek.visibility = perDiaSchedule?.lastWeek.goneOrVisible()
        binding.tvLastEvaluate.visibility = perDiaSchedule?.lastWeek?.summary.goneOrVisible()
        perDiaSchedule?.historyWeek?.run {
            binding.tvHistory.text = title
            historyAdapter.refreshData(groups)
        }
        binding.tvHistory.visibility = perDiaSchedule?.historyWeek.goneOrVisible()
        binding.recyclerHistory.visibility = perDiaSchedule?.historyWeek.goneOrVisible()

        // This runs for every emission, including null data, so the pull-to-refresh spinner and
        // the loading cover are always cleared once a result arrives.
        binding.refreshLayout.finishRefresh()
        binding.ivLoadingCover.visibility = View.GONE
    }

    private fun setBottomButton(
        textView: TextView,
        button: PerDiaScheduleViewModel.Button?
    ) {
        // SRC_IN recolors the background drawable while keeping its shape. A missing color falls
        // back to white.
        val filter = PorterDuffColorFilter(
            button?.backgroundColor.decodeColor(Color.WHITE),
            PorterDuff.Mode.SRC_IN
        )
        val textColor = button?.textColor.decodeColor(Color.WHITE)
        textView.background.colorFilter = filter
        textView.setTextColor(textColor)
        textView.text = button?.title
        // The link is kept as the tag so the click listeners set in initListener can route with
        // it.
        textView.tag = button?.link
    }

    @Subscribe
    fun onMessageEvent(event: RefreshPerDiaSchedule) {
        // A null showLoading is treated like false. The cover stays visible until the next
        // updateView hides it.
        if (event.showLoading == true) {
            binding.ivLoadingCover.visibility = View.VISIBLE
        }
        viewModel.loadPerDiaSchedule()
    }
}
