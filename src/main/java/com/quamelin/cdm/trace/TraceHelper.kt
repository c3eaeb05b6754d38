/*
 * Collects trace events for app lifecycle, page visits and clicks, and sends them in batches to a
 * remote tracking endpoint. Each public trace method maps an Activity or Fragment to a page id,
 * builds a small payload and wraps it in the shared envelope from getTraceEvent. It then hands the
 * result to the private recordAndUpload. That method runs on one background thread and saves each
 * event as its own file in the trace directory. It posts up to ten of the oldest files when asked
 * to upload now or when more than nine are waiting, and deletes them only after the server answers
 * with code 200, so unsent events stay for later batches. The sequence counter and lifecycle
 * identifier are shared by all events and reset by initLifecycle.
 */
package com.quamelin.cdm.trace

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.activity.AboutCompanyActivity
import com.quamelin.cdm.activity.AppointDoctorActivity
import com.quamelin.cdm.activity.BgPaymentInfoActivity
import com.quamelin.cdm.activity.BgServiceMainActivity
import com.quamelin.cdm.activity.BgServicePkgActivity
import com.quamelin.cdm.activity.BigPictureActivity
import com.quamelin.cdm.activity.BpPaymentInfoActivity
import com.quamelin.cdm.activity.BpTranscriptActivity
import com.quamelin.cdm.activity.CancelAccountActivity
import com.quamelin.cdm.activity.ChatRoomActivity
import com.quamelin.cdm.activity.ComQAListActivity
import com.quamelin.cdm.activity.ConsultShowActivity
import com.quamelin.cdm.activity.DataCalibrateActivity
import com.quamelin.cdm.activity.DeviceActivateActivity
import com.quamelin.cdm.activity.DeviceArrivedActivity
import com.quamelin.cdm.activity.DeviceStatusActivity
import com.quamelin.cdm.activity.DeviceTransportActivity
import com.quamelin.cdm.activity.DiagnosisDetailActivity
import com.quamelin.cdm.activity.DoctorAdviceActivity
import com.quamelin.cdm.activity.DoctorTeamActivity
import com.quamelin.cdm.activity.DrugHistoryActivity
import com.quamelin.cdm.activity.DrugManageActivity
import com.quamelin.cdm.activity.ExchangeFailedActivity
import com.quamelin.cdm.activity.ExchangeSuccessActivity
import com.quamelin.cdm.activity.FeedBackActivity
import com.quamelin.cdm.activity.HealthAssessmentActivity
import com.quamelin.cdm.activity.HealthEduStudyActivity
import com.quamelin.cdm.activity.HealthEduSubjectActivity
import com.quamelin.cdm.activity.HealthEduVideoActivity
import com.quamelin.cdm.activity.HealthSubjectListActivity
import com.quamelin.cdm.activity.HealthSurveyActivity
import com.quamelin.cdm.activity.HealthTestActivity
import com.quamelin.cdm.activity.LoginActivity
import com.quamelin.cdm.activity.LogisticsInfoActivity
import com.quamelin.cdm.activity.MedicalExplainActivity
import com.quamelin.cdm.activity.MedicalInfoActivity
import com.quamelin.cdm.activity.ModifyFontSizeActivity
import com.quamelin.cdm.activity.ModifyPwdActivity
import com.quamelin.cdm.activity.MyDeviceActivity
import com.quamelin.cdm.activity.MyOrderActivity
import com.quamelin.cdm.activity.MyOrderDetailActivity
import com.quamelin.cdm.activity.MyTranscriptActivity
import com.quamelin.cdm.activity.NutMealCustomizeActivity
import com.quamelin.cdm.activity.NutSelectMaterialActivity
import com.quamelin.cdm.activity.NutSysMealDetailActivity
import com.quamelin.cdm.activity.NutritionManageActivity
import com.quamelin.cdm.activity.PayQuestionActivity
import com.quamelin.cdm.activity.PaySuccessActivity
import com.quamelin.cdm.activity.PerDiaCommentActivity
import com.quamelin.cdm.activity.PerDiaPreviewActivity
import com.quamelin.cdm.activity.PerDiaRecordActivity
import com.quamelin.cdm.activity.PerDiaScheduleActivity
import com.quamelin.cdm.activity.PointsExchangeActivity
import com.quamelin.cdm.activity.PointsOfflineActivity
import com.quamelin.cdm.activity.PointsOnlineActivity
import com.quamelin.cdm.activity.PointsRedeemActivity
import com.quamelin.cdm.activity.PointsTodayActivity
import com.quamelin.cdm.activity.ProductIntroduceActivity
import com.quamelin.cdm.activity.RecordBloodGluActivity
import com.quamelin.cdm.activity.RecordBloodPreActivity
import com.quamelin.cdm.activity.RecordBmiActivity
import com.quamelin.cdm.activity.RecordDietActivity
import com.quamelin.cdm.activity.RecordDrugActivity
import com.quamelin.cdm.activity.RecordDrugFollowActivity
import com.quamelin.cdm.activity.RecordHeartRateActivity
import com.quamelin.cdm.activity.RecordIndicatorsActivity
import com.quamelin.cdm.activity.RecordPulseActivity
import com.quamelin.cdm.activity.RecordRespiratoryActivity
import com.quamelin.cdm.activity.RecordSportActivity
import com.quamelin.cdm.activity.RecordTemperatureActivity
import com.quamelin.cdm.activity.RecordUrineOutActivity
import com.quamelin.cdm.activity.RecordWaistActivity
import com.quamelin.cdm.activity.RemindSettingActivity
import com.quamelin.cdm.activity.RenalSearchActivity
import com.quamelin.cdm.activity.ResetPwdActivity
import com.quamelin.cdm.activity.ServiceBindActivity
import com.quamelin.cdm.activity.SignUpActivity
import com.quamelin.cdm.activity.StartUpActivity
import com.quamelin.cdm.activity.SystemSettingActivity
import com.quamelin.cdm.activity.TaskSettingActivity
import com.quamelin.cdm.activity.VerifyAccountActivity
import com.quamelin.cdm.activity.VerifyIdCodeActivity
import com.quamelin.cdm.activity.VerifySmsCodeActivity
import com.quamelin.cdm.activity.WebActivity
import com.quamelin.cdm.entity.UserInfo
import com.quamelin.cdm.fragment.ArchiveFragment
import com.quamelin.cdm.fragment.ChatFragment
import com.quamelin.cdm.fragment.HomeFragment
import com.quamelin.cdm.fragment.JointsStep1Fragment
import com.quamelin.cdm.fragment.JointsStep2Fragment
import com.quamelin.cdm.fragment.JointsStep3Fragment
import com.quamelin.cdm.fragment.JointsStep4Fragment
import com.quamelin.cdm.fragment.MineFragment
import com.quamelin.cdm.fragment.NutCustomizeFragment
import com.quamelin.cdm.fragment.NutRecommendFragment
import com.quamelin.cdm.fragment.ServiceFragment
import com.quamelin.cdm.im.database.Message
import com.quamelin.cdm.network.OkHttpManager
import com.quamelin.cdm.utils.common.MobilUtil
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.jvm.JvmStatic
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.litepal.LitePal

