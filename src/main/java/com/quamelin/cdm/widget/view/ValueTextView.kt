/*
 * A row that shows a title, a value, a unit and an optional mandatory marker, inflated through
 * view binding. XML attributes set the initial colors, texts and hint. setInputInfo fills every
 * field from a view-model InputInfo and keeps a reference to it. setValue then writes into that
 * same object, so the held InputInfo matches what is shown.
 */
package com.quamelin.cdm.widget.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.ValueTextInputBinding
import com.quamelin.cdm.model.PerDiaRecordViewModel

class ValueTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var binding: ValueTextInputBinding
    private val unitColor = Color.parseColor("#666666")
    private val textColor = Color.parseColor("#333333")
    /**
     * Set by setInputInfo; setValue changes its value field in place.
     */
    private var inputInfo: PerDiaRecordViewModel.InputInfo? = null
    private var mandatory = false

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ValueTextInputBinding.inflate(layoutInflater, this, true)
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.ValueTextView)
        // Defaults to true, so the mandatory marker shows unless the attribute sets it false.
        mandatory = typeArray.getBoolean(R.styleable.ValueTextView_mandatory, true)
        // If the attribute is absent, the title uses the same gray as the unit.
        binding.tvTitle.setTextColor(typeArray.getColor(R.styleable.ValueTextView_title_color, unitColor))
        binding.tvUnit.setTextColor(typeArray.getColor(R.styleable.ValueTextView_unit_color, unitColor))
        binding.tvValue.setTextColor(typeArray.getColor(R.styleable.ValueTextView_value_color, textColor))
        binding.tvMandatory.visibility = if (mandatory) View.VISIBLE else View.GONE
        binding.tvTitle.text = typeArray.getString(R.styleable.ValueTextView_title)
        binding.tvUnit.text = typeArray.getString(R.styleable.ValueTextView_unit)
        binding.tvValue.hint = typeArray.getString(R.styleable.ValueTextView_value_hint)
        typeArray.recycle()
    }

    /**
     * Passing null clears the title, value, unit and hint, because each safe call yields null.
     */
    fun setInputInfo(inputInfo: PerDiaRecordViewModel.InputInfo?) {
        this.inputInfo = inputInfo
        binding.tvTitle.text = inputInfo?.title
        binding.tvValue.text = inputInfo?.value
        binding.tvUnit.text = inputInfo?.unit
        binding.tvValue.hint = inputInfo?.placeholder
    }

    /**
     * Changes only the shown title; the held InputInfo keeps its own title.
     */
    fun setLabel(label: String?) {
        binding.tvTitle.text = label
    }

    /**
     * Updates the held InputInfo, if one is set, before showing the text.
     */
    fun setValue(value: String?) {
        inputInfo?.let {
            it.value = value
        }
        binding.tvValue.text = value
    }

    fun setHint(hint: String?) {
        binding.tvValue.hint = hint
    }

    fun setUnit(unit: String?) {
        binding.tvUnit.text = unit
    }

}
