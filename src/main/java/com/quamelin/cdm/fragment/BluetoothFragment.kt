/*
 * Runs the Bluetooth step of device activation. It shows whether Bluetooth permission is granted
 * and the adapter is on, through a status label and a next-step button, and moves on to
 * DeviceInstallFragment once both hold. Permission requests start in onCreate; their callbacks
 * either refresh the UI or offer an app-settings dialog, whose own result rechecks the permission.
 * All texts come from firstStep of the activity-scoped view model. When firstStep is null, the
 * three UI-state methods change nothing.
 */
package com.quamelin.cdm.fragment

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.FragmentBluttoothBinding
import com.quamelin.cdm.helper.CgmHelper
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.model.DeviceActivateViewModel
import org.jetbrains.anko.alert

class BluetoothFragment : BaseLazyFragment() {

    private lateinit var binding: FragmentBluttoothBinding

    private val viewModel by activityViewModels<DeviceActivateViewModel>()

    private val filterDenied by lazy {
        // SRC_IN recolours only the drawable's opaque pixels, so its shape is kept while it turns
        // grey here and green in filterAccept.
        PorterDuffColorFilter(
            Color.parseColor("#ECECEC"),
            PorterDuff.Mode.SRC_IN
        )
    }

    private val filterAccept by lazy {
        PorterDuffColorFilter(
            Color.parseColor("#C0E2AC"),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Read once on first access and cached, so later changes to the LiveData value are not picked
     * up here.
     */
    private val firstStep by lazy {
        viewModel.mutableLiveData.value?.firstStep
    }

    /**
     * The launchers are created as fields so they are registered during construction, which the
     * Activity Result API requires (before the fragment is created). Each callback ignores the
     * returned grant map and asks CgmHelper for the current state instead.
     */
    private val btPermissionResult =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (CgmHelper.checkBtPermissions()) permissionAuthorized() else showNewPermissionDialog()
        }

    /**
     * Differs from btPermissionResult only in its fallback, which is the location-settings dialog.
     */
    private val locPermissionResult =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (CgmHelper.checkBtPermissions()) permissionAuthorized() else showOldPermissionDialog()
        }

    /**
     * Both settings callbacks act only when the permission is now granted. If the user returns
     * without granting, the screen keeps its denied state.
     */
    internal val newDetailsSettingResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (CgmHelper.checkBtPermissions()) permissionAuthorized()
        }

    internal val oldDetailSettingResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (CgmHelper.checkBtPermissions()) permissionAuthorized()
        }

    /**
     * The result code is ignored and the adapter state is queried again, so nothing changes if
     * Bluetooth is still off.
     */
    private val bluetoothEnableResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (CgmHelper.btEnabled()) bluetoothEnabled()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CgmHelper.requireBtPermissions(btPermissionResult, locPermissionResult)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBluttoothBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Permission is checked before the adapter. With permission granted but Bluetooth off, the
     * poweredOff texts are shown, and a missing permission wins whatever the adapter state.
     */
    override fun initView() {
        when {
            !CgmHelper.checkBtPermissions() -> permissionDenied()
            !CgmHelper.btEnabled() -> bluetoothPowerOff()
            else -> bluetoothEnabled()
        }
    }

    override fun initListener() {
        // The button deals with the first unmet requirement, in the same order as initView, and
        // calls RouteHelper with that state's link before acting.
        binding.tvNextStep.setOnClickListener {
            when {
                !CgmHelper.checkBtPermissions() -> {
                    RouteHelper.route(context, firstStep?.denied?.link)
                    CgmHelper.requireBtPermissions(btPermissionResult, locPermissionResult)
                }
                !CgmHelper.btEnabled() -> {
                    RouteHelper.route(context, firstStep?.poweredOff?.link)
                    bluetoothEnableResult.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                }
                else -> {
                    RouteHelper.route(context, firstStep?.authorized?.link)
                    // If the fragment is detached, activity is null and the tap does nothing.
                    activity?.supportFragmentManager?.beginTransaction()?.apply {
                        setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out)
                        replace(R.id.fragment_container, DeviceInstallFragment())
                        commit()
                    }
                }
            }
        }
    }

    private fun permissionAuthorized() {
        // With the permission granted, the step is authorized only once Bluetooth is on.
        if (CgmHelper.btEnabled()) bluetoothEnabled() else bluetoothPowerOff()
    }

    /**
     * These three methods differ only in which sub-object of firstStep they read and which tint
     * they apply. Index 1 of compoundDrawables is the top drawable.
     */
    private fun permissionDenied() {
        firstStep?.let {
            binding.tvNextStep.text = it.denied?.buttonTitle
            binding.tvBluetoothStatus.text = it.denied?.title
            binding.tvBluetoothStatus.compoundDrawables[1].colorFilter = filterDenied
        }
    }

    private fun bluetoothEnabled() {
        firstStep?.let {
            binding.tvNextStep.text = it.authorized?.buttonTitle
            binding.tvBluetoothStatus.text = it.authorized?.title
            binding.tvBluetoothStatus.compoundDrawables[1].colorFilter = filterAccept
        }
    }

    private fun bluetoothPowerOff() {
        firstStep?.let {
            binding.tvNextStep.text = it.poweredOff?.buttonTitle
            binding.tvBluetoothStatus.text = it.poweredOff?.title
            binding.tvBluetoothStatus.compoundDrawables[1].colorFilter = filterDenied
        }
    }

    private fun showNewPermissionDialog() {
        // If the context is gone, no dialog is shown. The negative button only closes it.
        context?.alert("动态血糖监测服务需要使用您的蓝牙权限，是否现在设置？", "提示") {
            negativeButton("取消") { }
            positiveButton("确定") {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Builds a "package:<this app's package>" URI so the settings screen opens on this
                // app's details page.
                val uri = Uri.fromParts("package", context?.packageName, null)
                intent.data = uri
                newDetailsSettingResult.launch(intent)
            }
        }?.show()
    }

    private fun showOldPermissionDialog() {
        context?.alert("动态血糖监测服务需要使用您的定位权限，是否现在设置？", "提示") {
            negativeButton("取消") { }
            positiveButton("确定") {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", context?.packageName, null)
                intent.data = uri
                oldDetailSettingResult.launch(intent)
            }
        }?.show()
    }
}
