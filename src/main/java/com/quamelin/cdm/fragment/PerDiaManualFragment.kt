/*
 * Shows and edits the manual fluid-exchange records of a per-dialysis record screen, using a view
 * model shared with the hosting activity. Each LiveData value flows into updateView, which fills
 * the header, the count and the 24-hour fields and replaces the adapter's list. Row delete, row
 * copy and the add button first ask the view model whether the change is allowed. If it is, they
 * route the attached link, push the view model's result into the adapter and rewrite the count.
 */
package com.quamelin.cdm.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamelin.cdm.activity.PerDiaRecordActivity
import com.quamelin.cdm.adapter.PerDiaManualAdapter
import com.quamelin.cdm.databinding.FragmentPerDiaManualBinding
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.model.PerDiaRecordViewModel
import com.hjq.toast.Toaster

class PerDiaManualFragment : Fragment() {

    /**
     * Scoped to the activity, so this fragment and the activity read and change the same record
     * state.
     */
    private val viewModel: PerDiaRecordViewModel by activityViewModels()
    private lateinit var binding: FragmentPerDiaManualBinding
    /**
     * Built when the fragment is constructed, so it outlives view recreation and is reattached in
     * initView.
     */
    private val manualAdapter = PerDiaManualAdapter(this)

    /**
     * Null when detached or hosted elsewhere, so the scroll and dialog calls below are then
     * skipped.
     */
    private val bastActivity: PerDiaRecordActivity?
        get() = activity as? PerDiaRecordActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPerDiaManualBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        binding.recyclerView.addItemDecoration(VerticalDecoration(8, 16))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = manualAdapter

        // Tied to viewLifecycleOwner so updates stop once the view and its binding are destroyed.
        viewModel.mutableLiveData.observe(viewLifecycleOwner) {
            updateView(it)
        }
    }

    private fun initListener() {
        manualAdapter.onItemDelete = setOnItemDelete@{
            // When the check fails, the row is kept and only a toast is shown.
            if (!viewModel.checkManualDel()) {
                Toaster.show("最少记录一次")
                return@setOnItemDelete
            }
            RouteHelper.route(context, it.bottomDelete?.link)
            // The whole list is replaced with the view model's result rather than removing one
            // row.
            manualAdapter.refreshData(
                viewModel.deleteManualItem(it)
            )
            // The count mirrors the adapter size; for example, deleting one of four rows shows
            // "3".
            binding.vtCount.setValue(manualAdapter.itemCount.toString())
        }
        manualAdapter.onItemCopy = setOnItemCopy@{
            if (!viewModel.checkManualAdd()) {
                Toaster.show("超过最大记录次数")
                return@setOnItemCopy
            }

            RouteHelper.route(context, it.rightCopy?.link)
            // The copy goes in at position 0, and the activity then scrolls to the top to reveal
            // it.
            manualAdapter.insertItem(viewModel.copyManualObject(it), 0)
            binding.vtCount.setValue(manualAdapter.itemCount.toString())
            bastActivity?.scrollToTopFrame()
        }

        binding.tvAddRecord.setOnClickListener {
            if (!viewModel.checkManualAdd()) {
                Toaster.show("超过最大记录次数")
                return@setOnClickListener
            }

            // The tag holds the add link that updateView stored; it is null until data has
            // arrived.
            RouteHelper.route(context, it.tag)
            manualAdapter.insertItem(viewModel.copyDefaultManual(), 0)
            binding.vtCount.setValue(manualAdapter.itemCount.toString())
            bastActivity?.scrollToTopFrame()
        }

        binding.vtCount.setOnClickListener {
            bastActivity?.showSelectDialog(binding.vtCount, it.tag)
        }
    }

    private fun updateView(perDiaRecord: PerDiaRecordViewModel.PerDiaRecord?) {
        val manualFluidChange = perDiaRecord?.perDiaMode?.manualModel?.manualFluidChange
        // Without exchange data, the header, button and list keep their old content, while the
        // totals below are still reset.
        if (manualFluidChange != null) {
            binding.tvExchange.text = manualFluidChange.title
            binding.tvAddRecord.text = manualFluidChange.rightAdd?.title
            binding.tvAddRecord.tag = manualFluidChange.rightAdd?.link
            manualAdapter.refreshData(manualFluidChange.valueList)
        }
        val manualTotal = perDiaRecord?.perDiaMode?.manualModel?.manualTotal
        binding.tvToday.text = manualTotal?.title
        binding.vtCount.setInputInfo(manualTotal?.totalCount)
        // Tags keep the source objects so click handlers, such as the count dialog, can read them
        // later.
        binding.vtCount.tag = manualTotal?.totalCount

        binding.itUrine.setInputInfo(manualTotal?.urine24h)
        binding.itUrine.tag = manualTotal?.urine24h
        binding.itWater.setInputInfo(manualTotal?.water24h)
        binding.itWater.tag = manualTotal?.water24h
    }
}
