/*
 * Shows the equity rights of an OrderDetail as rows of title and subtitle, with no click handling,
 * by filling in FunRecyclerViewAdapter's inflate and bind hooks.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemEquityRightBinding
import com.quamelin.cdm.entity.OrderDetail

class EquityRightAdapter : FunRecyclerViewAdapter<OrderDetail.EquityRight>() {
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemEquityRightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindViewHolder(
        viewBinding: ViewBinding,
        entity: OrderDetail.EquityRight,
        position: Int
    ) {
        // getViewBinding above always inflates ItemEquityRightBinding; a binding of any other type
        // is left unchanged, and the position argument is unused.
        if (viewBinding is ItemEquityRightBinding) {
            with(viewBinding) {
                tvEquityTitle.text = entity.title
                tvEquityContent.text = entity.subTitle
            }
        }
    }

}
