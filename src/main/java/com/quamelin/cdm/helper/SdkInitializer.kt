/*
 * Startup initializer with no dependencies, so it does not wait for other initializers. One call
 * to create sets up storage, logging, the database, the crash handler and a notification channel.
 */
package com.quamelin.cdm.helper

import android.content.Context
import androidx.startup.Initializer
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV
import org.litepal.LitePal
import org.litepal.LitePalDB

class SdkInitializer : Initializer<Unit?> {

    private val channelId = "109663"
    private val channelName = "即时通讯"

    override fun create(context: Context) = initSdks(context)

    override fun dependencies(): List<Class<out Initializer<*>?>> = listOf()

    private fun initSdks(context: Context) {
        MMKV.initialize(context)
        Logger.addLogAdapter(AndroidLogAdapter())
        // LitePal must be initialized before the per-user database config below is built and
        // switched to with use.
        LitePal.initialize(context)
        val config = LitePalDB.fromDefault(AppPreferences.getUserDataBase())
        LitePal.use(config)
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance())
        //创建通知渠道
        NotificationHelper.createChannel(context, channelId, channelName)
    }
}
