/*
 * Lists points history rows with time, title and a decoded score, and draws a divider line under
 * every row except the last.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemPointsRecordBinding
import com.quamelin.cdm.helper.decodeSpanStr
import com.quamelin.cdm.model.PointsRecordViewModel.PointsItem

class PointsRecordAdapter:FunRecyclerViewAdapter<PointsItem>() {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val inflater= LayoutInflater.from(parent.context)
        return ItemPointsRecordBinding.inflate(inflater,parent,false)
    }

    override fun bindViewHolder(viewBinding: ViewBinding, entity: PointsItem, position: Int) {
        if(viewBinding is ItemPointsRecordBinding){

            viewBinding.tvTime.text=entity.time
            viewBinding.tvTitle.text=entity.title
            // A null score sets null text, which a TextView shows as empty.
            viewBinding.tvPoints.text=entity.score?.decodeSpanStr(1.2f)

            // itemCount is read at bind time, so with 5 items only position 4 hides its line.
            // INVISIBLE keeps the line's space, so the last row has the same height as the others.
            if(position==itemCount-1){
                viewBinding.viewLine.visibility=View.INVISIBLE
            }else{
                viewBinding.viewLine.visibility=View.VISIBLE
            }
        }
    }

}
