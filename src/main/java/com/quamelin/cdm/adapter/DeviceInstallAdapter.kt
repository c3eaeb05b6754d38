/*
 * Shows a fixed list of installation steps, each row with its text and a step number; the list is
 * handed to FunRecyclerViewAdapter's constructor.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemInstallStepBinding

class DeviceInstallAdapter(stepList: List<String>) : FunRecyclerViewAdapter<String>(stepList) {
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemInstallStepBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindViewHolder(viewBinding: ViewBinding, entity: String, position: Int) {
        if (viewBinding is ItemInstallStepBinding) {
            with(viewBinding) {
                tvStepContent.text = entity
                // Positions start at zero, so the first step shows "1" and the third shows "3".
                tvStepIndex.text = (position + 1).toString()
            }
        }

    }
}
