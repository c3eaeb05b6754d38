package com.quamelin.cdm.model

import android.graphics.LinearGradient
import android.graphics.Path
import androidx.lifecycle.MutableLiveData
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.quamelin.cdm.widget.banner.BaseBanner
import com.quamelin.cdm.widget.view.CustomLinearView
import com.google.gson.annotations.SerializedName
import com.hjq.toast.Toaster

/**
 * 首页数据
 */
class HomeViewModel : BaseViewModel() {

    /**
     * Holds the last successful response. It is null before the first load and after a failed one.
     */
    private val mutableLiveData = MutableLiveData<HomeData>()

    /**
     * Always returns the same LiveData instance, so observers stay attached across reloads.
     */
    fun getHomeData(): MutableLiveData<HomeData> {
        // Starts a request only while the value is null. A failure resets the value to null, so
        // the next call retries. Calls made while a request is still pending also see null and
        // start another request.
        if (mutableLiveData.value == null) loadHomeData()
        return mutableLiveData
    }

    /**
     * Always sends a new request, whatever the current value, so it can be used to refresh.
     */
    fun loadHomeData() {
        CdmRep.getInstance().getHomeData(object : ResultCallback<HomeData>() {
            override fun onResponse(response: HomeData) {
                // LiveData.setValue must run on the main thread, so this callback has to be
                // delivered there.
                mutableLiveData.value = response
            }

            override fun onFailure(errorInfo: String) {
                // Clears any earlier data, so observers must handle a null HomeData. It also makes
                // the next getHomeData call request again.
                mutableLiveData.value = null
                // Shows the error text from the callback as a short toast.
                Toaster.showShort(errorInfo)
            }
        })
    }

    /**
     * 广告数据
     * @param id 广告ID
     * @param imageUrl 广告图片地址
     * @param adUrl 广告跳转地址
     */
    data class Advertising(
        @SerializedName(value = "id")
        val id: String?,
        @SerializedName(value = "adUrl")
        val adUrl: String?,
        @SerializedName(value = "imageUrl")
        val imageUrl: String?
    ) : BaseBanner {
        /**
         * BaseBanner needs a non-null String, so a missing image address becomes an empty string.
         */
        override fun imageUrl(): String {
            return imageUrl ?: ""
        }
    }

    /**
     * 首页数据
     * @param title 标题
     * @param topFunction 顶部入口列表
     * @param todayStudy 今日学习入口
     * @param healthTask 健康任务入口
     * @param vipService vip服务入口
     * @param healthPlan 健康管理入口
     * @param questionnaire 量表入口
     * @param patientAsked 患者最常问内容
     * @param advertising 广告列表
     */
    data class HomeData(
        @SerializedName(value = "title")
        val title: String?,
        @SerializedName(value = "edu")
        val todayStudy: Education?,
        @SerializedName(value = "healthTask")
        val healthTask: HealthTask?,
        @SerializedName(value = "my_vip_service_new")
        val vipService: MyVipService?,
        @SerializedName(value = "healthManagement")
        val healthPlan: HealthPlan?,
        @SerializedName(value = "patientAsked")
        val patientAsked: PatientAsked?,
        @SerializedName(value = "questionnaire")
        val questionnaire: Questionnaire?,
        @SerializedName(value = "function")
        val topFunction: List<Function>?,
        @SerializedName(value = "advertising")
        val advertising: List<Advertising>?
    )

    /**
     * 顶部入口数据
     * @param icon 图标
     * @param title 标题
     * @param link 跳转地址
     */
    data class Function(
        @SerializedName(value = "icon")
        val icon: String?,
        @SerializedName(value = "link")
        val link: String?,
        @SerializedName(value = "title")
        val title: String?
    )

    /**
     * 今日学习数据
     * @param subtitle 标题1
     * @param title 标题2
     * @param imageUrl 图标
     * @param watch 观看次数
     * @param like 喜欢次数
     * @param link 学习链接
     * @param codeLink 访问二维码
     */
    data class Education(
        @SerializedName(value = "link")
        val link: String?,
        @SerializedName(value = "codeLink")
        val codeLink: String?,
        @SerializedName(value = "imageUrl")
        val imageUrl: String?,
        @SerializedName(value = "like")
        val like: String?,
        @SerializedName(value = "subtitle")
        val subtitle: String?,
        @SerializedName(value = "title")
        val title: String?,
        @SerializedName(value = "watch")
        val watch: String?
    )

