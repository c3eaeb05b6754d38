/*
 * Collects the last inputs of a joints record, a result text and a score from a seek bar, and
 * writes both directly into the JointsRecord held by the activity-scoped RecordJointsViewModel.
 * initView fills the widgets from the view model's live record. initListener wires edits back into
 * that same object and animates a hint view as the field empties or fills. On confirm it turns the
 * record into JSON, zips it and uploads it; a successful upload clears the draft, shows a result
 * dialog and asks the archive and home screens to refresh.
 */
package com.quamelin.cdm.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.R
import com.quamelin.cdm.activity.BaseActivity
import com.quamelin.cdm.databinding.FragmentJointsStep4Binding
import com.quamelin.cdm.dialog.RecordSuccessDialog
import com.quamelin.cdm.entity.JointsRecord
import com.quamelin.cdm.entity.RecordResponse
import com.quamelin.cdm.helper.UploadHelper
import com.quamelin.cdm.helper.ViewWrapper
import com.quamelin.cdm.model.RecordJointsViewModel
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.quamelin.cdm.utils.common.FileUtil
import com.hjq.toast.Toaster

class JointsStep4Fragment : BaseLazyFragment() {
    private lateinit var binding: FragmentJointsStep4Binding
    private val viewModel: RecordJointsViewModel by activityViewModels()
    /**
     * Read once, on first access, and non-null asserted, so it throws if the LiveData holds no
     * record then. Every listener below mutates this one object, even if the LiveData later holds
     * a different one.
     */
    private val jointsRecord: JointsRecord by lazy {
        viewModel.getJointsRecord().value!!
    }
    /**
     * The cast throws if the host activity is not a BaseActivity.
     */
    private val baseActivity by lazy {
        activity as BaseActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentJointsStep4Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        viewModel.saveCurrentStep("3")
        viewModel.getJointsRecord().observe(viewLifecycleOwner) {
            if (it != null) {
                binding.apply {
                    etValue.setText(it.data.esr_value)
                    // Puts the cursor at the end of the restored text; the length comes from the
                    // same string just set.
                    etValue.setSelection(it.data.esr_value.length)
                    // gh_scores is stored as a String, and toInt throws if it is empty or not
                    // numeric.
                    seekBar.progress = it.data.gh_scores.toInt()
                }
            }
        }
    }

    override fun initListener() {
        binding.apply {
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Every change, whether from the user or from code, is written back as a
                    // decimal string.
                    jointsRecord.data.gh_scores = progress.toString()
                }

                override fun onStartTrackingTouch(bar: SeekBar?) {}
                override fun onStopTrackingTouch(bar: SeekBar?) {}
            })
            tvTip.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removes itself so the height is captured only once, from the first layout,
                    // before any animation changes it.
                    tvTip.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    //将高度放入tag中
                    tvTip.tag = tvTip.measuredHeight
                }
            })
            etValue.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    jointsRecord.data.esr_value = s.toString()
                    // The tag holds the full height captured on layout; until it is set, it is not
                    // an Int and no animation runs. For example, blank text with the tip at height
                    // 0 grows the tip from 0 to the stored height, and non-blank text with a
                    // visible tip shrinks it back to 0.
                    val height = tvTip.tag
                    if (height is Int) {
                        if ((s == null || s.isBlank()) && tvTip.height == 0) {
                            val animator = ObjectAnimator.ofInt(
                                ViewWrapper(tvTip),
                                "height", 0, height
                            )
                            animator.start()
                        } else if (s != null && s.isNotBlank()) {
                            if (tvTip.height != 0) {
                                val animator = ObjectAnimator.ofInt(
                                    ViewWrapper(tvTip),
                                    "height", height, 0
                                )
                                animator.start()
                            }
                        }
                    }
                }
            })
            tvPrevious.setOnClickListener {
                activity?.apply {
                    val targetFragment = supportFragmentManager.findFragmentByTag("step3")
                    supportFragmentManager.beginTransaction()?.apply {
                        setCustomAnimations(
                            R.anim.slide_left_in,
                            R.anim.slide_right_out
                        )
                        // A new step-3 fragment replaces this one with slide animations, and the
                        // back stack entry lets back return here.
                        replace(R.id.fragment_container, JointsStep3Fragment(), "step3")
                        addToBackStack(null)
                        commit()
                    }
                }

            }
            tvConfirm.setOnClickListener {
                // Blank or whitespace-only input stops submission with a toast, so nothing is
                // zipped or uploaded.
                if (etValue.text.isNullOrBlank()) {
                    Toaster.showShort("请填写检查结果")
                    return@setOnClickListener
                }
                baseActivity.changeLoading(true)
                val json = GsonUtils.toJson(jointsRecord)
                // The record JSON is zipped under the type "joint" with an empty extra list. The
                // same file goes to the upload and is deleted in both callbacks.
                val file = UploadHelper.createHealthDataZip(context, "joint", json, arrayListOf())
                CdmRep.getInstance().uploadHealthData("joint", file, object : ResultCallback<RecordResponse>() {
                    override fun onResponse(response: RecordResponse) {
                        // The local draft is removed only after the upload succeeds; the zip either way.
                        viewModel.cleanLocalRecord()
                        baseActivity.changeLoading(false)
                        FileUtil.deleteDirWithFile(file,false)
                        showRecordSuccessDialog(response)
                        ArchiveFragment.refreshData()
                        HomeFragment.refreshData()
                    }
                    override fun onFailure(errorInfo: String) {
                        // On failure the draft stays in the view model for another try; only the
                        // zip and the loading state are cleared.
                        FileUtil.deleteDirWithFile(file,false)
                        baseActivity.changeLoading(false)
                        Toaster.showShort(errorInfo)
                    }
                })
            }
        }
    }

    private fun showRecordSuccessDialog(response: RecordResponse) {
        // The dialog is shown through the child fragment manager, so it is bound to this
        // fragment's lifecycle.
        RecordSuccessDialog.newInstance(response).show(childFragmentManager,"RecordSuccessDialog")
    }

}
