/*
 * Binds a plain list of strings, each shown as the title of one default plan row. The adapter has
 * no callbacks and no click handling.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemPlanDefaultBinding

class TaskDefaultAdapter : FunRecyclerViewAdapter<String>() {
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemPlanDefaultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindViewHolder(viewBinding: ViewBinding, entity: String, position: Int) {
        if (viewBinding is ItemPlanDefaultBinding) {
            viewBinding.tvPlanTitle.text = entity
        }
    }
}
