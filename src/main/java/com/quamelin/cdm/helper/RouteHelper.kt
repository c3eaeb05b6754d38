/*
 * Turns a route string of the form "<type>:<json>" into an action inside the app: opening a page,
 * going back to a page already in the task, opening the dialer, launching a mini program, starting
 * a payment or showing a URL. route splits the input at its first colon and merges optional extra
 * JSON into the JSON half. It then picks a handler by the type word and afterwards reads item_id
 * and from_page_id from that same JSON to send a click trace. The Activity and BackPage handlers
 * share one table from to_page_id to destination pages, and BackPage adds task flags so an
 * existing instance is reused. Each handler that acts checks FastClickFilter.filter() and catches
 * its own exceptions, so a suppressed or failing handler does not stop route from tracing and
 * returning. The nested data classes are the Gson shapes the handlers read from the JSON half.
 */
package com.quamelin.cdm.helper

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.activity.AboutCompanyActivity
import com.quamelin.cdm.activity.AppointDoctorActivity
import com.quamelin.cdm.activity.BgPaymentInfoActivity
import com.quamelin.cdm.activity.BgServiceMainActivity
import com.quamelin.cdm.activity.BgServicePkgActivity
import com.quamelin.cdm.activity.BpPaymentInfoActivity
import com.quamelin.cdm.activity.BpTranscriptActivity
import com.quamelin.cdm.activity.ChatRoomActivity
import com.quamelin.cdm.activity.ComQAListActivity
import com.quamelin.cdm.activity.DataCalibrateActivity
import com.quamelin.cdm.activity.DeviceActivateActivity
import com.quamelin.cdm.activity.DeviceArrivedActivity
import com.quamelin.cdm.activity.DeviceStatusActivity
import com.quamelin.cdm.activity.DeviceTransportActivity
import com.quamelin.cdm.activity.DiagnosisDetailActivity
import com.quamelin.cdm.activity.DietDetailActivity
import com.quamelin.cdm.activity.DoctorAdviceActivity
import com.quamelin.cdm.activity.DoctorTeamActivity
import com.quamelin.cdm.activity.DrugHistoryActivity
import com.quamelin.cdm.activity.DrugManageActivity
import com.quamelin.cdm.activity.ExchangeFailedActivity
import com.quamelin.cdm.activity.ExchangeSuccessActivity
import com.quamelin.cdm.activity.HealthEduStudyActivity
import com.quamelin.cdm.activity.HealthEduSubjectActivity
import com.quamelin.cdm.activity.HealthEduVideoActivity
import com.quamelin.cdm.activity.HealthSubjectListActivity
import com.quamelin.cdm.activity.HealthSurveyActivity
import com.quamelin.cdm.activity.JointsPainActivity
import com.quamelin.cdm.activity.LogisticsInfoActivity
import com.quamelin.cdm.activity.MainActivity
import com.quamelin.cdm.activity.MedicalExplainActivity
import com.quamelin.cdm.activity.MedicalInfoActivity
import com.quamelin.cdm.activity.ModifyFontSizeActivity
import com.quamelin.cdm.activity.ModifyPwdActivity
import com.quamelin.cdm.activity.MyDeviceActivity
import com.quamelin.cdm.activity.MyOrderActivity
import com.quamelin.cdm.activity.MyOrderDetailActivity
import com.quamelin.cdm.activity.MyTranscriptActivity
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
import com.quamelin.cdm.activity.RecordDrugActivity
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
import com.quamelin.cdm.activity.SystemSettingActivity
import com.quamelin.cdm.activity.TaskSettingActivity
import com.quamelin.cdm.activity.VerifyAccountActivity
import com.quamelin.cdm.activity.VerifyIdCodeActivity
import com.quamelin.cdm.activity.VerifySmsCodeActivity
import com.quamelin.cdm.activity.WebActivity
import com.quamelin.cdm.pay.AliPay
import com.quamelin.cdm.pay.WxPay
import com.quamelin.cdm.trace.TraceHelper
import com.quamelin.cdm.entity.UserProfile
import com.quamelin.cdm.utils.common.FastClickFilter
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

// Top-level form of RouteHelper.route, as the dialogs call it.
fun route(context: Context?, routeParams: Any?) = RouteHelper.route(context, routeParams)

/**
 * 路由帮助类，用于app内的页面跳转
 */

object RouteHelper {

    /** 路由跳转 */
    @JvmStatic
    fun route(context: Context?, routeParams: Any?): String? {
        // Convenience overload with no extras; it returns what the three-argument form returns,
        // which is the merged JSON half of the route string, or null.
        return route(context, routeParams, null)
    }

