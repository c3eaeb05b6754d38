/*
 * Fetches the background service record for an order number and publishes it through LiveData,
 * together with Gson-mapped data classes that mirror the response JSON. getBgServiceInfo asks the
 * CdmRep singleton for the data, and its callback either stores the parsed BgServiceInfo in
 * mutableLiveData or shows the error text as a toast. Most fields are nullable, so a missing JSON
 * key arrives as null rather than failing the parse. BannerItem and CurveInfo also implement
 * widget interfaces, so the banner and the line chart view can read them directly.
 */
package com.quamelin.cdm.model

import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.quamelin.cdm.widget.banner.BaseBanner
import com.quamelin.cdm.widget.view.CustomLinearView
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

class BgServiceInfoViewModel : BaseViewModel() {
    /**
     * Holds the latest successful response for observers. It is written with setValue, so the
     * callback must be delivered on the main thread.
     */
    val mutableLiveData = MutableLiveData<BgServiceInfo>()

    /**
     * The result is not returned. It arrives later through the callback, and only a success
     * changes mutableLiveData.
     */
    public fun getBgServiceInfo(orderNum: String) {
        CdmRep.getInstance().getBgServiceInfo(orderNum, object : ResultCallback<BgServiceInfo>() {
            override fun onResponse(response: BgServiceInfo) {
                // Replaces any earlier response, and LiveData dispatches it to active observers.
                mutableLiveData.value = response
            }

            // A failure leaves mutableLiveData untouched, so observers keep showing the last good
            // data and the user only sees the short toast.
            override fun onFailure(errorInfo: String) {
                Toaster.showShort(errorInfo)
            }
        })
    }

    /**
     * Implements BaseBanner so a banner widget can load the image, while link stays available to
     * whatever handles clicks.
     */
    data class BannerItem(
        @SerializedName("link") val link: String?,
        @SerializedName("image_url") val imageUrl: String?
    ) : BaseBanner {
        /**
         * The interface returns a non-null String, so a missing image_url is turned into an empty
         * string here.
         */
        override fun imageUrl(): String {
            return imageUrl ?: ""
        }
    }

    /**
     * The root of the response. Several property names differ from their JSON keys, for example
     * "edu" maps to subject and "line_chart" maps to curveChart. Renaming a property is harmless,
     * but changing an annotation string breaks the mapping. The banner list itself and each of its
     * elements may be null.
     */
    data class BgServiceInfo(
        @SerializedName("edu") val subject: SubjectInfo?,
        @SerializedName("record") val record: RecordInfo?,
        @SerializedName("report") val report: ReportInfo?,
        @SerializedName("rights") val rights: RightsInfo?,
        @SerializedName("head") val headerInfo: HeaderInfo?,
        @SerializedName("right_item") val menuInfo: TitleLink?,
        @SerializedName("task") val healthTask: TaskInfo?,
        @SerializedName("current_state") val currentState: StateInfo?,
        @SerializedName("line_chart") val curveChart: CurveInfo?,
        @SerializedName("radar_chart") val radarChart: RadarInfo?,
        @SerializedName("banner") val bannerList: List<BannerItem?>?,
    )

    data class Subject(
        @SerializedName("link") val link: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?
    )

    data class SubjectInfo(
        @SerializedName("title") val title: String?,
        @SerializedName("items") val items: List<Subject?>?
    )

    data class HeaderInfo(
        @SerializedName("desc_left") val descLeft: String?,
        @SerializedName("desc_right") val descRight: String?,
        @SerializedName("process_link") val processLink: String?,
        @SerializedName("state_subtitle") val stateSubtitle: String?,
        @SerializedName("state_title") val stateTitle: String?,
        @SerializedName("process_title") val processTitle: String?,
        @SerializedName("tips_title") val tipsTitle: String?,
        @SerializedName("tips_subtitle") val tipsSubtitle: String?
    )

    data class TitleLink(
        @SerializedName("link") val link: String?,
        @SerializedName("title") val title: String?
    )

    data class TaskItem(
        @SerializedName("icon") val icon: String?,
        @SerializedName("link") val link: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("is_update") val isUpdate: Boolean?
    )

    data class TaskInfo(
        @SerializedName("title") val title: String?,
        @SerializedName("items") val items: List<TaskItem?>?
    )


