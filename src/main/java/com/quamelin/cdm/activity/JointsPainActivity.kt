/*
 * Runs a four-step joints assessment screen: it parses the JSON string passed through the intent
 * into VideoParams, which seeds the view model through its factory. On creation it picks the step
 * fragment from the view model's step value and adds it to the container under a matching tag.
 * Back presses, from the system or the toolbar, either clear the local record and close, or ask
 * through a dialog and save before closing.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.ActivityJointsPainBinding
import com.quamelin.cdm.dialog.DoubleBtnTipDialog2
import com.quamelin.cdm.fragment.JointsStep1Fragment
import com.quamelin.cdm.fragment.JointsStep2Fragment
import com.quamelin.cdm.fragment.JointsStep3Fragment
import com.quamelin.cdm.fragment.JointsStep4Fragment
import com.quamelin.cdm.model.JointsViewModelFactory
import com.quamelin.cdm.model.RecordJointsViewModel
import com.quamelin.cdm.model.VideoParams
import com.gyf.immersionbar.ImmersionBar

class JointsPainActivity : BaseActivity() {

    private lateinit var binding: ActivityJointsPainBinding

    /**
     * Parsed lazily, on first use by the view model factory or the title; the result may be null,
     * so readers use safe calls.
     */
    private val videoParams by lazy {
        val params = intent.getStringExtra(PARAMS)
        GsonUtils.fromJson(params ?: "", VideoParams::class.java)
    }

    private val viewModel by viewModels<RecordJointsViewModel> {
        JointsViewModelFactory(videoParams)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJointsPainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initListener()

    }

    override fun onBackPressed() {
       // A record at step "0" is discarded silently; any other step, or a missing record, goes to
       // the dialog, e.g. step "2" shows it.
       if (viewModel.getJointsRecord().value?.data?.current_step == "0") {
           viewModel.cleanLocalRecord()
           finish()
       } else {
           val dialog = DoubleBtnTipDialog2()
           // Only the cancel callback is set; it saves the record and then finishes the host
           // activity.
           dialog.onCancel = {
               viewModel.saveJointsRecord()
               dialog.activity?.finish()
           }
           dialog.show(supportFragmentManager, "backTip")
       }
    }

    private fun initView() {
        //沉浸式状态栏
        ImmersionBar.with(this)
            .titleBar(binding.customTitle)
            .statusBarDarkFont(true)
            .init()
        // Falls back to the fixed title when params or navTitle is null.
        binding.customTitle.setToolbarTitle(videoParams?.navTitle?:"类风湿关节炎DAS28评估")
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        val currentStep = getCurrentStep()
        val currentTag = getCurrentTag(currentStep)
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_from_left)
        transaction.add(R.id.fragment_container, currentStep, currentTag)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    private fun initListener() {
        binding.customTitle.setOnBackListener {
            onBackPressed()
        }
    }

    private fun getCurrentStep(): Fragment {
        // Maps step to its fragment, e.g. "2" gives JointsStep3Fragment; null or unknown values
        // restart at step one.
        return when(viewModel.params?.step) {
            "0" -> JointsStep1Fragment()
            "1" -> JointsStep2Fragment()
            "2" -> JointsStep3Fragment()
            "3" -> JointsStep4Fragment()
            else -> JointsStep1Fragment()
        }
    }

    private fun getCurrentTag(fragment: Fragment) : String {
        // The tag follows the fragment type, so JointsStep3Fragment is tagged "step3".
        return when(fragment) {
            is JointsStep1Fragment -> "step1"
            is JointsStep2Fragment -> "step2"
            is JointsStep3Fragment -> "step3"
            is JointsStep4Fragment -> "step4"
            else -> "step1"
        }
    }

    companion object {

        const val PARAMS = "params"

        @JvmStatic
        fun newIntent(context: Context, params: String?) = Intent(context, JointsPainActivity::class.java).apply {
            putExtra(PARAMS, params)
        }
    }
}
