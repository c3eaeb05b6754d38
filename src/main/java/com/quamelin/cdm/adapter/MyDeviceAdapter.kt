/*
 * Shows each MyDeviceViewModel.Device as a row with a title and a button label. The button's
 * background is tinted from the entity's colour string. A tap anywhere on the row passes the
 * device to onItemClicked, which is read at tap time, so a null callback makes taps do nothing.
 */
package com.quamelin.cdm.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemMyDeviceBinding
import com.quamelin.cdm.model.MyDeviceViewModel

class MyDeviceAdapter(
    var onItemClicked: ((MyDeviceViewModel.Device) -> Unit)? = null
) : FunRecyclerViewAdapter<MyDeviceViewModel.Device>() {


    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemMyDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindViewHolder(
        viewBinding: ViewBinding,
        entity: MyDeviceViewModel.Device, position: Int
    ) {
        if (viewBinding !is ItemMyDeviceBinding) return
        viewBinding.apply {
            tvDevice.text = entity.title
            tvUnbind.text = entity.buttonTitle
            // SRC_ATOP paints the parsed colour only over the drawable's opaque pixels, which
            // keeps its shape. Color.parseColor throws IllegalArgumentException for a string it
            // cannot parse, such as an empty one.
            tvUnbind.background.colorFilter = PorterDuffColorFilter(Color.parseColor(entity.buttonColor), PorterDuff.Mode.SRC_ATOP)
            root.setOnClickListener {
                onItemClicked?.invoke(entity)
            }
        }
    }
}
