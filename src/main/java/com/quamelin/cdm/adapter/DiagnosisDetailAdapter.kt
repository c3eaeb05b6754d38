/*
 * Shows diagnosis keywords from DiagnosisDetailViewModel, with title and subtitle per row, and
 * passes a tapped keyword to onItemClicked. It fills in FunRecyclerViewAdapter's inflate and bind
 * hooks, using the ItemDiagnosisDetailBinding row layout.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemDiagnosisDetailBinding
import com.quamelin.cdm.model.DiagnosisDetailViewModel

class DiagnosisDetailAdapter(
    var onItemClicked: ((DiagnosisDetailViewModel.Keyword) -> Unit)? = null
) : FunRecyclerViewAdapter<DiagnosisDetailViewModel.Keyword>() {
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemDiagnosisDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindViewHolder(
        viewBinding: ViewBinding,
        entity: DiagnosisDetailViewModel.Keyword,
        outerPosition: Int
    ) {
        // A binding of any other layout is left untouched; the position argument is not used, and
        // the click listener is replaced on each bind.
        if (viewBinding is ItemDiagnosisDetailBinding) {
            with(viewBinding) {
                tvTitle.text = entity.title
                tvContent.text = entity.subtitle
                root.setOnClickListener {
                    onItemClicked?.invoke(entity)
                }
            }
        }
    }
}
