/*
 * Shows one row per weekly entry. Each row holds a nested PerDiaScheduleAdapter2 list of that
 * week's values, plus an evaluation label that routes to the summary's link. Taps on the nested
 * items go to onDetailClick.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemPerDiaScheduleBinding
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.helper.goneOrVisible
import com.quamelin.cdm.model.PerDiaScheduleViewModel

class PerDiaScheduleAdapter : FunRecyclerViewAdapter<PerDiaScheduleViewModel.ThisWeek>() {
    /**
     * The callback is copied into each inner adapter at bind time, so it must be set before the
     * rows bind. Changing it later leaves already-bound rows using the old callback.
     */
    var onDetailClick: ((PerDiaScheduleViewModel.Value) -> Unit)? = null

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemPerDiaScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindViewHolder(viewBinding: ViewBinding, entity: PerDiaScheduleViewModel.ThisWeek, position: Int) {
        if (viewBinding !is ItemPerDiaScheduleBinding) return
        viewBinding.run {
            recyclerView.run {
                // The decoration is added once; the nested list and tvEvaluate are set on every bind.
                if (itemDecorationCount == 0) addItemDecoration(VerticalDecoration(8, 16))
                layoutManager = LinearLayoutManager(viewBinding.root.context)
                isNestedScrollingEnabled = false
                val rvAdapter = PerDiaScheduleAdapter2()
                // The data source and click callback are set before the inner adapter is attached
                // to the list.
                rvAdapter.mDataSource = entity.values
                rvAdapter.onItemClick = onDetailClick
                adapter = rvAdapter
            }

            // goneOrVisible uses the summary to hide or show this label.
            tvEvaluate.visibility = entity.summary.goneOrVisible()
            // The summary link is read when the label is clicked and passed to RouteHelper even
            // when it is null.
            tvEvaluate.setOnClickListener { view ->
                val summary = entity.summary
                RouteHelper.route(view.context, summary?.link)
            }
        }
    }
}