object TraceHelper {

    /**
     * Sequence number written as "no" into each envelope. It is incremented on the calling thread
     * when the envelope is built, not when the event is stored, and reset to 1 by initLifecycle.
     */
    private var traceNumber = 1
    /**
     * Cached device hash. It stays empty until an envelope is built while userInfo is non-null,
     * and after that it is kept for the rest of the process, even across initTraceUser.
     */
    private var equipUUID = ""
    /**
     * Lifecycle identifier shared by every event until initLifecycle replaces it. If it is still
     * empty when an envelope is built, getIdentifier fills it.
     */
    private var identifier = ""
    /**
     * Last stored user, read when the object is first used. While it is null, envelopes carry an
     * empty user object and no device hash.
     */
    private var userInfo: UserInfo? = LitePal.findLast(UserInfo::class.java)
    /**
     * Pending-event directory: each unsent event lives here as one file, and the number of files
     * decides when a batch is sent.
     */
    private val traceFileDir = MobilUtil.getDiskFileDir("trace")
    /**
     * One thread runs each queued task in turn, so writing, listing, uploading and deleting trace
     * files never overlap between two events.
     */
    private val threadExecutor = Executors.newSingleThreadExecutor()
    private val mediaType = "application/json;charset=utf-8".toMediaType()
    /**
     * Shared client; requests on it are made synchronously inside the executor task.
     */
    private val okHttpClient = OkHttpManager.getInstance().okHttpClient

