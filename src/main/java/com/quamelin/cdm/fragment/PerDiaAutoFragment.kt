/*
 * Shows the automatic-mode section of a record screen and keeps it in step with a
 * PerDiaRecordViewModel shared with the host activity. LiveData emissions go through updateView,
 * which fills each view and also stores the shown value object in that view's tag. Click listeners
 * hand those tags to dialogs on the host PerDiaRecordActivity. Add, copy and delete actions on the
 * adapter list first ask the view model whether the count limits allow them, then route a link and
 * update the adapter. EventBus registration runs from onCreate to onDestroy, so CheckTimeValidity
 * events are handled even while no view exists.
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
import com.quamelin.cdm.adapter.PerDiaAutoAdapter
import com.quamelin.cdm.databinding.FragmentPerDiaAutoBinding
import com.quamelin.cdm.event.CheckTimeValidity
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.helper.collapseView
import com.quamelin.cdm.helper.expandView
import com.quamelin.cdm.model.PerDiaRecordViewModel
import com.hjq.toast.Toaster
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PerDiaAutoFragment : Fragment() {

    /**
     * Scoped to the activity, so this fragment and the host see the same record data.
     */
    private val viewModel: PerDiaRecordViewModel by activityViewModels()
    /**
     * Assigned in onCreateView. Any access before that throws.
     */
    private lateinit var binding: FragmentPerDiaAutoBinding
    /**
     * Created once per fragment instance, so it outlives view recreation. initView attaches it to
     * each new RecyclerView.
     */
    private val autoAdapter = PerDiaAutoAdapter(this)

    /**
     * Null when the fragment is detached or hosted by another activity type. Every use goes
     * through ?., so those calls then do nothing.
     */
    private val bastActivity: PerDiaRecordActivity?
        get() = activity as? PerDiaRecordActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentPerDiaAutoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    /**
     * Reads only the view model, not binding, so it works while the view is gone. It shows a toast
     * when checkTimeValidity() returns false.
     */
    @Subscribe
    fun onMessageEvent(event: CheckTimeValidity) {
        if (!viewModel.checkTimeValidity())
            Toaster.show("上机时间大于下机时间")
    }

    private fun initView() {
        // Runs once per created view, and each view has a fresh RecyclerView, so decorations do
        // not pile up.
        binding.recyclerView.addItemDecoration(VerticalDecoration(8, 16))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = autoAdapter
        // Tied to viewLifecycleOwner, so updateView stops when the view is destroyed and never
        // writes into an old binding.
        viewModel.mutableLiveData.observe(viewLifecycleOwner, {
            updateView(it)
        })
    }

    private fun initListener() {
        // The group tag is the FluidStatus object stored by updateView. Checking a button writes
        // the matching value into that object in place. Before the first data arrives the tag is
        // null, and only collapse or expand happens. The isChecked writes in updateView also fire
        // this listener, so the dialysis status block follows the loaded value.
        binding.radioGroup.setOnCheckedChangeListener { group, id ->
            val status = group.tag as? PerDiaRecordViewModel.FluidStatus
            if (id == binding.rbDry.id) {
                status?.value = viewModel.dryPeritoneum
                collapseView(binding.clDialysisStatus)
            } else if (id == binding.rbWet.id) {
                status?.value = viewModel.wetPeritoneum
                expandView(binding.clDialysisStatus)
            }
        }
        // checkAutoDel enforces a minimum count. The list is rebuilt from what deleteAutoItem
        // returns.
        autoAdapter.onItemDelete = {
            if (!viewModel.checkAutoDel()) {
                Toaster.show("最少记录一次")
            } else {
                // jump
                RouteHelper.route(context, it.bottomDelete?.link)
                // update
                autoAdapter.refreshData(viewModel.deleteAutoItem(it))
            }
        }
        // The copy goes in at index 0, and the host scrolls to the top so the new item is visible.
        autoAdapter.onItemCopy = {
            if (!viewModel.checkAutoAdd()) {
                Toaster.show("超过最大记录次数")
            } else {
                // jump
                RouteHelper.route(context, it.rightCopy?.link)
                // update
                autoAdapter.insertItem(viewModel.copyAutoObject(it), 0)
                bastActivity?.scrollToTopFrame()
            }
        }
        // onclick
        binding.tvAddRecord.setOnClickListener {
            // it.tag is the rightAdd link set by updateView, and it is null before the first
            // emission.
            if (!viewModel.checkAutoAdd()) {
                Toaster.show("超过最大记录次数")
            } else {
                // jump
                RouteHelper.route(context, it.tag)
                // update
                autoAdapter.insertItem(viewModel.copyDefaultAuto(), 0)
                bastActivity?.scrollToTopFrame()
            }
        }
        // Each picker passes the host both the view and the value object kept in its tag.
        binding.stStartTime.setOnClickListener {
            bastActivity?.showDateTimeDialog(binding.stStartTime, it.tag)
        }
        binding.stEndTime.setOnClickListener {
            bastActivity?.showDateTimeDialog(binding.stEndTime, it.tag)
        }
        binding.stDialysisType.setOnClickListener {
            bastActivity?.showSelectDialog(binding.stDialysisType, it.tag)
        }
        binding.stDialysisConc.setOnClickListener {
            bastActivity?.showSelectDialog(binding.stDialysisConc, it.tag)
        }
        binding.stDialysisDur.setOnClickListener {
            bastActivity?.showRulerTimeDialog(binding.stDialysisDur, it.tag)
        }
    }

    /**
     * Sections wrapped in let are skipped when null, so their views keep earlier content. The
     * autoTotal views are always set, and nulls are passed through.
     */
    private fun updateView(perDiaRecord: PerDiaRecordViewModel.PerDiaRecord?) {
        val autoModel = perDiaRecord?.perDiaMode?.autoModel
        autoModel?.startTime?.let {
            binding.stStartTime.setInputInfo(it)
            binding.stStartTime.tag = it
        }
        autoModel?.endTime?.let {
            binding.stEndTime.setInputInfo(it)
            binding.stEndTime.tag = it
        }
        autoModel?.autoFluidChange?.let {
            binding.tvExchange.text = it.title
            binding.tvAddRecord.text = it.rightAdd?.title
            binding.tvAddRecord.tag = it.rightAdd?.link
            autoAdapter.refreshData(it.valueList)
        }
        val autoTotal = autoModel?.autoTotal
        binding.tvToday.text = autoTotal?.title
        binding.itTotal.setInputInfo(autoTotal?.totalOutput)
        binding.itTotal.tag = autoTotal?.totalOutput
        binding.itUrine.setInputInfo(autoTotal?.urine24h)
        binding.itUrine.tag = autoTotal?.urine24h
        binding.itWater.setInputInfo(autoTotal?.water24h)
        binding.itWater.tag = autoTotal?.water24h
        autoModel?.finalFluid?.let {
            binding.tvDialysate.text = it.title
            binding.tvState.text = it.fluidStatus?.title
            binding.rbDry.text = it.fluidStatus?.dryPeritoneum
            binding.rbWet.text = it.fluidStatus?.wetPeritoneum
            // A value that matches neither constant leaves both buttons unchecked.
            binding.rbDry.isChecked = (it.fluidStatus?.value == viewModel.dryPeritoneum)
            binding.rbWet.isChecked = (it.fluidStatus?.value == viewModel.wetPeritoneum)
            binding.stDialysisType.setInputInfo(it.dialysisType)
            binding.stDialysisType.tag = it.dialysisType
            binding.stDialysisConc.setInputInfo(it.dialysisConc)
            binding.stDialysisConc.tag = it.dialysisConc
            binding.itInfusionVol.setInputInfo(it.infusionVol)
            binding.itInfusionVol.tag = it.infusionVol
            binding.stDialysisDur.setInputInfo(it.dialysisDur)
            binding.stDialysisDur.tag = it.dialysisDur
            // Stores the same FluidStatus object that the radio listener later writes into.
            binding.radioGroup.tag = it.fluidStatus
        }
    }
}
