/*
 * Holds one day's dialysis record for a screen: it loads the record for a date through CdmRep,
 * keeps it in mutableLiveData, and flattens it into UploadInfo for sending back. When a load
 * succeeds, the callback stores the record and then snapshots deep copies of the first manual and
 * first automatic entry as templates. The UI can then add blank or copied entries, delete entries,
 * ask whether adding or deleting is allowed, and check the automatic start and end times. Every
 * one of these reads the stored record, so before a successful load they return null, false or an
 * empty UploadInfo. The lists are edited in place, and their titles are renumbered after each
 * change.
 */
package com.quamelin.cdm.model

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * None of the list edits below assign a new value to mutableLiveData; they change lists inside the
 * object it already holds, so LiveData observers are not notified and callers must use the
 * returned objects or lists themselves.
 */
class PerDiaRecordViewModel : BaseViewModel() {

    /**
     * Last record received, or null after a failed load; every other method reads the record only
     * through this holder.
     */
    val mutableLiveData = MutableLiveData<PerDiaRecord>()
    /**
     * Literal strings equal to the JSON keys wet_peritoneum and dry_peritoneum used by
     * FluidStatus.
     */
    val dryPeritoneum = "dry_peritoneum"
    val wetPeritoneum = "wet_peritoneum"

    /**
     * One callback instance serves every call to loadPerDiaRecord.
     */
    private val resultCallback = object : ResultCallback<PerDiaRecord>() {
        override fun onResponse(response: PerDiaRecord) {
            loadingIndicate.value = false
            // The record must be stored before the two copy calls below, because they read the
            // lists through mutableLiveData.value; called without an argument they insert nothing
            // and only return a JSON deep copy of the first entry.
            mutableLiveData.value = response
            defaultManual = copyManualObject()
            defaultAuto = copyAutoObject()
        }

        override fun onFailure(errorInfo: String) {
            Toaster.showShort(errorInfo)
            loadingIndicate.value = false
            // Clearing the record makes the copy, delete and check methods return null or false,
            // and makes getUploadInfo return an object with no values filled in.
            mutableLiveData.value = null
        }

    }

    /**
     * isShowLoading is written to loadingIndicate as given, null included, and both callback
     * branches set it back to false.
     */
    fun loadPerDiaRecord(recordDate: String, isShowLoading: Boolean? = false) {
        loadingIndicate.value = isShowLoading
        CdmRep.getInstance().getPerDiaRecord(recordDate, resultCallback);
    }

    /**
     * Templates taken from the first manual and first automatic entry at load time; each is null
     * when its list is missing or empty, and copyDefaultManual and copyDefaultAuto then return
     * null.
     */
    var defaultManual: ManualValue? = null
    var defaultAuto: AutoValue? = null
    /**
     * Adds a new blank manual entry at the top of the list and returns it, or returns null if
     * there is no list or no template.
     */
    fun copyDefaultManual(): ManualValue? {
        mutableLiveData.value?.perDiaMode?.manualModel?.manualFluidChange?.valueList?.let {
            // The JSON round trip makes a new object each time, so entries added one after another
            // share no InputInfo instances with each other or with the template.
            val copyObj = GsonUtils.fromJson(GsonUtils.toJson(defaultManual), ManualValue::class.java)
            if (copyObj != null) {
                it.add(0, copyObj)
                // Titles count down from the top. With two entries, inserting a third gives index
                // 0 "第 3 次", index 1 "第 2 次" and index 2 "第 1 次", so the newest entry has the
                // highest number.
                for (i in 0..it.lastIndex) {
                    it[i].itemTitle = "第 ${it.size - i} 次"
                }
                // Only the values are cleared, and titles, units, hints and limits stay as in the
                // template; the object is already in the list, so the entry in the list is blanked
                // too.
                copyObj.dialysisConc?.value = ""
                copyObj.dialysisType?.value = ""
                copyObj.drainageVol?.value = ""
                copyObj.dialysisDur?.value = ""
                copyObj.drainageDur?.value = ""
                copyObj.retentionDur?.value = ""
                copyObj.infusionDur?.value = ""
                copyObj.infusionVol?.value = ""
                copyObj.ultrafiltration?.value = ""
                return copyObj
            } else {
                return null
            }
        }
        return null
    }

