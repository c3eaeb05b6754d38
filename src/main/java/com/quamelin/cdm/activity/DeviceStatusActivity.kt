/*
 * Shows the live status of the CGM device from CgmManager. initView renders the manager's current
 * status right away, and initListener then registers statusListener so each later status change
 * re-renders through updateCgmStatus. onDestroy removes the same listener. updateCgmStatus builds
 * every field from three inputs: the status entity, the manager's cgmInfo and whether Bluetooth is
 * enabled. The toolbar title comes from a JSON string passed under ARG_PARAMS, which is parsed
 * into RouteParams113.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.ActivityDeviceStatusBinding
import com.quamelin.cdm.helper.CgmCode
import com.quamelin.cdm.helper.CgmHelper
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar
import com.zenlator.cgmlib.CgmManager
import com.zenlator.cgmlib.entity.CgmStatusEntity

class DeviceStatusActivity : BaseActivity() {
    companion object {
        private const val ARG_PARAMS = "params113"

        @JvmStatic
        fun newIntent(context: Context?, params: String?): Intent {
            return Intent(context, DeviceStatusActivity::class.java).apply {
                putExtra(ARG_PARAMS, params)
            }
        }
    }

    private lateinit var binding: ActivityDeviceStatusBinding
    private val statusNormal = R.drawable.ic_device_normal
    private val statusAbnormal = R.drawable.ic_device_abnormal
    private val colorNormal = Color.parseColor("#F2FCE2")
    private val colorAbnormal = Color.parseColor("#FFF0F0")
    /**
     * Parsed lazily on first access, which happens in initView when the title is set.
     */
    private val routeParams: RouteParams113 by lazy {
        GsonUtils.fromJson(getRouteParams(ARG_PARAMS), RouteParams113::class.java)
    }

    /**
     * Kept as a field so that onDestroy removes the exact instance that initListener registered.
     */
    private val statusListener = CgmManager.StatusListener { entity -> updateCgmStatus(entity) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.customTitle)
            .statusBarDarkFont(true)
            .init()
        binding.customTitle.setToolbarTitle(routeParams.navigationTitle)
        // Rendering the current snapshot here fills the screen before the first change event
        // arrives, because the listener only reports later changes.
        updateCgmStatus(CgmManager.getInstance().cgmStatus)
    }

    private fun initListener() {
        CgmManager.getInstance().addCgmStatusChangeListener(statusListener)
        binding.customTitle.setOnBackListener {
            onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The manager outlives this screen, so its listener goes with it.
        CgmManager.getInstance().removeCgmStatusChangeListener(statusListener)
    }

    private fun updateCgmStatus(cgmStatus: CgmStatusEntity?) {
        val cgmInfo = CgmManager.getInstance().cgmInfo
        // A null status is shown as normal, because null?.state == 2 is false.
        val abnormal = cgmStatus?.state == 2
        binding.tvDeviceStatus.text = CgmCode.getStatusMsg(cgmStatus?.state)
        binding.ivStatusBg.setBackgroundColor(if (abnormal) colorAbnormal else colorNormal)
        binding.ivDeviceStatus.setImageResource(if (abnormal) statusAbnormal else statusNormal)
        // Inside this branch cgmStatus is non-null, since a null status has no state equal to 5;
        // this lets warmUpRemainTime be read directly.
        if (cgmStatus?.state == 5) {
            binding.tvValuePreheat.text = "预热中剩余时间｜${cgmStatus.warmUpRemainTime}分钟"
        } else {
            if (cgmStatus != null) {
                binding.tvValuePreheat.text = "已完成"
            } else {
                binding.tvValuePreheat.text = "未知"
            }
        }
        // All three conditions must hold for the connection to show as normal: a status exists,
        // Bluetooth is enabled and the device is paired. The isPair == true check also smart-casts
        // cgmInfo to non-null for deviceSn.
        if (cgmStatus != null && CgmHelper.btEnabled() && cgmInfo?.isPair == true) {
            binding.tvValueConnect.text = "正常"
            binding.tvValueNumber.text = cgmInfo.deviceSn
        } else {
            binding.tvValueConnect.text = "设备未连接"
            // The serial number is cleared here so that a value from an earlier connected update
            // does not stay on screen.
            binding.tvValueNumber.text = ""
        }
        if (cgmStatus != null) {
            binding.tvValueTime.text = "${cgmStatus.remainHour}小时"
        } else {
            binding.tvValueTime.text = "未知"
        }
    }

    /**
     * The JSON key navigationbar_title maps to navigationTitle.
     */
    data class RouteParams113(
        @SerializedName("navigationbar_title")
        var navigationTitle: String = ""
    )
}
