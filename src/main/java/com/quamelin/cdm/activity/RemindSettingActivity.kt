/*
 * Shows a list of reminder settings and lets the user change each reminder's time or turn it on
 * and off. initView sets up the list and observes the view model, so every emitted list replaces
 * the adapter's data. initListener connects the adapter callbacks. Each callback first updates the
 * clicked item and redraws the list, then passes the change to the view model.
 */
package com.quamelin.cdm.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.adapter.RemindSettingAdapter
import com.quamelin.cdm.databinding.ActivityRemindSettingBinding
import com.quamelin.cdm.dialog.RemindSettingDialog
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.model.RemindSetViewModel
import com.gyf.immersionbar.ImmersionBar

class RemindSettingActivity : BaseActivity() {
    private lateinit var binding: ActivityRemindSettingBinding
    /**
     * viewModels() scopes the view model to this activity, so it survives configuration changes
     * such as rotation.
     */
    private val viewModel: RemindSetViewModel by viewModels()
    private val remindAdapter = RemindSettingAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemindSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .statusBarDarkFont(true)
            .init()

        binding.recyclerView.addItemDecoration(VerticalDecoration(8, 16))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = remindAdapter
        // The observer is tied to this activity's lifecycle, so updates arrive only while the
        // activity is at least started.
        viewModel.getRemindSetting().observe(this) { value -> updateView(value) }
    }

    private fun initListener() {
        remindAdapter.onItemClicked = { remind ->
            // The route returns the alert parameters as JSON when the click opens a dialog
            RouteHelper.route(this, remind.click)?.let {
                val params = GsonUtils.fromJson(it, RouteHelper.AlertParams::class.java)
                with(RemindSettingDialog.newInstance(params.parameter)) {
                    onConfirm = { hour, minute ->
                        remind.title = "$hour:$minute"
                        remindAdapter.notifyDataSetChanged()
                        viewModel.modifyRemind(remind.id, hour, minute)
                    }
                    show(supportFragmentManager, "RemindSettingDialog")
                }
            }
        }
        remindAdapter.onCheckChanged = { remind, isChecked ->
            remind.isOpen = isChecked
            remindAdapter.notifyDataSetChanged()
            viewModel.modifyRemind(remind.id, isChecked)
        }
        binding.toolbar.setOnBackListener { finish() }
    }

    private fun updateView(remindSetting: List<RemindSetViewModel.RemindSetting>) {
        remindAdapter.refreshData(remindSetting)
        // The cover is hidden once any list arrives, even an empty one.
        binding.ivRemindCover.visibility = View.GONE
    }
}