    /**
     * Re-reads the last stored UserInfo so that envelopes built afterwards carry it. equipUUID is
     * not cleared here, so a hash computed earlier is kept.
     */
    @JvmStatic
    fun initTraceUser() {
        userInfo = LitePal.findLast(UserInfo::class.java)
    }

    /**
     * Starts a new lifecycle: the counter restarts at 1 and the identifier becomes the MD5 hex of
     * the current millisecond time. Events of one lifecycle therefore share an identifier and are
     * numbered from 1.
     */
    @JvmStatic
    fun initLifecycle() {
        traceNumber = 1
        identifier = EncryptUtils.encryptMD5ToString(System.currentTimeMillis().toString())
    }

    /**
     * Returns the current identifier. If none is set yet, it returns a fresh hash without storing
     * it, so two calls made before initLifecycle or any event can return different values.
     */
    @JvmStatic
    fun getLifecycleId(): String {
        return identifier.ifEmpty {
            EncryptUtils.encryptMD5ToString(System.currentTimeMillis().toString())
        }
    }

    /**
     * Sent with the upload-now flag, so pending files are posted (up to ten) no matter how many
     * are waiting.
     */
    @JvmStatic
    fun enterForeground() {
        val traceJson = JSONObject().apply {
            put("app_version", "5.4.7")
        }.toString()
        val traceEvent = getTraceEvent()
        traceEvent.put("special_event_id", "1")
        traceEvent.put("special_event_payload", traceJson)
        recordAndUpload(traceEvent, true)
    }

    /**
     * Mirrors enterForeground with event id 2. The upload-now flag flushes pending files here too.
     */
    @JvmStatic
    fun enterBackground() {
        val traceJson = JSONObject().apply {
            put("app_version", "5.4.7")
        }.toString()
        val traceEvent = getTraceEvent()
        traceEvent.put("special_event_id", "2")
        traceEvent.put("special_event_payload", traceJson)
        recordAndUpload(traceEvent, true)
    }

    /**
     * Records a page-enter event for fragments that have a page id. It stamps enterTime into the
     * fragment's arguments in every case, so leavePageTrace can later compute the stay.
     */
    @JvmStatic
    fun enterPageTrace(fragment: Fragment) {
        val pageId = getPageId(fragment)
        if (pageId.isNotEmpty()) {
            val traceJson = JSONObject().apply {
                put("page_id", pageId)
            }.toString()
            val traceEvent = getTraceEvent()
            traceEvent.put("special_event_id", "3")
            traceEvent.put("special_event_payload", traceJson)
            recordAndUpload(traceEvent)
        }
        // A Bundle is created only when none exists and the state is not yet saved, because
        // Fragment.setArguments is rejected after the state is saved. In that case no enterTime is
        // stored, and the leave event reports enter as 0.
        if (fragment.arguments == null && !fragment.isStateSaved) {
            fragment.arguments = Bundle()
        }
        // The stamp is written even for fragments without a page id. Each call overwrites it, so
        // the stay is measured from the most recent enter.
        fragment.arguments?.putLong("enterTime", System.currentTimeMillis())
    }

