/*
 * Builds legend rows for radar tips. Each row shows a tip's title in its text color next to a
 * swatch tinted with its index color. The two colors are read in different ways: textColor goes
 * through decodeColor with black as the fallback, and indexColor goes through ColorUtil.rgbaToArgb
 * before tinting.
 */
package com.quamelin.cdm.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemRadarIndicatorBinding
import com.quamelin.cdm.helper.decodeColor
import com.quamelin.cdm.model.BgServiceInfoViewModel
import com.quamelin.cdm.utils.common.ColorUtil

class RadarIndicatorAdapter : FunRecyclerViewAdapter<BgServiceInfoViewModel.RadarTip>() {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val inflater= LayoutInflater.from(parent.context)
        return ItemRadarIndicatorBinding.inflate(inflater,parent,false)
    }

    override fun bindViewHolder(
        viewBinding: ViewBinding,
        entity: BgServiceInfoViewModel.RadarTip,position: Int
    ) {
        if(viewBinding is ItemRadarIndicatorBinding){

            viewBinding.tvIndicator.text=entity.title
            // Color.parseColor reads "#RRGGBB" or "#AARRGGBB"; a missing or other string keeps
            // the text black.
            viewBinding.tvIndicator.setTextColor(entity.textColor.decodeColor(Color.BLACK))
            // SRC_ATOP paints the converted color only over the swatch background's existing
            // pixels, so the swatch keeps its shape and only its color changes.
            viewBinding.ivIndicator.background.colorFilter=PorterDuffColorFilter(
                ColorUtil.rgbaToArgb(entity.indexColor),PorterDuff.Mode.SRC_ATOP)
        }
    }

}
