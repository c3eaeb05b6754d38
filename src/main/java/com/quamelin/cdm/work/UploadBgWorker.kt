/*
 * Uploads glucose history from the CGM device to the server in windows of at most four days.
 * doWork finds the device's stored data range and starts from the saved deadline when there is
 * one, so uploads resume where the last one stopped. uploadCgmData calls itself repeatedly. It
 * fetches one window, skips empty windows, posts the readings with the stored login, saves the
 * server's last_time as the new deadline, and continues only while the server reports need_push.
 * Any exception makes the work fail.
 */
package com.quamelin.cdm.work

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.entity.UserInfo
import com.quamelin.cdm.helper.getUserInfo
import com.quamelin.cdm.network.OkHttpManager
import com.quamelin.cdm.utils.common.MMKVUtil
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.zenlator.cgmlib.CgmManager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.min

import org.litepal.LitePal

class UploadBgWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    /**
     * Four days in milliseconds: 345,600,000.
     */
    private val timeInterval = 4L * 24 * 60 * 60 * 1000//间隔长度
    private var dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    override fun doWork(): Result {
        return try {
            val deviceSn = getUserInfo()?.cgmDevice
            if (deviceSn.isNullOrEmpty()) return Result.failure()
            val glucoseDateRange = CgmManager.getInstance().glucoseDateRange
            // A date that fails to parse falls back to the current time.
            val startDate = dateFormat.parse(glucoseDateRange[0]) ?: Date()
            val stopDate = dateFormat.parse(glucoseDateRange[1]) ?: Date()
            val startTime = MMKVUtil.deadline ?: startDate
            uploadCgmData(
                getUserInfo()?.cgmDevice!!,
                startTime,
                stopDate
            )
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    private fun uploadCgmData(deviceSn: String, startDate: Date?, stopDate: Date?) {
        if (startDate == null || stopDate == null) return
        // Equal start and stop times also end the upload.
        if (!stopDate.after(startDate)) {
            //结束时间须晚于开始时间
            return
        }
        //每次传输时间间隔最大为4天
        val nextDate = Date(
            min(startDate.time + timeInterval, stopDate.time)
        )
        val result = CgmManager.getInstance().getHistory(deviceSn, startDate, nextDate)
        // An empty window moves on without a network call; each one adds a level of recursion.
        if (result.listGlucose.isNullOrEmpty()) {
            uploadCgmData(deviceSn, nextDate, stopDate)
            return
        } else {
            val glucoseJson = GsonUtils.toJson(result.listGlucose)
            val updateGluDataJson = JsonObject()
            // The list is added as a JSON string under "lists", not as a nested array.
            updateGluDataJson.addProperty("lists", glucoseJson)
            //参数数据
            val userInfo = LitePal.findLast(UserInfo::class.java)
            // With no stored user, nothing is posted, the result is null and the recursion stops.
            val glucoseUpload = userInfo?.let {
                updateGluDataJson.addProperty("username", it.loginName)
                updateGluDataJson.addProperty("token", it.token)
                OkHttpManager.getInstance().postJsonSync(
                    "https://www.cdm.example/cdm/index.php?option=com_apiv5&view=appdkd&task=updateGluDynamicData",
                    updateGluDataJson, GlucoseUpload::class.java
                )
            } as GlucoseUpload?
            glucoseUpload?.let {
                // last_time is multiplied by 1000, turning seconds into milliseconds.
                MMKVUtil.saveDeadline(it.lastTime * 1000)
                if (it.needPush) {
                    // Continues from the saved deadline, not from nextDate. If need_push is false,
                    // the upload stops even before stopDate.
                    uploadCgmData(deviceSn, MMKVUtil.deadline, stopDate)
                }
            }
        }
    }

    /**
     * Response body mapped by Gson; the private setters leave its fields to deserialization.
     */
    private class GlucoseUpload {
        @SerializedName("last_time")
        var lastTime: Long = 0
            private set

        @SerializedName("need_push")
        var needPush = false
            private set
    }
}
