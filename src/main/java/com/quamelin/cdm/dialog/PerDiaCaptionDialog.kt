/*
 * Shows a caption dialog whose title, description and single button are filled from a JSON string
 * carried in the fragment arguments. newInstance stores the alert's parameter string under
 * ARG_PARAMS. On first access, captionParams parses that string into CaptionParams. onViewCreated
 * then sizes the window, binds the texts and wires the button. Pressing the button hands its link
 * to RouteHelper.route and then dismisses the dialog.
 */
package com.quamelin.cdm.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.databinding.DialogPerDiaCaptionBinding
import com.quamelin.cdm.helper.decodeSpanStr
import com.quamelin.cdm.helper.getRouteParams
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.utils.common.DensityUtil
import com.google.gson.annotations.SerializedName

class PerDiaCaptionDialog : DialogFragment() {

    private lateinit var binding: DialogPerDiaCaptionBinding

    /**
     * Parsed once and lazily, at the first read in initView, so it sees the arguments that
     * newInstance attached; the key it reads must match the one newInstance writes.
     */
    private val captionParams by lazy {
        GsonUtils.fromJson(getRouteParams(ARG_PARAMS), CaptionParams::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogPerDiaCaptionBinding.inflate(inflater, container, false)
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
        // Width is 90% of the screen, truncated to an int: a 1080 px wide screen gives 972 px, and
        // the height follows the content.
        dialog?.window?.setLayout((screenWidth * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun initView() {
        binding.tvTitle.text = captionParams.title
        binding.tvConfirm.text = captionParams.button?.text
        // The span covers the whole text and is a paragraph style, so each paragraph starts flush
        // and its wrapped lines sit 24 dp in; a null desc leaves the view empty.
        binding.tvDescribe.text = captionParams.desc?.decodeSpanStr()?.apply {
            // indent every line after the first
            setSpan(LeadingMarginSpan.Standard(0, DensityUtil.dip2Px(24)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun initListener() {
        binding.tvConfirm.setOnClickListener {
            RouteHelper.route(context, captionParams.button?.link)
            this.dismiss()
        }
    }

    companion object {

        private const val ARG_PARAMS = "params"

        @JvmStatic
        fun newInstance(alertParams: RouteHelper.AlertParams?): PerDiaCaptionDialog {
            return PerDiaCaptionDialog().apply {
                val args = Bundle()
                // A null alertParams stores a null string under the key.
                args.putString(ARG_PARAMS, alertParams?.parameter)
                arguments = args
            }
        }
    }

    /**
     * Every field is nullable, so a key missing from the JSON leaves that value null.
     */
    data class CaptionParams(
        @SerializedName("desc") val desc: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("button") val button: Button?,
    )

    data class Button(@SerializedName("link") val link: String?, @SerializedName("text") val text: String?)
}
