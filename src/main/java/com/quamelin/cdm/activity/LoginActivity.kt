/*
 * Runs the sign-in screen. It prefills the account and password fields from the last stored
 * UserInfo, from an incoming phone extra, or from getUserInfo(). It then checks the input and the
 * agreement checkbox and sends the trimmed credentials to HmpRep.login. On success it switches
 * LitePal to a database named after the returned userId and stores a single logged-in UserInfo
 * there. It then resets tracing and opens either MainActivity or the user's homeLink page in a
 * cleared task.
 */
package com.quamelin.cdm.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.quamelin.cdm.databinding.ActivityLoginBinding
import com.quamelin.cdm.entity.Configure
import com.quamelin.cdm.entity.UserInfo
import com.quamelin.cdm.helper.AppPreferences
import com.quamelin.cdm.helper.ConfigureHelper
import com.quamelin.cdm.helper.getUserInfo
import com.quamelin.cdm.im.database.AppDatabase
import com.quamelin.cdm.network.HmpRep
import com.quamelin.cdm.network.ResultCallback
import com.quamelin.cdm.trace.TraceHelper
import com.quamelin.cdm.utils.common.MMKVUtil
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import org.litepal.LitePal
import org.litepal.LitePalDB

/**
 * 登录界面
 */
class LoginActivity : BaseActivity() {

    companion object {

        /**
         * 手机号
         */
        const val KEY_PHONE = "phone"

    }

