/*
 * Lists regions with their name and initial. It shows each row's indicator as the region decides
 * and passes the tapped region to onItemClicked, which may be left null.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemRegionSelectorBinding
import com.quamelin.cdm.model.LogisticsViewModel

class RegionSelectorAdapter(
    var onItemClicked:((address:LogisticsViewModel.Region)->Unit)? = null
):FunRecyclerViewAdapter<LogisticsViewModel.Region>() {



    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val inflater= LayoutInflater.from(parent.context)
        return ItemRegionSelectorBinding.inflate(inflater,parent,false)
    }

    override fun bindViewHolder(
        viewBinding: ViewBinding,
        entity: LogisticsViewModel.Region,position: Int
    ) {
        if(viewBinding is ItemRegionSelectorBinding){

            viewBinding.tvAddress.text=entity.name
            viewBinding.tvCategory.text=entity.initial

            // showIndicator returns the visibility value itself, so the region, not the adapter,
            // decides whether its indicator shows.
            viewBinding.ivIndicator.visibility=entity.showIndicator()

            // The listener is replaced at every bind, so a recycled row reports the region it now
            // shows. With a null callback, taps are ignored.
            viewBinding.root.setOnClickListener {
                onItemClicked?.invoke(entity)
            }
        }
    }
}