    /**
     * Feeds CustomLinearView through LineConfig. The axis bounds come from the nested max and min
     * objects, and the series comes from the colors and points.
     */
    data class CurveInfo(
        @SerializedName("state") val state: String?,
        @SerializedName("unit") val unit: String?,
        @SerializedName("value") val value: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("link") val link: String?,
        @SerializedName("right") val right: TitleLink?,
        @SerializedName("max") val max: LineMax?,
        @SerializedName("min") val min: LineMin?,
        @SerializedName("line_color") val lineColor: String?,
        @SerializedName("points") val linePoints: List<CustomLinearView.LinePoint>?,
        @SerializedName("gradient_colors") val gradientColors: List<String?>?
    ) : CustomLinearView.LineConfig {
        // A missing max object and a missing x value both give null, which leaves the bound to the
        // view.
        override fun maxX(): Float? {
            return max?.x
        }

        override fun maxY(): Float? {
            return max?.y
        }

        override fun minX(): Float? {
            return min?.x
        }

        override fun minY(): Float? {
            return min?.y
        }

        // Builds a new single-series list on every call, copying this object's color and point
        // fields into one LineData.
        override fun lineData(): List<CustomLinearView.LineData> {
            val item = CustomLinearView.LineData()
            item.lineColor = lineColor
            item.linePoints = linePoints
            // A one-color list yields the same start and end color, because first and last then
            // pick the same element. A null or empty list passes null to both.
            item.endColor = gradientColors?.lastOrNull()
            item.startColor = gradientColors?.firstOrNull()
            return listOf(item)
        }
    }

    /**
     * LineMax and LineMin have the same shape but are separate types, so one cannot be passed
     * where the other is expected.
     */
    data class LineMax(@SerializedName("x") val x: Float?, @SerializedName("y") val y: Float?)
    data class LineMin(@SerializedName("x") val x: Float?, @SerializedName("y") val y: Float?)

    data class LabelValue(
        @SerializedName("title") val title: String?,
        @SerializedName("value") val value: String?,
        @SerializedName("link") val link: String?
    )

    /**
     * Holds exactly three label/value slots, and any of them may be absent.
     */
    data class ReportInfo(
        @SerializedName("title") val title: String?,
        @SerializedName("left") val left: LabelValue?,
        @SerializedName("middle") val middle: LabelValue?,
        @SerializedName("right") val right: LabelValue?,
    )

    data class RadarWeb(
        @SerializedName("fill_color") val fillColor: String?,
        @SerializedName("border_color") val borderColor: String?,
        @SerializedName("values") val values: List<Float?>?
    )

    data class RadarTip(
        @SerializedName("title") val title: String?,
        @SerializedName("text_color") val textColor: String?,
        @SerializedName("index_color") val indexColor: String?,
    )

    /**
     * Unlike most fields here, ratio and title are declared non-null.
     */
    data class AxisValue(
        @SerializedName("ratio") val ratio: Float,
        @SerializedName("title") val title: String,
        @SerializedName("title_color") val titleColor: String?,
    )

    data class RadarAxis(
        @SerializedName("title") val title: String,
        @SerializedName("unit") val labelUnit: String,
        @SerializedName("title_color") val titleColor: String?,
        @SerializedName("line_color") val lineColor: String?,
        @SerializedName("unit_color") val unitColor: String?,
        @SerializedName("index_values") val axisValues: List<AxisValue?>?,
    )

    data class RadarDesc(
        @SerializedName("top_title") val topTitle: String?,
        @SerializedName("bottom_title") val bottomTitle: String?,
        @SerializedName("bottom_icon_color") val bottomIconColor: String?,
    )

    /**
     * Both web and chart reuse RadarWeb, so the background grid and the data shapes share one
     * fill, border and values layout.
     */
    data class RadarInfo(
        @SerializedName("description") val description: RadarDesc?,
        @SerializedName("web") val web: List<RadarWeb?>?,
        @SerializedName("chart") val chart: List<RadarWeb?>?,
        @SerializedName("tips") val tips: List<RadarTip?>?,
        @SerializedName("lines") val lines: List<RadarAxis?>?
    )

    /**
     * Carries its own gradient colour list with the same element nullability as CurveInfo's.
     */
    data class RecordInfo(
        @SerializedName("link") val link: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("btn_title") val btnTitle: String?,
        @SerializedName("gradient_colors") val gradientColors: List<String?>?
    )

    data class RightsItem(
        @SerializedName("desc") val desc: String?,
        @SerializedName("link") val link: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("unit") val unit: String?,
        @SerializedName("value") val value: String?
    )

    /**
     * Holds exactly two named rights items, advice and reserve, rather than a list.
     */
    data class RightsInfo(
        @SerializedName("advice") val advice: RightsItem?,
        @SerializedName("reserve") val reserve: RightsItem?,
    )

    /**
     * Three properties are renamed from their keys: "desc" becomes stateDesc, "state" becomes
     * stateValue and "right_title" becomes stateLabel.
     */
    data class StateInfo(
        @SerializedName("title") val title: String?,
        @SerializedName("desc") val stateDesc: String?,
        @SerializedName("state") val stateValue: String?,
        @SerializedName("btn_link") val btnLink: String?,
        @SerializedName("btn_title") val btnTitle: String?,
        @SerializedName("right_title") val stateLabel: String?
    )
}
