/*
 * Wraps an inflated input row with a title, a value, a unit, a required dot and a bottom tip, and
 * keeps it in step with an InputInfo. Styled XML attributes set the first texts and colours, and
 * setInputInfo later overwrites them from the model. setValue checks the number against the
 * model's min and max tips before storing it. Changes made through setInputInfo or setValue are
 * reported to the value listener, so the listener must be set beforehand to see them.
 */
package com.quamelin.cdm.widget.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.SelectTextInputBinding
import com.quamelin.cdm.helper.goneOrVisible
import com.quamelin.cdm.model.PerDiaRecordViewModel.InputInfo

/**
 * @Description: 选择输入内容
 */
class SelectTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val unitColor = Color.parseColor("#666666")
    private val textColor = Color.parseColor("#333333")
    private var binding: SelectTextInputBinding
    private var mandatory: Boolean = false
    private var valueListener: ((value: InputInfo?) -> Unit)? = null
    private var inputInfo: InputInfo? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = SelectTextInputBinding.inflate(inflater, this, true)
        // Attributes are read by raw index into R.styleable.SelectTextView: 0 hint, 1 mandatory
        // (default true), 2 title colour, 4 title, 5 unit, 6 value colour. recycle must follow the
        // reads.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectTextView)
        mandatory = typedArray.getBoolean(1, true) // 默认显示必填红点
        binding.tvTitle.setTextColor(typedArray.getColor(2, unitColor))
        binding.tvValue.setTextColor(typedArray.getColor(6, textColor))
        binding.tvMandatory.visibility = if (mandatory) View.VISIBLE else View.GONE
        binding.tvTitle.text = typedArray.getString(4)
        binding.tvUnit.text = typedArray.getString(5)
        binding.tvValue.hint = typedArray.getString(0)
        typedArray.recycle();

    }

    /**
     * 匹配值设置提示内容
     */
    fun setInputInfo(inputInfo: InputInfo?, isRequired: Boolean? = false) {
        this.inputInfo = inputInfo;
        // The listener fires before the views change and receives the new model, which may be
        // null. isRequired defaults to false, so a call without it replaces the XML mandatory
        // setting for the dot.
        valueListener?.invoke(inputInfo);
        binding.tvTitle.text = inputInfo?.title
        binding.tvValue.text = inputInfo?.value
        binding.tvUnit.text = inputInfo?.unit
        binding.tvTip.text = inputInfo?.tips
        binding.tvValue.hint = inputInfo?.placeholder
        // 重置控制红点
        binding.tvMandatory.visibility = isRequired.goneOrVisible()
        // 根据提示内容显示底部提示
        binding.flBottomTip.visibility = inputInfo?.tips.goneOrVisible()
    }

    /**
     * 设置底部提示内容
     */
    fun setBottomTips(tips: String?) {
        binding.tvTip.text = tips
        binding.flBottomTip.visibility = tips.goneOrVisible()
    }

    fun setLabel(label: String?) {
        binding.tvTitle.text = label
    }

    fun setValue(value: String?) {
        // The tip is chosen before the value is stored, using the current model's bounds. With no
        // InputInfo set, the value only reaches the text view and the listener receives null.
        setTipInfo(value);
        this.inputInfo?.value = value;
        binding.tvValue.text = value
        valueListener?.invoke(inputInfo);
    }

    fun setHint(hint: String?) {
        binding.tvValue.hint = hint
    }

    fun hideTip() {
        binding.tvTip.text = ""
        binding.flBottomTip.visibility = View.GONE
    }

    fun setValueListener(valueListener: ((value: InputInfo?) -> Unit)? = null) {
        this.valueListener = valueListener
    }

    private fun setTipInfo(value: String?) {
        // A missing or non-numeric bound is ignored. The comparisons are strict: with min "10",
        // input "5" shows the min tip, "10" shows none, and "abc" clears the tip.
        val minValue: Float? = inputInfo?.minTips?.value?.toFloatOrNull()
        val maxValue: Float? = inputInfo?.maxTips?.value?.toFloatOrNull()
        val inputValue: Float? = value?.toFloatOrNull()
        if (inputValue == null) {
            binding.tvTip.text = ""
            binding.flBottomTip.visibility = View.GONE
        } else if (minValue != null && inputValue < minValue) {
            binding.tvTip.text = inputInfo?.minTips?.text
            binding.flBottomTip.visibility = View.VISIBLE
        } else if (maxValue != null && inputValue > maxValue) {
            binding.tvTip.text = inputInfo?.maxTips?.text
            binding.flBottomTip.visibility = View.VISIBLE
        } else {
            binding.tvTip.text = ""
            binding.flBottomTip.visibility = View.GONE
        }
    }
}
