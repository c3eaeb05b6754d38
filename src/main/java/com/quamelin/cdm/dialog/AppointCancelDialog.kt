/*
 * A dialog that asks the user to confirm cancelling an appointment, built from a JSON string.
 * newInstance parses that string as RouteHelper.AlertParams and stores its parameter text in the
 * arguments under "alertParams". When the view is first filled, cancelParams lazily parses that
 * text into CancelParams. Each button passes its stored link to RouteHelper.route. The confirm
 * button also asks the shared view model to cancel the reservation, and both buttons then dismiss
 * the dialog.
 */
package com.quamelin.cdm.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.databinding.AppointCancelDialogBinding
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.model.AppointDoctorViewModel
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmStatic

class AppointCancelDialog : DialogFragment() {
    private lateinit var binding: AppointCancelDialogBinding
    /**
     * The view model is scoped to the host activity, so the cancel request is made on an object
     * that outlives this dialog.
     */
    private val viewModel by activityViewModels<AppointDoctorViewModel>()
    private val cancelParams by lazy {
        // If the argument is missing, "{}" is parsed instead, which gives a CancelParams with
        // every field null.
        val parameter = arguments?.getString("alertParams") ?: "{}"
        return@lazy GsonUtils.fromJson(parameter,CancelParams::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AppointCancelDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAttrs()
        initView()
        initListener()
    }

    private fun initAttrs() {
        // Transparent background, 80% of the screen width
        dialog?.window?.apply {
            val dm = resources.displayMetrics
            val width = dm.widthPixels
            setBackgroundDrawable(ColorDrawable(0))
            setLayout((width * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun initView() {
        binding.apply {
            tvTitle.text = cancelParams.title
            tvContent.text = cancelParams.subTitle
            tvConfirm.text = cancelParams.leftTitle
            tvCancel.text = cancelParams.rightTitle
            // Each link is kept in its view's tag so the click handlers can read it back through
            // it.tag.
            tvConfirm.tag = cancelParams.leftLink
            tvCancel.tag = cancelParams.rightLink
        }
    }

    private fun initListener() {
        binding.tvCancel.setOnClickListener {
            RouteHelper.route(this@AppointCancelDialog.context, it.tag)
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            // Only a non-null route result is parsed for a reservation id, and a missing id is
            // sent as an empty string. The dialog is dismissed either way.
            RouteHelper.route(this@AppointCancelDialog.context, it.tag)?.let { link ->
                val params = GsonUtils.fromJson(link, AppointParams::class.java)
                viewModel.cancelAppointmentTime(params.reservationId.orEmpty())
            }
            dismiss()
        }
    }

    data class CancelParams(
        @SerializedName("title")val title: String?,
        @SerializedName("sub_title")val subTitle: String?,
        @SerializedName("left_link")val leftLink: String?,
        @SerializedName("left_title")val leftTitle: String?,
        @SerializedName("right_link")val rightLink: String?,
        @SerializedName("right_title")val rightTitle: String?
    )

    data class AppointParams(
        @SerializedName("reservation_id")val reservationId: String?
    )


    companion object {

        @JvmStatic
        fun newInstance(params: String?): AppointCancelDialog {
            // If parsing yields null, null is stored under "alertParams", and cancelParams then
            // falls back to "{}".
            val alertParams = GsonUtils.fromJson(params,RouteHelper.AlertParams::class.java)
            val fragment = AppointCancelDialog()
            val args = Bundle()
            args.putString("alertParams",alertParams?.parameter)
            fragment.arguments = args
            return fragment
        }
    }
}
