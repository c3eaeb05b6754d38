/*
 * Shows a bottom-anchored ruler picker dialog whose title, unit, range, default value, precision
 * and follow-up routes all come from one JSON string. The caller builds it with newInstance, which
 * stores that string in the fragment arguments. The string is parsed lazily into RulerViewParams
 * once the view exists, and its fields fill the labels and the ruler. Moving the ruler updates the
 * value label. Confirm routes to the confirm target, hands the formatted value to onConfirm and
 * dismisses; cancel routes to the cancel target and dismisses.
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
import com.quamelin.cdm.databinding.DialogRulerInputBinding
import com.quamelin.cdm.helper.getRouteParams
import com.quamelin.cdm.helper.route
import com.google.gson.annotations.SerializedName

class RulerViewInputDialog : DialogFragment() {

    private lateinit var binding: DialogRulerInputBinding
    /**
     * First read happens in initView, so the string is parsed only after the view is created,
     * never in the constructor.
     */
    private val rulerViewParams: RulerViewParams by lazy {
        GsonUtils.fromJson(getRouteParams(ARG_PARAMS), RulerViewParams::class.java)
    }
    /**
     * Set by the caller; it receives the same formatted string shown in tvValue.
     */
    var onConfirm: ((String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRulerInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView needs the binding set in onCreateView, and listeners are attached only after
        // the initial values are in place.
        initAttrs()
        initView()
        initListener()
    }

    private fun initAttrs() {
        // Anchors the window to the bottom at full width, with a transparent window background.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setWindowAnimations(R.style.animationVertical)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun initView() {
        binding.tvTitle.text = rulerViewParams.title
        binding.tvUnit.text = rulerViewParams.unit
        binding.tvValue.text = rulerViewParams.defaultValue

        // Bounds, default and precision are passed as the raw nullable strings from the JSON.
        binding.rulerView.setDefaultValue(
            rulerViewParams.minValue,
            rulerViewParams.maxValue,
            rulerViewParams.defaultValue,
            rulerViewParams.decimalPrecision
        )
    }

    private fun initListener() {
        binding.rulerView.setOnValueChangeListener {
            binding.tvValue.text = binding.rulerView.getFormatValue()
        }
        binding.tvSaveTime.setOnClickListener {
            route(context, rulerViewParams.confirm)
            // Runs after the confirm route and before dismiss, with the ruler's current formatted
            // value.
            onConfirm?.invoke(binding.rulerView.getFormatValue())
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            route(context, rulerViewParams.cancel)
            dismiss()
        }
    }

    data class RulerViewParams(
        @SerializedName("title")
        val title: String?,
        @SerializedName("unit")
        val unit: String?,
        @SerializedName("cancel")
        val cancel: String?,
        @SerializedName("confirm")
        val confirm: String?,
        @SerializedName("maxValue")
        val maxValue: String?,
        @SerializedName("minValue")
        val minValue: String?,
        @SerializedName("defaultValue")
        val defaultValue:String?,
        @SerializedName("unitInterval")
        val unitInterval: String?,
        @SerializedName("decimalPrecision")
        val decimalPrecision: String?
    )

    companion object {
        private const val ARG_PARAMS = "params"

        @JvmStatic
        fun newInstance(params: String?): RulerViewInputDialog {
            val dialog = RulerViewInputDialog()
            val bundle = Bundle()
            // Stores the JSON unparsed; a null params string is stored as null.
            bundle.putString(ARG_PARAMS, params)
            dialog.arguments = bundle
            return dialog
        }
    }
}