    /**
     * 健康任务数据
     * @param title 标题
     * @param link 跳转地址
     * @param tasks 任务列表
     */
    data class HealthTask(
        @SerializedName(value = "title")
        val title: String?,
        @SerializedName(value = "link")
        val link: String?,
        @SerializedName(value = "tasks")
        val tasks: List<Task>?
    )

    /**
     * 健康任务数据
     *
     * @param icon 图标
     * @param name 任务名称
     * @param type 任务状态
     * @param style 任务类型
     * @param leftTitle 左标题
     * @param leftTime 左副标题
     * @param middleTitle 中间标题
     * @param rightTitle 右标题
     * @param rightTime 右副标题
     * @param detailLink 详情链接
     * @param recordLink 打卡链接
     * @param service 义诊数据
     * @param chart 折线图数据
     * @param dasInfo Das数据
     * @param weekTask 周任务数据
     */
    data class Task(
        @SerializedName(value = "icon")
        val icon: String?,
        @SerializedName(value = "leftTitle")
        val leftTitle: String?,
        @SerializedName(value = "middleTitle")
        val middleTitle: String?,
        @SerializedName(value = "name")
        val name: String?,
        @SerializedName(value = "rightTitle")
        val rightTitle: String?,
        @SerializedName(value = "type")
        val type: String?,
        @SerializedName(value = "styte")
        val style: String?,
        @SerializedName(value = "leftTime")
        val leftTime: String?,
        @SerializedName(value = "rightTime")
        val rightTime: String?,

        @SerializedName(value = "recordLink")
        val recordLink: String?,
        @SerializedName(value = "detailLink")
        val detailLink: String?,

        @SerializedName(value = "service")
        val service: Service?,
        @SerializedName(value = "chart")
        val chart: Chart?,
        @SerializedName(value = "das28")
        val dasInfo: DasInfo?,
        @SerializedName(value = "weekTask")
        val weekTask: WeekTask?
    )

    /**
     * 周任务数据
     *
     * @param mon 周1
     * @param tue 周2
     * @param wed 周3
     * @param thu 周4
     * @param fri 周5
     * @param sat 周6
     * @param sun 周7
     */
    data class WeekTask(
        @SerializedName(value = "fri")
        val fri: String?,
        @SerializedName(value = "mon")
        val mon: String?,
        @SerializedName(value = "sat")
        val sat: String?,
        @SerializedName(value = "sun")
        val sun: String?,
        @SerializedName(value = "thu")
        val thu: String?,
        @SerializedName(value = "tue")
        val tue: String?,
        @SerializedName(value = "wed")
        val wed: String?
    )

    /**
     * DAS数据
     *
     * @param value 当前值
     * @param maxValue 最大值
     * @param physiologyValues 生理数据
     */
    data class DasInfo(
        @SerializedName(value = "value")
        val value: Float?,
        @SerializedName(value = "maxValue")
        val maxValue: Float?,
        @SerializedName(value = "physiologyValues")
        val physiologyValues: List<DasScale>?
    )

    /**
     * DAS数据
     *
     * @param label 标签
     * @param value 标签对应的值
     */
    data class DasScale(
        @SerializedName(value = "label")
        val label: String,
        @SerializedName(value = "value")
        val value: String
    )

    /**
     * 义诊数据
     *
     * @param title 标题
     * @param isNew 是否新标签
     * @param isBuy 是否购买
     * @param link 跳转链接
     */
    data class Service(
        @SerializedName(value = "isBuy")
        val isBuy: Boolean?,
        @SerializedName(value = "isNew")
        val isNew: Boolean?,
        @SerializedName(value = "title")
        val title: String?,
        @SerializedName(value = "link")
        val link: String?
    )


    /**
     * 健康管理数据
     * @param title 标题
     * @param link 访问地址
     * @param subtitle 描述
     * @param chatLink 聊天地址
     * @param visitTimes 复诊日程
     */
    data class HealthPlan(
        @SerializedName(value = "link")
        val link: String?,
        @SerializedName(value = "chatLink")
        val chatLink: String?,
        @SerializedName(value = "title")
        val title: String?,
        @SerializedName(value = "subtitle")
        val subtitle: String?,
        @SerializedName(value = "times")
        val visitTimes: List<VisitTime>?
    )

