/*
 * Main tabbed screen: five fragments sit in a ViewPager2 tied to a TabLayout, and launch or new
 * intents can pick the tab or hand a route string to RouteHelper. On create it starts the config,
 * messaging and push services and schedules an update check. For users on the CGM service with a
 * device, it runs a chain: permission request, then location, then Bluetooth, then CGM init, with
 * each settings screen re-checking on return. EventBus events recreate the screen, add the CGM
 * listeners once the SDK is ready, or force a logout. onDestroy unregisters from EventBus and
 * removes those listeners.
 */
package com.quamelin.cdm.activity

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.ActivityMainBinding
import com.quamelin.cdm.databinding.ItemTabBinding
import com.quamelin.cdm.entity.UserInfo
import com.quamelin.cdm.event.CgmSdkInitSuccess
import com.quamelin.cdm.event.RecreateMainActivity
import com.quamelin.cdm.fragment.ArchiveFragment
import com.quamelin.cdm.fragment.BaseLazyFragment
import com.quamelin.cdm.fragment.ChatFragment
import com.quamelin.cdm.fragment.HomeFragment
import com.quamelin.cdm.fragment.MineFragment
import com.quamelin.cdm.fragment.ServiceFragment
import com.quamelin.cdm.helper.ActivityCollector
import com.quamelin.cdm.helper.CgmHelper
import com.quamelin.cdm.helper.ConfigureHelper
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.getConvDao
import com.quamelin.cdm.helper.getUserInfo
import com.quamelin.cdm.helper.setPushToken
import com.quamelin.cdm.im.core.NettyClient
import com.quamelin.cdm.network.ErrorMessage
import com.quamelin.cdm.network.HmpRep
import com.quamelin.cdm.network.ResultCallback
import com.quamelin.cdm.observable.BpServiceFunObservable
import com.quamelin.cdm.push.OppoPushCallBack
import com.quamelin.cdm.trace.TraceHelper
import com.quamelin.cdm.work.UploadBgWorker
import com.quamelin.cdm.widget.update.UpdateAppDialog
import com.quamelin.cdm.widget.update.UpdateAppInfo
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import com.heytap.msp.push.HeytapPushManager
import com.hjq.toast.Toaster
import com.huawei.hms.push.HmsMessaging
import com.zenlator.cgmlib.CgmManager
import com.vivo.push.PushClient
import com.xiaomi.mipush.sdk.MiPushClient

import me.leolin.shortcutbadger.ShortcutBadger

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.alert
import org.litepal.LitePal