    private lateinit var binding: ActivityLoginBinding
    /**
     * Lazy, so ConfigureHelper is only asked for the configuration the first time an agreement
     * link is tapped.
     */
    private val configure: Configure by lazy { ConfigureHelper.getConfigure() }
    /**
     * Set by checkInput just before each login request. The login callback later reads these
     * values in saveUserInfo, so they must not change while a request is in flight.
     */
    private var loginName: String? = null
    private var loginPwd: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A non-blank phone extra replaces the account and clears the password. Any other intent,
        // including one with a null or blank phone, restores both fields from getUserInfo().
        if (intent != null && !intent.getStringExtra(KEY_PHONE).isNullOrBlank()) {
            binding.etUserPwd.setText("")
            binding.etUserName.setText(intent.getStringExtra(KEY_PHONE))
            binding.etUserName.setSelection(binding.etUserName.text.length)
        } else {
            binding.etUserName.setText(getUserInfo()?.loginName)
            binding.etUserPwd.setText(getUserInfo()?.loginPwd)
            binding.etUserName.setSelection(binding.etUserName.text.length)
            binding.etUserPwd.setSelection(binding.etUserPwd.text.length)
        }
    }

    private fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // Inside apply, loginName and loginPwd are the found record's fields, not this activity's.
        // If no record exists, the fields stay empty and saveLoginStatus is not called.
        LitePal.findLast(UserInfo::class.java)?.apply {
            saveLoginStatus(false)
            binding.etUserName.setText(loginName)
            binding.etUserPwd.setText(loginPwd)
            binding.etUserName.setSelection(binding.etUserName.text.length)
            binding.etUserPwd.setSelection(binding.etUserPwd.text.length)
        }
    }

    private fun initListener() {

        // 忘记密码
        binding.tvForget.setOnClickListener {
            startActivity(Intent(it.context, VerifyAccountActivity::class.java))
            TraceHelper.normalClickTrace(this, "57")
        }


        // 协议
        binding.cbProtocol.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                TraceHelper.normalClickTrace(this, "59")
            }
        }

        // 知情同意
        binding.tvSyxy.setOnClickListener {
            // An empty URL makes the tap do nothing, with no page and no trace.
            if (!TextUtils.isEmpty(configure.service)) {
                startActivity(WebActivity.newIntent(it.context, "知情同意", configure.service))
                TraceHelper.normalClickTrace(this, "60")
            }
        }

        // 免责条款
        binding.tvMzsm.setOnClickListener {
            if (!TextUtils.isEmpty(configure.disclaimer)) {
                startActivity(WebActivity.newIntent(it.context, "免责条款", configure.disclaimer))
                TraceHelper.normalClickTrace(this, "204")
            }
        }

        // 注册
        binding.tvSignUp.setOnClickListener {
            startActivity(Intent(it.context, SignUpActivity::class.java))
            TraceHelper.normalClickTrace(this, "58")
        }

        //  密码显示隐藏
        binding.ivPasswordEye.setOnClickListener {
            val visibleMethod = PasswordTransformationMethod.getInstance()
            val hideMethod = HideReturnsTransformationMethod.getInstance()
            // A field that is currently masked by PasswordTransformationMethod is switched to
            // HideReturnsTransformationMethod, which shows the characters. Any other state,
            // including the field's initial method, is set back to masked.
            if (binding.etUserPwd.transformationMethod == visibleMethod) {
                binding.etUserPwd.transformationMethod = hideMethod
                binding.ivPasswordEye.isSelected = true
            } else {
                binding.etUserPwd.transformationMethod = visibleMethod
                binding.ivPasswordEye.isSelected = false
            }
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            binding.etUserPwd.setSelection(binding.etUserPwd.text.length)
        }

        //  点击登录
        binding.tvLogin.setOnClickListener {
            if (checkInput()) {
                changeLoading(true)
                TraceHelper.normalClickTrace(this, "56")
                // The loading indicator is turned off on both the success path and the failure
                // path. A failure only shows the server's error text and stores nothing.
                HmpRep.login(loginName, loginPwd, object : ResultCallback<UserInfo>() {
                    override fun onResponse(userInfo: UserInfo) {
                        changeLoading(false)
                        processLogin(userInfo)
                    }

                    override fun onFailure(errorInfo: String) {
                        changeLoading(false)
                        Toaster.showShort(errorInfo)
                    }
                })
            }
        }
    }

    /**
     * 检查登录输入
     */
    private fun checkInput(): Boolean {
        // Both values are trimmed, so an input of "  " becomes empty and is rejected as a missing
        // account.
        loginName = binding.etUserName.text.toString().trim()
        loginPwd = binding.etUserPwd.text.toString().trim()
        // Checks run in order, so only the first problem is reported: account, then password, then
        // the agreement checkbox.
        when {
            TextUtils.isEmpty(loginName) -> {
                Toaster.showShort("请输入账号")
                return false
            }
            TextUtils.isEmpty(loginPwd) -> {
                Toaster.showShort("请输入密码")
                return false
            }
            !binding.cbProtocol.isChecked -> {
                Toaster.showShort("请阅读并同意《知情同意》和《免责条款》")
                return false
            }
        }
        return true
    }

    private fun saveUserInfo(userInfo: UserInfo) {
        // 保存当前用户数据库名
        AppPreferences.saveUserDataBase(userInfo.userId)
        // The switch happens before deleteAll and save, so both act on this user's database rather
        // than the one opened earlier.
        LitePal.use(LitePalDB.fromDefault(userInfo.userId))
        // Clearing the table first leaves exactly one UserInfo row, which initView's findLast
        // picks up on the next launch.
        LitePal.deleteAll(UserInfo::class.java)
        userInfo.apply {
            // The stored credentials are the trimmed values the user typed, not anything returned
            // by the server.
            this.loginName = this@LoginActivity.loginName
            this.loginPwd = this@LoginActivity.loginPwd
            this.setLogin(true)
            save()
        }
    }

    private fun processLogin(userInfo: UserInfo) {
        saveUserInfo(userInfo)
        // Called only after the LitePal database has been switched to the new user.
        AppDatabase.closeDatabase()
        TraceHelper.initTraceUser()
        TraceHelper.recordAndUpload("36")
        MMKVUtil.saveDeadline(userInfo.cgmLastTime)
        startMainActivity(userInfo)
    }

    /**
     * 跳转到主界面
     */
    private fun startMainActivity(userInfo: UserInfo) {
        if (TextUtils.isEmpty(userInfo.homeLink)) {
            val intent = Intent(this, MainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes this login screen from the back stack, so
            // pressing back from the next screen does not return here.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else {
            val intent = WebActivity.newIntent(this, "", userInfo.homeLink)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }
}
