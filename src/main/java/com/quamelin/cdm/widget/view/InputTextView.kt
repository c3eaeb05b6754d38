/*
 * Wraps a labelled text field that edits one PerDiaRecordViewModel.InputInfo in place. XML
 * attributes set the initial colours, texts and hint. setInputInfo then overwrites them from the
 * model and installs a range filter. Every change to the field passes through the TextWatcher,
 * which copies the text into the current InputInfo and hands that object to the value listener.
 * InputFilterMinMax reads the same InputInfo on each edit, so replacing the model also replaces
 * the allowed range.
 */
package com.quamelin.cdm.widget.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.EditTextInputBinding
import com.quamelin.cdm.model.PerDiaRecordViewModel
import com.hjq.toast.Toaster

class InputTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val unitColor = Color.parseColor("#666666")
    private val textColor = Color.parseColor("#333333")
    private lateinit var binding: EditTextInputBinding
    /**
     * Shared with the caller and mutated in place. It is null until setInputInfo is called, and
     * while it is null edits reach only the listener.
     */
    private var inputInfo: PerDiaRecordViewModel.InputInfo? = null
    private var valueListener: ((inputInfo: PerDiaRecordViewModel.InputInfo?) -> Unit)? = null
    private var mandatory = false;

    init {
        // Must run before initListener, which touches the lateinit binding created here.
        initAttrs(attrs)
        initListener()
    }

    private fun initAttrs(attrs: AttributeSet?) {
        binding = EditTextInputBinding.inflate(LayoutInflater.from(context), this, true)

        // Indices into R.styleable.InputTextView
        val array = context.obtainStyledAttributes(attrs, R.styleable.InputTextView)
        mandatory = array.getBoolean(2, true)
        binding.tvTitle.setTextColor(array.getColor(5, unitColor))
        binding.tvUnit.setTextColor(array.getColor(8, unitColor))
        binding.etValue.setTextColor(array.getColor(10, textColor))
        binding.tvMandatory.visibility = if (mandatory) View.VISIBLE else View.GONE
        binding.tvTitle.text = array.getString(7)
        binding.tvUnit.text = array.getString(9)
        binding.etValue.hint = array.getString(0)
        array.recycle()
    }

    private fun initListener() {
        binding.etValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // setText also lands here, so programmatic values are copied into InputInfo just
                // as typed ones are.
                inputInfo?.value = "$s"
                valueListener?.let { it(inputInfo) }
            }
        })
    }

    fun setInputInfo(inputInfo: PerDiaRecordViewModel.InputInfo?) {
        this.inputInfo = inputInfo
        // Fires before the views are filled. The setText below runs the watcher, which fires the
        // listener again with the new text.
        valueListener?.let { it(this.inputInfo) }
        binding.tvTitle.text = inputInfo?.title
        binding.tvUnit.text = inputInfo?.unit
        binding.etValue.setText(inputInfo?.value)
        binding.etValue.setHint(inputInfo?.placeholder)
        // Assigning replaces any filters already on the field. Because it is set after setText,
        // the initial value is not range-checked; only later edits are.
        binding.etValue.filters = arrayOf(InputFilterMinMax())
    }

    fun setLabel(label: String?) {
        binding.tvTitle.text = label
    }

    fun setValue(value: String?) {
        // The watcher triggered by setText overwrites this with the field's text right after.
        inputInfo?.value = value
        binding.etValue.setText(value)
        valueListener?.let { it(this.inputInfo) }
    }

    fun setHint(hint: String?) {
        binding.etValue.hint = hint
    }

    fun setUnit(unit: String?) {
        binding.tvUnit.text = unit
    }

    fun setValueListener(valueListener: ((inputInfo: PerDiaRecordViewModel.InputInfo?) -> Unit)? = null) {
        this.valueListener = valueListener
    }

    inner class InputFilterMinMax : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            try {
                // The candidate is the text as the edit would leave it. Returning null accepts the
                // edit and "" rejects it. Example: dest "12", source "3", range 0~100 gives 123,
                // which is rejected with a toast.
                return if (isInRange("${dest?.replaceRange(dstart, dend, source?.subSequence(start, end) ?: "")}")) null else ""
            } catch (nfe: NumberFormatException) {
            }
            // Text that fails to parse as a number is accepted unchecked.
            return null
        }

        private fun isInRange(inputValue: String): Boolean {
            // A missing InputInfo or bound counts as 0. With both missing the range is 0~0, so
            // typing 5 is rejected.
            val minValue = inputInfo?.minValue?.toInt() ?: 0
            val maxValue = inputInfo?.maxValue?.toInt() ?: 0
            // A number below the minimum passes while more digits can still bring it into range
            // (30~200: "3" on the way to "36"), i.e. its smallest such extension is not above max.
            var low = inputValue.toLong()
            var high = low
            // After the loop, low and high bound every value reachable by appending digits. With
            // 30~200 and "3" it runs once, giving 30 and 39.
            while (high < minValue) { low *= 10; high = high * 10 + 9 }
            // Appending digits only raises the value, so only low is checked against max. With
            // 30~200, "250" skips the loop and fails because 250 > 200.
            val isInRange = low <= maxValue
            val tipMessage = "输入范围:${minValue}~${maxValue} ${inputInfo?.unit}"
            if (!isInRange) {
                // Shown on each rejected keystroke, with the range and the model's unit.
                Toaster.show(tipMessage)
            }
            return isInRange
        }
    }
}
