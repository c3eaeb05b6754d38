/*
 * Shows a non-cancelable success popup for a RecordResponse. The response travels through the
 * fragment arguments, and its title, subtitle and optional advertisement image are bound once the
 * view exists. One click path closes the host activity and the other follows the ad's link. Build
 * the dialog with newInstance so that the "response" argument is present; otherwise the fields
 * keep their layout defaults and the ad click does nothing.
 */
package com.quamelin.cdm.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.RecordSuccessDialogBinding
import com.quamelin.cdm.entity.RecordResponse
import com.quamelin.cdm.fragment.JointsStep4Fragment
import com.quamelin.cdm.helper.AsyncLoadImage
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.trace.TraceHelper

class RecordSuccessDialog : DialogFragment() {

    companion object {
        @JvmStatic fun newInstance(response: RecordResponse?): RecordSuccessDialog {
            val fragment = RecordSuccessDialog()
            fragment.arguments = Bundle().apply {
                putParcelable("response", response)
            }
            return fragment
        }
    }

    private lateinit var binding: RecordSuccessDialogBinding

    /**
     * Read from the arguments on every access rather than cached, so it is null when the arguments
     * were never set.
     */
    private val response get() = arguments?.getParcelable<RecordResponse>("response")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RecordSuccessDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAttrs()
        initView()
        initListener()
    }

    private fun initAttrs() {
        dialog?.window?.also { window ->
            isCancelable = false
            val windowWidth = resources.displayMetrics.widthPixels // 获取屏幕宽度
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The width is 80% of the screen, so 1080 px gives 864 px, and the height wraps the
            // content. The transparent background shows the layout's own shape instead of the
            // default dialog frame.
            window.setLayout((windowWidth * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun initView() {
        // Exceptions while binding are only printed, so a failure leaves the dialog showing with
        // whatever fields were already set.
        try {
            response?.also {
                // 标题、副标题
                binding.tvTitle.text = it.title
                binding.tvContent.text = it.subTitle
            }
            // 广告banner图
            response?.advertisement?.also {ad ->
                AsyncLoadImage.loadImage(binding.ivAd, ad.fileUrl, R.drawable.default_banner)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initListener() {
        binding.tvConfirm.setOnClickListener {
            // Event "102" is attributed to the parent fragment when it is a JointsStep4Fragment,
            // and to the activity otherwise.
            if (parentFragment is JointsStep4Fragment) {
                TraceHelper.itemClickTrace(parentFragment, "102", "")
            } else {
                TraceHelper.itemClickTrace(activity, "102", "")
            }
            // Confirming ends the whole host activity, not just the dialog.
            requireActivity().finish()
            this.dismiss()
        }

        binding.ivAd.setOnClickListener {
            // Only a response carrying an advertisement sends event "104" with the ad's id and
            // routes to its adUrl. Unlike confirm, this leaves the activity open.
            response?.also { response ->
                response.advertisement?.also {ad ->
                    // 后台点击打点
                    TraceHelper.itemClickTrace(activity, "104", ad.id)
                    // 路由
                    RouteHelper.route(context, ad.adUrl)
                    this.dismiss()
                }
            }
        }
    }
}
