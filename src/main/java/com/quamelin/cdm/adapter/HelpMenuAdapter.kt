/*
 * Shows the service help dialog's menu entries as rows with an icon and title, and forwards the
 * tapped MenuItem to onItemClicked.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemHelpMenuBinding
import com.quamelin.cdm.dialog.ServiceHelpMenuDialog
import com.quamelin.cdm.helper.AsyncLoadImage

class HelpMenuAdapter(var onItemClicked: ((ServiceHelpMenuDialog.MenuItem) -> Unit)? = null) :
    FunRecyclerViewAdapter<ServiceHelpMenuDialog.MenuItem>() {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemHelpMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindViewHolder(
        viewBinding: ViewBinding,
        entity: ServiceHelpMenuDialog.MenuItem,
        position: Int
    ) {
        // Without braces the if covers only the apply block, so any other binding type leaves the
        // row unbound.
        if (viewBinding is ItemHelpMenuBinding)
            viewBinding.apply {
                AsyncLoadImage.loadImageRound(tvLogo, entity.icon)
                tvMenu.text = entity.title
                // onItemClicked is read when the tap happens, so a callback assigned after binding
                // still receives taps.
                root.setOnClickListener {
                    onItemClicked?.invoke(entity)
                }
            }
    }
}
