/*
 * Collects the ID number bound to an account, checks it locally, and then asks
 * VerifyIdCodeViewModel to verify it against the username from the launch parameters. Callers
 * start it through newIntent, which stores a JSON string. That string is parsed into
 * RouteParams125 only when first needed. onCreate sets up the binding before initView registers
 * the observers, and then initListener wires the buttons. Each value from verifyIdLiveData is sent
 * on to ResetPwdActivity as a JSON string.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.quamelin.cdm.databinding.ActivityVerifyIdBinding
import com.quamelin.cdm.model.VerifyIdCodeViewModel
import com.quamelin.cdm.utils.common.StringUtil
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster

/**
 * 身份证验证的界面
 */
class VerifyIdCodeActivity : BaseActivity() {
    private lateinit var binding: ActivityVerifyIdBinding
    private val viewModel: VerifyIdCodeViewModel by viewModels()
    /**
     * Parsing is lazy, so it first runs when a code passes both checks in verifyName; the extra is
     * expected to be JSON with a "username" key.
     */
    private val routeParams: RouteParams125 by lazy {
        GsonUtils.fromJson(
            getRouteParams(ARG_PARAMS),
            RouteParams125::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyIdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    /**
     * 设置界面
     */
    private fun initView() {
        //状态栏设置为暗黑色字体
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        viewModel.loadingIndicate.observe(this) {
            changeLoading(it)
        }
        // Observers are bound to this activity's lifecycle, so results arriving while it is
        // stopped are delivered when it resumes.
        viewModel.verifyIdLiveData.observe(this) {
            processResult(it)
        }
    }

    /**
     * 设置界面监听
     */
    private fun initListener() {
        // 点击下一步
        binding.tvNext.setOnClickListener {
            verifyName()
        }
        binding.ivBack.setOnClickListener { finish() }
    }

    /**
     * 输入身份证号校验
     */
    private fun verifyName() {
        KeyboardUtils.hideSoftInput(this)
        val code = binding.etIdCode.text.toString()
        // The empty check runs first so a blank field gets its own prompt rather than the format
        // error.
        if (TextUtils.isEmpty(code)) {
            Toaster.showShort("请输入当前账号绑定的身份证号")
            return
        }
        if (!StringUtil.isIdentity(code)) {
            Toaster.showShort("身份证号输入错误")
            return
        }
        // 校验身份证号码
        viewModel.verifyIdCode(routeParams.userName, code)
    }

    /**
     * 数据处理
     */
    private fun processResult(result: JsonObject) {
        // This activity is not finished here, so pressing back on the reset screen returns to it.
        startActivity(
            ResetPwdActivity.newIntent(
                this,
                result.toString()
            )
        )
    }

    /**
     * 路由参数
     */
    data class RouteParams125(@SerializedName("username") var userName: String = "")

    companion object {
        /**
         * The same key is used to write the extra in newIntent and to read it for routeParams.
         */
        private const val ARG_PARAMS = "params125"

        @JvmStatic
        fun newIntent(context: Context, params: String): Intent {
            val intent = Intent(context, VerifyIdCodeActivity::class.java)
            intent.putExtra(ARG_PARAMS, params)
            return intent
        }
    }
}
