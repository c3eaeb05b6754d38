/*
 * Keeps one in-progress joints record, restored from local storage under the key "joints" or
 * created new, and the pain and swell selections derived from it. Every other method reads the
 * record through getJointsRecord, so any call loads it first. Changes are saved through
 * RecordManager, and cleanLocalRecord resets the record.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.entity.JointsRecord
import com.quamelin.cdm.helper.RecordManager
import com.quamelin.cdm.utils.common.MMKVUtil

class RecordJointsViewModel(var params: VideoParams?) : BaseViewModel() {
    private val jointsRecord = MutableLiveData<JointsRecord>()
    private val selectPains = MutableLiveData<Int?>()
    private val selectSwells = MutableLiveData<Int?>()
    fun getSelectPains(): MutableLiveData<Int?> {
        if (selectPains.value == null) {
            selectPains.value = getJointsRecord().value?.countPain()
        }
        return selectPains
    }

    fun getSelectSwells(): MutableLiveData<Int?> {
        if (selectSwells.value == null) {
            selectSwells.value = getJointsRecord().value?.countSwell()
        }
        return selectSwells
    }

    fun getJointsRecord(): MutableLiveData<JointsRecord> {
        if (jointsRecord.value == null) {
            val tsTemp = (System.currentTimeMillis() / 1000).toString()
            // Restore a locally saved record, or start a new one
            val recordByCode = MMKVUtil.getRecordByCode("joints")
            var record: JointsRecord? = null
            if (recordByCode != null) {
                try {
                    record = GsonUtils.fromJson(recordByCode, JointsRecord::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            jointsRecord.value = record
                ?: JointsRecord(
                    JointsRecord.RecordData(tsTemp)
                )
        }
        return jointsRecord
    }

    fun saveCurrentStep(step: String) {
        val value = getJointsRecord().value
        value?.data?.current_step = step
        RecordManager.saveRecordModel("joints", value)
    }

    fun saveJointsRecord() {
        RecordManager.saveRecordModel("joints", getJointsRecord().value)
    }

    fun cleanLocalRecord() {
        RecordManager.cleanLocalRecord("joints")
        // postValue applies later on the main thread, so a getJointsRecord call right after this
        // can still see the old record.
        jointsRecord.postValue(null)
        selectPains.postValue(0)
        selectSwells.postValue(0)
    }

    // Step "0" means the record has not been started
    fun hasLocalRecord(): Boolean {
        val data = getJointsRecord().value
        val current_step = data?.data?.current_step
        // A null record or step also counts as a local record, since only the exact string "0"
        // returns false.
        return current_step != "0"
    }
}
