/*
 * Lists subject groups. Each row shows a title, a time and a nested vertical list that
 * HealthEduAdapter builds from that group's subjectList. Taps inside the nested list are handed to
 * onItemClicked.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemHealthSubjectListBinding
import com.quamelin.cdm.entity.HealthEduFile
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.model.SubjectMuteListViewModel

class SubjectListAdapter(var onItemClicked: ((HealthEduFile) -> Unit)? = null) :
    FunRecyclerViewAdapter<SubjectMuteListViewModel.MuteSubject?>() {
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemHealthSubjectListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun bindViewHolder(
        viewBinding: ViewBinding,
        entity: SubjectMuteListViewModel.MuteSubject?,
        position: Int
    ) {
        if (viewBinding is ItemHealthSubjectListBinding) {
            // Rows are recycled, so the inner list is configured only once. Without the decoration
            // check, each rebind would add another VerticalDecoration.
            if (viewBinding.recyclerView.itemDecorationCount == 0) {
                viewBinding.recyclerView.apply {
                    addItemDecoration(VerticalDecoration(8, 16))
                    layoutManager = LinearLayoutManager(viewBinding.root.context)
                    isNestedScrollingEnabled = false
                }
            }
            // Entries may be null. A null entity or subjectList passes null to the inner adapter
            // and leaves both texts empty. Otherwise the subjects are copied into a new mutable
            // list on each bind.
            viewBinding.recyclerView.adapter =
                HealthEduAdapter(entity?.subjectList?.toMutableList(), onItemClicked)
            viewBinding.tvTitle.text = entity?.title
            viewBinding.tvTime.text = entity?.time
        }
    }
}
