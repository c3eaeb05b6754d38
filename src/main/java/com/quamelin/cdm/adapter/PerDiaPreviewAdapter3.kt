/*
 * Renders the innermost preview level, where each row shows one value's left text as the title and
 * its right text as the value.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemPerDiaPreview3Binding
import com.quamelin.cdm.model.PerDiaPreviewViewModel

/**
 * This adapter is built by PerDiaPreviewAdapter2 with one group's values, which may be null.
 */
class PerDiaPreviewAdapter3(dataList:List<PerDiaPreviewViewModel.Value>?): FunRecyclerViewAdapter<PerDiaPreviewViewModel.Value>(dataList) {
    override fun getViewBinding(parent:ViewGroup, viewType:Int):ViewBinding{
        return ItemPerDiaPreview3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindViewHolder(viewBinding:ViewBinding, entity:PerDiaPreviewViewModel.Value, position:Int) {
        if (viewBinding !is ItemPerDiaPreview3Binding) return
        viewBinding.run {
            tvTitle.text = entity.left
            tvValue.text = entity.right
        }
    }
}
