/*
 * Binds each schedule entry to a row: icon, day markers, day and time text, a decoded tip, and a
 * background tint, with a tap on the row passed to onItemClick. getViewBinding creates the row's
 * binding and bindViewHolder fills it. Every bind resets all these views and the click listener,
 * so a recycled row keeps nothing from its previous entry.
 */
package com.quamelin.cdm.adapter

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.ItemPerDiaSchedule2Binding
import com.quamelin.cdm.helper.loadImage
import com.quamelin.cdm.helper.decodeColor
import com.quamelin.cdm.helper.decodeSpanStr
import com.quamelin.cdm.model.PerDiaScheduleViewModel

class PerDiaScheduleAdapter2:FunRecyclerViewAdapter<PerDiaScheduleViewModel.Value>(){

    /**
     * While this is null, taps on a row do nothing. It is read at tap time, so setting it after
     * rows are bound still takes effect.
     */
    var onItemClick: ((PerDiaScheduleViewModel.Value) -> Unit)? = null

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val inflater= LayoutInflater.from(parent.context)
        return ItemPerDiaSchedule2Binding.inflate(inflater,parent,false)
    }

    override fun bindViewHolder(
        viewBinding: ViewBinding,
        entity: PerDiaScheduleViewModel.Value,position: Int
    ) {
        // Bindings of any other type are left unchanged.
        if(viewBinding is ItemPerDiaSchedule2Binding){

            viewBinding.ivEdit.loadImage(entity.rightIcon)

            // A null recordCount counts as zero, which hides all six markers.
            setDayIndicator(viewBinding,entity.recordCount?:0)

            viewBinding.root.setOnClickListener {
                onItemClick?.invoke(entity)
            }
            viewBinding.tvDay.text= entity.day
            viewBinding.tvTime.text= entity.time
            viewBinding.tvTip.text=entity.tips?.decodeSpanStr()
            // The resource color is the fallback given to decodeColor for a missing or unreadable
            // backgroundColor. SRC_ATOP paints the color over the drawable's own pixels, so the
            // background keeps its shape.
            viewBinding.root.background.colorFilter= PorterDuffColorFilter(entity.backgroundColor.decodeColor(
                ContextCompat.getColor(viewBinding.root.context, R.color.color_F0FBF5)),PorterDuff.Mode.SRC_ATOP)
        }
    }

    // Shows the first `count` of the six day markers, hides the rest
    private fun setDayIndicator(viewBinding:ItemPerDiaSchedule2Binding,count:Int){
        // Counts markers already visited. The post-increment compares the old value, so a count of
        // 2 shows markers one and two. A count of six or more shows all of them, and zero or less
        // hides all.
        var times=0
        arrayOf(viewBinding.iv1,viewBinding.iv2,viewBinding.iv3,viewBinding.iv4,viewBinding.iv5,viewBinding.iv6)
            .forEach {
                if(times++<count){
                    it.visibility=View.VISIBLE
                }else{
                    // INVISIBLE rather than GONE keeps each hidden marker's space, so the row
                    // layout does not shift with the count.
                    it.visibility= View.INVISIBLE
                }
            }
    }

}
