/*
 * Provides app-wide accessors: a persisted device identifier, push-token upload, the last stored
 * user record and the three IM DAOs of AppDatabase. The device id is computed once per process and
 * saved through MMKVUtil, so later launches reuse it. The user and DAO accessors query their
 * source on every call and hold nothing themselves.
 */
package com.quamelin.cdm.helper

import android.util.Log
import com.blankj.utilcode.util.EncryptUtils
import com.quamelin.cdm.entity.UserInfo
import com.quamelin.cdm.im.database.AppDatabase
import com.quamelin.cdm.im.database.ConversationDao
import com.quamelin.cdm.im.database.MessageDao
import com.quamelin.cdm.im.database.MissRangeDao
import com.quamelin.cdm.network.HmpRep
import com.quamelin.cdm.network.ResultCallback
import com.quamelin.cdm.utils.common.MMKVUtil
import com.google.gson.JsonElement
import org.litepal.LitePal
import java.util.UUID

/**
 * On first read this loads the saved id. If none exists, it MD5-hashes a random UUID into a hex
 * string and saves it, so the id stays stable across launches.
 */
val deviceUuid by lazy {
    var deviceId: String? = MMKVUtil.getDeviceID()
    if (deviceId.isNullOrEmpty()) {
        val originID = UUID.randomUUID().toString()
        deviceId = EncryptUtils.encryptMD5ToString(originID)
        MMKVUtil.saveDeviceID(deviceId)
    }
    Log.d("deviceId:", deviceId ?: "")
    deviceId ?: ""
}

/**
 * Every call posts the token, even a repeat of the same value. Success and failure are both
 * ignored.
 */
fun setPushToken(newValue: String) {
    if (newValue != null) {
        HmpRep.postHardwareInfo(newValue,
            object : ResultCallback<JsonElement>() {
                override fun onFailure(errorInfo: String) {
                }

                override fun onResponse(response: JsonElement) {
                }
            })
    }
}

fun getUserInfo(): UserInfo? {
    // Returns the most recently saved UserInfo row, or null when none is stored.
    return LitePal.findLast(UserInfo::class.java)
}

fun getMsgDao(): MessageDao {
    return AppDatabase.getDatabase().messageDao()
}

fun getConvDao(): ConversationDao {
    return AppDatabase.getDatabase().conversationDao()
}

fun getRangeDao(): MissRangeDao {
    return AppDatabase.getDatabase().messageRangeDao()
}

// Property forms of the functions above, read as values by the IM code.
val userInfo @JvmName("userInfo") get() = getUserInfo()
val msgDao @JvmName("msgDao") get() = getMsgDao()
val convDao @JvmName("convDao") get() = getConvDao()
val rangeDao @JvmName("rangeDao") get() = getRangeDao()
