/*
 * Runs the second step of recording tender joints, with one checkbox per shoulder, wrist, elbow
 * and knee on each side, plus a hand box per side that opens a dialog for ten hand joints. The
 * fragments share state through the activity-scoped RecordJointsViewModel, whose joints record
 * holds the boolean pain_ids array. Every click goes through setPainIds, which changes that array
 * in place and pushes the new pain count to the view model. initView copies the array into the
 * checkboxes, and initListener turns clicks into array writes. Both use binding, so onCreateView
 * must run first.
 */
package com.quamelin.cdm.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.FragmentJointsStep2Binding
import com.quamelin.cdm.dialog.LeftHandModelDialog
import com.quamelin.cdm.dialog.RightHandModelDialog
import com.quamelin.cdm.model.RecordJointsViewModel

class JointsStep2Fragment : BaseLazyFragment() {

    lateinit var binding: FragmentJointsStep2Binding

    /**
     * Scoped to the activity, so the step 1 and step 3 fragments see the same record and pain
     * count.
     */
    private val viewModel by activityViewModels<RecordJointsViewModel>()

    /**
     * Throws if the record LiveData has no value yet. It is read again on each access, so writes
     * always go to the current record.
     */
    private val jointsRecord get() = viewModel.getJointsRecord().value!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentJointsStep2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        viewModel.saveCurrentStep("1")

        viewModel.getSelectPains().observe(viewLifecycleOwner) {
            binding.tvNumber.text = "已选压痛关节$it"
        }

        viewModel.getJointsRecord().observe(viewLifecycleOwner) {
            // 3..12 and 17..26 are the hand joints chosen in the hand dialogs
            it?.data?.pain_ids?.forEachIndexed { index, selected ->
                when (index) {
                    // Fixed layout of pain_ids: 0 to 2 and 13 are the left shoulder, wrist, elbow
                    // and knee, and 14 to 16 and 27 are the same joints on the right.
                    0 -> binding.cbLeftShoulder.isChecked = selected
                    1 -> binding.cbLeftWrist.isChecked = selected
                    2 -> binding.cbLeftElbow.isChecked = selected
                    13 -> binding.cbLeftKnee.isChecked = selected
                    in 3..12 -> {
                        // This only ever checks the hand box and never clears it. An unselected
                        // finger index must not undo a selected one seen earlier in the loop.
                        if (selected) {
                            binding.cbLeftHand.isChecked = true
                        }
                    }
                    14 -> binding.cbRightShoulder.isChecked = selected
                    15 -> binding.cbRightWrist.isChecked = selected
                    16 -> binding.cbRightElbow.isChecked = selected
                    27 -> binding.cbRightKnee.isChecked = selected
                    in 17..26 -> {
                        if (selected) {
                            binding.cbRightHand.isChecked = true
                        }
                    }
                }
            }
        }
    }

    override fun initListener() {
        binding.cbLeftShoulder.setOnClickListener {
            setPainIds(0, (it as CheckBox).isChecked)
        }
        binding.cbLeftWrist.setOnClickListener {
            setPainIds(1, (it as CheckBox).isChecked)
        }
        binding.cbLeftElbow.setOnClickListener {
            setPainIds(2, (it as CheckBox).isChecked)
        }
        binding.cbLeftKnee.setOnClickListener {
            setPainIds(13, (it as CheckBox).isChecked)
        }

        binding.cbRightShoulder.setOnClickListener {
            setPainIds(14, (it as CheckBox).isChecked)
        }
        binding.cbRightWrist.setOnClickListener {
            setPainIds(15, (it as CheckBox).isChecked)
        }
        binding.cbRightElbow.setOnClickListener {
            setPainIds(16, (it as CheckBox).isChecked)
        }
        binding.cbRightKnee.setOnClickListener {
            setPainIds(27, (it as CheckBox).isChecked)
        }

        binding.cbLeftHand.setOnClickListener {
            // The click has already toggled the box, so this undoes the toggle. The box changes
            // only when the dialog is confirmed, and stays as it was if the dialog is dismissed.
            binding.cbLeftHand.isChecked = !binding.cbLeftHand.isChecked
            val dialog = LeftHandModelDialog.newInstance("请选择左手压痛关节", getLeftJoints())
            dialog.onConfirmed = {
                for (i in 1..10) {
                    // Dialog joint numbers 1 to 10 map to indices 3 to 12. For example, joint 4
                    // maps to index 6. Numbers missing from the result are written as false.
                    setPainIds(i+2, it.contains(i))
                }
                binding.cbLeftHand.isChecked = it.size > 0
            }
            dialog.show(childFragmentManager, "leftHand")
        }
        binding.cbRightHand.setOnClickListener {
            binding.cbRightHand.isChecked = !binding.cbRightHand.isChecked
            val dialog = RightHandModelDialog.newInstance("请选择右手压痛关节", getRightJoints())
            dialog.onConfirmed = {
                for (i in 1..10) {
                    // Right-hand joint numbers map with an offset of 16, so joint 4 maps to index
                    // 20.
                    setPainIds(i+16, it.contains(i))
                }
                binding.cbRightHand.isChecked = it.size > 0
            }
            dialog.show(childFragmentManager, "rightHand")
        }

        binding.tvPrevious.setOnClickListener {
            var transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_right_out)
            // Creates a new step 1 fragment instead of popping the back stack, and also adds this
            // move to the stack.
            transaction?.replace(R.id.fragment_container, JointsStep1Fragment(), "step1")
            transaction?.addToBackStack(null)
            transaction?.commit()
        }
        binding.tvNext.setOnClickListener {
            var transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out)
            transaction?.replace(R.id.fragment_container, JointsStep3Fragment())
            transaction?.addToBackStack("step3")
            transaction?.commit()
        }
    }

    /**
     * Setting selectPains only updates the count label. The getJointsRecord observer does not run
     * again, because the record object is changed in place.
     */
    fun setPainIds(index: Int, select: Boolean) {
        jointsRecord.data.pain_ids[index] = select
        viewModel.getSelectPains().value = jointsRecord.countPain()
    }

    /**
     * Builds the reverse of the confirm mapping, turning indices 3 to 12 back into joint numbers 1
     * to 10 in ascending order. These are passed to the dialog as JSON so it can preselect them.
     */
    private fun getLeftJoints(): String {
        val joints = linkedSetOf<Int>()
        for (i in 3..12) {
            if (jointsRecord.data.pain_ids[i]) {
                joints.add(i-2)
            }
        }
        return GsonUtils.toJson(joints)
    }

    private fun getRightJoints(): String {
        val joints = linkedSetOf<Int>()
        for (i in 17..26) {
            if (jointsRecord.data.pain_ids[i]) {
                joints.add(i-16)
            }
        }
        return GsonUtils.toJson(joints)
    }
}
