/*
 * Bottom-sheet dialog that lets the user pick a new day and time slot to replace an existing
 * reservation. newInstance takes the inner parameter JSON out of an alert JSON and stores it as an
 * argument, and the dialog reads the old reservation id from it to ask its own view model for
 * available dates. When the dates arrive they fill a horizontal day list and a vertical slot list.
 * Day and slot clicks change status flags on the adapter items, and the confirm button passes the
 * checked slot to the activity-scoped view model.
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
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.R
import com.quamelin.cdm.adapter.AppointDayAdapter
import com.quamelin.cdm.adapter.AppointTimeAdapter
import com.quamelin.cdm.databinding.AppointDoctorDialogBinding
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.model.AppointDialogViewModel
import com.quamelin.cdm.model.AppointDoctorViewModel
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

/**
 * 修改预约时间，弹框
 */
class AppointDoctorDialog : DialogFragment() {

    private lateinit var binding: AppointDoctorDialogBinding

    /**
     * Scoped to this dialog; it loads the dates and publishes them through appointDateLiveData.
     */
    private val viewModel: AppointDialogViewModel by viewModels()

    /**
     * Shared with the host activity, so the save call below is not tied to this dialog's lifetime.
     */
    private val activityViewModel: AppointDoctorViewModel by activityViewModels()

    private val timeAdapter = AppointTimeAdapter()

    private val dayAdapter = AppointDayAdapter()

    /**
     * Parsed lazily on first use; a missing argument falls back to "{}", which leaves oldAppointId
     * null.
     */
    private val appointParams: AppointParams by lazy {
        val params = arguments?.getString(ARG_PARAMS) ?: "{}"
        GsonUtils.fromJson(params, AppointParams::class.java)
    }

    data class AppointParams(
        @SerializedName("old_reservation_id")
        val oldAppointId: String?
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AppointDoctorDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAttrs()
        initView()
        initListener()
    }

    private fun initAttrs() {
        dialog?.window?.run {
            // For example, a 2000 px tall screen gives a 1400 px dialog.
            val height = resources.displayMetrics.heightPixels * 0.7
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.animationVertical)
            setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height.toInt())
        }
    }

    private fun initView() {
        binding.recyclerViewDay.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.recyclerViewDay.adapter = dayAdapter

        binding.recyclerViewTime.addItemDecoration(VerticalDecoration(8, 16));
        binding.recyclerViewTime.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewTime.adapter = timeAdapter
        viewModel.appointDateLiveData.observe(this) { updateView(it) }
        // The result arrives through the observer above, and a null result closes the dialog in
        // updateView.
        viewModel.loadAppointmentDate(appointParams.oldAppointId)
    }

    private fun initListener() {
        // Runs on whole-data changes such as notifyDataSetChanged, so confirm is enabled only
        // while some slot has isChecked other than "0".
        timeAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                val checkTime = timeAdapter.dataSource.find { it.isChecked != "0" }
                binding.tvConfirmTime.isEnabled = checkTime != null
            }
        })

        timeAdapter.onItemSelected = setOnItemSelected@{
            // Tapping the slot that is already checked does nothing; otherwise the old check is
            // cleared before the new one is set, so one slot stays checked.
            if (it.isChecked != "0") return@setOnItemSelected
            timeAdapter.dataSource.find { day -> day.isChecked != "0" }?.apply { isChecked = "0" }
            timeAdapter.dataSource.find { day -> it == day }?.apply { isChecked = "1" }
            timeAdapter.notifyDataSetChanged()
        }

        dayAdapter.onItemClicked = setOnItemClicked@{
            // Day status "0" means no free slots, "1" means selectable and "2" means the currently
            // selected day.
            if (it.status == "0") {
                Toaster.showShort("暂无可预约时间")
                return@setOnItemClicked
            }
            if (it.status == "2") return@setOnItemClicked
            dayAdapter.dataSource.find { day -> day.status == "2" }?.apply { status = "1" }
            dayAdapter.dataSource.find { day -> day == it }?.apply { status = "2" }
            dayAdapter.notifyDataSetChanged()
            // Changing the day replaces the slot list, and the previous slot check goes with it.
            timeAdapter.refreshData(it.timeList)
        }

        binding.tvConfirmTime.setOnClickListener {
            val time = timeAdapter.dataSource.find { it.isChecked != "0" }
            if (time != null) {
                // A null id is sent as an empty string.
                val old = appointParams.oldAppointId.orEmpty()
                activityViewModel.saveAppointmentTime(time.appointId.orEmpty(), old)
                dismiss()
            }
        }

        binding.tvCancel.setOnClickListener { dismiss() }
    }

    /**
     * If no day has status "2", the slot list is refreshed with null.
     */
    private fun updateView(appointDate: AppointDialogViewModel.AppointDate?) {
        if (appointDate != null) {
            dayAdapter.refreshData(appointDate.appointDays)
            val checkDay = dayAdapter.dataSource.find { it.status == "2" }
            timeAdapter.refreshData(checkDay?.timeList)
            binding.ivAppointCover.visibility = View.GONE
            return
        }
        dismiss()
    }

    companion object {

        private const val ARG_PARAMS = "alertParams"

        @JvmStatic
        fun newInstance(params: String): AppointDoctorDialog {
            // The alert JSON's parameter field holds the inner params JSON; if it is null,
            // appointParams later falls back to "{}".
            val alert = GsonUtils.fromJson(params, RouteHelper.AlertParams::class.java)
            return AppointDoctorDialog().apply {
                val arguments = Bundle()
                arguments.putString(ARG_PARAMS, alert?.parameter)
                this.arguments = arguments
            }
        }
    }
}
