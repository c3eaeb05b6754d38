/*
 * Shows a list of system settings and lets the user toggle each one. The caller passes a JSON
 * string through newIntent, which is parsed into RouteParams121 to title the toolbar. The view
 * model's settings LiveData fills SystemSettingAdapter, and each toggle goes back to the view
 * model through modifySetting.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.adapter.SystemSettingAdapter
import com.quamelin.cdm.databinding.ActivitySystemSettingBinding
import com.quamelin.cdm.model.SystemSetViewModel
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar

/**
 * 系统设置页
 */
class SystemSettingActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it has to be assigned here before initView and initListener read
        // it.
        binding = ActivitySystemSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private lateinit var binding: ActivitySystemSettingBinding

    private val viewModel: SystemSetViewModel by viewModels()

    private fun initView() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(true)
                .init()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = settingAdapter
        // This is the first read of routeParams, so the lazy Gson parse runs here.
        binding.toolbar.setToolbarTitle(routeParams.navigationTitle)

        viewModel.loadingIndicate.observe(this) { changeLoading(it) }
        viewModel.getSystemSetting().observe(this) {
            settingAdapter.refreshData(it)
        }
    }


    private fun initListener() {
        // An item with a null id is passed to modifySetting as an empty string.
        settingAdapter.onCheckChanged = { item, checked ->
            viewModel.modifySetting(item.id.orEmpty(), checked)
        }
        binding.toolbar.setOnBackListener {
            finish()
        }
    }

    private val settingAdapter = SystemSettingAdapter()
    private val routeParams: RouteParams121 by lazy {
        GsonUtils.fromJson(getRouteParams(ARG_PARAMS), RouteParams121::class.java)
    }

    /**
     * Every parameter has a default, so Kotlin gives this class a no-argument constructor, and
     * JSON without navigationbar_title leaves the title empty.
     */
    data class RouteParams121(
            @SerializedName("navigationbar_title")
            var navigationTitle: String = ""
    )

    companion object {
        private const val ARG_PARAMS = "params121"

        @JvmStatic
        fun newIntent(context: Context, params: String): Intent {
            val intent = Intent(context, SystemSettingActivity::class.java)
            intent.putExtra(ARG_PARAMS, params)
            return intent
        }
    }
}