    /**
     * Given an entry (a copy action), inserts a deep copy of it, values included, at index 0.
     * Given nothing, copies the first entry without inserting; this form is what the success
     * callback uses to snapshot defaultManual.
     */
    fun copyManualObject(manualValue: ManualValue? = null): ManualValue? {
        mutableLiveData.value?.perDiaMode?.manualModel?.manualFluidChange?.valueList?.let {
            // The copied itemTitle is overwritten by the renumbering below whenever the copy is
            // inserted.
            val copyObj = GsonUtils.fromJson(GsonUtils.toJson(manualValue ?: it.firstOrNull()), ManualValue::class.java)
            if (manualValue != null) {
                it.add(0, copyObj)
            }
            for (i in 0..it.lastIndex) {
                it[i].itemTitle = "第 ${it.size - i} 次"
            }
            return copyObj
        }
        return null
    }

    /**
     * Same flow as copyDefaultManual for automatic entries, but only three input values exist to
     * blank.
     */
    fun copyDefaultAuto(): AutoValue? {
        mutableLiveData.value?.perDiaMode?.autoModel?.autoFluidChange?.valueList?.let {
            val copyObj = GsonUtils.fromJson(GsonUtils.toJson(defaultAuto), AutoValue::class.java)
            if (copyObj != null) {
                it.add(0, copyObj)
                for (i in 0..it.lastIndex) {
                    it[i].itemTitle = "第 ${it.size - i} 次"
                }
                copyObj.infusionVol?.value = ""
                copyObj.dialysisType?.value = ""
                copyObj.dialysisConc?.value = ""
                return copyObj
            } else {
                return null
            }
        }
        return null
    }

    /**
     * Same flow as copyManualObject for automatic entries.
     */
    fun copyAutoObject(autoValue: AutoValue? = null): AutoValue? {
        mutableLiveData.value?.perDiaMode?.autoModel?.autoFluidChange?.valueList?.let {
            val copyObj = GsonUtils.fromJson(GsonUtils.toJson(autoValue ?: it.firstOrNull()), AutoValue::class.java)
            if (autoValue != null) {
                it.add(0, copyObj)
            }
            for (i in 0..it.lastIndex) {
                it[i].itemTitle = "第 ${it.size - i} 次"
            }
            return copyObj
        }
        return null
    }

    /**
     * Removes an entry, renumbers the rest, and returns the same list object held in the record.
     */
    fun deleteManualItem(manualValue: ManualValue): MutableList<ManualValue>? {
        mutableLiveData.value?.perDiaMode?.manualModel?.manualFluidChange?.valueList?.let {
            // remove uses data-class equality over all constructor properties, itemTitle included.
            // Titles are unique after renumbering, so this matches by position in practice; if
            // nothing matches, the list is unchanged but titles are still rewritten.
            it.remove(manualValue);
            for (i in 0..it.lastIndex) {
                it[i].itemTitle = "第 ${it.size - i} 次"
            }
            return it;
        }
        return null
    }

    /**
     * Automatic counterpart of deleteManualItem, with the same matching rule.
     */
    fun deleteAutoItem(autoValue: AutoValue): MutableList<AutoValue>? {
        mutableLiveData.value?.perDiaMode?.autoModel?.autoFluidChange?.valueList?.let {
            it.remove(autoValue);
            for (i in 0..it.lastIndex) {
                it[i].itemTitle = "第 ${it.size - i} 次"
            }
            return it;
        }
        return null
    }

