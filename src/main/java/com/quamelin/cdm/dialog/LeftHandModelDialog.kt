/*
 * Shows a bottom-anchored dialog with ten joint checkboxes, numbered 1 to 10, ticked from a JSON
 * array passed in the arguments. onCreate decodes the title and the JSON into selectJoints.
 * onViewCreated then styles the window, ticks the matching boxes and attaches the listeners. Each
 * checkbox click adds or removes its number in selectJoints, so the set follows the user's edits.
 * The confirm button hands that set to onConfirmed and closes the dialog.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.LeftHandModelDialogBinding
import com.google.gson.reflect.TypeToken

/**
 * Bundle keys written by newInstance and read back in onCreate, so both sides must use the same
 * strings.
 */
private const val ARG_TITLE = "title"
private const val ARG_PARAMS = "params"

/**
 * onConfirmed is a var so a caller can assign it after newInstance. newInstance builds the dialog
 * with the no-argument constructor, which leaves it null, and while it is null, confirm only
 * dismisses.
 */
class LeftHandModelDialog(var onConfirmed: ((selectJoints: Set<Int>) -> Unit)? = null) :
    DialogFragment() {
    private lateinit var binding: LeftHandModelDialogBinding
    private var title: String? = null
    /**
     * Joint numbers currently chosen. onCreate replaces this set with the decoded argument, and
     * the checkbox listeners then edit it in place.
     */
    private var selectJoints = mutableSetOf<Int>()

    companion object {

        @JvmStatic
        fun newInstance(title: String, params: String) =
            LeftHandModelDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_PARAMS, params)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(ARG_TITLE)
            // Decoding through a TypeToken keeps the element type as Int. A repeated number such
            // as "[3,3]" collapses into one entry.
            selectJoints = GsonUtils.fromJson(
                it.getString(ARG_PARAMS),
                object : TypeToken<Set<Int>>() {}.type
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LeftHandModelDialogBinding.inflate(inflater, container, false)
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
                // Pins the dialog to the bottom of the screen at full width and content height.
                // The transparent background lets the layout's own background show in place of the
                // default dialog frame.
                dialogWindow.setGravity(Gravity.BOTTOM)
                dialogWindow.setWindowAnimations(R.style.animationVertical)
                dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialogWindow.setLayout(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    private fun initView() {
        binding.tvTitle.text = title
        // Numbers outside 1..10 match no branch, so no box is ticked for them, yet they stay in
        // selectJoints and are returned on confirm. Setting isChecked here does not fire the click
        // listeners, which are attached only afterwards.
        for (i in selectJoints) {
            when (i) {
                1 -> binding.cbJoints1.isChecked = true
                2 -> binding.cbJoints2.isChecked = true
                3 -> binding.cbJoints3.isChecked = true
                4 -> binding.cbJoints4.isChecked = true
                5 -> binding.cbJoints5.isChecked = true
                6 -> binding.cbJoints6.isChecked = true
                7 -> binding.cbJoints7.isChecked = true
                8 -> binding.cbJoints8.isChecked = true
                9 -> binding.cbJoints9.isChecked = true
                10 -> binding.cbJoints10.isChecked = true
            }
        }
    }

    private fun initListener() {
        // A checkbox toggles itself before its click listener runs, so isChecked already holds the
        // new state: unticking box 1 removes 1 from the set.
        binding.cbJoints1.setOnClickListener {
            if ((it as CheckBox).isChecked) {
                selectJoints.add(1)
            } else {
                selectJoints.remove(1)
            }
        }
        binding.cbJoints2.setOnClickListener {
            if ((it as CheckBox).isChecked) {
                selectJoints.add(2)
            } else {
                selectJoints.remove(2)
            }
        }
        binding.cbJoints3.setOnClickListener {
            if ((it as CheckBox).isChecked) {
                selectJoints.add(3)
            } else {
                selectJoints.remove(3)
            }
        }
        binding.cbJoints4.setOnClickListener {
            if ((it as CheckBox).isChecked) {
                selectJoints.add(4)
            } else {
                selectJoints.remove(4)
            }
        }
        binding.cbJoints5.setOnClickListener {
            if ((it as CheckBox).isChecked) {
                selectJoints.add(5)
            } else {
                selectJoints.remove(5)
            }
        }
        binding.cbJoints6.setOnClickListener {
            if ((it as CheckBox).isChecked) {
                selectJoints.add(6)
            } else {
                selectJoints.remove(6)
            }
        }
        binding.cbJoints7.setOnClickListener {
            if ((it as CheckBox).isChecked) {
                selectJoints.add(7)
            } else {
                selectJoints.remove(7)
            }
        }
        binding.cbJoints8.setOnClickListener {
            if ((it as CheckBox).isChecked) {
                selectJoints.add(8)
            } else {
                selectJoints.remove(8)
            }
        }
        binding.cbJoints9.setOnClickListener {
            if ((it as CheckBox).isChecked) {
                selectJoints.add(9)
            } else {
                selectJoints.remove(9)
            }
        }
        binding.cbJoints10.setOnClickListener {
            if ((it as CheckBox).isChecked) {
                selectJoints.add(10)
            } else {
                selectJoints.remove(10)
            }
        }
        binding.tvConfirm.setOnClickListener {
            // Passes the same set object the listeners edit, not a copy, and then closes the
            // dialog.
            onConfirmed?.invoke(selectJoints)
            dismiss()
        }
    }


}
