/*
 * Binds appointment records that carry two action buttons. The entity's leftBtn drives tvModify
 * and its rightBtn drives tvCancel, each labelled from that button's title and shown or hidden by
 * the entity's own visibility methods. Taps pass the whole AppointBtn to onModify or onCancel.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemAppointmentRecordBinding
import com.quamelin.cdm.model.AppointDoctorViewModel

class AppointRecordAdapter(
    var onCancel: ((AppointDoctorViewModel.AppointBtn) -> Unit)? = null,
    var onModify: ((AppointDoctorViewModel.AppointBtn) -> Unit)? = null,
) : FunRecyclerViewAdapter<AppointDoctorViewModel.AppointBtn>() {
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val binding =
            ItemAppointmentRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding
    }

    override fun bindViewHolder(
        viewBinding: ViewBinding,
        entity: AppointDoctorViewModel.AppointBtn,
        position: Int
    ) {
        if (viewBinding is ItemAppointmentRecordBinding) {
            viewBinding.tvAppointment.setText(entity.title)
            // A null leftBtn or rightBtn sets the label to null instead of skipping it, so text
            // left over from a reused row is cleared.
            viewBinding.tvModify.text = entity.leftBtn?.title
            viewBinding.tvCancel.text = entity.rightBtn?.title
            viewBinding.tvModify.visibility = entity.leftBtnVisible()
            viewBinding.tvCancel.visibility = entity.rightBtnVisible()
            viewBinding.tvCancel.setOnClickListener { onCancel?.invoke(entity) }
            viewBinding.tvModify.setOnClickListener { onModify?.invoke(entity) }
        }
    }
}
