/*
 * Shows health education files as rows with a title, view count, like count and cover image, and
 * passes a tapped file to onItemClicked. An optional starting list goes to
 * FunRecyclerViewAdapter's constructor, while the inflate and bind hooks are filled in here.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.ItemHealthEduStudyBinding
import com.quamelin.cdm.entity.HealthEduFile
import com.quamelin.cdm.helper.AsyncLoadImage

class HealthEduAdapter(
    dataSource: MutableList<HealthEduFile>? = null,
    var onItemClicked: ((HealthEduFile) -> Unit)? = null
) :
    FunRecyclerViewAdapter<HealthEduFile>(dataSource) {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemHealthEduStudyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun bindViewHolder(
        viewBinding: ViewBinding,
        entity: HealthEduFile,
        position: Int
    ) {
        if (viewBinding is ItemHealthEduStudyBinding) {
            with(viewBinding) {
                tvStudyTitle.text = entity.title
                // watchNumber and likeNumber are set directly as text, so they appear exactly as
                // the entity holds them, with no formatting applied.
                tvBrowse.text = entity.watchNumber
                tvAgree.text = entity.likeNumber

                root.setOnClickListener {
                    onItemClicked?.invoke(entity)
                }

                // The cover is loaded through the AsyncLoadImage helper, with the default_learn
                // drawable passed along.
                AsyncLoadImage.loadImageRound(
                    ivStudyCover,
                    entity.fileImgUrl,
                    5,
                    R.drawable.default_learn
                )
            }
        }
    }
}
