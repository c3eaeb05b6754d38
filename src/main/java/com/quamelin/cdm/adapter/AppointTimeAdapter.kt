/*
 * Shows one selectable time slot for each AppointTime, using the view's selected state for the
 * checked look and passing the tapped slot to onItemSelected.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemAppointmentTimeBinding
import com.quamelin.cdm.model.AppointDialogViewModel

class AppointTimeAdapter(var onItemSelected: ((AppointDialogViewModel.AppointTime) -> Unit)? = null) : FunRecyclerViewAdapter<AppointDialogViewModel.AppointTime>() {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val binding = ItemAppointmentTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding
    }

    override fun bindViewHolder(viewBinding: ViewBinding, entity: AppointDialogViewModel.AppointTime, position: Int) {
        if (viewBinding is ItemAppointmentTimeBinding) {
            // Any isChecked value other than "0" counts as selected.
            viewBinding.tvAppointTime.isSelected = entity.isChecked != "0"
            // The label joins startTime and endTime with a full-width tilde, so 09:00 and 10:00
            // give 09:00～10:00.
            viewBinding.tvAppointTime.text = "${entity.startTime}～${entity.endTime}"
            // The click only reports the slot; the selected look changes only when isChecked
            // changes and the row is bound again.
            viewBinding.tvAppointTime.setOnClickListener { onItemSelected?.invoke(entity) }
        }
    }

}
