/*
 * Shows two lists of health surveys, unfinished and history, both fed from one SurveyViewModel
 * LiveData and each drawn by its own HealthSurveyAdapter. Data loads on every resume and again
 * whenever a RefreshHealthSurvey event arrives on EventBus, which any caller can post through
 * refreshData(). The activity stays registered for events from onCreate until onDestroy, not only
 * while visible.
 */
package com.quamelin.cdm.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamelin.cdm.adapter.HealthSurveyAdapter
import com.quamelin.cdm.databinding.ActivityHealthSurveyBinding
import com.quamelin.cdm.event.RefreshHealthSurvey
import com.quamelin.cdm.fragment.ArchiveFragment
import com.quamelin.cdm.fragment.HomeFragment
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.model.SurveyViewModel
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HealthSurveyActivity : BaseActivity() {

    companion object {
        /**
         * JvmStatic lets Java callers write HealthSurveyActivity.refreshData() without going
         * through Companion.
         */
        @JvmStatic
        fun refreshData() {
            // Only an instance currently registered with EventBus reacts; if none exists, nothing
            // here handles the event.
            EventBus.getDefault().post(RefreshHealthSurvey())
        }
    }

    private val viewModel: SurveyViewModel by viewModels()

    private lateinit var binding: ActivityHealthSurveyBinding

    /**
     * Separate adapters keep each list's data and click handler independent.
     */
    private val unFinishAdapter = HealthSurveyAdapter()
    private val historyAdapter = HealthSurveyAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHealthSurveyBinding.inflate(layoutInflater)
        // Paired with the unregister in onDestroy; without it EventBus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().register(this)
        setContentView(binding.root)
        initView()
        initListener()
    }


    override fun onResume() {
        super.onResume()
        // Each resume also triggers refreshes in both fragments, not just this screen.
        HomeFragment.refreshData()
        ArchiveFragment.refreshData()
        // The event handler below uses loadSurveyData's default argument instead of false.
        viewModel.loadSurveyData(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onMessageEvent(event: RefreshHealthSurvey) {
        viewModel.loadSurveyData()
    }

    private fun initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true).init()
        binding.rvUnfinished.addItemDecoration(VerticalDecoration(8, 16))
        binding.rvUnfinished.layoutManager = LinearLayoutManager(this)
        binding.rvUnfinished.isNestedScrollingEnabled = false
        binding.rvUnfinished.adapter = unFinishAdapter;

        binding.rvHistory.addItemDecoration(VerticalDecoration(8, 16))
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        binding.rvHistory.isNestedScrollingEnabled = false
        binding.rvHistory.adapter = historyAdapter;

        // With the activity as lifecycle owner, updates arrive only while it is started and stop
        // after destroy.
        viewModel.getSurveyData().observe(this) {
            updateView(it)
        }
    }

    /**
     * A null survey or null list leaves that section unchanged, while an empty list hides its
     * title and list and is still passed to the adapter.
     */
    private fun updateView(healthSurvey: SurveyViewModel.HealthSurvey?) {
        healthSurvey?.apply {
            unfinished?.apply {
                val visibility = if (isNotEmpty()) View.VISIBLE else View.GONE
                binding.tvUnfinished.visibility = visibility
                binding.rvUnfinished.visibility = visibility
                unFinishAdapter.refreshData(this)
            }
        }
        healthSurvey?.apply {
            history?.apply {
                val visibility = if (isNotEmpty()) View.VISIBLE else View.GONE
                binding.tvHistory.visibility = visibility
                binding.rvHistory.visibility = visibility
                historyAdapter.refreshData(this)
            }
        }
        // Runs on every update, even when healthSurvey is null.
        binding.ivSurveyCover.visibility = View.GONE
    }

    private fun initListener() {
        // The first lambda argument is ignored; the second goes to RouteHelper.route with this
        // activity.
        unFinishAdapter.onItemClicked = { _, s ->
            RouteHelper.route(this, s)
        }
        historyAdapter.onItemClicked = { _, s ->
            RouteHelper.route(this, s)
        }
        binding.toolbar.setOnBackListener {
            finish()
        }


    }

}
