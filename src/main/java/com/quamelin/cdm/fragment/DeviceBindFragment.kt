/*
 * A device-activation step screen that takes a transmitter serial and moves on to pairing. It
 * labels its title and button from the third-step data held in a view model shared with the host
 * activity. A tap on the button checks that at least six characters were entered. Below Android 12
 * it also needs GPS on, and can send the user to location settings. It then routes the button
 * link, stores the serial on the shared view model, and swaps DevicePairFragment into the
 * container.
 */
package com.quamelin.cdm.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.FragmentDeviceBindBinding
import com.quamelin.cdm.helper.CgmHelper
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.model.DeviceActivateViewModel
import com.hjq.toast.Toaster
import org.jetbrains.anko.alert

class DeviceBindFragment : BaseLazyFragment() {

    private lateinit var binding: FragmentDeviceBindBinding
    /**
     * Scoped to the host activity, so deviceSn set here is still held after this fragment is
     * replaced.
     */
    private val viewModel by activityViewModels<DeviceActivateViewModel>()
    /**
     * Read once, on first use, and not refreshed when the LiveData changes later; null when the
     * LiveData is empty, which leaves both texts null.
     */
    private val thirdStep by lazy {
        (viewModel.mutableLiveData.value as DeviceActivateViewModel.ActivateInfo?)?.thirdStep
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDeviceBindBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        binding.tvDeviceCode.text = thirdStep?.title
        binding.tvNextStep.text = thirdStep?.button?.buttonTitle
    }

    override fun initListener() {
        binding.tvNextStep.setOnClickListener {
            // A null text counts as length 0, so an empty field or a 5-character entry only shows
            // the toast.
            if ((binding.codeEditView.text?.length ?: 0) < 6) {
                Toaster.showShort("请输入发射器序列号")
            } else {
                // The GPS check applies only below API 31 (S); on S and later it goes straight to
                // the next step.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !CgmHelper.gpsEnabled()) {
                    context?.alert("设备定位功能未启用，是否现在设置？", "提示") {
                        negativeButton("取消") {}
                        positiveButton("确定") {
                            locationEnableResult.launch(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        }
                    }?.show()
                } else {
                    // Route first, then save the serial, then swap the fragment.
                    RouteHelper.route(context, thirdStep?.button?.link)
                    viewModel.deviceSn = binding.codeEditView.inputText
                    // When the fragment is detached, activity is null and no transaction runs.
                    activity?.supportFragmentManager?.beginTransaction()?.let { fragmentTransaction ->
                        fragmentTransaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out)
                        fragmentTransaction.replace(R.id.fragment_container, DevicePairFragment()).commit()
                    }
                }
            }
        }
    }

    // Back from the location settings screen: go on only if GPS is now enabled
    private val locationEnableResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (CgmHelper.gpsEnabled()) {
                // The result code is ignored and only the current GPS state decides; on success
                // this repeats the button's route, save and swap.
                RouteHelper.route(context, thirdStep?.button?.link)
                viewModel.deviceSn = binding.codeEditView.inputText
                activity?.supportFragmentManager?.beginTransaction()?.let { fragmentTransaction ->
                    fragmentTransaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out)
                    fragmentTransaction.replace(R.id.fragment_container, DevicePairFragment()).commit()
                }
            } else {
                Toaster.showShort("拒绝权限将无法正常连接设备")
            }
        }

}
