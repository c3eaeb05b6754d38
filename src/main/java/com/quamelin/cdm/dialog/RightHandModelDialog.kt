/*
 * Shows a bottom-anchored dialog with ten numbered checkboxes and reports the chosen numbers to a
 * callback. `newInstance` stores a title and a JSON set of numbers in the arguments. `onCreate`
 * reads them back into `selectJoints`. `onViewCreated` then styles the window, ticks the matching
 * boxes and wires the listeners, in that order. Each click adds or removes its number in that one
 * shared set. Confirm hands the set to `onConfirmed` and dismisses.
 */
package com.quamelin.cdm.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.RightHandModelDialogBinding
import com.google.gson.reflect.TypeToken

/**
 * Key shared by `newInstance` and `onCreate`, so both must use the same constant.
 */
private const val ARG_TITLE = "title"

private const val ARG_PARAMS = "params"

/**
 * `newInstance` does not take the callback, so a caller assigns `onConfirmed` on the returned
 * dialog; if it stays null, confirm only dismisses.
 */
class RightHandModelDialog(var onConfirmed: ((Set<Int>) -> Unit)? = null) : DialogFragment() {
    private var title: String? = null
    /**
     * Starts empty and is replaced only when arguments exist; it is the single record of which
     * boxes are ticked.
     */
    private var selectJoints: MutableSet<Int> = mutableSetOf()
    private lateinit var binding: RightHandModelDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(ARG_TITLE)
            // `params` is expected to be a JSON array of ints; for example "[1,3]" yields {1,3},
            // which ticks boxes 1 and 3.
            selectJoints = GsonUtils.fromJson(it.getString(ARG_PARAMS), object : TypeToken<MutableSet<Int>>() {}.type)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RightHandModelDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAttrs()
        initView()
        initListener()
    }

    private fun initAttrs() {
        // The window exists only after the dialog is built, which is why this runs from
        // `onViewCreated`.
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.animationVertical)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun initView() {
        binding.run {
            tvTitle.text = title
            // A value outside 1 to 10 ticks nothing, but it stays in the set and still reaches the
            // callback.
            selectJoints.forEach {
                when (it) {
                    1 -> cbJoints1.isChecked = true
                    2 -> cbJoints2.isChecked = true
                    3 -> cbJoints3.isChecked = true
                    4 -> cbJoints4.isChecked = true
                    5 -> cbJoints5.isChecked = true
                    6 -> cbJoints6.isChecked = true
                    7 -> cbJoints7.isChecked = true
                    8 -> cbJoints8.isChecked = true
                    9 -> cbJoints9.isChecked = true
                    10 -> cbJoints10.isChecked = true
                }
            }
        }
    }

    private fun initListener() {
        binding.run {
            // The click arrives after the box has toggled, so `isChecked` is the new state; set
            // semantics make a repeated add or remove harmless.
            cbJoints1.setOnClickListener { if ((it as CheckBox).isChecked) selectJoints.add(1) else selectJoints.remove(1) }
            cbJoints2.setOnClickListener { if ((it as CheckBox).isChecked) selectJoints.add(2) else selectJoints.remove(2) }
            cbJoints3.setOnClickListener { if ((it as CheckBox).isChecked) selectJoints.add(3) else selectJoints.remove(3) }
            cbJoints4.setOnClickListener { if ((it as CheckBox).isChecked) selectJoints.add(4) else selectJoints.remove(4) }
            cbJoints5.setOnClickListener { if ((it as CheckBox).isChecked) selectJoints.add(5) else selectJoints.remove(5) }
            cbJoints6.setOnClickListener { if ((it as CheckBox).isChecked) selectJoints.add(6) else selectJoints.remove(6) }
            cbJoints7.setOnClickListener { if ((it as CheckBox).isChecked) selectJoints.add(7) else selectJoints.remove(7) }
            cbJoints8.setOnClickListener { if ((it as CheckBox).isChecked) selectJoints.add(8) else selectJoints.remove(8) }
            cbJoints9.setOnClickListener { if ((it as CheckBox).isChecked) selectJoints.add(9) else selectJoints.remove(9) }
            cbJoints10.setOnClickListener { if ((it as CheckBox).isChecked) selectJoints.add(10) else selectJoints.remove(10) }
            tvConfirm.setOnClickListener {
                // Passes the same set instance the listeners edit, not a copy.
                onConfirmed?.invoke(selectJoints)
                dismiss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String, params: String): RightHandModelDialog = RightHandModelDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_PARAMS, params)
            }
        }
    }
}
