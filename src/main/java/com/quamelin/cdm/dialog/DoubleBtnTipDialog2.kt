/*
 * Shows a two-button prompt whose texts come from its layout, with each button running its
 * optional callback and then dismissing the dialog. The callbacks live only as constructor
 * properties and are not put into the arguments bundle. The window is sized to 80% of the screen
 * width with a transparent background.
 */
package com.quamelin.cdm.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.quamelin.cdm.databinding.DoubleBtnTipDialog2Binding

/**
 * When a callback is null, its button only dismisses the dialog.
 */
class DoubleBtnTipDialog2(
    var onCancel: (() -> Unit)? = null,
    var onContinue: (() -> Unit)? = null
) :
    DialogFragment() {


    private lateinit var binding: DoubleBtnTipDialog2Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DoubleBtnTipDialog2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAttrs()
        initListener()

    }


    private fun initAttrs() {
        dialog?.run {
            window?.run {
                val width = resources.displayMetrics.widthPixels
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // For example, 1080 px wide times 0.8 gives 864 px, and the height wraps the
                // content.
                setLayout((width * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }


    private fun initListener() {
        binding.apply {
            // Each callback runs before dismiss, so the callback code executes while the dialog is
            // still showing.
            tvCancel.setOnClickListener {
                onCancel?.invoke()
                dismiss()
            }

            tvContinue.setOnClickListener {
                onContinue?.invoke()
                dismiss()
            }
        }
    }


}
