/*
 * Shows system settings as titled sections. Their switch rows are inflated straight into the row's
 * llContainer instead of a nested list, and each toggle is reported through onCheckChanged
 * together with the item it belongs to.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemSystemSettingBinding
import com.quamelin.cdm.databinding.ItemSystemSettingSubBinding
import com.quamelin.cdm.model.SystemSetViewModel

class SystemSettingAdapter(
    var onCheckChanged: ((SystemSetViewModel.SystemItem, Boolean) -> Unit)? = null
) :
    FunRecyclerViewAdapter<SystemSetViewModel.SystemSetting>() {
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemSystemSettingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun bindViewHolder(
        viewBinding: ViewBinding,
        entity: SystemSetViewModel.SystemSetting,
        position: Int
    ) {
        if (viewBinding is ItemSystemSettingBinding) {
            viewBinding.tvTitle.text = entity.title
            // Old sub rows are removed first, because a recycled row would otherwise get the
            // section's items appended again. A null values list leaves the section with no sub
            // rows.
            viewBinding.llContainer.removeAllViews()
            entity.values?.forEach {
                updateItem(viewBinding.llContainer, it)
            }
        }
    }

    private fun updateItem(container: ViewGroup, item: SystemSetViewModel.SystemItem) {
        // Passing true attaches the new row to the container at once, so no separate add call is
        // needed.
        ItemSystemSettingSubBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            true
        ).apply {
            tvTitle.text = item.title
            // The switch is freshly inflated with no listener yet. Setting its state before the
            // listener is attached therefore reports no change.
            switchRemind.isChecked = item.isOpen
            switchRemind.setOnCheckedChangeListener { _, isChecked ->
                onCheckChanged?.invoke(item, isChecked)
            }
        }
    }
}
