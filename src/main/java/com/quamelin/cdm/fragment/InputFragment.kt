package com.quamelin.cdm.fragment

import androidx.fragment.app.Fragment

/**
 * Base of the panels ChatRoomActivity swaps into its input container (face, media, audio).
 */
abstract class InputFragment : Fragment() {

    abstract fun hideInputPanel(duration: Long = 300)

    abstract fun hideOrShowPanel(duration: Long = 300)
}