    /**
     * True while the manual list is shorter than maxAdd.
     */
    fun checkManualAdd(): Boolean {
        mutableLiveData.value?.perDiaMode?.manualModel?.manualFluidChange?.let {
            // Elvis binds tighter than >, so this reads (maxAdd ?: 0) > size. With maxAdd 5, four
            // entries give true and five give false; a missing maxAdd counts as 0, which always
            // gives false.
            return it.maxAdd ?: 0 > (it.valueList?.size ?: 0)
        }
        return false
    }

    /**
     * Deleting is allowed only while more than one manual entry exists, so a UI that checks this
     * first can never empty the list.
     */
    fun checkManualDel(): Boolean {
        mutableLiveData.value?.perDiaMode?.manualModel?.manualFluidChange?.let {
            return (it.valueList?.size ?: 0) > 1
        }
        return false
    }

    /**
     * Same limit rule as checkManualAdd, applied to the automatic list.
     */
    fun checkAutoAdd(): Boolean {
        mutableLiveData.value?.perDiaMode?.autoModel?.autoFluidChange?.let {
            return it.maxAdd ?: 0 > (it.valueList?.size ?: 0)
        }
        return false
    }

    /**
     * Same rule as checkManualDel: at least one automatic entry must remain.
     */
    fun checkAutoDel(): Boolean {
        mutableLiveData.value?.perDiaMode?.autoModel?.autoFluidChange?.let {
            return (it.valueList?.size ?: 0) > 1
        }
        return false
    }

