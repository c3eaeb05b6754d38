/*
 * Shows an error dialog whose message comes from the "errorInfo" argument set by newInstance.
 * After the view is created, the window is sized to 80% of the screen width with a transparent
 * background and the message is filled in. The acknowledge text and the close icon both just
 * dismiss it.
 */
package com.quamelin.cdm.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.quamelin.cdm.databinding.PayFailureDialogBinding

class PayFailureDialog : DialogFragment() {
    private lateinit var binding: PayFailureDialogBinding

    companion object {
        private const val ARG_PARAMS = "errorInfo"
        @JvmStatic
        fun newInstance(errorInfo: String): PayFailureDialog {
            val dialog = PayFailureDialog()
            val bundle = Bundle()
            bundle.putString(ARG_PARAMS,errorInfo)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PayFailureDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAttrs()
        initView()
        initListener()
    }

    private fun initAttrs() {
        val dialog = dialog
        if (dialog != null) {
            val dialogWindow = dialog.window
            if (dialogWindow != null) {
                val outMetrics = resources.displayMetrics
                val screenWidth = outMetrics.widthPixels
                dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The width is 80% of the display width in pixels, truncated, so a 1080 px screen
                // gives 864 px. The height follows the content.
                dialogWindow.setLayout((screenWidth * 0.8).toInt(), ConstraintLayout.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    private fun initView() {
        // Reads the message when the view is built rather than keeping a copy in a field. A
        // missing argument leaves the text empty.
        binding.tvErrorInfo.text = arguments?.getString(ARG_PARAMS)
    }

    private fun initListener() {
        binding.tvKnow.setOnClickListener {
            dismiss()
        }
        binding.ivCancel.setOnClickListener {
            dismiss()
        }
    }


}