    /** 路由跳转 */
    @JvmStatic
    fun route(context: Context?, routeParams: Any?, extraParams: String?): String? {
        // Any exception thrown while splitting, merging, dispatching or tracing ends in the catch
        // below, so callers get null instead of a crash. Exceptions from inside a handler mostly
        // never get here, because each handler catches and prints its own.
        try {
            // splitParams gives [type, json] only for a String that contains a colon. Any other
            // input, including null or a non-String object, yields null, and route then returns
            // null without acting or tracing.
            val routeParts = splitParams(context, routeParams)
            if (routeParts != null) {
                // Index 1 always exists here because the split uses limit 2 on a string known to
                // contain a colon. For input "Activity:" the JSON half is the empty string, and
                // with no extras it is passed on unparsed.
                val combinedParams = combineParams(routeParts[1], extraParams)
                when (routeParts[0]) {
                    "Activity" -> //链接/跳转到app某一个页面（activity）
                        routeToInnerActivity(context, combinedParams)
                    "BackPage" -> //返回到app某一个页面（activity）
                        routeToBackActivity(context, combinedParams)
                    "Call" -> //链接/跳转-拨打电话
                        routeToMakeCall(context, combinedParams)
                    "Wechat" -> //链接/跳转-微信的小程序/公众号
                        routeToMiniProgram(context, combinedParams)
                    "Pay" -> //链接/跳转-支付场景
                        routeToPayment(context, combinedParams)
                    "Alart" -> //链接/跳转-弹窗信息
                        routeToAlert(context, combinedParams)
                    "openSetting" -> //链接/跳转-手机通用设置界面
                        routeToSetting(context, combinedParams)
                    "ExternalUrl" -> //链接/跳转-H5或外部应用
                        routeToWebActivity(context, combinedParams)
                    "Button" -> //链接/跳转-底部按钮组
                        routeToButton(context, combinedParams)
                    else -> //默认跳转H5页面
                        routeToWebActivity(context, routeParams)
                }
                // Tracing runs only after the handler has returned, and it parses the merged JSON
                // a second time as RouteParams. Missing keys leave the matching properties null,
                // since Gson does not require them. If this parse or the trace call throws, route
                // returns null even though the handler has already acted.
                val params = GsonUtils.fromJson(combinedParams, RouteParams::class.java)
                // from_page_id goes first and item_id second; either may be null when its key is
                // absent.
                TraceHelper.dynamicClickTrace(params.fromPageId, params.itemId)
                // Callers receive the merged JSON, not the original half, so keys supplied through
                // extraParams appear here with their overriding values.
                return combinedParams
            }
        } catch (e: Exception) {
            //ignored
        }
        // Reached when the input was not a String, had no colon, or when anything in the try
        // threw.
        return null
    }

    /** 分割参数 */
    private fun splitParams(context: Context?, routeParams: Any?): List<String>? {
        // context is not read here; only a String input can be split, and a String without a colon
        // is left to fall through to null.
        if (routeParams is String) {
            if (routeParams.contains(":")) {
                // limit = 2 splits only at the first colon, so the colons inside the JSON stay
                // intact: Pay:{"payment":"wechat"} becomes ["Pay", {"payment":"wechat"}].
                return routeParams.split(":", limit = 2)
            }
        }
        return null
    }

    /** 合并参数 */
    private fun combineParams(originalParams: String?, extraParams: String?): String? {
        // With no extras, the JSON half is returned unchanged and is not parsed here, so text that
        // is not JSON still reaches the handler, which then fails in its own try.
        if (extraParams == null || extraParams.isEmpty()) {
            return originalParams
        }

        // Both strings must parse as JSON objects. If either parse throws, the exception
        // propagates to route's catch, and the whole call returns null before any handler runs.
        val originalJsonObject = GsonUtils.fromJson(originalParams, JsonObject::class.java)
        val extraJsonObject = GsonUtils.fromJson(extraParams, JsonObject::class.java)
        val entrySet = extraJsonObject.entrySet()
        // JsonObject.add replaces a member that has the same key, so extras win. For example,
        // {"to_page_id":"20","item_id":"a"} merged with {"item_id":"b"} gives
        // {"to_page_id":"20","item_id":"b"}. Keys that exist only in the extras are added as new
        // members.
        for ((key, value) in entrySet) {
            originalJsonObject.add(key, value)
        }
        // The result is serialised again by Gson, so the spacing and layout of the original text
        // are not kept, though the member values are.
        return originalJsonObject.toString()
    }

    /** 拨打电话 */
    private fun routeToMakeCall(context: Context?, jsonParams: String?) {
        try {
            // A false result from FastClickFilter.filter() ends the handler silently, before any
            // parsing, and route still traces and returns the JSON.
            if (!FastClickFilter.filter()) {
                return
            }

            val params = GsonUtils.fromJson(jsonParams, PhoneParams::class.java)
            // The number is read from the "phone" key. ACTION_DIAL opens the dialer with the
            // number filled in and leaves placing the call to the user, so this path needs no call
            // permission.
            val uri = Uri.parse("tel:" + params.phone)
            // With a null context nothing is started. If no app handles ACTION_DIAL, the launch
            // exception is caught below.
            context?.startActivity(Intent(Intent.ACTION_DIAL).setData(uri))
        } catch (e: Exception) {
            // Failures are only printed to the log; route does not see them and still traces and
            // returns the merged JSON.
            e.printStackTrace()
        }
    }