    /**
     * Activity variant. WebActivity pages also send their URL, and enterTime is stored as an extra
     * on the activity's own intent.
     */
    @JvmStatic
    fun enterPageTrace(activity: Activity) {
        val pageId = getPageId(activity)
        if (pageId.isNotEmpty()) {
            val traceJson = JSONObject().apply {
                put("page_id", pageId)
                if (activity is WebActivity) {
                    put("url", activity.pageUrl)
                }
            }.toString()
            val traceEvent = getTraceEvent()
            traceEvent.put("special_event_id", "3")
            traceEvent.put("special_event_payload", traceJson)
            recordAndUpload(traceEvent)
        }
        activity.intent.putExtra("enterTime", System.currentTimeMillis())
    }

    /**
     * Reports the stay on a fragment page. residence_time is leave minus the enterTime stored by
     * enterPageTrace: enter 10000 and leave 13500 give 3500 ms.
     */
    @JvmStatic
    fun leavePageTrace(fragment: Fragment) {
        val pageId = getPageId(fragment)
        if (pageId.isNotEmpty()) {
            // Missing arguments or a missing stamp fall back to 0. residence_time then equals the
            // whole current epoch time in milliseconds.
            val enterTime = fragment.arguments?.getLong("enterTime", 0L) ?: 0L
            val leaveTime = System.currentTimeMillis()
            val traceJson = JSONObject().apply {
                put("page_id", pageId)
                put("enter", enterTime)
                put("leave", leaveTime)
                put("residence_time", leaveTime - enterTime)
            }.toString()
            val traceEvent = getTraceEvent()
            traceEvent.put("special_event_id", "4")
            traceEvent.put("special_event_payload", traceJson)
            recordAndUpload(traceEvent)
        }
    }

    /**
     * Activity counterpart. It reads enterTime back from the intent extra with 0 as the default,
     * and WebActivity pages add their URL.
     */
    @JvmStatic
    fun leavePageTrace(activity: Activity) {
        val pageId = getPageId(activity)
        if (pageId.isNotEmpty()) {
            val enterTime = activity.intent.getLongExtra("enterTime", 0L)
            val leaveTime = System.currentTimeMillis()
            val traceJson = JSONObject().apply {
                put("page_id", pageId)
                put("enter", enterTime)
                put("leave", leaveTime)
                put("residence_time", leaveTime - enterTime)
                if (activity is WebActivity) {
                    put("url", activity.pageUrl)
                }
            }.toString()
            val traceEvent = getTraceEvent()
            traceEvent.put("special_event_id", "4")
            traceEvent.put("special_event_payload", traceJson)
            recordAndUpload(traceEvent)
        }
    }

    /**
     * The page id comes from the caller instead of getPageId, so any string is accepted. Null,
     * empty or whitespace-only ids produce no event. The event id is fixed at 112.
     */
    @JvmStatic
    @JvmOverloads
    fun dynamicClickTrace(pageId: String?, itemId: String? = "") {
        if (!pageId.isNullOrBlank()) {
            val traceJson = JSONObject().apply {
                put("page_id", pageId)
                // Android's JSONObject.put removes a key whose value is null, so a null itemId
                // leaves item_id out of the payload.
                put("item_id", itemId)
            }.toString()
            val traceEvent = getTraceEvent()
            traceEvent.put("special_event_id", "112")
            traceEvent.put("special_event_payload", traceJson)
            recordAndUpload(traceEvent)
        }
    }

    /**
     * Button click on an activity page. An unlisted or null activity gives an empty page id, and
     * nothing is recorded. If buttonId is omitted, button_id is sent as an empty string.
     */
    @JvmStatic
    @JvmOverloads
    fun normalClickTrace(activity: Activity?, buttonId: String? = "") {
        val pageId = getPageId(activity)
        if (pageId.isNotEmpty()) {
            val traceJson = JSONObject().apply {
                put("page_id", pageId)
                put("button_id", buttonId)
            }.toString()
            val traceEvent = getTraceEvent()
            traceEvent.put("special_event_id", "5")
            traceEvent.put("special_event_payload", traceJson)
            recordAndUpload(traceEvent)
        }
    }

