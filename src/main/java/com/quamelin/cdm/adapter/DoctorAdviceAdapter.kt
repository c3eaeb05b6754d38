/*
 * Shows prescribed drugs from AdviceViewModel, one read-only row each with no click handling,
 * through FunRecyclerViewAdapter's inflate and bind hooks.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemDoctorAdvicelBinding
import com.quamelin.cdm.model.AdviceViewModel

class DoctorAdviceAdapter : FunRecyclerViewAdapter<AdviceViewModel.Drug>() {
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemDoctorAdvicelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindViewHolder(
        viewBinding: ViewBinding,
        entity: AdviceViewModel.Drug,
        outerPosition: Int
    ) {
        if (viewBinding is ItemDoctorAdvicelBinding) {
            with(viewBinding) {
                tvTitle.text = entity.title
                // Frequency, start time and end time are joined with line breaks into one text
                // view, so each takes its own line within the row.
                tvContent.text = "${entity.frequency}\n${entity.startTime}\n${entity.endTime}"
            }
        }
    }
}
