/*
 * Renders VIP service cards. Each row gets a rounded background image, decoded title, description
 * and button text, and an appointment button whose rounded background is built in code from the
 * entity's button colour. A tap anywhere on the card passes the whole VipService to onItemClicked.
 */
package com.quamelin.cdm.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemHealthVipBinding
import com.quamelin.cdm.helper.AsyncLoadImage
import com.quamelin.cdm.model.HomeViewModel
import com.quamelin.cdm.utils.common.SpannableUtil
import org.jetbrains.anko.dip

class HealthVipAdapter(var onItemClicked: ((HomeViewModel.VipService) -> Unit)? = null) :
    FunRecyclerViewAdapter<HomeViewModel.VipService>() {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemHealthVipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindViewHolder(
        viewBinding: ViewBinding,
        entity: HomeViewModel.VipService,
        position: Int
    ) {
        if (viewBinding is ItemHealthVipBinding) {
            viewBinding.apply {
                AsyncLoadImage.loadImageRound(
                    ivBackground, entity.backgroundImage, 8
                )
                tvTitle.text = SpannableUtil.decodeString(entity.title)
                tvDesc.text = SpannableUtil.decodeString(entity.desc)
                // The safe call passes null to decodeString when the entity has no button.
                tvAppoint.text = SpannableUtil.decodeString(entity.button?.title)
                // A new GradientDrawable for each bind keeps each row's button colour separate,
                // instead of tinting a drawable shared with other rows.
                val drawable = GradientDrawable().apply {
                    // parseColor accepts "#RRGGBB", "#AARRGGBB" or a named colour. A missing button
                    // colour falls back to VipButton's default green; a malformed one throws here.
                    setColor(Color.parseColor(entity.button?.backgroundColor ?: "#65BC32"))
                    // dip(15) converts 15 dp to pixels for the screen density; for example,
                    // density 3 gives 45 px.
                    cornerRadius = root.context.dip(15).toFloat()
                }
                tvAppoint.background = drawable
                root.setOnClickListener {
                    onItemClicked?.invoke(entity)
                }
            }
        }

    }
}
