/*
 * Lets the user submit an activation code and, once the server binds it, moves the session onto
 * that user's own data store. The enable button checks for a non-blank code and a ticked agreement
 * box before calling ServiceBindViewModel.bindServiceCode. The view model's loading LiveData
 * drives the loading indicator. Its bind LiveData delivers a UserInfo to processResult, which
 * saves it, resets the database and tracing state, stores the deadline and restarts MainActivity
 * as a fresh task.
 */
package com.quamelin.cdm.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.quamelin.cdm.databinding.ActivityServiceBindBinding
import com.quamelin.cdm.entity.UserInfo
import com.quamelin.cdm.helper.AppPreferences
import com.quamelin.cdm.helper.ConfigureHelper
import com.quamelin.cdm.im.database.AppDatabase
import com.quamelin.cdm.model.ServiceBindViewModel
import com.quamelin.cdm.trace.TraceHelper
import com.quamelin.cdm.utils.common.MMKVUtil
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import org.jetbrains.anko.intentFor
import org.litepal.LitePal
import org.litepal.LitePalDB

/**
 * 绑定激活码
 */
class ServiceBindActivity : BaseActivity() {
    private val viewModel by viewModels<ServiceBindViewModel>()

    /**
     * 配置信息
     */
    private val configure by lazy {
        // Read only on the first link tap; a null service or disclaimer URL makes that link do
        // nothing.
        ConfigureHelper.getConfigure()
    }

    private lateinit var binding: ActivityServiceBindBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityServiceBindBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this@ServiceBindActivity).statusBarDarkFont(true).init()

        viewModel.loadingIndicate.observe(this) {
            changeLoading(it)
        }

        viewModel.serviceBindLiveData.observe(this) {
            processResult(it)
        }

    }


    private fun initListener() {
        //知情同意
        binding.tvSyxy.setOnClickListener {
            configure.service?.let {
                startActivity(WebActivity.newIntent(this@ServiceBindActivity, "知情同意", it))
            }
        }

        //免责条款
        binding.tvMzsm.setOnClickListener {
            configure.disclaimer?.let {
                startActivity(WebActivity.newIntent(this@ServiceBindActivity, "免责条款", it))
            }
        }

        binding.tvEnable.setOnClickListener {
            KeyboardUtils.hideSoftInput(this@ServiceBindActivity) //隐藏软键盘
            val authCode = binding.etAuthCode.text.toString()
            // isBlank also rejects whitespace-only input, but the code is sent to the view model
            // untrimmed.
            if (authCode.isBlank()) {
                Toaster.showShort("请输入激活码")
                return@setOnClickListener
            }
            if (!binding.cbProtocol.isChecked) {
                Toaster.showShort("请阅读并同意《知情同意》和《免责条款》")
                return@setOnClickListener
            }

            viewModel.bindServiceCode(authCode)
        }

        binding.back.setOnClickListener {
            finish()
        }
    }

    /**
     * 激活成功，取出上次保存的用户信息，合并登录信息后覆盖保存到该用户的数据库
     */
    private fun saveUserInfo(userInfo: UserInfo) {
        // Reads the last UserInfo from the database in use before the switch; if there is none,
        // the preference and database switch are skipped and nothing is saved.
        val lastUserInfo = LitePal.findLast(UserInfo::class.java)
        lastUserInfo?.let {
            AppPreferences.saveUserDataBase(userInfo.userId)
            val dataBase = LitePalDB.fromDefault(userInfo.userId)
            LitePal.use(dataBase)
            // This runs after LitePal.use, so it clears only the per-user database, which then
            // holds just the newly saved record.
            LitePal.deleteAll(UserInfo::class.java)
            userInfo.apply {
                this.loginName = it.loginName
                this.loginPwd = it.loginPwd
                this.isLogin = true
            }
            userInfo.save()
        }
    }

    private fun processResult(userInfo: UserInfo) {
        // Saves before the database is closed and tracing reinitialised, so both see the new
        // user's stored record.
        saveUserInfo(userInfo)
        //关闭数据库
        AppDatabase.closeDatabase()
        //重新初始化上报用户信息
        TraceHelper.initTraceUser()

        //保存用户设备到期时间
        MMKVUtil.saveDeadline(userInfo.cgmLastTime)
        // CLEAR_TASK only works together with NEW_TASK; here it empties the back stack so
        // MainActivity becomes its root.
        startActivity(intentFor<MainActivity>().apply { this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) }
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
