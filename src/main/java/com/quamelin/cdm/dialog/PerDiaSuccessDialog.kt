/*
 * Shows a success dialog with a title, a subtitle, an optional tips line and one button, all read
 * from a JSON string carried in the fragment arguments. newInstance puts the alert's parameter
 * under ARG_PARAMS, and successParams parses it once on first access. onViewCreated sizes the
 * window, binds the texts and then attaches the click handler. The button routes to its link
 * through RouteHelper.route before the dialog is dismissed.
 */
package com.quamelin.cdm.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.databinding.DialogPerDiaSuccessBinding
import com.quamelin.cdm.helper.getRouteParams
import com.quamelin.cdm.helper.goneOrVisible
import com.quamelin.cdm.helper.RouteHelper
import com.google.gson.annotations.SerializedName

class PerDiaSuccessDialog : DialogFragment() {

    private lateinit var binding: DialogPerDiaSuccessBinding

    /**
     * Lazy, so parsing happens at the first read in initView, after the arguments are attached; it
     * reads the same ARG_PARAMS key that newInstance writes.
     */
    private val successParams by lazy {
        GsonUtils.fromJson(getRouteParams(ARG_PARAMS), SuccessParams::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogPerDiaSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAttrs()
        initView()
        initListener()
    }

    private fun initAttrs() {
        val screenWidth = resources.displayMetrics.widthPixels
        // 90% of the screen width, e.g. 1440 px gives 1296 px, with wrap-content height; the
        // transparent background means only the inflated layout is drawn, not the default window
        // background.
        dialog?.window?.setLayout((screenWidth * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun initView() {
        binding.tvTitle.text = successParams.title
        binding.tvSubTitle.text = successParams.desc
        binding.tvTips.text = successParams.tips
        binding.tvConfirm.text = successParams.button?.text
        // The visibility of the tips line is derived from the tips string itself, so whether it
        // shows depends on what the JSON carries.
        binding.tvTips.visibility = successParams.tips.goneOrVisible()
    }

    private fun initListener() {
        binding.tvConfirm.setOnClickListener {
            // The link is null when the JSON has no button or no link; it is passed on as is.
            RouteHelper.route(context, successParams.button?.link)
            this.dismiss()
        }
    }

    companion object {

        private const val ARG_PARAMS = "params"

        @JvmStatic
        fun newInstance(alertParams: RouteHelper.AlertParams?): PerDiaSuccessDialog {
            return PerDiaSuccessDialog().apply {
                val args = Bundle()
                args.putString(ARG_PARAMS, alertParams?.parameter)
                arguments = args
            }
        }
    }

    data class SuccessParams(
        @SerializedName("desc") val desc: String?,
        @SerializedName("tips") val tips: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("button") val button: Button?,
    )

    data class Button(@SerializedName("link") val link: String?, @SerializedName("text") val text: String?)
}