class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * Set only when the tab mediator builds position 1, which happens during attach in
     * initBottomTab. The unread-count observer in initListener writes to it, so initView must run
     * before initListener.
     */
    private lateinit var tvIndicator: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated first and set as content before initView, because initView and
        // changePageTab use binding.viewPager and binding.tabLayout.
        binding = ActivityMainBinding.inflate(layoutInflater)
        //设置状态栏字体颜色
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        //注册事件
        EventBus.getDefault().register(this)
        setContentView(binding.root)
        initView()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        BpServiceFunObservable.clear()
        EventBus.getDefault().unregister(this)
        // The CGM manager outlives this activity, so its listeners go with it.
        CgmManager.getInstance().removeCgmStatusChangeListener(statusListener)
        CgmManager.getInstance().removeHistoriesChangeListener(historiesListener)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent sent to the running activity is handled like the launch intent in initView.
        // getIntent is not replaced here, so checkVersion and recreate still see the original
        // intent.
        changePageTab(intent)
    }

    /**
     * Time of the last back press that showed the toast. Starting at 0 makes the first press
     * always show it. Example: presses at 10000 and 12000 ms exit, because 2000 is not above 3000.
     * Presses at 10000 and 14000 ms show the toast twice.
     */
    private var preActiveTime = 0L
    override fun onBackPressed() {
        if (System.currentTimeMillis() - preActiveTime > 3000) {
            Toaster.showShort("再按一次退出应用！")
            preActiveTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    private fun initView() {
        // The adapter and the tabs must exist before changePageTab calls setCurrentItem.
        initViewPage()
        initBottomTab()
        initComponent()
        initCgmService()
        changePageTab(intent)
    }

    private fun initComponent() {
        // All startup steps share one try. An exception in any step skips the steps after it,
        // including the delayed version check, and is only printed.
        try {
            ConfigureHelper.init()
            NettyClient.connectServer()
            // The vivo client is fetched and initialized here and turned on further below. The
            // OPPO manager is also initialized here, before its register call further below.
            val instance = PushClient.getInstance(this)
            instance.initialize()
            HeytapPushManager.init(this, true)

            //小米推送
            MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY")
            //华为推送
            HmsMessaging.getInstance(this).isAutoInitEnabled = true
            //vivo推送
            if (instance != null) {
                // The registration id is read inside the turnOnPush callback and stored through
                // setPushToken.
                instance.turnOnPush {
                    setPushToken(instance.getRegId())
                }
            }
            //oppo推送
            HeytapPushManager.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", OppoPushCallBack())

            //延迟2秒检测版本
            Handler(Looper.getMainLooper()).postDelayed({ checkVersion() }, 2000)
        } catch (e: Exception) {
            println(e.message)
            e.printStackTrace()
        }
    }

    /**
     * Indexed by tab position. It must stay in the same order as tabTexts, the adapter's fragment
     * array and the indices in changePageTab.
     */
    private val tabDrawables = listOf(R.drawable.tab_home, R.drawable.tab_chat, R.drawable.tab_archive, R.drawable.tab_service, R.drawable.tab_mine)

    private val tabTexts = listOf("首页", "咨询", "健康档案", "服务", "我的")

    private fun initViewPage() {
        // With swiping off, pages change only through tab clicks or setCurrentItem. A limit of 5
        // on each side keeps all five fragments alive once they are created.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = tabTexts.size
        binding.viewPager.adapter = MainPagerAdapter(this)
    }

    private fun initBottomTab() {
        // autoRefresh true rebuilds the tabs if the adapter changes. smoothScroll false makes tab
        // clicks jump straight to the page.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false) { tab, position ->
            val tabBinding = ItemTabBinding.inflate(layoutInflater)
            // Only the tab at position 1, the chat page, carries the unread indicator.
            if (position == 1) {
                tvIndicator = tabBinding.tvIndicator
            }
            tabBinding.ivTab.setBackgroundResource(tabDrawables[position])
            tabBinding.tvTab.text = tabTexts[position]
            tab.customView = tabBinding.root
        }.attach()
    }

    private fun initListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Dark status-bar text on every tab except position 3, the service page.
                ImmersionBar.with(this@MainActivity)
                    .statusBarDarkFont(tab.position != 3)
                    .init()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        //监听消息
        val conversationDao = getConvDao()
        // The unread-count flow is observed as LiveData tied to this activity's lifecycle, and
        // null values are skipped. Examples: 0 shows "0" but stays invisible, 42 shows "42", and
        // 150 shows "99+".
        conversationDao.queryUnreadNum().asLiveData().observe(this) {
            it?.let {
                // The launcher badge gets the raw count, not the capped text.
                ShortcutBadger.applyCount(this, it)
                tvIndicator.text = if (it < 100) "$it" else "99+"
                tvIndicator.visibility = if (it > 0) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    private fun checkVersion() {
        try {
            //只有启动才自动判断版本
            if (intent.getBooleanExtra("check", true)) {
                // The request is deferred until the activity is resumed.
                lifecycleScope.launchWhenResumed {
                    HmpRep.checkUpdate(object : ResultCallback<UpdateAppInfo>() {
                        override fun onResponse(response: UpdateAppInfo) {
                            //是否升级    是：1
                            if (response.aboutToUpdate == "1") {
                                UpdateAppDialog.newInstance(response).show(supportFragmentManager, "checkVersion")
                            }
                        }

                        override fun onFailure(errorInfo: String) {
                        }
                    })
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    private fun changePageTab(intent: Intent?) {
        // The router extra is removed after routing, so the same Intent object does not route
        // again when handled later, for example after recreate. The page extra is kept, so a
        // recreate reapplies the tab.
        if (intent != null && intent.hasExtra(PAGE_ROUTER)) {
            RouteHelper.route(this, intent.getStringExtra(PAGE_ROUTER))
            intent.removeExtra(PAGE_ROUTER)
        }
        if (intent != null && intent.hasExtra(PAGE_ARGS)) {
            // Each page id first asks its fragment to refresh, then jumps to its tab without
            // animation. An unknown id changes nothing.
            when (intent.getStringExtra(PAGE_ARGS)) {
                PAGE_HOME -> {
                    HomeFragment.refreshData(true)
                    binding.viewPager.setCurrentItem(0, false)
                }
                PAGE_CHAT -> {
                    ChatFragment.refreshData(true)
                    binding.viewPager.setCurrentItem(1, false)
                }
                PAGE_ARCHIVE -> {
                    ArchiveFragment.refreshData(true)
                    binding.viewPager.setCurrentItem(2, false)
                }

                PAGE_SERVICE -> {
                    ServiceFragment.refreshData(true)
                    binding.viewPager.setCurrentItem(3, false)
                }
                PAGE_MINE -> {
                    MineFragment.refreshData(true)
                    binding.viewPager.setCurrentItem(4, false)
                }
            }
        }
    }

    /**
     * Builds each page by calling newInstance on its class, so every listed fragment needs a
     * public no-argument constructor. The array order defines tab positions 0 to 4.
     */
    private class MainPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        private val fragments: Array<Class<out BaseLazyFragment>> = arrayOf(
            HomeFragment::class.java,
            ChatFragment::class.java,
            ArchiveFragment::class.java,
            ServiceFragment::class.java,
            MineFragment::class.java
        )

        override fun createFragment(position: Int): Fragment {
            return fragments[position].newInstance()
        }

        override fun getItemCount() = fragments.size
    }

    private fun initCgmService(){
        // Runs only when the saved user is on the CGM service and has a device. A null or empty
        // device returns before anything starts.
        if(getUserInfo()?.isOnCgmService == true){
            if(getUserInfo()?.cgmDevice.isNullOrEmpty()) return
            // Both permission launchers are passed in. Their callbacks continue the chain toward
            // startInitCgm.
            CgmHelper.requireBtPermissions(newPermissionResult, oldPermissionResult)
            val uploadBgWorker = OneTimeWorkRequest.from(UploadBgWorker::class.java)
            // REPLACE cancels any pending or running work with the name "uploadBgWorker", so at
            // most one upload job exists under that name.
            WorkManager.getInstance(this).beginUniqueWork("uploadBgWorker", ExistingWorkPolicy.REPLACE, uploadBgWorker).enqueue()
        }
    }

    /**
     * All result launchers are created as property initializers, which registers them before
     * onCreate. Launchers must be registered before the activity is started. When the user returns
     * from location settings, the result code is ignored: GPS is checked again, then Bluetooth,
     * and the chain stops quietly if GPS is still off.
     */
    internal val locationEnableResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        //重新检查后再走一遍流程
        if (CgmHelper.gpsEnabled()) {
            if (!CgmHelper.btEnabled()) {
                showBluetoothEnableDialog()
            } else {
                CgmHelper.startInitCgm(true)
            }
        }
    }

    /**
     * The Bluetooth result code is ignored. The adapter state is checked again, and CGM init
     * starts only if Bluetooth is now on.
     */
    private val bluetoothEnableResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        //重新检查后再走一遍流程
        if (CgmHelper.btEnabled()) {
            CgmHelper.startInitCgm(true)
        }
    }

    private fun showBluetoothEnableDialog() {
        bluetoothEnableResult.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }

    private fun showLocationEnableDialog() {
        alert("设备定位功能未启用，是否现在设置？", "提示") {
            negativeButton("取消") {
            }

            positiveButton("确定") {
                locationEnableResult.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }.show()
    }

    /**
     * If any requested permission is denied, the user is sent to the app-details dialog. Otherwise
     * this path goes straight to the Bluetooth check and does not check location.
     */
    private val newPermissionResult = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (it.values.contains(false)) {
            showNewPermissionDialog()
        } else {
            if (!CgmHelper.btEnabled()) {
                showBluetoothEnableDialog()
            } else {
                CgmHelper.startInitCgm(true)
            }
        }
    }

    private fun showNewPermissionDialog() {
        alert("动态血糖监测服务需要使用您的蓝牙权限，是否现在设置？", "提示") {
            negativeButton("取消") {
            }

            positiveButton("确定") {
                newDetailsSettingResult.launch(
                    Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.fromParts("package", packageName, null)
                    }
                )
            }
        }.show()
    }

    /**
     * Like newPermissionResult, but location services must be on before the Bluetooth check. A
     * denial leads to the location-permission dialog instead.
     */
    private val oldPermissionResult = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (it.values.contains(false)) {
            showOldPermissionDialog()
        } else {
            if (!CgmHelper.gpsEnabled()) {
                showLocationEnableDialog()
            } else {
                if (!CgmHelper.btEnabled()) {
                    showBluetoothEnableDialog()
                } else {
                    CgmHelper.startInitCgm(true)
                }
            }
        }
    }

    /**
     * Runs after the user returns from the app-details screen. If Bluetooth permissions are still
     * missing, the chain ends with no further prompt.
     */
    internal val newDetailsSettingResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        //重新检查后再走一遍流程
        if (CgmHelper.checkBtPermissions()) {
            if (!CgmHelper.btEnabled()) {
                showBluetoothEnableDialog()
            } else {
                CgmHelper.startInitCgm(true)
            }
        }
    }

    /**
     * Same re-check as newDetailsSettingResult, plus the location-services step before Bluetooth.
     */
    internal val oldDetailSettingResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        //重新检查后再走一遍流程
        if (CgmHelper.checkBtPermissions()) {
            if (!CgmHelper.gpsEnabled()) {
                showLocationEnableDialog()
            } else if (!CgmHelper.btEnabled()) {
                showBluetoothEnableDialog()
            } else {
                CgmHelper.startInitCgm(true)
            }
        }
    }

    private fun showOldPermissionDialog() {
        alert("动态血糖监测服务需要使用您的定位权限，是否现在设置？", "提示") {
            negativeButton("取消") {
            }

            positiveButton("确定") {
                oldDetailSettingResult.launch(
                        Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            data = Uri.fromParts("package", packageName, null)
                        }
                )
            }
        }.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReCreateEvent(event: RecreateMainActivity) {
        // The extra is written into the current intent, which recreate keeps. This stops the
        // recreated activity from showing the update check again.
        intent.putExtra("check", false)
        recreate()
    }

    private val statusListener = CgmManager.StatusListener { status ->
        if (getUserInfo()?.isLogin == true && getUserInfo()?.cgmDevice != "" && status != null && status.state == 4) {
            startActivity(Intent(this, DeviceChangeActivity::class.java))
        }
    }

    /**
     * Every history change from the CGM manager schedules a new upload and replaces any earlier
     * one under the same unique name.
     */
    private val historiesListener = CgmManager.HistoriesChangeListener {
        val uploadBgWorker = OneTimeWorkRequest.from(UploadBgWorker::class.java)
        WorkManager.getInstance(this).beginUniqueWork("uploadBgWorker", ExistingWorkPolicy.REPLACE, uploadBgWorker).enqueue()
    }

    //SDK初始化成功后才走连接CGM 设备流程
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInitSuccessEvent(event: CgmSdkInitSuccess) {
        // These are the only registrations of the two listeners. onDestroy removes them from the
        // long-lived CGM manager.
        CgmManager.getInstance().addCgmStatusChangeListener(statusListener)
        CgmManager.getInstance().addHistoriesChangeListener(historiesListener)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ErrorMessage) {
        // Codes 1000 and 2000 run the same steps and differ only in the trace id they record. Code
        // 1200 skips the toast, the trace and the saved status, and goes straight to login. Code
        // 2001 shows the server message. Any other code is ignored.
        when (event.errorCode) {
            1000 -> {
                //显示登陆异常的提示
                val json = JsonObject().apply { addProperty("time", System.currentTimeMillis()) }
                Toaster.showShort("您的账号在另一台设备登录，请确认是否本人操作！")
                //记录日志
                TraceHelper.recordAndUpload("58", json)
                //修改保存的登录状态为退出状态
                LitePal.findLast(UserInfo::class.java).saveLoginStatus(false)
                startActivity(Intent(this, LoginActivity::class.java))
                // The login activity is started before the collector finishes the existing
                // activities, and the messaging connection is closed last.
                ActivityCollector.finishAllActivity()
                NettyClient.disConnect()
            }
            1200 -> {
                startActivity(Intent(this, LoginActivity::class.java))
                ActivityCollector.finishAllActivity()
                NettyClient.disConnect()
            }
            2000 -> {
                //显示登陆异常的提示
                val json = JsonObject().apply { addProperty("time", System.currentTimeMillis()) }
                Toaster.showShort("您的账号在另一台设备登录，请确认是否本人操作！")
                //记录日志
                TraceHelper.recordAndUpload("57", json)
                //修改保存的登录状态为退出状态
                LitePal.findLast(UserInfo::class.java).saveLoginStatus(false)
                startActivity(Intent(this, LoginActivity::class.java))
                ActivityCollector.finishAllActivity()
                NettyClient.disConnect()
            }
            2001 -> {
                Toaster.showShort(event.errorMsg)
            }
        }
    }

    /**
     * These extra keys and page ids are read by changePageTab. getPageIntent sets the page extra,
     * and getRouteIntent sets the router extra.
     */
    companion object {
        const val PAGE_ARGS = "page"
        const val PAGE_ROUTER = "router"
        const val PAGE_HOME = "home"
        const val PAGE_CHAT = "chat"
        const val PAGE_ARCHIVE = "archive"
        const val PAGE_SERVICE = "service"
        const val PAGE_MINE = "mine"

        @JvmStatic
        fun getPageIntent(context: Context, pageId: String): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(PAGE_ARGS, pageId)
            return intent
        }

        @JvmStatic
        fun getRouteIntent(context: Context, params: String): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(PAGE_ROUTER, params)
            return intent
        }
    }
}
