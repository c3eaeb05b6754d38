/*
 * Renders archive record updates as list rows. getViewBinding inflates the same row layout for
 * every item, and bindViewHolder fills it with the entity's image, label and update marker and
 * sends row taps to onItemClicked.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemHealthRecordBinding
import com.quamelin.cdm.helper.AsyncLoadImage
import com.quamelin.cdm.model.ArchiveViewModel

class HealthRecordAdapter(var onItemClicked: ((ArchiveViewModel.RecordUpdate) -> Unit)? = null) :
    FunRecyclerViewAdapter<ArchiveViewModel.RecordUpdate>() {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemHealthRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindViewHolder(
        viewBinding: ViewBinding,
        entity: ArchiveViewModel.RecordUpdate,
        position: Int
    ) {
        if (viewBinding is ItemHealthRecordBinding) {
            // INVISIBLE rather than GONE keeps the marker's space, so rows with and without an
            // update lay out identically.
            val visibility = if (entity.isUpdate) View.VISIBLE else View.INVISIBLE
            viewBinding.apply {
                AsyncLoadImage.loadImage(ivIndicatorBg, entity.labelImage)
                tvIndicatorTitle.text = entity.label
                ivIndicatorTip.visibility = visibility
                // The listener captures this entity, and rebinding a reused row replaces it, so a
                // tap reports the item currently shown.
                root.setOnClickListener {
                    onItemClicked?.invoke(entity)
                }
            }
        }
    }
}
