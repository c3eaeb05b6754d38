/*
 * Shows a bottom dialog where the user picks a value on a ruler widget, set up from a JSON string
 * in the fragment arguments. newInstance stores that string, and the lazy params property parses
 * it with Gson on first use. onViewCreated styles the window, then fills the labels and the ruler
 * from the parsed values, then attaches listeners. Moving the ruler refreshes the shown value. The
 * confirm and cancel buttons route to their configured links and dismiss the dialog, and confirm
 * also hands the formatted ruler value to onConfirm.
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
import com.quamelin.cdm.databinding.DialogRulerTimeBinding
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.getRouteParams
import com.google.gson.annotations.SerializedName

class RulerViewTimeDialog : DialogFragment() {

    /**
     * Parsed once, on its first read in initView, and the same instance is then reused by the
     * click handlers.
     */
    private val rulerViewParams: RulerViewParams by lazy {
        val params = getRouteParams(ARG_PARAMS)
        GsonUtils.fromJson(params, RulerViewParams::class.java)
    }

    private lateinit var binding: DialogRulerTimeBinding
    /**
     * Assigned by the caller after creating the dialog; it receives the ruler's formatted value
     * when the user confirms.
     */
    var onConfirm: ((String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRulerTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults are applied in initView before initListener attaches the change listener.
        initAttrs()
        initView()
        initListener()
    }

    private fun initAttrs() {
        // Anchors the dialog to the bottom at full width with content height, and uses a
        // transparent window background so the layout draws its own.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setWindowAnimations(R.style.animationVertical)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun initView() {
        binding.tvTitle.text = rulerViewParams.title
        binding.tvUnit.text = rulerViewParams.unit
        // Shows the raw default string until the ruler first reports a change; after that it shows
        // getFormatValue.
        binding.tvValue.text = rulerViewParams.defaultValue
        // Min, max, default and precision are passed through as the strings read from the JSON.
        binding.rulerView.setDefaultValue(rulerViewParams.minValue,
            rulerViewParams.maxValue,
            rulerViewParams.defaultValue,
            rulerViewParams.decimalPrecision)
    }

    private fun initListener() {
        binding.rulerView.setOnValueChangeListener {
            binding.tvValue.text = binding.rulerView.getFormatValue()
        }

        binding.tvSaveTime.setOnClickListener {
            // Routes to the confirm link first, then delivers the value, then dismisses, so the
            // callback still runs while the fragment is attached.
            RouteHelper.route(context, rulerViewParams.confirm)
            onConfirm?.invoke(binding.rulerView.getFormatValue())
            dismiss()
        }

        binding.tvCancel.setOnClickListener {
            RouteHelper.route(context, rulerViewParams.cancel)
            dismiss()
        }
    }

    /**
     * Gson model for the argument JSON; every field is a nullable string, so numeric limits and
     * precision arrive as text.
     */
    data class RulerViewParams(
        /**
         * 标题
         */
        @SerializedName("title")
        val title: String?,
        /**
         * 单位
         */
        @SerializedName("unit")
        val unit: String?,
        /**
         * 取消时点击的链接
         */
        @SerializedName("cancel")
        val cancel: String?,
        /**
         * 确定时点击的链接
         */
        @SerializedName("confirm")
        val confirm: String?,
        /**
         * 最大值
         */
        @SerializedName("maxValue")
        val maxValue: String?,
        /**
         * 最小值
         */
        @SerializedName("minValue")
        val minValue: String?,
        /**
         * 默认值
         */
        @SerializedName("defaultValue")
        val defaultValue: String?,
        /**
         * 精确度
         */
        @SerializedName("decimalPrecision")
        val decimalPrecision: String?,
    )

    companion object {
        private const val ARG_PARAMS = "params"

        @JvmStatic
        fun newInstance(params: String?): RulerViewTimeDialog {
            val fragment = RulerViewTimeDialog()
            val args = Bundle()
            args.putString(ARG_PARAMS, params)
            fragment.arguments = args
            return fragment
        }
    }
}
