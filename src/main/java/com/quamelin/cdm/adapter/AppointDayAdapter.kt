/*
 * Renders one appointment-day cell for each AppointDay. The status string picks a text color and
 * background, then week, title and status text fill the three labels. A click anywhere on the cell
 * hands the entity to onItemClicked. Colors and drawable ids are resolved once for each adapter
 * instance and reused on every bind.
 */
package com.quamelin.cdm.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.ItemAppointmentDayBinding
import com.quamelin.cdm.model.AppointDialogViewModel

/**
 * onItemClicked is a mutable var that is read at click time, so it can be set or replaced after
 * the adapter is built; while it is null, clicks do nothing.
 */
class AppointDayAdapter(var onItemClicked: ((AppointDialogViewModel.AppointDay) -> Unit)? = null) : FunRecyclerViewAdapter<AppointDialogViewModel.AppointDay>() {
    private val drawableWhite = R.drawable.shape_solid_white_8
    private val drawableGreen = R.drawable.shape_solid_6cc87f_8
    private val color666666 = Color.parseColor("#666666")
    private val color6CC87F = Color.parseColor("#6CC87F")
    private val colorAAAFAD = Color.parseColor("#AAAFAD")
    private val colorFFFFFF = Color.parseColor("#FFFFFF")

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val binding = ItemAppointmentDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding
    }

    override fun bindViewHolder(viewBinding: ViewBinding, entity: AppointDialogViewModel.AppointDay, position: Int) {
        if (viewBinding is ItemAppointmentDayBinding) {
            // Status "0" greys out all three labels, "1" keeps day and date grey with a green
            // state label, and "2" switches to white text on the green background. Any other value
            // sets neither colors nor background, so the cell keeps whatever it showed last.
            when (entity.status) {
                "0" -> {
                    viewBinding.tvDay.setTextColor(colorAAAFAD)
                    viewBinding.tvDate.setTextColor(colorAAAFAD)
                    viewBinding.tvState.setTextColor(colorAAAFAD)
                    viewBinding.root.setBackgroundResource(drawableWhite)
                }

                "1" -> {
                    viewBinding.tvDay.setTextColor(color666666)
                    viewBinding.tvDate.setTextColor(color666666)
                    viewBinding.tvState.setTextColor(color6CC87F)
                    viewBinding.root.setBackgroundResource(drawableWhite)
                }

                "2" -> {
                    viewBinding.tvDay.setTextColor(colorFFFFFF)
                    viewBinding.tvDate.setTextColor(colorFFFFFF)
                    viewBinding.tvState.setTextColor(colorFFFFFF)
                    viewBinding.root.setBackgroundResource(drawableGreen)
                }
            }
            viewBinding.tvDay.text = entity.week
            viewBinding.tvDate.text = entity.title
            viewBinding.tvState.text = entity.statusText
            viewBinding.root.setOnClickListener { onItemClicked?.invoke(entity) }
        }
    }
}
