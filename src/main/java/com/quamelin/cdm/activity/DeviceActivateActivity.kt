/*
 * Runs a device activation screen whose title comes from a JSON string passed through newIntent
 * and parsed lazily into RouteParams116. onCreate inflates the layout, then initView styles the
 * status bar, sets the title and subscribes to the view model's loading and data LiveData. Each
 * data emission goes to updateView, which sets the help menu, places BluetoothFragment in the
 * container and hides the cover image. The menu listener relies on updateView having stored a link
 * in the title's tag.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.ActivityDeviceActivateBinding
import com.quamelin.cdm.dialog.ServiceHelpMenuDialog
import com.quamelin.cdm.fragment.BluetoothFragment
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.model.DeviceActivateViewModel
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar

class DeviceActivateActivity : BaseActivity() {

    companion object {
        /**
         * newIntent writes and routeParams reads the extra under this one key, so both must keep
         * the same string.
         */
        private const val ARG_PARAMS = "params116"

        @JvmStatic
        fun newIntent(context: Context, params: String): Intent {
            val intent = Intent(context, DeviceActivateActivity::class.java)
            intent.putExtra(ARG_PARAMS, params)
            return intent
        }
    }

    data class RouteParams116(
        @SerializedName("navigationbar_title")
        var navigationTitle: String = ""
    )

    private lateinit var binding: ActivityDeviceActivateBinding
    private val viewModel by viewModels<DeviceActivateViewModel>()
    /**
     * Parsed on first access, which happens in initView during onCreate, so the extra must already
     * be in the intent.
     */
    private val routeParams: RouteParams116 by lazy {
        GsonUtils.fromJson(getRouteParams(ARG_PARAMS), RouteParams116::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceActivateBinding.inflate(layoutInflater)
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
        viewModel.loadingIndicate.observe(this) { changeLoading(it) }
        viewModel.mutableLiveData.observe(this) { updateView(it) }
    }

    private fun initListener() {
        // The title's tag holds the help menu link set in updateView
        binding.customTitle.setOnMenuListener { view ->
            RouteHelper.route(this, binding.customTitle.tag)?.apply {
                // The dialog only opens when the route call returns a value; before any menu link
                // is stored, a tap does nothing.
                ServiceHelpMenuDialog.newInstance(view, this)
                    .show(supportFragmentManager, "HelpMenuDialog")
            }
        }
        binding.customTitle.setOnBackListener { onBackPressed() }
    }

    private fun updateView(activateInfo: DeviceActivateViewModel.ActivateInfo) {
        activateInfo.menuInfo?.let {
            // Stored on the title view so the menu listener can read the link later without a
            // field of its own.
            binding.customTitle.tag = it.link
            binding.customTitle.setToolbarMenu(it.title)
        }
        // A step restored after recreation stays: the first step goes only into an empty container.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.enter_from_right, R.anim.exit_from_left)
            add(R.id.fragment_container, BluetoothFragment())
            commit()
        }
        // The cover is hidden on every emission, even when the container already held a fragment.
        binding.ivActivateCover.visibility = View.GONE
    }
}
