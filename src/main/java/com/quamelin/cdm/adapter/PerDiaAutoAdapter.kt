/*
 * Binds each PerDiaRecordViewModel.AutoValue to a row with a title, copy and delete actions, and
 * three input fields. Taps on copy and delete go to onItemCopy and onItemDelete. Taps on the fluid
 * type and concentration fields open a selection dialog on the host PerDiaRecordActivity, which is
 * reached through the fragment passed at construction.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.activity.PerDiaRecordActivity
import com.quamelin.cdm.databinding.ItemPerDiaAutoBinding
import com.quamelin.cdm.model.PerDiaRecordViewModel

class PerDiaAutoAdapter(private val fragment: Fragment) :
    FunRecyclerViewAdapter<PerDiaRecordViewModel.AutoValue>() {

    var onItemCopy: ((PerDiaRecordViewModel.AutoValue) -> Unit)? = null

    var onItemDelete: ((PerDiaRecordViewModel.AutoValue) -> Unit)? = null

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val binding =
            ItemPerDiaAutoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding
    }

    override fun bindViewHolder(
        viewBinding: ViewBinding, entity: PerDiaRecordViewModel.AutoValue, position: Int
    ) {
        if (viewBinding !is ItemPerDiaAutoBinding) return
        // Items are only bound while the fragment is hosted by PerDiaRecordActivity
        val activity = fragment.activity as? PerDiaRecordActivity ?: return
        viewBinding.apply {
            tvItemTitle.text = entity.itemTitle
            // A missing rightCopy or bottomDelete sets null text, which TextView shows as empty.
            tvItemCopy.text = entity.rightCopy?.title
            tvItemDelete.text = entity.bottomDelete?.title
            stFluidType.setInputInfo(entity.dialysisType)
            stDialysisConc.setInputInfo(entity.dialysisConc)
            itInfusionVol.setInputInfo(entity.infusionVol)
            tvItemCopy.setOnClickListener {
                onItemCopy?.invoke(entity)
            }
            tvItemDelete.setOnClickListener {
                onItemDelete?.invoke(entity)
            }
            stFluidType.setOnClickListener {
                activity.showSelectDialog(viewBinding.stFluidType, entity.dialysisType)
            }
            stDialysisConc.setOnClickListener {
                activity.showSelectDialog(viewBinding.stDialysisConc, entity.dialysisConc)
            }
        }
    }
}
