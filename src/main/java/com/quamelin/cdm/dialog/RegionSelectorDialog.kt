/*
 * Lets the user drill down a region tree taken from the activity-scoped LogisticsViewModel, with
 * one tab per level. Each tab's tag holds the region list for its level, and its text holds the
 * name chosen there. Selecting a tab reloads the single adapter from that tag. Clicking a region
 * with children renames the current tab, drops any deeper tabs and opens a new placeholder tab for
 * the children. Clicking a leaf joins the tab texts into a full name, reports it with the leaf's
 * code through onSelected, and closes the dialog.
 */
package com.quamelin.cdm.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamelin.cdm.R
import com.quamelin.cdm.adapter.RegionSelectorAdapter
import com.quamelin.cdm.databinding.RegionSelectorDialogBinding
import com.quamelin.cdm.model.LogisticsViewModel
import com.google.android.material.tabs.TabLayout

/**
 * onSelected receives the leaf's code and the concatenated names of every level down to it.
 */
class RegionSelectorDialog(var onSelected: ((String, String) -> Unit)? = null) : DialogFragment() {
    private lateinit var binding: RegionSelectorDialogBinding
    private val viewModel: LogisticsViewModel by activityViewModels()
    private val regionAdapter = RegionSelectorAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = RegionSelectorDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initAttrs()
        initView()
        initListener()
    }

    private fun initAttrs() {
        dialog?.window?.also {window ->
            val windowHeight = resources.displayMetrics.heightPixels * 0.6 // 弹窗高度为屏幕高度的60%

            window.setGravity(Gravity.BOTTOM) // 设置弹窗位置为底部
            window.setWindowAnimations(R.style.animationVertical) // 设置进入和离开的动画
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置背景透明
            // The dialog fills the width and is anchored at the bottom with 60% of the screen
            // height, so 2400 px gives 1440 px.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, windowHeight.toInt())
        }
    }

    private fun initView() {
        val list = viewModel.getMutableLiveData().value?.addressList
        binding.tabLayout.also {tl ->
            val tab = tl.newTab().setText("请选择").apply { tag = list }
            binding.recyclerView.layoutManager = LinearLayoutManager(activity)
            binding.recyclerView.adapter = regionAdapter
            tl.addTab(tab)

            // The tab-selected listener is only registered later in initListener, so the first
            // level is loaded into the adapter directly here.
            regionAdapter.refreshData(list)
        }
    }

    private fun initListener() {
        regionAdapter.also {
            it.onItemClicked = { item ->
                if (item.children.isNullOrEmpty()) {
                    // The names are joined without separators. For example, with tabs "A", "B" and
                    // the placeholder selected at index 2, clicking leaf "C" yields "ABC".
                    val sb = StringBuilder()
                    // The selected tab is the level being picked from, so its text and any later
                    // tabs are replaced by the clicked name.
                    for (index in 0 until binding.tabLayout.selectedTabPosition) {
                        binding.tabLayout.getTabAt(index).also { tab ->
                            sb.append(tab?.text)
                        }
                    }
                    // 如果没有下一级了，直接返回点击的地址并退出
                    sb.append(item.name)
                    onSelected?.run {
                        invoke(item.code, sb.toString())
                    }
                    dismiss()
                } else {
                    val origin = binding.tabLayout.selectedTabPosition
                    val tab = binding.tabLayout.newTab().setText("请选择")
                    binding.tabLayout.also { tl ->
                        // 清理多余级别的row
                        val count = tl.tabCount
                        val nextIndex = origin + 1
                        // When the current tab is the last one, nothing is removed. Otherwise,
                        // with 4 tabs and origin 1, indices 3 then 2 are removed, working from the
                        // end so the lower indices stay valid.
                        if (nextIndex == count || nextIndex > count - 1) {

                        } else {
                            for (i in (count - 1) downTo nextIndex) {
                                tl.removeTabAt(i)
                            }
                        }

                        // 更新当前tab为选择的文本
                        tl.getTabAt(origin)?.text= item.name
                        // Adding the tab with selection turned on fires onTabSelected, which shows
                        // the children list from the new tag.
                        binding.tabLayout.addTab(tab.apply {
                            this.tag = item.children
                        }, true)
                    }
                }
            }
        }

        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab whose tag is not a region list is ignored, and the adapter keeps its
                // current data.
                val list = tab.tag as? List<LogisticsViewModel.Region> ?: return

                var index = 0
                // Marks the entry whose name matches the tab text, so going back to an earlier
                // level highlights the earlier pick. A placeholder tab matches nothing, so index
                // stays 0.
                for ((i, item) in list.withIndex()) {
                    item.selected = item.name == tab.text
                    if (item.selected == true) {
                        index = i
                    }
                }
                regionAdapter.refreshData(list)
                binding.recyclerView.scrollToPosition(index)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        // Cancelling closes the dialog without calling onSelected.
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
