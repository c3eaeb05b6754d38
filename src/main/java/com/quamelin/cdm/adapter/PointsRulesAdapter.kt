/*
 * Shows rule strings as a numbered list, one rule per row.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemExchangeRulesBinding

class PointsRulesAdapter : FunRecyclerViewAdapter<String>() {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val inflater= LayoutInflater.from(parent.context)
        return ItemExchangeRulesBinding.inflate(inflater,parent,false)
    }

    override fun bindViewHolder(viewBinding: ViewBinding, entity: String, position: Int) {
        if(viewBinding is ItemExchangeRulesBinding){

            viewBinding.tvContent.text=entity
            // Numbers start at 1, so position 0 shows "1" and position 4 shows "5". The number
            // comes from the adapter position, not from the string.
            viewBinding.tvOrder.text= (position+1).toString()
        }
    }

}
