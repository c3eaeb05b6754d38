/*
 * Stores any model as a JSON string in MMKV under a code key, and reads it back through a reified
 * Gson lookup.
 */
package com.quamelin.cdm.helper

import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.utils.common.MMKVUtil

object RecordManager {

    fun cleanLocalRecord(code: String) {
        MMKVUtil.cleanRecordByCode(code)
    }

    fun <T> saveRecordModel(code: String, model: T?) {
        // A null model stores an empty string instead of removing the key.
        if (model == null) {
            MMKVUtil.saveRecordByCode(code, "")
        } else {
            val modelStr = GsonUtils.toJson(model)
            MMKVUtil.saveRecordByCode(code, modelStr)
        }
    }

    /**
     * Inline with reified T so T::class.java is available. An absent record or a parse exception
     * yields null, and the exception is only printed.
     */
    inline fun <reified T> getRecordModel(code: String): T? {
        val rawString = MMKVUtil.getRecordByCode(code)
        var model: T? = null
        try {
            if (rawString != null) {
                model = GsonUtils.fromJson(rawString, T::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return model
    }
}
