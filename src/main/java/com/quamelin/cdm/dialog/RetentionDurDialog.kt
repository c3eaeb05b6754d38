/*
 * Shows a bottom-sheet dialog with two linked wheel pickers for choosing a duration in hours and
 * minutes, configured by a JSON string of titles, route targets and bounds. The params are parsed
 * lazily on first use, and initView then fills three string lists: one of hours and two of
 * minutes. The right picker shows dataRight1, which starts at the minimum minute, only while the
 * hour is "00", and dataRight2, which starts at 00, for any other hour. The left picker's listener
 * swaps between them, and confirm or cancel each route to their configured target and dismiss,
 * with confirm also passing the chosen text to onConfirm.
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
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.DialogRetentionDurBinding
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.getRouteParams
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmStatic

class RetentionDurDialog(var onConfirm: ((value: String) -> Unit)? = null) : DialogFragment() {
    companion object {
        private const val ARG_PARAMS = "params"

        @JvmStatic
        fun newInstance(params: String?) = RetentionDurDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAMS, params)
            }
        }

        /**
         * Absent keys leave fields null; initView treats null bounds as 0, so with no bounds at
         * all each list holds only "00".
         */
        data class RetentionDurParams(
            // 标题
            @SerializedName("title")
            val title: String?,
            // 关闭
            @SerializedName("cancel")
            val cancel: String?,
            // 确定
            @SerializedName("confirm")
            val confirm: String?,
            // 最大小时
            @SerializedName("max_hour")
            val maxHour: Int?,
            // 最小小时
            @SerializedName("min_hour")
            val minHour: Int?,
            // 默认小时
            @SerializedName("default_hour")
            val defaultHour: Int?,
            // 最大分钟
            @SerializedName("max_minute")
            val maxMinute: Int?,
            // 最小分钟
            @SerializedName("min_minute")
            val minMinute: Int?,
            // 默认分钟
            @SerializedName("default_minute")
            val defaultMinute: Int?
        )
    }

    private val retentionParams: RetentionDurParams by lazy {
        GsonUtils.fromJson(getRouteParams(ARG_PARAMS), RetentionDurParams::class.java)
    }

    /**
     * Hour labels from minHour to maxHour, both inclusive.
     */
    private val dataLeft = ArrayList<String>()
    /**
     * Minute labels from minMinute to maxMinute, shown while the hour is "00".
     */
    private val dataRight1 = ArrayList<String>()
    /**
     * Minute labels from 00 to maxMinute, shown for any other hour.
     */
    private val dataRight2 = ArrayList<String>()

    private lateinit var binding: DialogRetentionDurBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned here, before onViewCreated runs, and every init step there relies on
        // it.
        binding = DialogRetentionDurBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView fills and selects both pickers before initListener registers the hour listener.
        initAttrs()
        initView()
        initListener()
    }

    private fun initAttrs() {
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setWindowAnimations(R.style.animationVertical)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun initView() {
        // This list ignores minMinute. If a minimum exceeds its maximum, the Kotlin range is empty
        // and so is the list.
        val max2 = retentionParams.maxMinute ?: 0
        for (min in 0..max2) {
            dataRight2.add(getPickerItem(min))
        }

        val min0 = retentionParams.minHour ?: 0
        val max0 = retentionParams.maxHour ?: 0
        for (hour in min0..max0) {
            dataLeft.add(getPickerItem(hour))
        }

        val min1 = retentionParams.minMinute ?: 0
        val max1 = retentionParams.maxMinute ?: 0
        for (min in min1..max1) {
            dataRight1.add(getPickerItem(min))
        }

        binding.tvTitle.text = retentionParams.title

        binding.pickerLeft.data = dataLeft
        // A null default maps to "", which matches no entry, so indexOf returns -1.
        val indexLeft = dataLeft.indexOf(getPickerItem(retentionParams.defaultHour))
        binding.pickerLeft.setSelectedItemPosition(indexLeft, false)

        // Starts on the list matching the selected hour; updateRightPicker swaps the list when the hour changes.
        val dataRight = if (dataLeft.getOrNull(binding.pickerLeft.currentItemPosition) == "00") dataRight1 else dataRight2
        binding.pickerRight.data = dataRight
        val indexRight = dataRight.indexOf(getPickerItem(retentionParams.defaultMinute))
        binding.pickerRight.setSelectedItemPosition(indexRight, false)
    }

    /**
     * Pads single digits to two characters: 7 gives "07", while 12 gives "12".
     */
    private fun getPickerItem(item: Int?): String {
        item ?: return ""
        return if (item < 10) "0$item" else item.toString()
    }

    /**
     * 动态修改右侧联动的picker数据源
     */
    private fun updateRightPicker(itemLeft: Any?) {
        // With minMinute 5, position 10 in dataRight2 is "10", and 10 - 5 = 5 is also "10" in
        // dataRight1; the second branch adds the 5 back.
        if (itemLeft == "00") {
            if (binding.pickerRight.data != dataRight1) {
                // Shifting by the minimum minute keeps the same minute label, since dataRight1 starts
                // that many entries past dataRight2's 00.
                val index = binding.pickerRight.currentItemPosition - (retentionParams.minMinute ?: 0)
                binding.pickerRight.data = dataRight1
                binding.pickerRight.setSelectedItemPosition(index, false)
            }
        }

        if (itemLeft != "00") {
            if (binding.pickerRight.data != dataRight2) {
                val index = binding.pickerRight.currentItemPosition + (retentionParams.minMinute ?: 0)
                binding.pickerRight.data = dataRight2
                binding.pickerRight.setSelectedItemPosition(index, false)
            }
        }
    }

    private fun initListener() {
        // Receives the selected hour label, so the minute list follows each hour change.
        binding.pickerLeft.setOnItemSelectedListener { picker, data, position ->
            updateRightPicker(data)
        }

        binding.tvConfirm.setOnClickListener {
            // The confirm route is issued before the picked values are read and the dialog is
            // dismissed.
            RouteHelper.route(context, retentionParams.confirm)
            val leftValue = binding.pickerLeft.data[binding.pickerLeft.currentItemPosition]
            val rightValue = binding.pickerRight.data[binding.pickerRight.currentItemPosition]
            // toInt drops the hour's leading zero while the minute keeps its padding, so "05" and
            // "07" give "5小时07分钟".
            onConfirm?.invoke("${leftValue.toString().toInt().toString()}小时${rightValue}分钟")
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            RouteHelper.route(context, retentionParams.cancel)
            dismiss()
        }
    }
}
