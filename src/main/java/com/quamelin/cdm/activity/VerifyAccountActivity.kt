/*
 * Takes the account text typed into etUserName, asks VerifyAccountViewModel to verify it, and then
 * routes to the link carried in the result. The view model's loadingIndicate drives the loading
 * display while verification runs. Both observers are registered in initView, before the next
 * button is wired in initListener.
 */
package com.quamelin.cdm.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.quamelin.cdm.databinding.ActivityVerifyAccountBinding
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.model.VerifyAccountViewModel
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster

class VerifyAccountActivity : BaseActivity() {
    private lateinit var binding: ActivityVerifyAccountBinding
    private val viewModel by viewModels<VerifyAccountViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        viewModel.loadingIndicate.observe(this) { changeLoading(it) }
        viewModel.verifyNameLiveData.observe(this) {
            processResult(it)
        }
    }

    private fun initListener() {
        binding.tvNext.setOnClickListener { verifyName() }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }


    private fun verifyName() {
        // The keyboard is hidden on both branches, so it never covers the toast or the loading
        // indicator.
        KeyboardUtils.hideSoftInput(this)
        // A null or zero-length field counts as empty, but whitespace-only text is not empty and
        // goes to the view model unchanged.
        if (TextUtils.isEmpty(binding.etUserName.text)) {
            Toaster.showShort("请输入您的手机号")
        } else {
            viewModel.verifyName(binding.etUserName.text.toString())
        }
    }

    /**
     * Where the user goes next depends only on result.link, which is handed to RouteHelper without
     * any further check here.
     */
    private fun processResult(result: VerifyAccountViewModel.VerifyNameEntity) {
        RouteHelper.route(this, result.link)
    }
}