    /** 微信的小程序 */
    private fun routeToMiniProgram(context: Context?, jsonParams: String?) {
        try {
            // route itself never consults FastClickFilter; each handler does so on its own, so the
            // suppression applies only to the action and never to the trace.
            if (!FastClickFilter.filter()) {
                return
            }

            // Reads "path" and "user_name" and passes both, possibly null, to
            // ShareHelper.shareMiniProgram. This handler does not use context.
            val params = GsonUtils.fromJson(jsonParams, WechatParams::class.java)
            ShareHelper.shareMiniProgram(params.path, params.userName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 支付场景 */
    private fun routeToPayment(context: Context?, jsonParams: String?) {
        try {
            if (!FastClickFilter.filter()) {
                return
            }

            // The "payment" value chooses the provider by exact match: "wechat" goes to WxPay and
            // "alipay" to AliPay. Any other value or a missing key does nothing. The id passed to
            // pay() is read from the JSON key "sku_id".
            val params = GsonUtils.fromJson(jsonParams, PaymentParams::class.java)
            if (params.payment == "wechat") {
                // The context must be an AppCompatActivity. With any other Context, or null, the
                // cast throws, the catch prints it, and no payment starts.
                WxPay(context as AppCompatActivity).pay(params.serviceId)
            } else if (params.payment == "alipay") {
                AliPay(context as AppCompatActivity).pay(params.serviceId)
            }
        } catch (e: Exception) {
            // Exceptions from the cast, the parse or the provider stay inside this handler.
            e.printStackTrace()
        }
    }

    /** 弹窗信息 */
    private fun routeToAlert(context: Context?, jsonParams: String?) {
    }

    /** 手机通用设置界面 */
    private fun routeToSetting(context: Context?, jsonParams: String?) {
    }

    /** 底部按钮组 */
    private fun routeToButton(context: Context?, jsonParams: String?) {
    }

    /** 跳转H5或外部应用 */
    private fun routeToWebActivity(context: Context?, routeParams: Any?) {
        // Reached only through route's fallback branch with the whole original input. Input that
        // is not a String is ignored without consulting FastClickFilter.
        try {
            if (routeParams is String) {
                if (FastClickFilter.filter()) {
                    // The full route string, prefix included, is passed as the URL argument of
                    // WebActivity.newIntent, with null as the second argument.
                    context?.startActivity(WebActivity.newIntent(context, null, routeParams))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 跳转H5或外部应用 */
    private fun routeToWebActivity(context: Context?, jsonParams: String?) {
        // Reached through the ExternalUrl type. Unlike the overload above, it reads its URL from
        // the JSON rather than using the raw input.
        try {
            if (!FastClickFilter.filter()) {
                return
            }

            // Reads "external_url" and "display_in_webview" from the merged JSON; either may be
            // absent and then reads as null.
            val webViewParams = GsonUtils.fromJson(jsonParams, WebViewParams::class.java)
            // Only the exact strings "1" and "true" keep the page inside the app in WebActivity.
            // Any other value, such as "TRUE", "0" or a missing key, sends the URL to another app
            // through ACTION_VIEW, where the system picks the handling app.
            if (webViewParams.displayInWebView == "1" ||
                    webViewParams.displayInWebView == "true") {
                //在app内打开
                context?.startActivity(WebActivity.newIntent(context, null, webViewParams.externalUrl))
            } else {
                //在外部打开
                context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webViewParams.externalUrl)))
            }
        } catch (e: Exception) {
            // When no installed app can handle the URL, the launch exception is caught here and
            // nothing opens.
            e.printStackTrace()
        }
    }

    /** 链接/跳转到app某一个页面（activity） */
    private fun routeToInnerActivity(context: Context?, jsonParams: String?) {
        try {
            // The fast-click check comes before the null checks, so a suppressed click and a
            // missing context both end without navigation and look the same to route.
            if (!FastClickFilter.filter()) {
                return
            }
            // A null context or null JSON ends the handler; an empty JSON string goes on to the
            // parse below.
            if (context == null || jsonParams == null) return

            // The destination is chosen by the text of "to_page_id". An id that is not listed, or
            // a missing key that reads as null, matches no branch, and nothing opens.
            when (GsonUtils.fromJson(jsonParams, RouteParams::class.java).toPageId) {
                "15" -> { //忘记密码页（重置密码页）
                    // Destinations come in two forms. Some receive the whole merged JSON through
                    // their own newIntent factory, so they can read page-specific keys. Others are
                    // plain Intents that carry nothing from the route. Every intent is built with
                    // context but launched through ActivityUtils.startActivity.
                    ActivityUtils.startActivity(ResetPwdActivity.newIntent(context, jsonParams))
                }
                "16" -> { //修改登录密码页
                    ActivityUtils.startActivity(Intent(context, ModifyPwdActivity::class.java))
                }
                "17" -> { //跳转-人工/AI客服坐席页
                    // Ids 17, 20, 21, 75 and 90 all open MainActivity through getPageIntent and
                    // differ only in the key they pass: "chat", "home", "mine", "service" and
                    // "archive".
                    ActivityUtils.startActivity(MainActivity.getPageIntent(context, "chat"))
                }
                "18" -> { //跳转-某个具体的客服聊天室
                    // ChatRoomActivity receives the whole merged JSON, so any key a caller adds
                    // through extraParams, not only to_page_id, reaches that page; the same holds
                    // for every newIntent(context, jsonParams) branch.
                    ActivityUtils.startActivity(ChatRoomActivity.newIntent(context, jsonParams))
                }
                "20" -> { //跳转-首页
                    ActivityUtils.startActivity(MainActivity.getPageIntent(context, "home"))
                }
                "21" -> { //跳转-我的
                    ActivityUtils.startActivity(MainActivity.getPageIntent(context, "mine"))
                }
                "22" -> { //肾科科室检索列表页
                    ActivityUtils.startActivity(Intent(context, RenalSearchActivity::class.java))
                }
                "25" -> { //健康教育-点击视频后-视频播放页
                    ActivityUtils.startActivity(HealthEduVideoActivity.newIntent(context, jsonParams))
                }
                "31" -> { //个人病历信息页
                    // This is the only destination in the table that converts the JSON before
                    // launch. The merged JSON is parsed as UserProfile, and that object, not the
                    // string, is passed to MedicalInfoActivity.newIntent.
                    ActivityUtils.startActivity(MedicalInfoActivity.newIntent(context, GsonUtils.fromJson(jsonParams, UserProfile::class.java)))
                }
                "32" -> { //医生团队页
                    ActivityUtils.startActivity(Intent(context, DoctorTeamActivity::class.java))
                }
                "33" -> { //常见问题
                    ActivityUtils.startActivity(Intent(context, ComQAListActivity::class.java))
                }
                "35" -> { //字体大小页
                    ActivityUtils.startActivity(Intent(context, ModifyFontSizeActivity::class.java))
                }
                "36" -> { //关于公司页
                    ActivityUtils.startActivity(Intent(context, AboutCompanyActivity::class.java))
                }
                "38" -> { //血压-添加记录页
                    // From here the record pages, such as blood pressure, glucose, BMI, pulse and
                    // the rest, all start as plain Intents, so extra keys in the route do not
                    // reach them.
                    ActivityUtils.startActivity(Intent(context, RecordBloodPreActivity::class.java))
                }
                "40" -> { //血糖-添加记录页
                    ActivityUtils.startActivity(Intent(context, RecordBloodGluActivity::class.java))
                }
                "42" -> { //BMI-添加记录页
                    ActivityUtils.startActivity(Intent(context, RecordBmiActivity::class.java))
                }
                "44" -> { //脉搏-添加记录页
                    ActivityUtils.startActivity(Intent(context, RecordPulseActivity::class.java))
                }
                "46" -> { //心率-添加记录页
                    ActivityUtils.startActivity(Intent(context, RecordHeartRateActivity::class.java))
                }
                "48" -> { //体温-添加记录页
                    ActivityUtils.startActivity(Intent(context, RecordTemperatureActivity::class.java))
                }
                "50" -> { //尿量-添加记录页
                    ActivityUtils.startActivity(Intent(context, RecordUrineOutActivity::class.java))
                }
                "52" -> { //呼吸-添加记录页
                    ActivityUtils.startActivity(Intent(context, RecordRespiratoryActivity::class.java))
                }
                "54" -> { //用药添加记录页
                    ActivityUtils.startActivity(Intent(context, RecordDrugActivity::class.java))
                }
                "55" -> { //用药详情页
                    ActivityUtils.startActivity(Intent(context, DrugHistoryActivity::class.java))
                }
                "56" -> { //饮食详情页
                    ActivityUtils.startActivity(Intent(context, DietDetailActivity::class.java))
                }
                "58" -> { //指标记录页
                    ActivityUtils.startActivity(Intent(context, RecordIndicatorsActivity::class.java))
                }
                "60" -> { //运动-添加记录页
                    ActivityUtils.startActivity(Intent(context, RecordSportActivity::class.java))
                }
                "66" -> { //评价页
                    ActivityUtils.startActivity(PerDiaCommentActivity.newIntent(context, jsonParams))
                }
                "69" -> { //健康档案-用药信息
                    ActivityUtils.startActivity(Intent(context, DrugManageActivity::class.java))
                }
                "70" -> { //腰围-添加记录页
                    ActivityUtils.startActivity(Intent(context, RecordWaistActivity::class.java))
                }
                "72" -> { //我的-我的订单页
                    ActivityUtils.startActivity(Intent(context, MyOrderActivity::class.java))
                }
                "74" -> { //对话抄本
                    ActivityUtils.startActivity(Intent(context, MyTranscriptActivity::class.java))
                }
                "75" -> { //健康服务
                    ActivityUtils.startActivity(MainActivity.getPageIntent(context, "service"))
                }
                "76" -> { //通话抄本具体文字页面
                    ActivityUtils.startActivity(BpTranscriptActivity.newIntent(context, jsonParams))
                }
                "77" -> { //支付信息页
                    // Id 77 opens BpPaymentInfoActivity with no data, while 109 opens
                    // BgPaymentInfoActivity with the JSON; the two ids lead to different pages.
                    ActivityUtils.startActivity(Intent(context, BpPaymentInfoActivity::class.java))
                }
                "78" -> { //产品介绍
                    ActivityUtils.startActivity(ProductIntroduceActivity.newIntent(context, jsonParams))
                }
                "82" -> { //营养管理
                    ActivityUtils.startActivity(Intent(context, NutritionManageActivity::class.java))
                }
                "86" -> { //营养-点击日期后-系统匹配餐-某餐详情页
                    ActivityUtils.startActivity(NutSysMealDetailActivity.newIntent(context, jsonParams))
                }
                "88" -> { //健康教育-选择矩阵模板后的主题列表页
                    ActivityUtils.startActivity(Intent(context, HealthEduStudyActivity::class.java))
                }
                "89" -> { //健康教育-点击主题后的主题详情页
                    ActivityUtils.startActivity(HealthEduSubjectActivity.newIntent(context, jsonParams))
                }
                "90" -> { //健康档案
                    ActivityUtils.startActivity(MainActivity.getPageIntent(context, "archive"))
                }
                "91" -> { //处置方案
                    ActivityUtils.startActivity(Intent(context, DiagnosisDetailActivity::class.java))
                }
                "92" -> { //医学解释详情页
                    ActivityUtils.startActivity(MedicalExplainActivity.newIntent(context, jsonParams))
                }
                "93" -> { //医生建议
                    ActivityUtils.startActivity(Intent(context, DoctorAdviceActivity::class.java))
                }
                "94" -> { //健康问卷
                    ActivityUtils.startActivity(Intent(context, HealthSurveyActivity::class.java))
                }
                "96" -> { //待办设置页
                    ActivityUtils.startActivity(Intent(context, TaskSettingActivity::class.java))
                }
                "97" -> { //疼痛指标-添加记录
                    ActivityUtils.startActivity(JointsPainActivity.newIntent(context, jsonParams))
                }
                "105" -> { //订单详情页
                    ActivityUtils.startActivity(MyOrderDetailActivity.newIntent(context, jsonParams))
                }
                "106" -> { //支付成功页-常见问题页
                    ActivityUtils.startActivity(PayQuestionActivity.newIntent(context, jsonParams))
                }
                "107" -> { //服务包详情页
                    ActivityUtils.startActivity(BgServicePkgActivity.newIntent(context, jsonParams))
                }
                "108" -> { //物流详情页
                    ActivityUtils.startActivity(LogisticsInfoActivity.newIntent(context, jsonParams))
                }
                "109" -> { //支付信息页
                    // BgPaymentInfoActivity receives the merged JSON, so whatever order or service
                    // keys the route carries reach that page.
                    ActivityUtils.startActivity(BgPaymentInfoActivity.newIntent(context, jsonParams))
                }
                "110" -> { //支付成功页
                    ActivityUtils.startActivity(PaySuccessActivity.newIntent(context, jsonParams))
                }
                "111" -> { //提醒设置页
                    ActivityUtils.startActivity(Intent(context, RemindSettingActivity::class.java))
                }
                "112" -> { //运输设备页
                    ActivityUtils.startActivity(DeviceTransportActivity.newIntent(context, jsonParams))
                }
                "113" -> { //设备状态页
                    ActivityUtils.startActivity(DeviceStatusActivity.newIntent(context, jsonParams))
                }
                "114" -> { //我的设备
                    ActivityUtils.startActivity(MyDeviceActivity.newIntent(context, jsonParams))
                }
                "115" -> { //设备到货页
                    ActivityUtils.startActivity(DeviceArrivedActivity.newIntent(context, jsonParams))
                }
                "116" -> { //设备激活页
                    ActivityUtils.startActivity(DeviceActivateActivity.newIntent(context, jsonParams))
                }
                "117" -> { //服务项目列表页
                    ActivityUtils.startActivity(HealthSubjectListActivity.newIntent(context, jsonParams))
                }
                "118" -> { //服务项目主页
                    ActivityUtils.startActivity(BgServiceMainActivity.newIntent(context, jsonParams))
                }
                "119" -> { //服务项目-预约医生页
                    ActivityUtils.startActivity(AppointDoctorActivity.newIntent(context, jsonParams))
                }
                "120" -> { //服务项目-指标校准页
                    ActivityUtils.startActivity(DataCalibrateActivity.newIntent(context, jsonParams))
                }
                "121" -> { //我的-系统设置页
                    ActivityUtils.startActivity(SystemSettingActivity.newIntent(context, jsonParams))
                }
                "122" -> { //服务绑定页
                    ActivityUtils.startActivity(Intent(context, ServiceBindActivity::class.java))
                }
                "123" -> { //验证账号页
                    ActivityUtils.startActivity(Intent(context, VerifyAccountActivity::class.java))
                }
                "124" -> { //短信验证码页
                    ActivityUtils.startActivity(VerifySmsCodeActivity.newIntent(context, jsonParams))
                }
                "125" -> { //验证码
                    ActivityUtils.startActivity(VerifyIdCodeActivity.newIntent(context, jsonParams))
                }
                "126" -> { //积分-今日任务页
                    ActivityUtils.startActivity(Intent(context, PointsTodayActivity::class.java))
                }
                "127" -> { //积分-积分兑换页
                    ActivityUtils.startActivity(Intent(context, PointsExchangeActivity::class.java))
                }
                "128" -> { //积分-线下兑换页
                    ActivityUtils.startActivity(Intent(context, PointsOfflineActivity::class.java))
                }
                "129" -> { //积分-线上兑换页
                    ActivityUtils.startActivity(Intent(context, PointsOnlineActivity::class.java))
                }
                "130" -> { //积分兑换详情页
                    ActivityUtils.startActivity(PointsRedeemActivity.newIntent(context, jsonParams))
                }
                "131" -> { //积分兑换成功页
                    // Ids 131 and 132 appear only in this table. routeToBackActivity has no entry
                    // for either, so a BackPage route to them does nothing.
                    ActivityUtils.startActivity(ExchangeSuccessActivity.newIntent(context, jsonParams))
                }
                "132" -> { //积分兑换失败页
                    ActivityUtils.startActivity(ExchangeFailedActivity.newIntent(context, jsonParams))
                }
                "133" -> { //处方单详情页
                    ActivityUtils.startActivity(PerDiaRecordActivity.newIntent(context, jsonParams))
                }
                "134" -> { //上传处方单页
                    ActivityUtils.startActivity(Intent(context, PerDiaScheduleActivity::class.java))
                }
                "135" -> { //预览处方单页
                    ActivityUtils.startActivity(PerDiaPreviewActivity.newIntent(context, jsonParams))
                }
            }
        } catch (e: Exception) {
            // Parse and launch failures are printed here and do not reach route, which still sends
            // its trace and returns the JSON.
            e.printStackTrace()
        }
    }

    /** 返回到app某一个页面（activity），清除其上方的页面 */
    private fun routeToBackActivity(context: Context?, jsonParams: String?) {
        // Uses the same guard order and nearly the same page table as routeToInnerActivity. Every
        // intent additionally gets FLAG_ACTIVITY_CLEAR_TOP combined with FLAG_ACTIVITY_SINGLE_TOP.
        try {
            if (!FastClickFilter.filter()) {
                return
            }
            // As in the forward handler, a null context or null JSON ends the handler without
            // navigation.
            if (context == null || jsonParams == null) return

            // Adding a page means adding it to both tables. An id missing here matches no branch,
            // and nothing opens.
            when (GsonUtils.fromJson(jsonParams, RouteParams::class.java).toPageId) {
                "15" -> { //忘记密码页（重置密码页）
                    // Together these flags make Android finish every activity above an existing
                    // instance of the target in the task and hand this intent to that instance
                    // through onNewIntent instead of recreating it. When no instance exists, a new
                    // one is started as usual. The values in the new intent reach an existing
                    // instance only through onNewIntent, not through the intent it was first
                    // started with.
                    ActivityUtils.startActivity(ResetPwdActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "16" -> { //修改登录密码页
                    ActivityUtils.startActivity(Intent(context, ModifyPwdActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "17" -> { //跳转-人工/AI客服坐席页
                    // For the MainActivity ids 17, 20, 21, 75 and 90, clearing back to an existing
                    // MainActivity removes every page stacked above it, and the tab key travels in
                    // the intent delivered to that same instance.
                    ActivityUtils.startActivity(MainActivity.getPageIntent(context, "chat").addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "18" -> { //跳转-某个具体的客服聊天室
                    ActivityUtils.startActivity(ChatRoomActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "20" -> { //跳转-首页
                    ActivityUtils.startActivity(MainActivity.getPageIntent(context, "home").addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "21" -> { //跳转-我的
                    ActivityUtils.startActivity(MainActivity.getPageIntent(context, "mine").addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "22" -> { //肾科科室检索列表页
                    ActivityUtils.startActivity(Intent(context, RenalSearchActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "25" -> { //健康教育-点击视频后-视频播放页
                    ActivityUtils.startActivity(HealthEduVideoActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "31" -> { //个人病历信息页
                    // As in the forward table, the JSON is parsed as UserProfile before launch; a
                    // parse failure is caught below, and no page opens or clears.
                    ActivityUtils.startActivity(MedicalInfoActivity.newIntent(context, GsonUtils.fromJson(jsonParams, UserProfile::class.java)).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "32" -> { //医生团队页
                    ActivityUtils.startActivity(Intent(context, DoctorTeamActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "33" -> { //常见问题
                    ActivityUtils.startActivity(Intent(context, ComQAListActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "35" -> { //字体大小页
                    ActivityUtils.startActivity(Intent(context, ModifyFontSizeActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "36" -> { //关于公司页
                    ActivityUtils.startActivity(Intent(context, AboutCompanyActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "38" -> { //血压-添加记录页
                    // The record pages here are also plain Intents, so returning to one that is
                    // already open clears the pages above it but passes no new data.
                    ActivityUtils.startActivity(Intent(context, RecordBloodPreActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "40" -> { //血糖-添加记录页
                    ActivityUtils.startActivity(Intent(context, RecordBloodGluActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "42" -> { //BMI-添加记录页
                    ActivityUtils.startActivity(Intent(context, RecordBmiActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "44" -> { //脉搏-添加记录页
                    ActivityUtils.startActivity(Intent(context, RecordPulseActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "46" -> { //心率-添加记录页
                    ActivityUtils.startActivity(Intent(context, RecordHeartRateActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "48" -> { //体温-添加记录页
                    ActivityUtils.startActivity(Intent(context, RecordTemperatureActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "50" -> { //尿量-添加记录页
                    ActivityUtils.startActivity(Intent(context, RecordUrineOutActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "52" -> { //呼吸-添加记录页
                    ActivityUtils.startActivity(Intent(context, RecordRespiratoryActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "54" -> { //用药添加记录页
                    ActivityUtils.startActivity(Intent(context, RecordDrugActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "55" -> { //用药详情页
                    ActivityUtils.startActivity(Intent(context, DrugHistoryActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "56" -> { //饮食详情页
                    ActivityUtils.startActivity(Intent(context, DietDetailActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "58" -> { //指标记录页
                    ActivityUtils.startActivity(Intent(context, RecordIndicatorsActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "60" -> { //运动-添加记录页
                    ActivityUtils.startActivity(Intent(context, RecordSportActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "66" -> { //评价页
                    ActivityUtils.startActivity(PerDiaCommentActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "69" -> { //健康档案-用药信息
                    ActivityUtils.startActivity(Intent(context, DrugManageActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "70" -> { //腰围-添加记录页
                    ActivityUtils.startActivity(Intent(context, RecordWaistActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "72" -> { //我的-我的订单页
                    ActivityUtils.startActivity(Intent(context, MyOrderActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "74" -> { //对话抄本
                    ActivityUtils.startActivity(Intent(context, MyTranscriptActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "75" -> { //健康服务
                    // The service tab is reached the same way as the other MainActivity tabs, by
                    // the key in getPageIntent.
                    ActivityUtils.startActivity(MainActivity.getPageIntent(context, "service").addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "76" -> { //通话抄本具体文字页面
                    // Like the other cases, this returns to an existing instance when one is in
                    // the task.
                    ActivityUtils.startActivity(BpTranscriptActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "77" -> { //支付信息页
                    ActivityUtils.startActivity(Intent(context, BpPaymentInfoActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "78" -> { //产品介绍
                    ActivityUtils.startActivity(ProductIntroduceActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "82" -> { //营养管理
                    ActivityUtils.startActivity(Intent(context, NutritionManageActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "86" -> { //营养-点击日期后-系统匹配餐-某餐详情页
                    ActivityUtils.startActivity(NutSysMealDetailActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "88" -> { //健康教育-选择矩阵模板后的主题列表页
                    ActivityUtils.startActivity(Intent(context, HealthEduStudyActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "89" -> { //健康教育-点击主题后的主题詳情页
                    ActivityUtils.startActivity(HealthEduSubjectActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "90" -> { //健康档案
                    ActivityUtils.startActivity(MainActivity.getPageIntent(context, "archive").addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "91" -> { //处置方案
                    ActivityUtils.startActivity(Intent(context, DiagnosisDetailActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "92" -> { //医学解释详情页
                    ActivityUtils.startActivity(MedicalExplainActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "93" -> { //医生建议
                    ActivityUtils.startActivity(Intent(context, DoctorAdviceActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "94" -> { //健康问卷
                    ActivityUtils.startActivity(Intent(context, HealthSurveyActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "96" -> { //待办设置页
                    ActivityUtils.startActivity(Intent(context, TaskSettingActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "97" -> { //疼痛指标-添加记录
                    ActivityUtils.startActivity(JointsPainActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "105" -> { //订单详情页
                    ActivityUtils.startActivity(MyOrderDetailActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "106" -> { //支付成功页-常见问题页
                    ActivityUtils.startActivity(PayQuestionActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "107" -> { //服务包详情页
                    ActivityUtils.startActivity(BgServicePkgActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "108" -> { //物流详情页
                    ActivityUtils.startActivity(LogisticsInfoActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "109" -> { //支付信息页
                    // Returning to BgPaymentInfoActivity delivers the new merged JSON, while the
                    // 77 entry above returns to BpPaymentInfoActivity with none.
                    ActivityUtils.startActivity(BgPaymentInfoActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "110" -> { //支付成功页
                    ActivityUtils.startActivity(PaySuccessActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "111" -> { //提醒设置页
                    ActivityUtils.startActivity(Intent(context, RemindSettingActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "112" -> { //运输设备页
                    ActivityUtils.startActivity(DeviceTransportActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "113" -> { //设备状态页
                    ActivityUtils.startActivity(DeviceStatusActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "114" -> { //我的设备
                    ActivityUtils.startActivity(MyDeviceActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "115" -> { //设备到货页
                    ActivityUtils.startActivity(DeviceArrivedActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "116" -> { //设备激活页
                    ActivityUtils.startActivity(DeviceActivateActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "117" -> { //服务项目列表页
                    ActivityUtils.startActivity(HealthSubjectListActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "118" -> { //服务项目主页
                    ActivityUtils.startActivity(BgServiceMainActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "119" -> { //服务项目-预约医生页
                    ActivityUtils.startActivity(AppointDoctorActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "120" -> { //服务项目-指标校准页
                    ActivityUtils.startActivity(DataCalibrateActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "121" -> { //我的-系统设置页
                    ActivityUtils.startActivity(SystemSettingActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "122" -> { //服务绑定页
                    ActivityUtils.startActivity(Intent(context, ServiceBindActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "123" -> { //验证账号页
                    ActivityUtils.startActivity(Intent(context, VerifyAccountActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "124" -> { //短信验证码页
                    ActivityUtils.startActivity(VerifySmsCodeActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "125" -> { //验证码
                    ActivityUtils.startActivity(VerifyIdCodeActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "126" -> { //积分-今日任务页
                    ActivityUtils.startActivity(Intent(context, PointsTodayActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "127" -> { //积分-积分兑换页
                    ActivityUtils.startActivity(Intent(context, PointsExchangeActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "128" -> { //积分-线下兑换页
                    ActivityUtils.startActivity(Intent(context, PointsOfflineActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "129" -> { //积分-线上兑换页
                    ActivityUtils.startActivity(Intent(context, PointsOnlineActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "130" -> { //积分兑换详情页
                    // After 130 this table continues at 133; see the forward table for the two ids
                    // that lie between them.
                    ActivityUtils.startActivity(PointsRedeemActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "133" -> { //处方单详情页
                    // The prescription pages 133 and 135 get the merged JSON, while 134 is a plain
                    // Intent, the same split as in the forward table.
                    ActivityUtils.startActivity(PerDiaRecordActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "134" -> { //上传处方单页
                    ActivityUtils.startActivity(Intent(context, PerDiaScheduleActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
                "135" -> { //预览处方单页
                    ActivityUtils.startActivity(PerDiaPreviewActivity.newIntent(context, jsonParams).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                }
            }
        } catch (e: Exception) {
            // As in routeToInnerActivity, failures stay inside this handler, so route still traces
            // and returns the merged JSON.
            e.printStackTrace()
        }
    }

    /** 路由参数 */
    data class RouteParams(
            /** 当前页面中被点击的控件id，非点击事件，无需传 */
            @SerializedName("item_id")
            val itemId: String?,
            /** 当前页面id */
            @SerializedName("to_page_id")
            val toPageId: String?,
            /** 上一页面id */
            @SerializedName("from_page_id")
            val fromPageId: String?
    )

    /** 拨打电话 */
    data class PhoneParams(
            /** 手机号 */
            @SerializedName("phone")
            val phone: String?
    )

    /** 微信的小程序/公众号 */
    data class WechatParams(
            /** 拉起小程序页面的可带参路径 */
            @SerializedName("path")
            val path: String?,
            /** 小程序的原始id */
            @SerializedName("user_name")
            val userName: String?
    )

    /** 支付参数 */
    data class PaymentParams(
            /** 订单编号 */
            @SerializedName("sku_id")
            val serviceId: String?,
            /** 选择的支付方式 */
            @SerializedName("payment")
            val payment: String?
    )

    /** 弹窗信息 */
    data class AlertParams(
            /** 弹窗类型 */
            @SerializedName("type")
            val type: String?,
            @SerializedName("parameter")
            val parameter: String?
    )

    /** H5外部应用 */
    data class WebViewParams(
            /** 链接 */
            @SerializedName("external_url")
            val externalUrl: String?,
            /** 是否在app内打开 */
            @SerializedName("display_in_webview")
            val displayInWebView: String?
    )
}