    /**
     * Fragment version of normalClickTrace, with the same skip and default rules.
     */
    @JvmStatic
    @JvmOverloads
    fun normalClickTrace(fragment: Fragment?, buttonId: String? = "") {
        val pageId = getPageId(fragment)
        if (pageId.isNotEmpty()) {
            val traceJson = JSONObject().apply {
                put("page_id", pageId)
                put("button_id", buttonId)
            }.toString()
            val traceEvent = getTraceEvent()
            traceEvent.put("special_event_id", "5")
            traceEvent.put("special_event_payload", traceJson)
            recordAndUpload(traceEvent)
        }
    }

    /**
     * The caller chooses the event id. With the default empty eventId the event is still stored,
     * carrying an empty special_event_id.
     */
    @JvmStatic
    @JvmOverloads
    fun itemClickTrace(activity: Activity?, eventId: String? = "", itemId: String? = "") {
        val pageId = getPageId(activity)
        if (pageId.isNotEmpty()) {
            val traceJson = JSONObject().apply {
                put("page_id", pageId)
                put("item_id", itemId)
            }.toString()
            val traceEvent = getTraceEvent()
            traceEvent.put("special_event_id", eventId)
            traceEvent.put("special_event_payload", traceJson)
            recordAndUpload(traceEvent)
        }
    }

    /**
     * Fragment version of itemClickTrace, with the same rules.
     */
    @JvmStatic
    @JvmOverloads
    fun itemClickTrace(fragment: Fragment?, eventId: String? = "", itemId: String? = "") {
        val pageId = getPageId(fragment)
        if (pageId.isNotEmpty()) {
            val traceJson = JSONObject().apply {
                put("page_id", pageId)
                put("item_id", itemId)
            }.toString()
            val traceEvent = getTraceEvent()
            traceEvent.put("special_event_id", eventId)
            traceEvent.put("special_event_payload", traceJson)
            recordAndUpload(traceEvent)
        }
    }

