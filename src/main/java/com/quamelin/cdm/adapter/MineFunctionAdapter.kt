/*
 * Renders each MineViewModel.IconLink as a row with a name and an icon, and passes taps on the
 * name to the optional onItemClicked callback. getViewBinding inflates the row layout, and
 * bindViewHolder fills it in but leaves bindings of any other type untouched.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.ItemMineFunctionBinding
import com.quamelin.cdm.helper.AsyncLoadImage
import com.quamelin.cdm.model.MineViewModel

class MineFunctionAdapter(
    var onItemClicked: ((MineViewModel.IconLink) -> Unit)? = null
) : FunRecyclerViewAdapter<MineViewModel.IconLink>() {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        // attachToRoot is false, so the parent only supplies layout params and the list attaches
        // the row itself.
        val binding = ItemMineFunctionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding
    }

    override fun bindViewHolder(
        viewBinding: ViewBinding,
        entity: MineViewModel.IconLink,
        position: Int
    ) {
        if (viewBinding !is ItemMineFunctionBinding) return
        viewBinding.tvFunction.text = entity.name
        viewBinding.tvFunction.setOnClickListener {
            onItemClicked?.invoke(entity)
        }
        AsyncLoadImage.loadImage(viewBinding.ivFunction, entity.icon, R.drawable.ic_doc_team)
    }

}
