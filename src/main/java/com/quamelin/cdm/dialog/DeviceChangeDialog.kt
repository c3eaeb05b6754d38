/*
 * Shows a centered dialog with two choices, each of which runs its own optional callback and then
 * closes the dialog.
 */
package com.quamelin.cdm.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.quamelin.cdm.databinding.DeviceChangeDialogBinding

/**
 * Both callbacks are optional. With a null callback the matching button only dismisses the dialog.
 */
class DeviceChangeDialog(
    private var onNewDevice: (() -> Unit)? = null,
    private var onOldDevice: (() -> Unit)? = null
) : DialogFragment() {
    private lateinit var binding: DeviceChangeDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeviceChangeDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initAttrs()
        initListener()
    }

    private fun initAttrs() {
        val width = resources.displayMetrics.widthPixels
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The width is 60% of the screen, so a screen 1080 px wide gives a dialog 648 px wide.
            // The height follows the content.
            setLayout((width * 0.6).toInt(),ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun initListener() {
        binding.tvNewDevice.setOnClickListener {
            onNewDevice?.invoke()
            // The callback runs before dismiss, so it is called while the dialog is still showing.
            dismiss()
        }
        binding.tvOldDevice.setOnClickListener {
            onOldDevice?.invoke()
            dismiss()
        }
    }
}
