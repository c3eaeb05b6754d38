/*
 * Shows task plans as rows with a title and a switch. Each toggle is passed, together with its
 * plan, to onItemClicked, and nothing else in the row reacts to taps.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemPlanOtherBinding
import com.quamelin.cdm.model.TaskSettingViewModel

class TaskOtherAdapter(
    var onItemClicked: ((TaskSettingViewModel.TaskPlan, Boolean) -> Unit)? = null
) : FunRecyclerViewAdapter<TaskSettingViewModel.TaskPlan>() {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemPlanOtherBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindViewHolder(
        viewBinding: ViewBinding,
        entity: TaskSettingViewModel.TaskPlan,
        position: Int
    ) {
        if (viewBinding is ItemPlanOtherBinding) {
            viewBinding.tvPlanTitle.text = entity.title
            // This removes the listener from an earlier bind of this recycled row before isChecked
            // is set. Restoring the stored state then does not report a toggle for the wrong plan.
            viewBinding.switchPlan.setOnCheckedChangeListener(null)
            viewBinding.switchPlan.isChecked = entity.isOpen
            viewBinding.switchPlan.setOnCheckedChangeListener { _, isChecked ->
                onItemClicked?.invoke(entity, isChecked)
            }
        }
    }
}
