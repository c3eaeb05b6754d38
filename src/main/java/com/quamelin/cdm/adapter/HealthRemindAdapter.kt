/*
 * Shows upcoming visit reminders as rows, one per VisitTime, each with a status badge whose text,
 * text colour and tint come from the days and isExpired fields. getTextContent and
 * getBackgroundColor check their cases in the same order, so badge text and tint stay matched:
 * days equal to "0" wins over isExpired, then expiry, then the countdown.
 */
package com.quamelin.cdm.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemHealthRemindBinding
import com.quamelin.cdm.model.HomeViewModel

class HealthRemindAdapter :
    FunRecyclerViewAdapter<HomeViewModel.VisitTime>() {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemHealthRemindBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindViewHolder(
        viewBinding: ViewBinding,
        entity: HomeViewModel.VisitTime,
        outerPosition: Int
    ) {
        if (viewBinding is ItemHealthRemindBinding) {
            // Comparing with true treats a null isExpired as not expired.
            val textColor = if (entity.isExpired == true) "#825602" else "#FFFFFF"
            val backgroundColor = Color.parseColor(getBackgroundColor(entity))
            viewBinding.apply {
                tvVisitTime.text = entity.time
                tvVisitTitle.text = entity.title
                tvVisitStatus.apply {
                    text = getTextContent(entity)
                    setTextColor(Color.parseColor(textColor))
                    // SRC_IN repaints the badge's background drawable in the chosen colour while
                    // keeping its shape.
                    background.colorFilter =
                        PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)
                }
            }
        }
    }

    private fun getTextContent(entity: HomeViewModel.VisitTime): String {
        val content = when {
            entity.days == "0" -> entity.today ?: ""
            entity.isExpired == true -> "已过期"
            else -> "${entity.days}天后"
        }
        return content
    }

    private fun getBackgroundColor(entity: HomeViewModel.VisitTime): String {
        return when {
            entity.days == "0" -> "#02AA5D"
            entity.isExpired == true -> "#FFF0DB"
            else -> "#8AD088"
        }
    }
}
