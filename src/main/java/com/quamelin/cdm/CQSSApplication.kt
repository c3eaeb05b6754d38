/*
 * Tracks whether the app is in the foreground by counting started activities and keeps a weak
 * reference to the most recently resumed activity. When the count goes from 0 to 1, it starts
 * trace lifecycle tracking, tells the TCP client the app is in the foreground and clears this
 * app's notifications. When the count returns to 0, it reports the move to the background through
 * trace and TCP. Toaster and the lifecycle callbacks are set up in onCreate, and the static
 * context is stored earlier, in attachBaseContext.
 */
package com.quamelin.cdm

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import com.quamelin.cdm.im.core.NettyClient
import com.quamelin.cdm.im.message.CLIENT_ENTER_BACKGROUND
import com.quamelin.cdm.im.message.CLIENT_ENTER_FOREGROUND
import com.quamelin.cdm.im.message.TcpMessage
import com.quamelin.cdm.trace.TraceHelper
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.ref.WeakReference

class CQSSApplication : Application() {

    companion object {
        /**
         * Holds the base context passed to attachBaseContext, not the Application itself; reading
         * it before that call throws because it is lateinit.
         */
        lateinit var context: Context
        /**
         * Being weak, it does not keep a finished activity alive; it is replaced on every resume.
         */
        lateinit var topActivity: WeakReference<Activity>

        fun topAppCompatActivity(): AppCompatActivity? {
            // Gives null if the activity was collected or is not an AppCompatActivity, and throws
            // if no activity has resumed yet.
            return topActivity.get() as? AppCompatActivity
        }

        /**
         * Runs once when this class is first initialized, so every SmartRefreshLayout without its
         * own header or footer gets the classic ones.
         */
        init {
            // 全局默认的刷新头和加载尾
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // 初始化 Toast 框架
        Toaster.init(this)

        // 注册 Activity 生命周期回调
        initActivityLifecycleCallbacks()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        context = base
    }

    /**
     * 是否为主进程
     */
    private fun isMainProcess(context: Context): Boolean {
        val activityManager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val processInfoList = activityManager.runningAppProcesses
        for (processInfo in processInfoList) {
            if (processInfo.pid == Process.myPid()) {
                return context.applicationInfo.packageName == processInfo.processName
            }
        }
        return false
    }

    /**
     * 生命周期监听
     */
    private var activeActivityCount = 0
    private fun initActivityLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {

                try {
                    // Counts activities that are started but not yet stopped. When A opens B, B
                    // starts (count 2) before A stops (count 1), so no foreground or background
                    // event fires.
                    activeActivityCount++
                    if (activeActivityCount == 1) {
                        // 埋点：程序从 后台 切换到 前台（严谨地说是：第一个 Activity 启动）
                        TraceHelper.initLifecycle()
                        TraceHelper.enterForeground()

                        // TCP：通知程序进入前台
                        NettyClient.sendTcpMsg(TcpMessage.create(CLIENT_ENTER_FOREGROUND))

                        // 清除已有的通知
                        val notificationManager =
                            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                        // Removes every notification this app has posted once the user is back in
                        // the app.
                        notificationManager.cancelAll()
                    }
                } catch (e: Exception) {
                    // A failure in tracing, TCP or notifications is only printed, and the count
                    // increment above still stands.
                    e.printStackTrace()
                }
            }

            override fun onActivityResumed(activity: Activity) {
                // 动态获取 TopActivity
                topActivity = WeakReference(activity)
                // Pairs with leavePageTrace in onActivityPaused, so each page visit runs from
                // resume to pause.
                TraceHelper.enterPageTrace(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                TraceHelper.leavePageTrace(activity)
            }

            override fun onActivityStopped(activity: Activity) {
                // A count of 0 means no activity is visible any more, which is the only point that
                // is reported as going to the background.
                activeActivityCount--
                if (activeActivityCount == 0) {
                    // 埋点：程序从 前台 变为 后台（严谨地说是：最后一个 Activity 停止）
                    TraceHelper.enterBackground()

                    // TCP：通知程序进入后台
                    NettyClient.sendTcpMsg(TcpMessage.create(CLIENT_ENTER_BACKGROUND))
                }
            }

            // Left empty because only start, stop, resume and pause drive the tracking.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
