/*
 * Lets the user mark swollen joints as the screen between JointsStep2Fragment and
 * JointsStep4Fragment. It keeps the choices in the swell_ids array of a JointsRecord held by an
 * activity-scoped RecordJointsViewModel, which other step fragments share. initView mirrors that
 * array onto eight single-joint checkboxes and two hand checkboxes, and shows the running count
 * from getSelectSwells. Clicks write back through setSwellIds. Hand joints are edited in dialogs
 * that exchange 1-based joint numbers as a JSON list.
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
import com.quamelin.cdm.databinding.FragmentJointsStep3Binding
import com.quamelin.cdm.dialog.LeftHandModelDialog
import com.quamelin.cdm.dialog.RightHandModelDialog
import com.quamelin.cdm.entity.JointsRecord
import com.quamelin.cdm.model.RecordJointsViewModel
import java.util.LinkedHashSet

class JointsStep3Fragment : BaseLazyFragment() {

    private val viewModel by activityViewModels<RecordJointsViewModel>()
    /**
     * Reads the shared record on each access; the !! throws if the view model holds no record, so
     * every click handler needs one to be loaded first.
     */
    private val jointsRecord: JointsRecord
        get() = viewModel.getJointsRecord().value!!

    lateinit var binding: FragmentJointsStep3Binding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentJointsStep3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        viewModel.saveCurrentStep("2")
        viewModel.getSelectSwells().observe(viewLifecycleOwner) { binding.tvNumber.text = "已选肿胀关节$it" }
        viewModel.getJointsRecord().observe(viewLifecycleOwner) {
            // A false entry never unchecks a hand box, so the box stays checked once any of its
            // ten joints shows as swollen.
            it?.data?.swell_ids?.forEachIndexed { index, isSwell ->
                // Indices 3..12 and 17..26 are the left and right hand joints
                when (index) {
                    0 -> binding.cbLeftShoulder.isChecked = isSwell
                    1 -> binding.cbLeftWrist.isChecked = isSwell
                    2 -> binding.cbLeftElbow.isChecked = isSwell
                    13 -> binding.cbLeftKnee.isChecked = isSwell
                    14 -> binding.cbRightShoulder.isChecked = isSwell
                    15 -> binding.cbRightWrist.isChecked = isSwell
                    16 -> binding.cbRightElbow.isChecked = isSwell
                    27 -> binding.cbRightKnee.isChecked = isSwell
                    in 3..12 -> if (isSwell) binding.cbLeftHand.isChecked = true
                    in 17..26 -> if (isSwell) binding.cbRightHand.isChecked = true
                }
            }
        }
    }

    override fun initListener() {
        binding.cbLeftShoulder.setOnClickListener { setSwellIds(0, (it as CheckBox).isChecked) }
        binding.cbLeftWrist.setOnClickListener { setSwellIds(1, (it as CheckBox).isChecked) }
        binding.cbLeftElbow.setOnClickListener { setSwellIds(2, (it as CheckBox).isChecked) }
        binding.cbLeftKnee.setOnClickListener { setSwellIds(13, (it as CheckBox).isChecked) }
        binding.cbRightShoulder.setOnClickListener { setSwellIds(14, (it as CheckBox).isChecked) }
        binding.cbRightWrist.setOnClickListener { setSwellIds(15, (it as CheckBox).isChecked) }
        binding.cbRightElbow.setOnClickListener { setSwellIds(16, (it as CheckBox).isChecked) }
        binding.cbRightKnee.setOnClickListener { setSwellIds(27, (it as CheckBox).isChecked) }
        binding.cbLeftHand.setOnClickListener {
            // Reverts the toggle the click just made, so the box changes only when the dialog is
            // confirmed.
            binding.cbLeftHand.isChecked = !binding.cbLeftHand.isChecked
            // Passes the current selection, e.g. swell_ids[3] and [7] true give [1,5].
            val dialog = LeftHandModelDialog.newInstance("请选择左手肿胀关节", getLeftJoints())
            // Joint number i goes to index i + 2, so joints 1..10 fill indices 3..12. Joints
            // missing from the list are cleared, and the box is checked only if at least one joint
            // was chosen.
            dialog.onConfirmed = { joints ->
                for (i in 1..10) setSwellIds(i + 2, joints.contains(i))
                binding.cbLeftHand.isChecked = joints.size > 0
            }
            dialog.show(childFragmentManager, "leftHand")
        }
        binding.cbRightHand.setOnClickListener {
            binding.cbRightHand.isChecked = !binding.cbRightHand.isChecked
            val dialog = RightHandModelDialog.newInstance("请选择右手肿胀关节", getRightJoints())
            // Same as the left hand with offset 16: joint 1 goes to index 17 and joint 10 to index
            // 26.
            dialog.onConfirmed = { joints ->
                for (i in 1..10) setSwellIds(i + 16, joints.contains(i))
                binding.cbRightHand.isChecked = joints.size > 0
            }
            dialog.show(childFragmentManager, "rightHand")
        }
        binding.tvPrevious.setOnClickListener {
            // Replaces the container with a new step 2 screen and adds the transaction to the back
            // stack.
            activity?.supportFragmentManager?.beginTransaction()?.run {
                setCustomAnimations(R.anim.slide_left_in, R.anim.slide_right_out)
                replace(R.id.fragment_container, JointsStep2Fragment(), "step2")
                addToBackStack(null)
                commit()
            }
        }
        binding.tvNext.setOnClickListener {
            activity?.supportFragmentManager?.beginTransaction()?.run {
                setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out)
                replace(R.id.fragment_container, JointsStep4Fragment())
                addToBackStack("step4")
                commit()
            }
        }
    }

    /**
     * Changes the shared array in place, which does not set a new value on getJointsRecord, then
     * publishes countSwell() so the count label refreshes. index must lie in 0..27, the range the
     * observer maps.
     */
    fun setSwellIds(index: Int, value: Boolean) {
        jointsRecord.data.swell_ids[index] = value
        viewModel.getSelectSwells().value = jointsRecord.countSwell()
    }

    private fun getLeftJoints(): String {
        val joints = LinkedHashSet<Int>()
        // Inverse of the dialog mapping: index 3 becomes joint 1, and the ascending loop keeps the
        // JSON list in order.
        for (i in 3..12) if (jointsRecord.data.swell_ids[i]) joints.add(i - 2)
        return GsonUtils.toJson(joints)
    }

    private fun getRightJoints(): String {
        val joints = LinkedHashSet<Int>()
        for (i in 17..26) if (jointsRecord.data.swell_ids[i]) joints.add(i - 16)
        return GsonUtils.toJson(joints)
    }
}
