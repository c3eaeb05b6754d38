/*
 * Shows a static audio-permission notice whose content comes entirely from its layout; the
 * fragment adds no listeners and reads no arguments. Once the view exists, it reshapes the window.
 * The dim layer behind the dialog is removed, the default background is made transparent, and the
 * width is set to 80% of the screen, with the height following the content.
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
import com.quamelin.cdm.databinding.DialogPemissionAudioBinding

class PermissionAudioDialog : DialogFragment() {

    private lateinit var binding: DialogPemissionAudioBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPemissionAudioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Window settings are applied here because the dialog's window exists by this point; on a
        // 1080 px screen the width becomes 864 px.
        dialog?.window?.let {
            val screenWidth = resources.displayMetrics.widthPixels
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout((screenWidth * 0.8).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
