/*
 * Lists task items. Each row loads its icon through AsyncLoadImage and shows a title, a subtitle
 * and a record tip. A tap anywhere on the row passes its task to onItemClicked.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemTodayTaskBinding
import com.quamelin.cdm.helper.AsyncLoadImage
import com.quamelin.cdm.model.BgServiceInfoViewModel

class TodayTaskAdapter(var onItemClicked: ((BgServiceInfoViewModel.TaskItem) -> Unit)? = null) :
    FunRecyclerViewAdapter<BgServiceInfoViewModel.TaskItem>() {
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemTodayTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindViewHolder(
        viewBinding: ViewBinding,
        entity: BgServiceInfoViewModel.TaskItem,
        position: Int
    ) {
        if (viewBinding is ItemTodayTaskBinding) {
            AsyncLoadImage.loadImage(viewBinding.ivHealthTask, entity.icon)
            viewBinding.tvTaskTitle.text = entity.title
            viewBinding.tvExpireTime.text = entity.subtitle
            // Only a value of exactly true selects the tip view. Any other value leaves it
            // unselected, which also clears the state a recycled row kept from an earlier bind.
            viewBinding.ivRecordTip.isSelected = (entity.isUpdate == true)
            viewBinding.root.setOnClickListener {
                onItemClicked?.invoke(entity)
            }
        }
    }
}
