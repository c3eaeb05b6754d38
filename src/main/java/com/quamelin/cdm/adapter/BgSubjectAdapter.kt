/*
 * Shows each study subject from BgServiceInfoViewModel as a row with its title and subtitle, and
 * passes a tapped subject to onItemClicked. It fills in the two hooks FunRecyclerViewAdapter
 * declares: one inflates the row layout, the other binds an entity to it.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemBgSubjectBinding
import com.quamelin.cdm.model.BgServiceInfoViewModel

class BgSubjectAdapter(
    var onItemClicked: ((BgServiceInfoViewModel.Subject) -> Unit)? = null
) : FunRecyclerViewAdapter<BgServiceInfoViewModel.Subject>() {
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemBgSubjectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindViewHolder(
        viewBinding: ViewBinding,
        entity: BgServiceInfoViewModel.Subject,
        position: Int
    ) {
        if (viewBinding is ItemBgSubjectBinding) {
            with(viewBinding) {
                tvSubjectTitle.text = entity.title
                tvStudyTime.text = entity.subtitle
                // The listener is set again on every bind, so a recycled row reports the subject
                // it now shows; a null onItemClicked makes taps do nothing.
                root.setOnClickListener {
                    onItemClicked?.invoke(entity)
                }
            }
        }

    }
}
