/*
 * Shows a doctor-advice screen with a medication list, a tip and a list of recommended
 * health-education items, all filled from the view model's advice LiveData. onCreate inflates the
 * binding, then initView configures both lists and starts observing, and initListener wires the
 * clicks. Each emission goes through updateView, which refreshes the adapters and tip text and
 * stores link values in the two buttons' tags, which their click handlers pass to RouteHelper.
 */
package com.quamelin.cdm.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamelin.cdm.adapter.DoctorAdviceAdapter
import com.quamelin.cdm.adapter.HealthEduAdapter
import com.quamelin.cdm.databinding.ActivityDoctorAdviceBinding
import com.quamelin.cdm.helper.ItemClickListener
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.model.AdviceViewModel
import com.gyf.immersionbar.ImmersionBar

class DoctorAdviceActivity: BaseActivity() {
    private lateinit var binding: ActivityDoctorAdviceBinding
    private val viewModel: AdviceViewModel by viewModels()

    private val adviceAdapter = DoctorAdviceAdapter()
    private val healthEduAdapter = HealthEduAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDoctorAdviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .statusBarDarkFont(true)
            .init()

        binding.rvAdvice.addItemDecoration(VerticalDecoration(15, 16))
        binding.rvAdvice.layoutManager = LinearLayoutManager(this)
        // Stops this list from taking part in nested scrolling with a parent.
        binding.rvAdvice.isNestedScrollingEnabled = false
        binding.rvAdvice.adapter = adviceAdapter

        binding.rvRecommend.addItemDecoration(VerticalDecoration(10, 16))
        binding.rvRecommend.layoutManager = LinearLayoutManager(this)
        binding.rvRecommend.isNestedScrollingEnabled = false
        binding.rvRecommend.adapter = healthEduAdapter

        // Observation is tied to the activity's lifecycle, so updateView runs only while it is at
        // least started.
        viewModel.getAdviceData().observe(this) {
            updateView(it)
        }
    }

    private fun initListener() {
        // A tap opens the video screen for that row; a null item or fileId falls back to an empty
        // string.
        binding.rvRecommend.addOnItemTouchListener(ItemClickListener(this) { _, position ->
            startActivity(HealthEduVideoActivity.oldIntent(this, healthEduAdapter.getItem(position)?.fileId ?: ""))
        })
        // The tag is set in updateView, so a tap before the first emission routes with a null tag.
        binding.tvRecord.setOnClickListener {
            RouteHelper.route(this, it.tag)
        }
        binding.tvConsult.setOnClickListener {
            RouteHelper.route(this, it.tag)
        }
        binding.toolbar.setOnBackListener {
            finish()
        }
    }

    private fun updateView(model: AdviceViewModel.HealthAdvice) {
        // Sections that arrive null keep the adapter's previous content.
        model.edu?.let {
            healthEduAdapter.refreshData(it)
        }
        model.advice?.drugs?.let {
            adviceAdapter.refreshData(it)
        }
        model.advice?.tips?.let {
            binding.tvTipTitle.text = it.title
            binding.tvTipContent.text = it.subtitle
        }
        // True when advice, its drugs or the list itself is null or empty; both the heading and
        // the list are then hidden.
        val isEmpty = model.advice?.drugs.isNullOrEmpty()
        binding.tvRecord.tag = model.leftLink
        binding.tvConsult.tag = model.rightLink
        binding.ivAdviceCover.visibility = View.GONE
        binding.tvAdvice.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.rvAdvice.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }
}
