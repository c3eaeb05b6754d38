/*
 * Shows a bottom sheet with a titled wheel of strings, configured by a JSON string that
 * newInstance stores under the "params" argument. The JSON is parsed once into WheelPickerParams.
 * That one object supplies the title and list to the wheel, the confirm and cancel strings to
 * RouteHelper.route, and the list for the selection lookup. Confirm routes first, passes the
 * selected string to onConfirm and then dismisses. Cancel routes and dismisses without calling
 * onConfirm.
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
import com.quamelin.cdm.databinding.DialogWhellPickerBinding
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.getRouteParams
import com.google.gson.annotations.SerializedName

class WheelPickerDialog(var onConfirm: ((item: String?) -> Unit)? = null) : DialogFragment() {
    private lateinit var binding: DialogWhellPickerBinding
    /**
     * The parse is lazy, so it first runs when initView reads the title, after the view exists,
     * and both click handlers reuse the result.
     */
    private val wheelPickerParams: WheelPickerParams by lazy {
        val paramsJson = getRouteParams(ARG_PARAMS)
        GsonUtils.fromJson(paramsJson, WheelPickerParams::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogWhellPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
        binding.tvTitle.text = wheelPickerParams.title
        // A missing "values" array leaves the wheel empty instead of failing.
        binding.wheelPicker.setData(wheelPickerParams.values ?: emptyList<String>())
    }

    private fun initListener() {
        binding.tvConfirm.setOnClickListener {
            RouteHelper.route(context, wheelPickerParams.confirm)
            // The wheel position indexes the same list given to setData, so position 2 of
            // ["a","b","c"] yields "c".
            val selectedIndex = binding.wheelPicker.currentItemPosition
            // Null when the JSON had no value at the selected position.
            val selectedItem = wheelPickerParams.values?.getOrNull(selectedIndex)
            this.onConfirm?.invoke(selectedItem)
            this.dismiss()
        }

        binding.tvCancel.setOnClickListener {
            RouteHelper.route(context, wheelPickerParams.cancel)
            this.dismiss()
        }
    }

    companion object {
        private const val ARG_PARAMS = "params"

        @JvmStatic
        fun newInstance(params: String?): WheelPickerDialog {
            val fragment = WheelPickerDialog()
            val bundle = Bundle()
            bundle.putString(ARG_PARAMS, params)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The serialized names match the JSON keys, and any key absent from the JSON leaves its
         * field null.
         */
        data class WheelPickerParams(
            @SerializedName("title") val title: String?,
            @SerializedName("cancel") val cancel: String?,
            @SerializedName("confirm") val confirm: String?,
            @SerializedName("values") val values: List<String>?
        )
    }
}
