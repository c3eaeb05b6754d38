/*
 * Lists package price options, showing each package's title and payPrice and mirroring its
 * selected flag on the row's selected state.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemBgPkgPriceBinding
import com.quamelin.cdm.model.BgServicePkgViewModel

class BgPkgPriceAdapter(var onItemClicked: ((BgServicePkgViewModel.BgPackage) -> Unit)? = null) : FunRecyclerViewAdapter<BgServicePkgViewModel.BgPackage>() {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val binding = ItemBgPkgPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding
    }

    override fun bindViewHolder(viewBinding: ViewBinding, entity: BgServicePkgViewModel.BgPackage, position: Int) {
        if (viewBinding is ItemBgPkgPriceBinding) {
            viewBinding.tvName.text = entity.title
            viewBinding.tvMoney.text = entity.payPrice
            viewBinding.root.isSelected = entity.selected
            // The click only reports the package; the highlight moves only when selected is
            // updated on the entities and the rows are bound again.
            viewBinding.root.setOnClickListener { onItemClicked?.invoke(entity) }
        }
    }
}
