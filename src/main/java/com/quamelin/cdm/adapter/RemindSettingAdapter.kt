/*
 * Shows reminder settings as titled groups, each with a nested vertical list of reminder rows. The
 * outer adapter binds one group per row and gives that group's values to a new RemindSubAdapter.
 * Taps and switch toggles in the inner rows go to the outer adapter's two callbacks, which can be
 * set or replaced after construction.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemRemindSettingBinding
import com.quamelin.cdm.databinding.ItemRemindSettingSubBinding
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.model.RemindSetViewModel

class RemindSettingAdapter(
    var onItemClicked: ((RemindSetViewModel.RemindValue) -> Unit)? = null,
    var onCheckChanged: ((RemindSetViewModel.RemindValue, Boolean) -> Unit)? = null
) :
    FunRecyclerViewAdapter<RemindSetViewModel.RemindSetting>() {
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemRemindSettingBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun bindViewHolder(
        viewBinding: ViewBinding,
        entity: RemindSetViewModel.RemindSetting,
        position: Int
    ) {
        if (viewBinding is ItemRemindSettingBinding) {
            // Rows are recycled, so this runs on every rebind. The inner list is set up only while
            // it has no decoration, which keeps a new VerticalDecoration from being added on each
            // bind.
            if (viewBinding.recyclerView.itemDecorationCount == 0) {
                viewBinding.recyclerView.apply {
                    addItemDecoration(VerticalDecoration(8, 16))
                    layoutManager = LinearLayoutManager(viewBinding.root.context)
                    isNestedScrollingEnabled = false
                }
            }
            // A new inner adapter is attached on every bind. This way the nested list shows this
            // group's values, not those of the row last bound here.
            viewBinding.recyclerView.adapter = RemindSubAdapter(entity.values)
            viewBinding.tvTitle.text = entity.title
        }
    }

    /**
     * The class is declared inner so its rows read the outer onItemClicked and onCheckChanged at
     * the moment of the event. If a callback is null, the event is dropped.
     */
    inner class RemindSubAdapter(dataSource: List<RemindSetViewModel.RemindValue>? = null) :
        FunRecyclerViewAdapter<RemindSetViewModel.RemindValue>(dataSource) {
        override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
            return ItemRemindSettingSubBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }

        override fun bindViewHolder(
            viewBinding: ViewBinding,
            entity: RemindSetViewModel.RemindValue,
            position: Int
        ) {
            if (viewBinding is ItemRemindSettingSubBinding) {
                viewBinding.tvRemindTime.text = entity.title
                viewBinding.tvRemindDesc.text = entity.subtitle
                // This clears the listener left by an earlier bind of this recycled view. Setting
                // isChecked below would otherwise fire it and report a toggle for whichever value
                // was bound before.
                viewBinding.switchRemind.setOnCheckedChangeListener(null)
                viewBinding.switchRemind.isChecked = entity.isOpen
                viewBinding.root.setOnClickListener {
                    onItemClicked?.invoke(entity)
                }
                viewBinding.switchRemind.setOnCheckedChangeListener { _, isChecked ->
                    onCheckChanged?.invoke(entity, isChecked)
                }
            }
        }
    }
}