    /**
     * 复诊日程数据
     * @param title 标题
     * @param time 理论复诊时间
     * @param days 日期
     * @param today 复诊时间
     * @param isExpired 是否过期
     */
    data class VisitTime(
        @SerializedName(value = "days")
        val days: String?,
        @SerializedName(value = "time")
        val time: String?,
        @SerializedName(value = "title")
        val title: String?,
        @SerializedName(value = "today")
        val today: String?,
        @SerializedName(value = "isExpired")
        val isExpired: Boolean?
    )

    /**
     * 量表数据
     * @param title 标题
     * @param link 链接
     * @param subtitle 描述
     * @param tips 提示语
     */
    data class Questionnaire(
        @SerializedName(value = "tips")
        val tips: String?,
        @SerializedName(value = "link")
        val link: String?,
        @SerializedName(value = "title")
        val title: String?,
        @SerializedName(value = "subtitle")
        val subtitle: String?
    )

    /**
     * 热门问题
     * @param title 标题
     * @param link 问号跳转链接
     * @param contents 内容
     */
    data class PatientAsked(
        @SerializedName(value = "title")
        val title: String?,
        @SerializedName(value = "link")
        val link: String?,
        @SerializedName(value = "contents")
        val contents: List<String>?
    )

    /**
     * VIP服务数据
     * @param title 标题
     * @param values vip服务列表
     */
    data class MyVipService(
        @SerializedName(value = "title")
        val title: String?,
        @SerializedName(value = "values")
        val values: List<VipService>?
    )

    /**
     * VIP服务数据
     *
     * @param title 标题
     * @param desc 描述
     * @param link 链接
     * @param backgroundImage 背景图
     * @param button 按钮的信息
     */
    data class VipService(
        @SerializedName(value = "title")
        val title: String?,
        @SerializedName(value = "desc")
        val desc: String?,
        @SerializedName(value = "link")
        val link: String?,
        @SerializedName(value = "backgroundImage")
        val backgroundImage: String?,
        @SerializedName(value = "button")
        val button: VipButton?
    )

    /**
     * 按钮信息
     *
     * @param title 按钮标题
     * @param backgroundColor 按钮颜色
     */
    data class VipButton(
        @SerializedName(value = "title")
        val title: String?,
        @SerializedName(value = "backgroundColor")
        val backgroundColor: String? = "#65BC32"
    )

    /**
     * 折线图数据数据
     *
     * @param xMax X轴最大值
     * @param xMin X轴最小值
     * @param yMax Y轴最大值
     * @param yMin Y轴最小值
     * @param lines 曲线列表
     */
    data class Chart(
        @SerializedName(value = "xMax")
        val xMax: Float?,
        @SerializedName(value = "xMin")
        val xMin: Float?,
        @SerializedName(value = "yMax")
        val yMax: Float?,
        @SerializedName(value = "yMin")
        val yMin: Float?,
        @SerializedName(value = "lines")
        val lines: List<Line>?
    ) : CustomLinearView.LineConfig {

        // Each bound is passed through unchanged, and a null bound stays null.
        override fun maxX(): Float? {
            return xMax
        }

        override fun maxY(): Float? {
            return yMax
        }

        override fun minX(): Float? {
            return xMin
        }

        override fun minY(): Float? {
            return yMin
        }

        // Null lines give null, and an empty list gives an empty list. Each Line becomes one new
        // LineData, in the same order.
        override fun lineData(): List<CustomLinearView.LineData>? {
            return lines?.map {
                CustomLinearView.LineData().apply {
                    startColor = it.startColor
                    endColor = it.endColor
                    // The Line field "color" feeds lineColor, while the start and end colours keep
                    // their names.
                    lineColor = it.color
                    // Only the three colours and the points are passed on. linePath and gradient
                    // on Line are not carried over.
                    linePoints = it.points
                }
            }
        }
    }

    /**
     * 折线图数据
     *
     * @param linePath 折线路径
     * @param points 数据点
     * @param gradient 渐变
     * @param startColor 开始颜色
     * @param endColor 结束颜色
     * @param color 折线颜色
     */
    data class Line(
        @SerializedName(value = "color")
        val color: String?,
        @SerializedName(value = "endColor")
        val endColor: String?,
        @SerializedName(value = "startColor")
        val startColor: String?,
        @SerializedName(value = "path")
        var linePath: Path?,
        @SerializedName(value = "gradient")
        var gradient: LinearGradient?,
        @SerializedName(value = "points")
        val points: List<CustomLinearView.LinePoint>?
    )

}
