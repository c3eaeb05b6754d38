/*
 * Lists each BgPaymentViewModel.PayWay as a row with an icon and a title, and marks the chosen one
 * through the title view's selected state. Row taps pass the entity to onItemClicked. This adapter
 * never changes the selected flag itself.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemPayWayBinding
import com.quamelin.cdm.helper.AsyncLoadImage
import com.quamelin.cdm.model.BgPaymentViewModel

class PayWayAdapter(
    var onItemClicked: ((BgPaymentViewModel.PayWay) -> Unit)? = null
) : FunRecyclerViewAdapter<BgPaymentViewModel.PayWay>() {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val binding =
            ItemPayWayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding
    }

    override fun bindViewHolder(
        viewBinding: ViewBinding,
        entity: BgPaymentViewModel.PayWay, position: Int
    ) {
        if (viewBinding !is ItemPayWayBinding) return
        AsyncLoadImage.loadImage(viewBinding.ivIcon, entity.icon)
        viewBinding.tvPayWay.text = entity.title
        // isSelected switches the view to its state_selected drawables and colours, so a changed
        // flag only shows after the row is bound again.
        viewBinding.tvPayWay.isSelected = entity.selected
        viewBinding.root.setOnClickListener {
            onItemClicked?.invoke(entity)
        }
    }

}
