/*
 * Shows a fixed notice that QR-code handling failed, built from its layout with no arguments.
 * After the view is created, initAttrs narrows the window to 60% of the screen width with a
 * transparent background. initListener makes the cancel button the way to dismiss it.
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
import com.quamelin.cdm.databinding.DialogQrCodeFailedBinding

class QRCodeFailedDialog : DialogFragment() {

    private lateinit var binding: DialogQrCodeFailedBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogQrCodeFailedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAttrs()
        initListener()
    }

    private fun initAttrs() {
        dialog?.window?.let {
            val screenWidth = resources.displayMetrics.widthPixels
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Truncated to an int, so 1080 px gives 648 px; the height wraps the content, and
            // unlike PermissionAudioDialog the dim behind the dialog is kept.
            it.setLayout((screenWidth * 0.6).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun initListener() {
        // Only closes the dialog; no result or route is sent back.
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