    /**
     * Only parsing both times successfully can produce false.
     */
    fun checkTimeValidity(): Boolean {
        try {
            val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
            val start = mutableLiveData.value?.perDiaMode?.autoModel?.startTime?.value
            val end = mutableLiveData.value?.perDiaMode?.autoModel?.endTime?.value
            // Both times empty or absent counts as valid, so the automatic times may be left out
            // altogether.
            return if (start.isNullOrEmpty() && end.isNullOrEmpty()) {
                true;
            } else {
                // before is strict, so a start of 08:00 and an end of 08:00 on the same day
                // returns false; an exception from either parse is caught below, and the method
                // falls through to true.
                sdf.parse(start).before(sdf.parse(end))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    @Keep
    data class PerDiaRecord(
            @SerializedName("head")
            val headInfo: HeadInfo?,
            @SerializedName("mode")
            val perDiaMode: PerDiaMode?,
    )

    /**
     * The JSON key is spelled as the server sends it; getUploadInfo compares selected with
     * "manual" and "automatic".
     */
    @Keep
    data class PerDiaMode(
            @SerializedName("seleted")
            var selected: String?, // automatic
            @SerializedName("automatic")
            val autoModel: AutoModel?,
            @SerializedName("manual")
            val manualModel: ManualModel?
    )

    /**
     * Data for the manual mode: daily totals plus the list of fluid changes.
     */
    @Keep
    data class ManualModel(
            @SerializedName("link")
            val link: String?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("daily_total")
            val manualTotal: ManualTotal?,
            @SerializedName("fluid_change_record")
            val manualFluidChange: ManualFluidChange?
    )

    /**
     * Data for the automatic mode; its startTime and endTime values are what checkTimeValidity
     * parses.
     */
    @Keep
    data class AutoModel(
            @SerializedName("link")
            val link: String?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("start_time")
            val startTime: InputInfo?,
            @SerializedName("end_time")
            val endTime: InputInfo?,
            @SerializedName("daily_total")
            val autoTotal: AutoTotal?,
            @SerializedName("fluid_change_record")
            val autoFluidChange: AutoFluidChange?,
            @SerializedName("final_dialysate_status")
            val finalFluid: FinalFluid?
    )

    /**
     * maxAdd caps the list length checked by checkManualAdd, and valueList is mutable so entries
     * can be inserted and removed in place.
     */
    @Keep
    data class ManualFluidChange(
            @SerializedName("title")
            val title: String?,
            @SerializedName("max_add")
            val maxAdd: Int?,
            @SerializedName("right_add")
            val rightAdd: ButtonInfo?,
            @SerializedName("values")
            val valueList: MutableList<ManualValue>?
    )


    /**
     * Automatic counterpart of ManualFluidChange, with the same role for maxAdd and valueList.
     */
    @Keep
    data class AutoFluidChange(
            @SerializedName("max_add")
            val maxAdd: Int?,
            @SerializedName("right_add")
            val rightAdd: ButtonInfo?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("values")
            val valueList: MutableList<AutoValue>?
    )

    /**
     * itemTitle is a var so renumbering can overwrite it. Because it is a constructor property, it
     * also takes part in equals, which deleteManualItem depends on.
     */
    @Keep
    data class ManualValue(
            @SerializedName("title")
            var itemTitle: String? = "",
            @SerializedName("right_copy")
            val rightCopy: ButtonInfo?,
            @SerializedName("delete")
            val bottomDelete: ButtonInfo?,
            @SerializedName("dialysate_type")
            val dialysisType: InputInfo?,
            @SerializedName("drainage_duration")
            val drainageDur: InputInfo?,
            @SerializedName("drainage_volume")
            val drainageVol: InputInfo?,
            @SerializedName("dwell_time")
            val retentionDur: InputInfo?,
            @SerializedName("infusion_duration")
            val infusionDur: InputInfo?,
            @SerializedName("infusion_volume")
            val infusionVol: InputInfo?,
            @SerializedName("dialysate_concentration")
            val dialysisConc: InputInfo?,
            @SerializedName("fluid_change_duration")
            val dialysisDur: InputInfo?,
            @SerializedName("ultrafiltration_per_cycle")
            val ultrafiltration: InputInfo?
    )

    /**
     * Automatic entry with only three inputs; itemTitle plays the same role as in ManualValue.
     */
    @Keep
    data class AutoValue(
            @SerializedName("title")
            var itemTitle: String?,
            @SerializedName("right_copy")
            val rightCopy: ButtonInfo?,
            @SerializedName("delete")
            val bottomDelete: ButtonInfo?,
            @SerializedName("dialysate_type")
            val dialysisType: InputInfo?,
            @SerializedName("infusion_volume")
            val infusionVol: InputInfo?,
            @SerializedName("dialysate_concentration")
            val dialysisConc: InputInfo?
    )

    /**
     * Final fluid state of the automatic mode. getUploadInfo reads its value fields and
     * fluidStatus.value.
     */
    @Keep
    data class FinalFluid(
            @SerializedName("title")
            val title: String?,
            @SerializedName("dialysate_type")
            val dialysisType: InputInfo?,
            @SerializedName("dialysis_duration")
            val dialysisDur: InputInfo?,
            @SerializedName("dialysate_concentration")
            val dialysisConc: InputInfo?,
            @SerializedName("dialysate_infusion_volume")
            val infusionVol: InputInfo?,
            @SerializedName("status")
            val fluidStatus: FluidStatus?
    )

    /**
     * Of these fields, only value is sent, as status in UploadFinalStatus.
     */
    @Keep
    data class FluidStatus(
            @SerializedName("title")
            val title: String?,
            @SerializedName("value")
            var value: String?,
            @SerializedName("wet_peritoneum")
            val wetPeritoneum: String?,
            @SerializedName("dry_peritoneum")
            val dryPeritoneum: String?
    )

    /**
     * Daily totals for automatic mode, each sent as its InputInfo value.
     */
    @Keep
    data class AutoTotal(
            @SerializedName("title")
            val title: String?,
            @SerializedName("urine_24h")
            val urine24h: InputInfo?,
            @SerializedName("water_24h")
            val water24h: InputInfo?,
            @SerializedName("total_output_volume")
            val totalOutput: InputInfo?
    )

    /**
     * Daily totals for manual mode, including the count of changes.
     */
    @Keep
    data class ManualTotal(
            @SerializedName("title")
            val title: String?,
            @SerializedName("total_count")
            val totalCount: InputInfo?,
            @SerializedName("urine_24h")
            val urine24h: InputInfo?,
            @SerializedName("water_24h")
            val water24h: InputInfo?,
    )

    /**
     * Basic body data at the top of the record; height, weight and both blood pressures are sent.
     */
    @Keep
    data class HeadInfo(
            @SerializedName("title")
            val title: String?,
            @SerializedName("subtitle")
            val subtitle: String?,
            @SerializedName("height")
            val height: InputInfo?,
            @SerializedName("weight")
            val weight: InputInfo?,
            @SerializedName("blood_pressure")
            val bloodPressure: BloodPressure?
    )

    /**
     * Generic input field. In this class only value is read or written; the rest is carried for
     * display and range checks elsewhere.
     */
    @Keep
    data class InputInfo(
            @SerializedName("link")
            val link: String?,
            @SerializedName("tips")
            val tips: String?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("unit")
            val unit: String?,
            @SerializedName("value")
            var value: String?,
            @SerializedName("maxValue")
            var maxValue: String?,
            @SerializedName("minValue")
            var minValue: String?,
            @SerializedName("placeholder")
            val placeholder: String?,
            @SerializedName("max_tips")
            val maxTips: RangeTips?,
            @SerializedName("min_tips")
            val minTips: RangeTips?
    )

    /**
     * Systolic and diastolic readings, each a separate InputInfo.
     */
    @Keep
    data class BloodPressure(
            @SerializedName("tips")
            val tips: String?,
            @SerializedName("dbp")
            val dbp: InputInfo?,
            @SerializedName("sbp")
            val sbp: InputInfo?
    )

    @Keep
    data class RangeTips(
            @SerializedName("text")
            val text: String?,
            @SerializedName("value")
            val value: String?
    )

    /**
     * Link and label of an action button attached to a list or an entry.
     */
    @Keep
    data class ButtonInfo(
            @SerializedName("link")
            val link: String?,
            @SerializedName("title")
            val title: String?
    )

    /**
     * Request body whose property names use the snake_case keys directly, since they have no
     * SerializedName annotations. Both mode objects start present, and getUploadInfo nulls the one
     * that is not selected.
     */
    class UploadInfo {
        // getUploadInfo does not set this, so it stays empty unless the caller fills it.
        var record_date = ""
        val head = UploadHead()
        var automatic: UploadAuto? = UploadAuto()
        var manual: UploadManual? = UploadManual()
    }

    class UploadHead {
        var height: String? = null
        var weight: String? = null
        var sbp: String? = null
        var dbp: String? = null
    }

    /**
     * Automatic part of the request; both nested objects are created up front, so they are never
     * null.
     */
    class UploadAuto {
        var start_time: String? = null
        var end_time: String? = null
        val daily_total = UploadAutoTotal()
        var fluid_change_record: List<UploadAutoRecord>? = null
        val final_dialysate_status = UploadFinalStatus()
    }

    /**
     * Manual part of the request; daily_total always exists, and fluid_change_record stays null if
     * the record has no manual list.
     */
    class UploadManual {
        val daily_total = UploadManualTotal()
        var fluid_change_record: List<UploadManualRecord>? = null
    }

    class UploadAutoTotal {
        var urine_24h: String? = null
        var water_24h: String? = null
        var total_output_volume: String? = null
    }

    class UploadAutoRecord {
        var dialysate_type: String? = null
        var infusion_volume: String? = null
        var dialysate_concentration: String? = null
    }

    class UploadManualTotal {
        var total_count: String? = null
        var urine_24h: String? = null
        var water_24h: String? = null
    }

    class UploadManualRecord {
        var dwell_time: String? = null
        var dialysate_type: String? = null
        var infusion_volume: String? = null
        var infusion_duration: String? = null
        var drainage_volume: String? = null
        var drainage_duration: String? = null
        var fluid_change_duration: String? = null
        var dialysate_concentration: String? = null
        var ultrafiltration_per_cycle: String? = null
    }

    class UploadFinalStatus {
        var status: String? = null
        var dialysate_type: String? = null
        var dialysis_duration: String? = null
        var dialysate_concentration: String? = null
        var dialysate_infusion_volume: String? = null
    }

    /**
     * Builds the request from the current record. Fields whose source is missing stay null, and
     * with no record at all both mode objects remain present but empty.
     */
    fun getUploadInfo(): UploadInfo {
        val uploadInfo = UploadInfo()
        mutableLiveData.value?.run {
            // 上传透析模式
            perDiaMode.run {
                // 选择手动
                if (this?.selected == "manual") {
                    // If selected is neither value, or the mode is missing, both modes are kept
                    // and sent.
                    uploadInfo.automatic = null
                }
                // 选择自动
                if (this?.selected == "automatic") {
                    uploadInfo.manual = null
                }
            }
            // 上传基本数据
            uploadInfo.head.run {
                this.height = headInfo?.height?.value
                this.weight = headInfo?.weight?.value
                this.sbp = headInfo?.bloodPressure?.sbp?.value
                this.dbp = headInfo?.bloodPressure?.dbp?.value
            }
            // 上传手动模式
            uploadInfo.manual?.run {
                // map keeps list order, so records go out newest first, in the same order the UI
                // shows, without titles.
                this.fluid_change_record = perDiaMode?.manualModel?.manualFluidChange?.valueList?.map { manualValue ->
                    UploadManualRecord().also {
                        it.dwell_time = manualValue.retentionDur?.value
                        it.dialysate_type = manualValue.dialysisType?.value
                        it.infusion_volume = manualValue.infusionVol?.value
                        it.infusion_duration = manualValue.infusionDur?.value
                        it.drainage_volume = manualValue.drainageVol?.value
                        it.drainage_duration = manualValue.drainageDur?.value
                        it.fluid_change_duration = manualValue.dialysisDur?.value
                        it.dialysate_concentration = manualValue.dialysisConc?.value
                        it.ultrafiltration_per_cycle = manualValue.ultrafiltration?.value
                    }
                }
                this.daily_total.run {
                    this.urine_24h = perDiaMode?.manualModel?.manualTotal?.urine24h?.value
                    this.water_24h = perDiaMode?.manualModel?.manualTotal?.water24h?.value
                    this.total_count = perDiaMode?.manualModel?.manualTotal?.totalCount?.value
                }
            }
            // 上传自动模式
            uploadInfo.automatic?.run {
                // Times are sent as the raw strings, whether or not checkTimeValidity was called
                // first.
                this.end_time = perDiaMode?.autoModel?.endTime?.value
                this.start_time = perDiaMode?.autoModel?.startTime?.value
                this.fluid_change_record = perDiaMode?.autoModel?.autoFluidChange?.valueList?.map { autoValue ->
                    UploadAutoRecord().also {
                        it.dialysate_type = autoValue.dialysisType?.value
                        it.infusion_volume = autoValue.infusionVol?.value
                        it.dialysate_concentration = autoValue.dialysisConc?.value
                    }
                }
                this.final_dialysate_status.run {
                    // Only the status value is sent, not the peritoneum labels from FluidStatus.
                    this.status = perDiaMode?.autoModel?.finalFluid?.fluidStatus?.value
                    this.dialysate_type = perDiaMode?.autoModel?.finalFluid?.dialysisType?.value
                    this.dialysis_duration = perDiaMode?.autoModel?.finalFluid?.dialysisDur?.value
                    this.dialysate_concentration = perDiaMode?.autoModel?.finalFluid?.dialysisConc?.value
                    this.dialysate_infusion_volume = perDiaMode?.autoModel?.finalFluid?.infusionVol?.value
                }
                this.daily_total.run {
                    this.urine_24h = perDiaMode?.autoModel?.autoTotal?.urine24h?.value
                    this.water_24h = perDiaMode?.autoModel?.autoTotal?.water24h?.value
                    this.total_output_volume = perDiaMode?.autoModel?.autoTotal?.totalOutput?.value
                }
            }
        }
        return uploadInfo
    }
}
