/*
 * Renders the middle preview level. Each group shows an optional description and a nested list of
 * label-value rows, which PerDiaPreviewAdapter3 builds from the group's values.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemPerDiaPreview2Binding
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.helper.goneOrVisible
import com.quamelin.cdm.model.PerDiaPreviewViewModel

/**
 * The list may be null and goes straight to the base adapter, which decides how a null list is
 * shown.
 */
class PerDiaPreviewAdapter2(dataList:List<PerDiaPreviewViewModel.Group>?):FunRecyclerViewAdapter<PerDiaPreviewViewModel.Group>(dataList) {
    override fun getViewBinding(parent:ViewGroup, viewType:Int):ViewBinding{
        return ItemPerDiaPreview2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindViewHolder(viewBinding:ViewBinding, entity:PerDiaPreviewViewModel.Group, position:Int) {
        if (viewBinding !is ItemPerDiaPreview2Binding) return
        viewBinding.run {
            tvSubTitle.text = entity.desc
            // goneOrVisible derives the visibility from desc, so an empty group can collapse its
            // subtitle line.
            tvSubTitle.visibility = entity.desc.goneOrVisible()
            recyclerView.run {
                // The decoration is added once; the nested list is set on every bind.
                if (itemDecorationCount == 0) addItemDecoration(VerticalDecoration(8,16))
                layoutManager = LinearLayoutManager(viewBinding.root.context)
                isNestedScrollingEnabled = false
                // Each bind builds a fresh adapter from entity.values, so the inner rows always
                // match the current group.
                adapter = PerDiaPreviewAdapter3(entity.values)
            }
        }
    }
}