    /**
     * Relays an event from web content. event_id and special_event_payload are copied from the
     * given JSON text into a native envelope.
     */
    @JvmStatic
    fun webEventTrace(recordJson: String) {
        try {
            val jsonObject = JSONObject(recordJson)
            // Indexing with [] throws when a key is missing, and malformed text throws in the
            // constructor. In either case the catch below drops the event before anything is
            // queued.
            val eventId = jsonObject["event_id"]
            val payload = jsonObject["special_event_payload"]
            val traceEvent = getTraceEvent()
            traceEvent.put("special_event_id", eventId)
            // The payload is stored as its string form, the same way native events store their
            // payloads as JSON strings.
            traceEvent.put("special_event_payload", payload.toString())
            recordAndUpload(traceEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs a click on a chat Message with its htmlOpenUrl, msgId and convId under event id 35.
     * Pages without an id are skipped.
     */
    @JvmStatic
    fun netMsgClickTrace(activity: Activity, message: Message) {
        val pageId = getPageId(activity)
        if (pageId.isNotEmpty()) {
            val traceJson = JSONObject().apply {
                put("page_id", pageId)
                put("url", message.htmlOpenUrl)
                put("message_id", message.msgId)
                put("conversation_id", message.convId)
            }.toString()
            val traceEvent = getTraceEvent()
            traceEvent.put("special_event_id", "35")
            traceEvent.put("special_event_payload", traceJson)
            recordAndUpload(traceEvent)
        }
    }

    /**
     * Records event 56 with the message and conversation ids passed in. Nothing is sent when the
     * activity has no page id.
     */
    @JvmStatic
    fun scanImageTrace(activity: Activity, msgId: String, convId: Int) {
        val pageId = getPageId(activity)
        if (pageId.isNotEmpty()) {
            val traceJson = JSONObject().apply {
                put("page_id", pageId)
                put("message_id", msgId)
                put("conversation_id", convId)
            }.toString()
            val traceEvent = getTraceEvent()
            traceEvent.put("special_event_id", "56")
            traceEvent.put("special_event_payload", traceJson)
            recordAndUpload(traceEvent)
        }
    }

    /**
     * Same shape as scanImageTrace plus the tapped url, under event id 55.
     */
    @JvmStatic
    fun imTextClickTrace(activity: Activity, url: String, msgId: String, convId: Int) {
        val pageId = getPageId(activity)
        if (pageId.isNotEmpty()) {
            val traceJson = JSONObject().apply {
                put("url", url)
                put("page_id", pageId)
                put("message_id", msgId)
                put("conversation_id", convId)
            }.toString()
            val traceEvent = getTraceEvent()
            traceEvent.put("special_event_id", "55")
            traceEvent.put("special_event_payload", traceJson)
            recordAndUpload(traceEvent)
        }
    }

    /**
     * Public entry for any event id. The payload is put as given, so a JSONObject stays nested
     * instead of becoming a string, and a null payload leaves the key out. Values that put
     * rejects, such as NaN, are caught and printed, and the event is dropped.
     */
    @JvmStatic
    @JvmOverloads
    fun recordAndUpload(eventId: String, specialPayload: Any? = null) {
        try {
            val traceJson = getTraceEvent()
            traceJson.put("special_event_id", eventId)
            traceJson.put("special_event_payload", specialPayload)
            recordAndUpload(traceJson)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Whole seconds since the epoch as text, with the remainder dropped: 1234567 ms gives "1234".
     */
    private fun getEventTime(): String {
        return (System.currentTimeMillis() / 1000).toString()
    }

    /**
     * A fresh random hash for every envelope, unlike identifier and equip_uuid, which repeat
     * across events.
     */
    private fun getDataUUID(): String {
        return EncryptUtils.encryptMD5ToString(UUID.randomUUID().toString())
    }

    /**
     * Hash of the Android ID, computed only once a user is known. Before that it returns an empty
     * string, and the next call tries again.
     */
    private fun getEquipUUID(): String {
        if (equipUUID.isBlank() && userInfo != null) {
            equipUUID = EncryptUtils.encryptMD5ToString(DeviceUtils.getAndroidID())
        }
        return equipUUID
    }

    /**
     * Like getLifecycleId, but the generated value is stored, so later events reuse it until
     * initLifecycle runs.
     */
    private fun getIdentifier(): String {
        if (identifier.isBlank()) {
            identifier = EncryptUtils.encryptMD5ToString(System.currentTimeMillis().toString())
        }
        return identifier
    }

    /**
     * Returns an empty object when userInfo is null. Otherwise it copies the stored user's profile
     * fields under fixed keys.
     */
    private fun getTraceUser(): JSONObject {
        val traceUser = JSONObject()
        userInfo?.apply {
            traceUser.put("age", age)
            traceUser.put("gender", gender)
            traceUser.put("open_id", openId)
            traceUser.put("reg_time", regTime)
            traceUser.put("location", location)
            traceUser.put("hospital", hospital)
            traceUser.put("username", loginName)
            traceUser.put("ckd_stage", ckdStage)
        }
        return traceUser
    }

    /**
     * Builds the envelope shared by every event. It runs on the caller's thread, so the number,
     * time and identifiers are fixed when the event happens, not when the background task writes
     * it.
     */
    private fun getTraceEvent(): JSONObject {
        val traceEvent = JSONObject()
        // Post-increment: the first event after initLifecycle gets no 1, and the next gets 2.
        traceEvent.put("no", traceNumber++)
        traceEvent.put("user", getTraceUser())
        traceEvent.put("identifier", getIdentifier())
        traceEvent.put("equip_uuid", getEquipUUID())
        traceEvent.put("data_identifier", getDataUUID())
        traceEvent.put("operation_time", getEventTime())
        traceEvent.put("device_manufacturer_code", DeviceUtils.getManufacturer())
        traceEvent.put("device_os", "android${DeviceUtils.getSDKVersionName()}")
        traceEvent.put("app_version", "5.4.7")
        traceEvent.put("tracking_version", "7")
        return traceEvent
    }

    /**
     * Queues the event and returns at once. The file write and any upload run later on the single
     * background thread, and failures there show up only as printed stack traces.
     */
    @JvmStatic
    @JvmOverloads
    private fun recordAndUpload(traceInfo: JSONObject, isUploadNow: Boolean = false) {
        threadExecutor.execute {
            try {
                // Record current trace event
                val traceFile = File(traceFileDir, "${UUID.randomUUID()}.txt")
                // The random name keeps events from overwriting each other. Order is rebuilt later
                // from the files' modification times.
                MobilUtil.writeString(traceFile, traceInfo.toString())
                // Listing happens after the write, so the new event is counted. listFiles returns
                // null when the directory cannot be read, and the task then stops without
                // uploading.
                val traceFiles = traceFileDir.listFiles() ?: return@execute
                // Check trace files to upload to tracking center
                if (isUploadNow || traceFiles.size > 9) {
                    // With nine files waiting, the tenth write makes the size 10, which passes the
                    // > 9 test and starts a batch. isUploadNow starts a batch even for a single
                    // file.
                    val traceArray = JSONArray()
                    val traceBatchJson = JSONObject()
                    traceBatchJson.put("batch", traceArray)
                    // Sorting oldest first means events go out roughly in the order they were
                    // written, and newer ones wait for a later batch.
                    traceFiles.sortBy { it.lastModified() }
                    // At most the ten oldest files go into one batch
                    val uploadList = traceFiles.take(10)
                    // For example, 14 waiting files send the 10 oldest, and the other 4 stay until
                    // the next trigger.
                    for (file in uploadList) {
                        // A file that does not parse as JSON can never be sent, so it is removed
                        // and the rest of the batch goes on.
                        val traceObj = try {
                            // Each file is parsed back into an object so the batch holds nested
                            // JSON rather than quoted strings.
                            JSONObject(MobilUtil.readString(file))
                        } catch (e: JSONException) {
                            FileUtils.delete(file)
                            continue
                        }
                        traceArray.put(traceObj)
                    }
                    // Upload trace event to tracking center
                    val json = traceBatchJson.toString()
                    // The batch is posted even when it is empty because every chosen file failed
                    // to parse.
                    val body = json.toRequestBody(mediaType)
                    val request = Request.Builder()
                        .url("https://trace.example/api/logs").post(body)
                        .addHeader("Accept", "application/json")
                        .build()
                    // The synchronous call is allowed here because it runs on the executor thread.
                    // A network failure throws into the outer catch and leaves all files in place
                    // for a later batch.
                    val response = okHttpClient.newCall(request).execute()
                    // Success is judged by the code field parsed from the body, not by the HTTP
                    // status. Any result other than code 200 keeps the files so they are sent
                    // again.
                    val traceResponse = GsonUtils.fromJson(response.body?.string(), TraceResponse::class.java)
                    if (traceResponse != null && traceResponse.code == 200) {
                        // Clear trace event file after successful upload
                        for (file in uploadList) {
                            // Only this batch's files are removed. Events written later, or left
                            // out of the ten, stay in the directory.
                            FileUtils.delete(file)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Maps fragments to fixed page ids. Unlisted or null fragments give an empty string, and every
     * caller then skips the event.
     */
    private fun getPageId(fragment: Fragment?): String {
        // when tests its branches top to bottom, so if one listed class extends another, the
        // subclass must come first to keep its own id.
        return when (fragment) {
            is ChatFragment -> "17"
            is HomeFragment -> "20"
            is MineFragment -> "21"
            is ServiceFragment -> "75"
            is NutRecommendFragment -> "83"
            is NutCustomizeFragment -> "84"
            is ArchiveFragment -> "90"
            is JointsStep1Fragment -> "97"
            is JointsStep2Fragment -> "98"
            is JointsStep3Fragment -> "99"
            is JointsStep4Fragment -> "100"
            else -> ""
        }
    }

    /**
     * Maps activities to page ids. WebActivity supplies its own pageId, so one class can report
     * many pages, while the others use fixed ids. Unlisted or null activities give an empty string
     * and are not traced.
     */
    private fun getPageId(activity: Activity?): String {
        return when (activity) {
            is WebActivity -> activity.pageId
            is LoginActivity -> "12"
            is SignUpActivity -> "13"
            is ResetPwdActivity -> "15"
            is ModifyPwdActivity -> "16"
            is ChatRoomActivity -> "18"
            is StartUpActivity -> "19"
            is RenalSearchActivity -> "22"
            is ConsultShowActivity -> "23"
            is HealthEduVideoActivity -> "25"
            is HealthTestActivity -> "26"
            is HealthAssessmentActivity -> "27"
            is MedicalInfoActivity -> "31"
            is DoctorTeamActivity -> "32"
            is ComQAListActivity -> "33"
            is ModifyFontSizeActivity -> "35"
            is AboutCompanyActivity -> "36"
            is FeedBackActivity -> "37"
            is RecordBloodPreActivity -> "38"
            is RecordBloodGluActivity -> "40"
            is RecordBmiActivity -> "42"
            is RecordPulseActivity -> "44"
            is RecordHeartRateActivity -> "46"
            is RecordTemperatureActivity -> "48"
            is RecordUrineOutActivity -> "50"
            is RecordRespiratoryActivity -> "52"
            is RecordDrugActivity -> "54"
            is DrugHistoryActivity -> "55"
            is RecordDietActivity -> "56"
            is RecordIndicatorsActivity -> "58"
            is RecordSportActivity -> "60"
            is RecordDrugFollowActivity -> "63"
            is PerDiaCommentActivity -> "66"
            is DrugManageActivity -> "69"
            is RecordWaistActivity -> "70"
            is MyOrderActivity -> "72"
            is MyTranscriptActivity -> "74"
            is BpTranscriptActivity -> "76"
            is BpPaymentInfoActivity -> "77"
            is ProductIntroduceActivity -> "78"
            is BigPictureActivity -> "79"
            is CancelAccountActivity -> "81"
            is NutritionManageActivity -> "82"
            is NutMealCustomizeActivity -> "85"
            is NutSysMealDetailActivity -> "86"
            is NutSelectMaterialActivity -> "87"
            is HealthEduStudyActivity -> "88"
            is HealthEduSubjectActivity -> "89"
            is DiagnosisDetailActivity -> "91"
            is MedicalExplainActivity -> "92"
            is DoctorAdviceActivity -> "93"
            is HealthSurveyActivity -> "94"
            is TaskSettingActivity -> "96"
            is MyOrderDetailActivity -> "105"
            is PayQuestionActivity -> "106"
            is BgServicePkgActivity -> "107"
            is LogisticsInfoActivity -> "108"
            is BgPaymentInfoActivity -> "109"
            is PaySuccessActivity -> "110"
            is RemindSettingActivity -> "111"
            is DeviceTransportActivity -> "112"
            is DeviceStatusActivity -> "113"
            is MyDeviceActivity -> "114"
            is DeviceArrivedActivity -> "115"
            is DeviceActivateActivity -> "116"
            is HealthSubjectListActivity -> "117"
            is BgServiceMainActivity -> "118"
            is AppointDoctorActivity -> "119"
            is DataCalibrateActivity -> "120"
            is SystemSettingActivity -> "121"
            is ServiceBindActivity -> "122"
            is VerifyAccountActivity -> "123"
            is VerifySmsCodeActivity -> "124"
            is VerifyIdCodeActivity -> "125"
            is PointsTodayActivity -> "126"
            is PointsExchangeActivity -> "127"
            is PointsOfflineActivity -> "128"
            is PointsOnlineActivity -> "129"
            is PointsRedeemActivity -> "130"
            is ExchangeSuccessActivity -> "131"
            is ExchangeFailedActivity -> "132"
            is PerDiaRecordActivity -> "133"
            is PerDiaScheduleActivity -> "134"
            is PerDiaPreviewActivity -> "135"
            else -> ""
        }
    }
}
