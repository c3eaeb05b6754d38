/*
 * Keeps device identifiers, download ids, a deadline and JSON records in the default MMKV store,
 * each under its own string key.
 */
package com.quamelin.cdm.utils.common

import com.quamelin.cdm.entity.UserInfo
import org.litepal.LitePal
import java.util.Date

object MMKVUtil : MMKVOwner {

    fun imDataBaseName(): String {
        // Falls back to db_im when there is no stored UserInfo, or its imUserId is null or blank.
        val imUserId = LitePal.findLast(UserInfo::class.java)?.imUserId ?: "db_im"
        return if (imUserId.isBlank()) "db_im" else imUserId
    }

    fun saveDeviceID(deviceCodeID: String) {
        kv.encode("deviceCodeID", deviceCodeID)
    }

    fun getDeviceID(): String? {
        return kv.getString("deviceCodeID", "")
    }

    fun saveDeviceCode(deviceCode: String) {
        kv.encode("deviceCode", deviceCode)
    }

    val deviceCode: String get() {
        return kv.getString("deviceCode", "") ?: ""
    }

    /**
     * The download URL itself is the key, so it shares one key space with deviceCode, deadline and
     * record codes.
     */
    fun saveDownloadId(downloadUrl: String ,downloadId: Long) {
        kv.encode(downloadUrl, downloadId)
    }

    fun getDownloadId(downloadUrl:String): Long {
        return kv.getLong(downloadUrl, 0)
    }

    fun saveDeadline(deadline: Long) {
        kv.encode("deadline", deadline)
    }

    val deadline: Date? get() {
        // A stored 0 means no deadline, so a deadline saved as epoch time 0 also reads back as
        // null.
        val value = kv.getLong("deadline", 0L)
        return if (value != 0L) Date(value) else null
    }
    fun saveRecordByCode(code: String, json: String) {
        kv.encode(code, json)
    }
    fun getRecordByCode(code: String): String? {
        return kv.getString(code, "")
    }
    fun cleanRecordByCode(code: String) {
        kv.remove(code)
    }
}
