/*
 * Lets the user set a new password and, on success, sends them back to login with their phone
 * number filled in. newIntent stores a JSON string as an extra, which routeParams parses into a
 * JsonObject. Each confirm click validates the two fields, adds the password to that same object
 * and passes it to the view model. When resetPwdLiveData emits, processResult shows a dialog whose
 * button opens LoginActivity. The routeParams object is shared by the request and the later
 * navigation, so it needs a username field.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.quamelin.cdm.databinding.ActivityResetPwdBinding
import com.quamelin.cdm.dialog.SingleBtnDialog
import com.quamelin.cdm.model.ResetPwdViewModel
import com.quamelin.cdm.trace.TraceHelper
import com.quamelin.cdm.utils.common.StringUtil
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import org.jetbrains.anko.internals.AnkoInternals

class ResetPwdActivity : BaseActivity() {

    private val viewModel by viewModels<ResetPwdViewModel>()

    /**
     * Parsed once on first access; the same instance is changed in resetPassword and read again in
     * processResult.
     */
    private val routeParams: JsonObject by lazy {
        GsonUtils.fromJson(getRouteParams(ARG_PARAMS), JsonObject::class.java)
    }

    private lateinit var binding: ActivityResetPwdBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initView() {

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()

        viewModel.loadingIndicate.observe(this) {
            changeLoading(it)
        }
        // Any emission, whatever its payload, is handled as a success and shows the dialog.
        viewModel.resetPwdLiveData.observe(this) {
            processResult(it)
        }
    }

    private fun initListener() {
        binding.tvConfirm.setOnClickListener { resetPassword() }
        binding.ivBack.setOnClickListener { finish() }
    }

    /**
     * Hides the keyboard, then checks in order and stops at the first failure with a single toast,
     * so the user sees only one error at a time.
     */
    private fun checkInput(): Boolean {
        KeyboardUtils.hideSoftInput(this)
        val newPwd = binding.etNewPassword.text.toString()
        val newPwdConfirm = binding.etNewPasswordConfirm.text.toString()
        if (TextUtils.isEmpty(newPwd)) {
            Toaster.showShort("请输入新密码")
            return false
        }
        if (!StringUtil.isPassword(newPwd)) {
            Toaster.showShort("密码必须是8-16位数字或字母")
            return false
        }
        if (TextUtils.isEmpty(newPwdConfirm)) {
            Toaster.showShort("请再次输入密码")
            return false
        }
        if (!StringUtil.isPassword(newPwdConfirm)) {
            Toaster.showShort("密码必须是8-16位数字或字母")
            return false
        }
        // Equality is checked only after both values pass StringUtil.isPassword.
        if (newPwd != newPwdConfirm) {
            Toaster.showShort("两次输入密码不一致！")
            return false
        }
        return true
    }

    private fun resetPassword() {
        if (checkInput()) {
            val password = binding.etNewPassword.text.toString()
            // addProperty replaces an earlier password key, so repeated clicks send only the
            // latest value.
            routeParams.addProperty("password", password)
            viewModel.resetPassword(routeParams)
        }
        // Logged on every click, whether or not validation passed.
        TraceHelper.normalClickTrace(this, "63")
    }

    private fun processResult(jsonObject: Any?) {
        val dialog = SingleBtnDialog.newInstance("密码修改成功", "请用新密码登录")
        dialog.show(supportFragmentManager, "SingleBtnDialog")
        dialog.setConfirmListener {
            // Back to login with the phone number prefilled
            val intent = AnkoInternals.createIntent(this, LoginActivity::class.java,
                    arrayOf("phone" to routeParams["username"].asString))
            // With CLEAR_TOP, an existing LoginActivity in the task is brought forward and the
            // activities above it, including this one, are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
    }

    companion object {
        /**
         * The key newIntent writes and routeParams reads.
         */
        private const val ARG_PARAMS = "params124"

        @JvmStatic
        fun newIntent(context: Context, params: String): Intent {
            val intent = Intent(context, ResetPwdActivity::class.java)
            intent.putExtra(ARG_PARAMS, params)
            return intent
        }
    }
}
