/*
 * Runs the phone-number registration screen: taps check the typed fields and call SignUpViewModel.
 * The activity observes the view model's LiveData to show loading, start the code-button countdown
 * and open a success dialog. Requesting a code needs only a valid phone number, while registering
 * must first pass checkInput. The activity is also a dialog dismiss listener that sends the user
 * back to LoginActivity with the phone number typed here.
 */
package com.quamelin.cdm.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.quamelin.cdm.databinding.ActivitySignUpBinding
import com.quamelin.cdm.dialog.SignUpSuccessDialog
import com.quamelin.cdm.helper.ConfigureHelper
import com.quamelin.cdm.helper.countDownTimer
import com.quamelin.cdm.model.SignUpViewModel
import com.quamelin.cdm.trace.TraceHelper
import com.quamelin.cdm.utils.common.StringUtil
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import org.jetbrains.anko.internals.AnkoInternals

class SignUpActivity : BaseActivity(), DialogInterface.OnDismissListener {

    private lateinit var binding: ActivitySignUpBinding

    private val viewModel by viewModels<SignUpViewModel>()

    /**
     * Read once, on the first tap of either policy link; a null service or disclaimer address
     * makes that link do nothing.
     */
    private val configure by lazy { ConfigureHelper.getConfigure() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Return to login with the registered phone number filled in
        val intent = AnkoInternals.createIntent(
            this,
            LoginActivity::class.java,
            arrayOf("phone" to binding.etPhoneNumber.text.toString())
        )
        // If a LoginActivity is already in the task, the activities above it, this one included,
        // are closed instead of a second login being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        viewModel.loadingIndicate.observe(this) { changeLoading(it!!) }
        // These two observers fire only when the view model posts a value, so the countdown and
        // the success dialog follow its responses rather than the taps.
        viewModel.smsCodeLiveData.observe(this) { processCmdCode(it) }
        viewModel.signUpLiveData.observe(this) { processSignUp(it) }
    }

    private fun initListener() {
        binding.back.setOnClickListener { finish() }
        binding.cbProtocol.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                TraceHelper.normalClickTrace(this, "59")
            }
        }
        binding.tvSyxy.setOnClickListener {
            configure.service?.let {
                startActivity(WebActivity.newIntent(this, "知情同意", it))
                TraceHelper.normalClickTrace(this, "60")
            }
        }
        binding.tvMzsm.setOnClickListener {
            configure.disclaimer?.let {
                startActivity(WebActivity.newIntent(this, "免责条款", it))
                TraceHelper.normalClickTrace(this, "204")
            }
        }
        // Same jump back to login as onDismiss, but without passing the phone number.
        binding.tvBottomRight.setOnClickListener {
            val intent = Intent(this, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
        binding.tvSmsCode.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            val phoneText = binding.etPhoneNumber.text.toString()
            // Blank is checked before format, so "   " gets the enter-a-number toast and "123" the
            // wrong-number toast; neither case sends a request.
            when {
                phoneText.isBlank() -> Toaster.showShort("请输入手机号码")
                !StringUtil.isPhone(phoneText) -> Toaster.showShort("手机号码错误，请重新输入")
                else -> {
                    viewModel.getSmsCodeData(phoneText)
                }
            }
        }
        binding.tvSignUp.setOnClickListener {
            // The fields are read, and the tap traced, only after every check passes.
            val isCanSignUp = checkInput()
            if (isCanSignUp) {
                val smsCode = binding.etSmsCode.text.toString()
                val phone = binding.etPhoneNumber.text.toString()
                val password = binding.etUserPassword.text.toString()
                viewModel.getSignupData(smsCode, phone, password)
                //用户点击注册
                TraceHelper.normalClickTrace(this, "61")

            }
        }
        binding.ivPasswordEye.setOnClickListener {
            val passMethod = PasswordTransformationMethod.getInstance()
            val visibleMethod = HideReturnsTransformationMethod.getInstance()
            // Compares against the shared singleton, so any other transformation, including none,
            // counts as visible and the first tap hides the text; isSelected mirrors whether the
            // password is shown.
            if (binding.etUserPassword.transformationMethod == passMethod) {
                binding.etUserPassword.transformationMethod = visibleMethod
                binding.ivPasswordEye.isSelected = true
            } else {
                binding.etUserPassword.transformationMethod = passMethod
                binding.ivPasswordEye.isSelected = false
            }
            // Swapping the transformation can move the cursor, so it is put back at the end of the
            // text.
            binding.etUserPassword.setSelection(binding.etUserPassword.text!!.length)
        }

    }

    // 检查输入框是否合法
    private fun checkInput(): Boolean {
        // Checks run in order and stop at the first failure, so only one toast appears; e.g. a
        // valid phone with an empty code reports the code, even if the password is empty and the
        // box is unchecked.
        KeyboardUtils.hideSoftInput(this)
        if (TextUtils.isEmpty(binding.etPhoneNumber.text)) {
            Toaster.showShort("请输入手机号")
            return false
        } else if (!StringUtil.isPhone(binding.etPhoneNumber.text)) {
            Toaster.showShort("手机号码错误，请重新输入")
            return false
        } else if (TextUtils.isEmpty(binding.etSmsCode.text)) {
            Toaster.showShort("请输入验证码")
            return false
        } else if (TextUtils.isEmpty(binding.etUserPassword.text)) {
            Toaster.showShort("请输入密码")
            return false
        } else if (!StringUtil.isPassword(binding.etUserPassword.text)) {
            Toaster.showShort("密码必须是8-16位数字或字母")
            return false
        } else if (!binding.cbProtocol.isChecked) {
            Toaster.showShort("请阅读并同意《知情同意》和《免责条款》")
            return false
        }
        return true
    }

    //获取验证码
    private fun processCmdCode(o: Any?) {
        Toaster.showShort("获取验证码成功！")
        // Runs only when smsCodeLiveData emits, so the countdown follows the view model's response
        // and not the tap itself.
        binding.tvSmsCode.countDownTimer(120L, 1L)
    }

    // 注册
    private fun processSignUp(o: Any?) {
        TraceHelper.recordAndUpload("37")
        SignUpSuccessDialog.newInstance().show(supportFragmentManager, "")
    }

}
