/*
 * Shows a bottom-anchored menu dialog with a save icon and a cancel label. onCreateView inflates
 * the binding, then onViewCreated styles the window and wires the two clicks. Save runs the
 * optional constructor callback and then closes the dialog, while cancel only closes it.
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
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.DialogVideoMenuBinding

class VideoMenuDialog(private var onSaveListener: (() -> Unit)? = null) : DialogFragment() {

    private lateinit var binding: DialogVideoMenuBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogVideoMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAttrs()
        initListener()
    }

    private fun initAttrs() {
        val window = dialog?.window
        if (window != null) {
            // The width is the shorter screen side, so a 1080x2340 screen gives 1080 in either
            // orientation and the sheet never spans a landscape display.
            val screenWidth = resources.displayMetrics.widthPixels
            val screenHeight = resources.displayMetrics.heightPixels
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.animationVertical)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(Math.min(screenWidth, screenHeight), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun initListener() {
        binding.ivSave.setOnClickListener {
            // The callback runs before dismiss, and a null listener simply closes the dialog.
            this.onSaveListener?.invoke()
            this.dismiss()
        }

        binding.tvCancel.setOnClickListener {
            this.dismiss()
        }
    }
}
