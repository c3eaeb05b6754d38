/*
 * Shows an unbind confirmation dialog whose texts and button routes come from a JSON string kept
 * in the fragment arguments. newInstance stores that string, and unbindParams parses it lazily
 * with GsonUtils when initView first reads it. onViewCreated then sizes the window, copies the
 * parsed texts onto the views, stores each button's link in that button's tag, and sets click
 * handlers. On a click, the handler reads the link back from the tag and passes it to RouteHelper;
 * only the confirm button also runs onConfirm before dismissing.
 */
package com.quamelin.cdm.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.databinding.DeviceUnbindDialogBinding
import com.quamelin.cdm.helper.RouteHelper
import com.google.gson.annotations.SerializedName

class DeviceUnbindDialog(var onConfirm: (() -> Unit)? = null) : DialogFragment() {

    companion object {
        /**
         * Bundle key that newInstance writes the raw JSON under and unbindParams reads it back
         * from.
         */
        private const val ARG_PARAMS = "params"
        @JvmStatic
        fun newInstance(params: String?) = DeviceUnbindDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAMS, params)
            }
        }
    }

    /**
     * 解绑弹窗参数
     */
    private val unbindParams: UnbindParams by lazy {
        val params = arguments?.getString(ARG_PARAMS) ?: "{}"
        GsonUtils.fromJson(params, UnbindParams::class.java)
    }

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DeviceUnbindDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DeviceUnbindDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView must put the links into the view tags before any click handler
        // set by initListener can read them.
        initAttrs()
        initView()
        initListener()
    }

    private fun initAttrs() {
        dialog?.run {
            window?.run {
                // Width is 90% of the screen, so a 1080 px display gives 972 px, while the height
                // wraps the content.
                val width = resources.displayMetrics.widthPixels
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    private fun initView() {
        binding.apply {
            // The left link and title go to the confirm button and the right ones to cancel; each
            // link travels in the view tag to the click handler.
            tvConfirm.tag = unbindParams.leftLink
            tvCancel.tag = unbindParams.rightLink

            tvConfirm.text = unbindParams.leftTitle
            tvCancel.text = unbindParams.rightTitle

            tvTipTitle.text = unbindParams.title
            tvSubTitle.text = unbindParams.subTitle
            tvDescription.text = unbindParams.description
        }
    }

    private fun initListener() {
        binding.apply {
            tvCancel.setOnClickListener {
                RouteHelper.route(context, it.tag);
                dismiss()
            }

            tvConfirm.setOnClickListener {
                // Routes first, then runs the callback, then closes the dialog.
                RouteHelper.route(context, it.tag)
                onConfirm?.invoke()
                dismiss()
            }
        }
    }

    /**
     * JSON keys map through SerializedName, and any key absent from the string leaves its field
     * null.
     */
    data class UnbindParams(
        @SerializedName("title")
        val title: String?,
        @SerializedName("sub_title")
        val subTitle: String?,
        @SerializedName("desc")
        val description: String?,
        /**
         * 左侧按钮路由
         */
        @SerializedName("left_link")
        val leftLink: String?,
        /**
         * 左侧按钮文案
         */
        @SerializedName("left_title")
        val leftTitle: String?,

        /**
         * 右侧按钮路由
         */
        @SerializedName("right_link")
        val rightLink: String?,
        /**
         * 右侧按钮文案
         */
        @SerializedName("right_title")
        val rightTitle: String?,
    )
}
