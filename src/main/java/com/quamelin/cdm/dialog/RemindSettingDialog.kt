/*
 * Shows a bottom-anchored dialog where the user picks an hour and a minute on two wheel pickers,
 * then returns both as zero-padded strings. Bounds and defaults arrive as a JSON string under the
 * "params" argument and are parsed into RemindParams the first time initView reads them.
 * onViewCreated styles the window, fills the wheels, and then wires the buttons. Save reads each
 * wheel's current position and passes the padded values to onConfirm before dismissing.
 */
package com.quamelin.cdm.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.RemindSettingDialogBinding
import com.google.gson.annotations.SerializedName

class RemindSettingDialog(
    var onConfirm: ((hour: String, minute: String) -> Unit)? = null
) : DialogFragment() {

    private lateinit var binding: RemindSettingDialogBinding

    /**
     * A missing argument bundle or key falls back to "{}", so every bound and default is 0 and
     * each wheel holds only 0.
     */
    private val configure: RemindParams by lazy {
        GsonUtils.fromJson(
            arguments?.getString("params") ?: "{}",
            RemindParams::class.java
        )
    }

    data class RemindParams(
        @SerializedName("max_hour")
        val maxHour: Int = 0,

        @SerializedName("max_minute")
        val maxMinute: Int = 0,

        @SerializedName("min_hour")
        val minHour: Int = 0,

        @SerializedName("min_minute")
        val minMinute: Int = 0,

        @SerializedName("default_hour")
        val defaultHour: Int = 0,

        @SerializedName("default_minute")
        val defaultMinute: Int = 0,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RemindSettingDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAttrs()
        initView()
        initListener()
    }

    private fun initAttrs() {
        // Does nothing when the fragment has no dialog window: the dialog stays full width at the
        // bottom, with a transparent background so the layout draws its own shape.
        dialog?.window?.let { window ->
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            window.setWindowAnimations(R.style.animationVertical)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun initView() {
        // The range is inclusive, so min 6 and max 9 give [6, 7, 8, 9], and a default of 8 selects
        // index 2. If min exceeds max, the list is empty.
        val hourList = (configure.minHour..configure.maxHour).toList()
        val hourIndex = hourList.indexOf(configure.defaultHour)
        binding.wheelPickerLeft.setData(hourList)
        binding.wheelPickerLeft.setSelectedItemPosition(hourIndex, false)

        val minList = (configure.minMinute..configure.maxMinute).toList()
        val minIndex = minList.indexOf(configure.defaultMinute)
        binding.wheelPickerRight.setData(minList)
        binding.wheelPickerRight.setSelectedItemPosition(minIndex)
    }

    private fun initListener() {
        binding.tvSaveTime.setOnClickListener {
            // Values are looked up through each wheel's current position rather than a change
            // listener, so the selection is read only when Save is tapped.
            val leftIndex = binding.wheelPickerLeft.currentItemPosition
            val rightIndex = binding.wheelPickerRight.currentItemPosition
            // The data lists are the Int lists set in initView, which is why the casts below to
            // Int hold; 7 becomes "07", while 15 stays "15".
            val hour = binding.wheelPickerLeft.data[leftIndex]
            val minute = binding.wheelPickerRight.data[rightIndex]

            // Pad single-digit values with a leading zero
            onConfirm?.invoke(
                if ((hour as Int) < 10) "0$hour" else "$hour",
                if ((minute as Int) < 10) "0$minute" else "$minute"
            )
            // The dialog closes only after onConfirm returns. When onConfirm is null, it still
            // closes.
            dismiss()
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(params: String?): RemindSettingDialog {
            // The JSON is stored unparsed. A null params value is later replaced by "{}" when
            // configure is first read.
            return RemindSettingDialog().apply {
                this.arguments = Bundle().apply { putString("params", params) }
            }
        }
    }
}
