/*
 * Forms the top level of a three-level preview. Each row shows a title above a nested list of
 * groups, which PerDiaPreviewAdapter2 renders, and each group in turn nests PerDiaPreviewAdapter3
 * for its values.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemPerDiaPreviewBinding
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.model.PerDiaPreviewViewModel

/**
 * No list is passed to the constructor, so the rows reach the base adapter later through its own
 * API.
 */
class PerDiaPreviewAdapter: FunRecyclerViewAdapter<PerDiaPreviewViewModel.ListInfo>() {
    override fun getViewBinding(parent:ViewGroup, viewType:Int):ViewBinding{
        return ItemPerDiaPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindViewHolder(viewBinding:ViewBinding, entity:PerDiaPreviewViewModel.ListInfo, position:Int) {
        if (viewBinding !is ItemPerDiaPreviewBinding) return
        viewBinding.run {
            tvTitle.text = entity.title
            recyclerView.run {
                // The decoration is added once; the nested list is set on every bind.
                if (itemDecorationCount == 0) addItemDecoration(VerticalDecoration(8,16))
                // A new layout manager and a new inner adapter are built on every bind, so a
                // recycled row never keeps a previous entity's groups.
                layoutManager = LinearLayoutManager(viewBinding.root.context)
                // With nested scrolling off, the inner list does not scroll on its own inside the
                // outer one.
                isNestedScrollingEnabled = false
                adapter = PerDiaPreviewAdapter2(entity.group)
            }
        }
    }
}
