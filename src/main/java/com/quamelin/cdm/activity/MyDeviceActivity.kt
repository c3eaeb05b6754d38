/*
 * Shows the user's paired devices and lets them unpair one. The activity wires a RecyclerView to
 * MyDeviceAdapter and observes three LiveData streams from MyDeviceViewModel: the loading state,
 * the device list, and the list that comes back after an unbind. Tapping an item routes its link;
 * when routing returns JSON, a confirmation dialog opens, and confirming it calls unBindCgmDevice
 * with the stored cgmDevice. Once the unbind result arrives, the saved user info's cgmDevice is
 * cleared and persisted. The title text comes from JSON params passed in the launching intent.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.adapter.MyDeviceAdapter
import com.quamelin.cdm.databinding.ActivityMyDeviceBinding
import com.quamelin.cdm.dialog.DeviceUnbindDialog
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.helper.getUserInfo
import com.quamelin.cdm.model.MyDeviceViewModel
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar

class MyDeviceActivity : BaseActivity() {

    private lateinit var binding: ActivityMyDeviceBinding

    private val viewModel by viewModels<MyDeviceViewModel>()

    private val deviceAdapter = MyDeviceAdapter()

    data class RouteParams114(
        @SerializedName("navigationbar_title")
        var navigationTitle: String = ""
    )

    /**
     * Parsed on first access in initView, reading the extra that newIntent stored under
     * ARG_PARAMS.
     */
    private val routeParams by lazy {
        GsonUtils.fromJson(getRouteParams(ARG_PARAMS), RouteParams114::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMyDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this).titleBar(binding.customTitle).statusBarDarkFont(true).init()
        binding.recyclerView.addItemDecoration(VerticalDecoration(8, 16))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = deviceAdapter

        binding.customTitle.setToolbarTitle(routeParams.navigationTitle)

        // Observers are tied to this activity's lifecycle, so updates stop once it is destroyed.
        viewModel.loadingIndicate.observe(this) { changeLoading(it) }
        viewModel.getMutableLiveData().observe(this) { updateView(it) }

        viewModel.getUnbindLiveData().observe(this) { unPairDevice(it) }
    }

    private fun initListener() {
        // A null result from route means no dialog is shown for that item.
        deviceAdapter.onItemClicked = {
            val json = RouteHelper.route(this, it.link)
            if (json != null) {
                val params = GsonUtils.fromJson(json, RouteHelper.AlertParams::class.java)
                DeviceUnbindDialog.newInstance(params.parameter).apply {
                    // If there is no user info or no stored device, an empty string is sent as the
                    // device id.
                    onConfirm = {
                        this@MyDeviceActivity.viewModel.unBindCgmDevice(getUserInfo()?.cgmDevice ?: "")
                    }
                }.show(supportFragmentManager, "DeviceUnbindDialog")
            }

        }

        binding.customTitle.setOnBackListener {
            onBackPressed()
        }
    }

    private fun updateView(deviceList: List<MyDeviceViewModel.Device>) {
        deviceAdapter.refreshData(deviceList)
        // The cover image is hidden once any list arrives, even an empty one.
        binding.ivDeviceCover.visibility = View.GONE
    }

    private fun unPairDevice(deviceList: List<MyDeviceViewModel.Device>) {
        deviceAdapter.refreshData(deviceList)
        // Blanking cgmDevice means a later confirm in this activity sends an empty id.
        getUserInfo()?.let {
            it.cgmDevice = ""
            it.save()
        }
    }

    companion object {
        private const val ARG_PARAMS = "params114"

        /**
         * The params argument must be JSON that can be read as RouteParams114.
         */
        @JvmStatic
        fun newIntent(context: Context, params: String) =
            Intent(context, MyDeviceActivity::class.java).apply {
                putExtra(ARG_PARAMS, params)
            }
    }
}
