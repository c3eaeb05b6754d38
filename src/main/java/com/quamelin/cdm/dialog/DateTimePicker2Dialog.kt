/*
 * Shows a date-and-time picker dialog at the bottom of the screen, configured from a JSON
 * parameter string stored in the fragment arguments. The date and time pickers write each change
 * into one shared Calendar, and the confirm button hands that Calendar to the caller.
 * onViewCreated sets up the window, then the pickers, then the buttons. The pickers are seeded
 * from the Calendar before their listeners are attached, so only later user edits reach the change
 * callbacks.
 */
package com.quamelin.cdm.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.DatetimePickerDialog2Binding
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.getRouteParams
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Date

class DateTimePicker2Dialog(
    var onConfirm: ((Calendar) -> Unit)? = null
) : DialogFragment(), DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {
    private lateinit var binding: DatetimePickerDialog2Binding
    /**
     * Starts at the current moment unless default_time replaces it. onConfirm receives this same
     * instance rather than a snapshot.
     */
    private val calendar: Calendar = Calendar.getInstance()

    /**
     * Parsed on first access, which is initView, so the arguments must already be set through
     * newInstance.
     */
    private val dateTimeParams: DateTimeParams by lazy {
        GsonUtils.fromJson(
            getRouteParams(ARG_PARAMS), DateTimeParams::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DatetimePickerDialog2Binding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initAttrs()
        initView()
        initListener()
    }

    /**
     * Only hour and minute are set, so seconds and milliseconds stay as they were when the
     * Calendar was created or seeded from default_time.
     */
    override fun onTimeChanged(timePicker: TimePicker, hourOfDay: Int, minute: Int) {
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
    }

    override fun onDateChanged(
        picker: DatePicker,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        calendar.set(Calendar.YEAR, year)
        // DatePicker months are zero-based like Calendar.MONTH, so the value is stored unchanged.
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
    }

    private fun initAttrs() {
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setWindowAnimations(R.style.animationVertical)
        // Colour 0 is fully transparent, so only the layout's own background shows and the window
        // frame does not.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    private fun initView() {
        try {
            binding.tvTitle.text = dateTimeParams.title
            dateTimeParams.maxTime?.let {
                // The parameters hold epoch seconds and DatePicker expects milliseconds, so
                // 1700000000 becomes 1700000000000.
                binding.datePicker.maxDate = it * 1000
            }
            dateTimeParams.minTime?.let {
                binding.datePicker.minDate = it * 1000
            }

            dateTimeParams.defaultTime?.let {
                // Seeds the shared Calendar before both pickers read their starting values from
                // it.
                calendar.time = Date(it * 1000)
            }

            binding.timePicker.currentHour = calendar.get(Calendar.HOUR_OF_DAY)
            binding.timePicker.currentMinute = calendar.get(Calendar.MINUTE)
            binding.timePicker.setIs24HourView(true)
            // The listener is attached after the hour and minute are set, so those setters cannot
            // call back into the Calendar.
            binding.timePicker.setOnTimeChangedListener(this)

            // init sets the starting date and registers this dialog as the date listener in a
            // single call.
            binding.datePicker.init(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                this
            )
            splitWidthSpace(binding.datePicker, binding.timePicker)

            // Insert year/month/day labels between the date picker's spinners
            val view: View = binding.datePicker.getChildAt(0)
            // Expects the spinner row to be the first child of the picker's first child. A
            // different layout makes a cast throw, the catch below prints the trace, and no labels
            // are added.
            val group = (view as ViewGroup).getChildAt(0)
            val tvYear = TextView(context).apply {
                text = "年"
                setTextColor(Color.parseColor("#2C2F2D"))
            }
            (group as ViewGroup).addView(tvYear, 1)
            val tvMonth = TextView(context).apply {
                text = "月"
                setTextColor(Color.parseColor("#2C2F2D"))
            }
            // The year label already sits at index 1, so index 3 places this label after the
            // second spinner, for example spinner, year label, spinner, month label, spinner.
            group.addView(tvMonth, 3)
            val tvDay = TextView(context).apply {
                text = "日"
                setTextColor(Color.parseColor("#2C2F2D"))
            }
            // Without an index the day label is appended after the last spinner.
            group.addView(tvDay)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Recolors the spinner dividers through NumberPicker's private field
    private fun setDatePickerDividerColor(datePicker: DatePicker, color: Int) {
        val children = (datePicker.getChildAt(0) as LinearLayout).getChildAt(0) as LinearLayout
        for (i in 0 until children.childCount) {
            val picker = children.getChildAt(i)
            if (picker is NumberPicker) {
                val pickerFields = NumberPicker::class.java.declaredFields
                for (pf in pickerFields) {
                    if (pf.name == "mSelectionDivider") {
                        pf.isAccessible = true
                        pf.set(picker, ColorDrawable(color))
                        break
                    }
                }
            }
        }
    }

    private fun initListener() {
        binding.tvCancel.setOnClickListener {
            // The cancel route runs before dismissing, and onConfirm is not called.
            RouteHelper.route(context, dateTimeParams.cancel)
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            RouteHelper.route(context, dateTimeParams.confirm)
            // Routing happens first, then the callback receives the live Calendar holding every
            // change made to both pickers.
            onConfirm?.invoke(calendar)
            dismiss()
        }
    }

    // Gives every nested NumberPicker an equal share of the row width
    private fun splitWidthSpace(vararg view: View) {
        // Walks each view tree recursively. Only NumberPickers whose layout params are
        // LinearLayout.LayoutParams receive weight 1, and other leaf views are left untouched.
        view.forEach {
            when (it) {
                is NumberPicker -> {
                    (it.layoutParams as? LinearLayout.LayoutParams)?.weight = 1f
                }

                is ViewGroup -> {
                    repeat(it.childCount) { index ->
                        splitWidthSpace(it.getChildAt(index))
                    }
                }

                else -> {}
            }
        }
    }

    companion object {
        /**
         * Times are epoch seconds. A null limit or default leaves the picker's own value in place.
         */
        data class DateTimeParams(
            @SerializedName("title")
            val title: String?,
            @SerializedName("cancel")
            val cancel: String?,
            @SerializedName("confirm")
            val confirm: String?,
            @SerializedName("max_time")
            val maxTime: Long?,
            @SerializedName("min_time")
            val minTime: Long?,
            @SerializedName("default_time")
            val defaultTime: Long?
        )

        private const val ARG_PARAMS = "params"

        @JvmStatic
        fun newInstance(params: String?) = DateTimePicker2Dialog().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAMS, params)
            }
        }
    }
}
