/*
 * Shows two lists of task plans, default and other, and fills both from the view model's
 * taskSetting LiveData. Ticking or unticking an item in the other list sends that item's code and
 * checked state back through updatePlanStatus. Each emission repopulates both adapters and hides
 * the cover image. The observer is registered in initView, before the click handler is attached in
 * initListener.
 */
package com.quamelin.cdm.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamelin.cdm.adapter.TaskDefaultAdapter
import com.quamelin.cdm.adapter.TaskOtherAdapter
import com.quamelin.cdm.databinding.ActivityPlanSettingBinding
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.model.TaskSettingViewModel
import com.gyf.immersionbar.ImmersionBar

class TaskSettingActivity : BaseActivity() {
    private lateinit var binding: ActivityPlanSettingBinding
    private val viewModel by viewModels<TaskSettingViewModel>()
    private val defaultAdapter = TaskDefaultAdapter()
    private val otherAdapter = TaskOtherAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlanSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .statusBarDarkFont(true)
            .init()
        binding.rvDefaultPlan.addItemDecoration(VerticalDecoration(8, 16))
        binding.rvDefaultPlan.layoutManager = LinearLayoutManager(this)
        // With nested scrolling off, this list does not run its own nested scroll, so scrolling is
        // left to the enclosing layout. The same holds for the second list below.
        binding.rvDefaultPlan.isNestedScrollingEnabled = false
        binding.rvDefaultPlan.adapter = defaultAdapter

        binding.rvOtherPlan.addItemDecoration(VerticalDecoration(8, 16))
        binding.rvOtherPlan.layoutManager = LinearLayoutManager(this)
        binding.rvOtherPlan.isNestedScrollingEnabled = false
        binding.rvOtherPlan.adapter = otherAdapter

        // Every emission replaces both lists, a null value included, and hides ivSetCover. Nothing
        // in this class shows the cover again.
        viewModel.taskSetting.observe(this) {
            otherAdapter.refreshData(it?.other)
            defaultAdapter.refreshData(it?.default)
            binding.ivSetCover.isGone = true
        }
    }

    private fun initListener() {
        // Only otherAdapter gets a click callback here, so items in the default list send no
        // status updates.
        otherAdapter.onItemClicked = { item, isChecked ->
            viewModel.updatePlanStatus(item.code, isChecked)
        }
        binding.toolbar.setOnBackListener {
            finish()
        }
    }
}
