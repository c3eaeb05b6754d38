/*
 * Wraps each server endpoint the app uses as one method on a lazily created singleton. Every
 * method except postUserTrack first loads the last stored UserInfo row through LitePal and returns
 * silently when there is none. Otherwise it builds a form map that starts with that row's login
 * name and token, adds its own fields, and passes the map, a fixed endpoint URL and the caller's
 * callback to OkHttpManager. All methods return void, so a response can only reach the caller
 * through the callback, and a missing user row means the callback is never called. All URLs share
 * one host and path and differ only in their option, view and task query values.
 */
package com.quamelin.cdm.network;

import android.util.Log;

import com.quamelin.cdm.entity.DietRecord;
import com.quamelin.cdm.entity.UserInfo;
import com.quamelin.cdm.utils.common.TimeUtil;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 数据服务器，调用接口
 */
public class CdmRep {

    /**
     * The single shared instance, and the only state the class holds. It is volatile so that a
     * thread passing the unlocked null check in getInstance never sees a reference to a partly
     * constructed object.
     */
    private static volatile CdmRep mInstance;

    /**
     * Uses double-checked locking. The outer null test skips the lock once the instance exists.
     * The inner test, run while holding the class lock, stops two threads that both saw null from
     * each creating an instance. Since CdmRep keeps no per-request fields, one instance can serve
     * every caller.
     */
    public static CdmRep getInstance() {
        if (mInstance == null) {
            synchronized (CdmRep.class) {
                if (mInstance == null) {
                    mInstance = new CdmRep();
                }
            }
        }
        return mInstance;
    }

    /**
     * 首页数据
     */
    public <T> void getHomeData(ResultCallback<T> callback) {
        // LitePal.findLast returns the last UserInfo row, or null when the table has none. Each
        // method reads the credentials afresh this way instead of caching them, so a newly saved
        // row is used from the next call on.
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        // With no stored user the method ends here without touching the callback, so a caller
        // waiting on it gets neither a result nor an error.
        if (userInfo != null) {
            // A new map is made on every call, so concurrent calls on the shared instance never
            // see each other's fields.
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // pro_html is the literal 2 here, while getArchiveData and uploadHealthData send 1.
            // The value is passed through unchanged; how it is read is up to the server.
            param.put("pro_html", "2");

            // The endpoint is chosen by the query string in the URL, while the map travels as form
            // fields. The type T is not checked here; it is only carried through to the callback.
            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=homepagenew&task=getModules", param, callback);
        }
    }

    /**
     * 健康档案数据
     */
    public <T> void getArchiveData(ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // This is the same request shape as getHomeData, except that pro_html is 1 instead of
            // 2.
            param.put("pro_html", "1");

            // This URL has no view parameter, unlike getHomeData, and only the task value selects
            // the endpoint.
            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=getHealthRecords", param, callback);
        }
    }

    /**
     * 获取任务设置
     */
    public <T> void getTaskSetting(ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());

            // Only the two credential fields are sent. The view=homepagenew value in the URL
            // groups this call with getHomeData and updateTaskStatus.
            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=homepagenew&task=getPtHealthRecordList", param, callback);
        }
    }

    /**
     * 更新任务状态
     */
    public <T> void updateTaskStatus(String code, Boolean status, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // The code string is stored as given. HashMap accepts null values, so a null code is
            // not rejected here.
            param.put("code", code);
            // Boolean.toString yields the text true or false, so the server receives those words
            // rather than 1 or 0. A null status throws NullPointerException at this line, before
            // any request is built or sent.
            param.put("value", status.toString());

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=homepagenew&task=UpdatePtHealthRecordStatus", param, callback);
        }
    }

    /**
     * 获取系统设置
     */
    public <T> void getSystemSetting(ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());

            // This is a read-only counterpart of modifySystem. It sends credentials only, and the
            // caller supplies the settings later through its own map.
            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=getUserSystemSet", param, callback);
        }
    }

    /**
     * 修改系统设置
     */
    public <T> void modifySystem(Map<String, Object> param, ResultCallback<T> callback) {
        // If no user row exists, the caller's map is left untouched and nothing is sent.
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            // The caller's map is filled in place, so after the call it also holds username and
            // token, and any existing keys with those names are overwritten. An unmodifiable map
            // would make put throw UnsupportedOperationException.
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());

            // The map here is Map<String, Object>, unlike the String-valued maps elsewhere, so
            // postFormAsync must accept this type as well.
            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=updateUserSystemSet", param, callback);
        }
    }

    /**
     * 获取提醒设置
     */
    public <T> void getRemindSetting(ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());

            // This reads the reminder list. Changes go back through modifyRemind, which posts to a
            // different task.
            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=getUserAlarmList", param, callback);
        }
    }

    /**
     * 修改提醒设置
     */
    public <T> void modifyRemind(Map<String, Object> param, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            // As in modifySystem, credentials are written into the caller-supplied map, so the
            // caller should not expect that map to be unchanged afterwards.
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=updateUserAlarminfo", param, callback);
        }
    }

    /**
     * 获取个人医嘱内容
     */
    public <T> void getAdviceData(ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());

            // This sends credentials only. The server picks the current advice from the user
            // alone, since no id or date is passed.
            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=getUserNowLtDocAdviceData", param, callback);
        }
    }

    /**
     * 获取移动端健康宣教详情
     *
     * @param fileId 文件 id
     */
    public <T> void getHealthEduData(String fileId, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // The file id is sent under file_id. saveHealthEduStudy and saveHealthLikeClick use
            // that same key for their ids.
            param.put("file_id", fileId);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=getHealthEduDetail", param, callback);
        }
    }

    /**
     * 获取医学解析数据
     */
    public <T> void getExplainData(String id, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // The id is sent under the plain key id. Other methods use key names tied to their own
            // purpose, so the exact key each task expects must be kept.
            param.put("id", id);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=getUserMedicalKeywordsData", param, callback);
        }
    }

    /**
     * 获取服务信息
     */
    public <T> void getService(ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // url_version is the fixed literal 1 here, as in several later methods. No caller can
            // change it.
            param.put("url_version", "1");

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=appservice&task=getNewServicePageHtml", param, callback);
        }
    }

    /**
     * 获取商品包详情
     *
     * @param productId 产品 id
     */
    public <T> void getBgServicePkg(String productId, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // The product id is sent under product_id. getPayQuestion sends a product id under
            // productID, so the two keys are not interchangeable.
            param.put("product_id", productId);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=appservice&task=getServiceInfoNew", param, callback);
        }
    }

    /**
     * 获取血糖服务 - 我的订单详情
     *
     * @param orderNum 订单id
     */
    public <T> void getBgServiceInfo(String orderNum, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // This sends order_num, while getMyOrderDetail sends order_id. The endpoints expect
            // different identifiers even though both name an order.
            param.put("order_num", orderNum);

            // view=appdkd groups this call with the appointment and cgm calibration requests.
            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=appdkd&task=getGluServiceInfo", param, callback);
        }
    }

    /**
     * 获取物流服务地址
     */
    public <T> void getLogisticsInfo(ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());

            // This reads the stored address. updateLogisticsInfo writes it back through the
            // caller's map.
            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=appservice&task=getServicePtAddress", param, callback);
        }
    }

    /**
     * 获取血糖服务 - 支付订单
     */
    public <T> void getBgPaymentInfo(String skuId, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // The sku id is passed through as a string with no check for null or empty values.
            param.put("sku_id", skuId);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=appservice&task=getServicePayOrder", param, callback);
        }
    }

    /**
     * 上传物流信息
     */
    public <T> void updateLogisticsInfo(Map<String, String> param, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            // The caller's Map<String, String> gets username and token added in place, and keys
            // with those names that are already present are replaced.
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=appservice&task=updateServicePtAddress", param, callback);
        }
    }

    /**
     * 获取预约信息
     */
    public <T> void getAppointmentInfo(ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());

            // This sends credentials only, so the server chooses which reservation data to return.
            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=appdkd&task=getServicePlanReservation", param, callback);
        }
    }

    /**
     * 获取预约日期
     *
     * @param oldAppointId 旧预约 id
     */
    public <T> void getAppointmentDays(String oldAppointId, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // This old reservation id is sent under the same key that saveAppointmentTime uses for
            // its second argument.
            param.put("old_reservation_id", oldAppointId);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=appdkd&task=getReservationdays", param, callback);
        }
    }

    /**
     * 预约时间提交
     *
     * @param newAppointId 新预约 id
     * @param oldAppointId 旧预约 id
     */
    public <T> void saveAppointmentTime(String newAppointId, String oldAppointId, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // The new id goes under reservation_id and the old one under old_reservation_id.
            // Swapping the two arguments would swap the keys.
            param.put("reservation_id", newAppointId);
            // Neither id is checked here, so a null old id is stored as a null value.
            param.put("old_reservation_id", oldAppointId);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=appdkd&task=addReservationRecord", param, callback);
        }
    }

    /**
     * 取消预约
     *
     * @param appointId 预约 id
     */
    public <T> void cancelAppointmentTime(String appointId, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // The id to cancel uses the same reservation_id key that saveAppointmentTime uses for
            // the new reservation.
            param.put("reservation_id", appointId);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=appdkd&task=cancelReservationRecord", param, callback);
        }
    }

    /**
     * 我的订单列表
     */
    public <T> void getMyOrder(ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());

            // This list call takes no page argument, unlike getMyTranscript.
            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=appservice&task=getServiceOrderListsNew", param, callback);
        }
    }

    /**
     * 我的订单详情
     *
     * @param orderId 订单 id
     */
    public <T> void getMyOrderDetail(String orderId, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // This detail call is keyed by order_id. getBgServiceInfo and getPointsRedeem use
            // order_num instead.
            param.put("order_id", orderId);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=appservice&task=getServiceOrderInfo", param, callback);
        }
    }

    /**
     * 我的记录列表
     *
     * @param page 页数
     */
    public <T> void getMyTranscript(int page, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // String.valueOf turns the int into decimal text, so page 3 is sent as 3. Zero and
            // negative numbers are not rejected here and are sent as they are.
            param.put("page", String.valueOf(page));

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=appservice&task=getServiceRecordLists", param, callback);
        }
    }

    /**
     * 获取血压血脂记录添加页面
     *
     * @param fromPageId 来源页面 id
     */
    public <T> void getBpTranscript(String fromPageId, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // The id of the page the user came from is forwarded unchanged under from_page_id.
            param.put("from_page_id", fromPageId);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=appservice&task=getServiceAddPageHtml", param, callback);
        }
    }

    /**
     * 生成血压血脂记录
     *
     * @param recordStart 记录开始时间
     * @param recordEnd   记录结束时间
     */
    public <T> void makeBpTranscript(Calendar recordStart, Calendar recordEnd, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // getTimeInMillis divided by 1000 with integer division drops the milliseconds. For
            // example, 1700000000999 ms becomes 1700000000 seconds, so the server gets whole Unix
            // seconds.
            param.put("startdate", String.valueOf(recordStart.getTimeInMillis() / 1000));
            // The end time is converted the same way. The code does not check that the end comes
            // after the start, so reversed dates are sent unchanged.
            param.put("enddate", String.valueOf(recordEnd.getTimeInMillis() / 1000));

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=appservice&task=addServiceData", param, callback);
        }
    }

    /**
     * 订单支付信息
     */
    public <T> void getBpPaymentInfo(ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());

            // This call has no product or order argument, so the server decides which service's
            // payment details to return.
            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=appservice&task=getServiceInfo", param, callback);
        }
    }

    /**
     * 获取 ali 支付订单
     *
     * @param id 订单 id
     */
    public <T> void getAliPayOrder(String id, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // The order id is sent under id. getWxPayOrder uses the same key, and only the task in
            // the URL tells the two requests apart.
            param.put("id", id);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=appservice&task=addalipay", param, callback);
        }
    }

    /**
     * 获取微信支付订单
     *
     * @param id 订单 id
     */
    public <T> void getWxPayOrder(String id, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // This is the same as getAliPayOrder except for task=addwxpay.
            param.put("id", id);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=appservice&task=addwxpay", param, callback);
        }
    }

    /**
     * 查询 ali 支付结果
     *
     * @param outTradeNo 本地订单 id
     */
    public <T> void queryAliPayResult(String outTradeNo, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // The Alipay result is looked up by out_trade_no, while the WeChat query below uses
            // prepay_id. So each query needs the id from its own order call.
            param.put("out_trade_no", outTradeNo);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=appservice&task=chaxunalipay", param, callback);
        }
    }

    /**
     * 查询微信支付结果
     *
     * @param prepayId 支付订单 id
     */
    public <T> void queryWxPayResult(String prepayId, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // The prepay id is sent under prepay_id unchanged.
            param.put("prepay_id", prepayId);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=appservice&task=chaxunwxpay", param, callback);
        }
    }

    /**
     * 查询启动页广告
     */
    public <T> void checkAdvertisement(ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // system_code is the fixed text Android, and url_version is 1. Neither can be changed
            // by a caller.
            param.put("system_code", "Android");
            param.put("url_version", "1");

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=getNewLaunchAd", param, callback);
        }
    }

    /**
     * 软件参数配置
     */
    public <T> void getConfigure(ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());

            // This sends credentials only. Whatever configuration comes back reaches the app only
            // through the callback.
            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=getDictionaryConf", param, callback);
        }
    }

    /**
     * 健康宣教内容
     */
    public <T> void getHealthEduContent(ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // This is the only health-education call here that sends url_version.
            param.put("url_version", "1");

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=healthEduHomePage", param, callback);
        }
    }

    /**
     * 健康课题列表
     *
     * @param code 疾病编码
     * @param page 页数
     */
    public <T> void getHealthSubjectList(String code, int page, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // The page is sent as decimal text, as in getMyTranscript, and the disease code is
            // sent next to it without any check.
            param.put("page", String.valueOf(page));
            param.put("code", code);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=getHealthEduListNew", param, callback);
        }
    }

    /**
     * 课题列表 - 课件
     *
     * @param bagId 课题包 id
     */
    public <T> void getHealthSubjectMuteList(String bagId, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // The bag id is sent under bag_id to fetch the items in one topic package.
            param.put("bag_id", bagId);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=getHealthEduBagList", param, callback);
        }
    }

    /**
     * 保存学习记录
     *
     * @param fileId 文件 id
     */
    public <T> void saveHealthEduStudy(String fileId, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // This records that the file was studied, keyed by the same file_id used in
            // getHealthEduData.
            param.put("file_id", fileId);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=saveHealthEduStudyRecord", param, callback);
        }
    }

    /**
     * 保存自测数据
     *
     * @param healthKnowledgeData 自测数据
     */
    public <T> void saveHealthEduTest(String healthKnowledgeData, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // The whole self-test result travels as one string field named data. Any structure
            // inside it is built by the caller, and this method does not parse or check it.
            param.put("data", healthKnowledgeData);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=postHealthEduTaskData", param, callback);
        }
    }

    /**
     * 普通常见问题列表接口
     *
     * @param page 页数
     */
    public <T> void getComQuestion(int page, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // This is the same paging as getMyTranscript. The page is stringified with no bounds
            // check.
            param.put("page", String.valueOf(page));

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=getCommonQuestionsAnswersNew", param, callback);
        }
    }

    /**
     * 支付常见问题列表界面的数据接口
     *
     * @param page      页数
     * @param productId 服务包 id
     */
    public <T> void getPayQuestion(int page, String productId, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            param.put("page", String.valueOf(page));
            // The key is productID in camel case, which differs from product_id in
            // getBgServicePkg. Each endpoint must get the exact key it expects.
            param.put("productID", productId);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=appservice&task=getServiceQuestionsAnswers", param, callback);
        }
    }

    /**
     * 当前在线咨询人数
     */
    public <T> void getConsultNumber(ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());

            // This sends credentials only, and the server returns the current count.
            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=getCurrentPtNumInConsultation", param, callback);
        }
    }

    /**
     * 常见问题搜索结果
     */
    public <T> void getRenalQuestion(String questionId, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // The caller's questionId is sent under faq_id. It usually comes from a result of
            // getSearchResult.
            param.put("faq_id", questionId);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=getCKDFaqSearchResult", param, callback);
        }
    }

    /**
     * 删除膳食记录
     */
    public <T> void deleteDiet(DietRecord dietRecord, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // getData() must not return null, or this line throws NullPointerException before
            // anything is sent.
            param.put("food_id", dietRecord.getData().getFoodId());
            // The meal slot is taken from the same nested data object as the food id.
            param.put("meal_of_the_day", dietRecord.getData().getMealOfTheDay());
            // createTime must be a plain integer string for Long.parseLong. For example,
            // 1700000000 parses but 1700000000.5 or an empty string throws NumberFormatException,
            // and no request is sent. The parsed number is then formatted by TimeUtil with the
            // pattern yyyy-MM-dd.
            param.put("date", TimeUtil.timeStampSecond2Date(Long.parseLong(dietRecord.getCreateTime()), "yyyy-MM-dd"));

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=delUserDietData", param, callback);
        }
    }

    /**
     * 膳食记录
     *
     * @param date 日期
     */
    public <T> void getDietRecord(String date, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // Unlike deleteDiet, which builds its date string itself, this sends the caller's date
            // text unchanged under date.
            param.put("date", date);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=getUserDietData", param, callback);
        }
    }

    /**
     * 获取医疗团队信息
     */
    public <T> void getDoctorTeam(ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());

            // This sends credentials only to fetch the user's medical team profiles.
            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=getCKDUserMedicalTeamProfiles", param, callback);
        }
    }

    /**
     * 我的诊疗（获取详细）
     */
    public <T> void getDiagnosisDetail(ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());

            // This shares the getUserMedicalKeywords prefix with getExplainData, but sends no id
            // and asks for the whole page.
            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=getUserMedicalKeywordsPage", param, callback);
        }
    }

    /**
     * 用药管理
     */
    public <T> void getDrugManage(ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());

            // view=homepagenew in the URL groups this call with the home and task requests.
            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=homepagenew&task=getMedicationMgntDetail", param, callback);
        }
    }

    /**
     * 用药签到
     *
     * @param prescriptionId 处方 id
     */
    public <T> void getDrugCheckIn(String prescriptionId, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // The prescription id is sent under prescription_id. Calling this twice sends two
            // identical requests, and any deduplication is up to the server.
            param.put("prescription_id", prescriptionId);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=homepagenew&task=prescriptionCheckIn", param, callback);
        }
    }

    /**
     * 用药记录
     */
    public <T> void getDrugRecord(String startDate, String endDate, int page, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            // The fields are put before the credentials here, but a HashMap's iteration order does
            // not follow insertion order, so this ordering has no effect on the request.
            param.put("start_date", startDate);
            param.put("end_date", endDate);
            // The page is stringified as elsewhere. The date strings are not checked for format or
            // order.
            param.put("page", String.valueOf(page));
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=getUserLtDocAdviceData", param, callback);
        }
    }

    /**
     * 体检记录
     *
     * @param typeCode 检查编码
     */
    public <T> void getPhysicalRecord(String typeCode, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // typeCode is sent as type_code. getSurveyRecord uses the same key for a different
            // task.
            param.put("type_code", typeCode);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=getUserHealthData", param, callback);
        }
    }

    /**
     * 检查问卷记录
     *
     * @param typeCode 类型编码
     */
    public <T> void getSurveyRecord(String typeCode, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // This matches getPhysicalRecord field for field and differs only in
            // task=getSurveyList.
            param.put("type_code", typeCode);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=getSurveyList", param, callback);
        }
    }

    /**
     * 搜索结果
     *
     * @param keyword 关键词
     */
    public <T> void getSearchResult(String keyword, ResultCallback<List<T>> callback) {
        // Here the callback is typed ResultCallback<List<T>>, so the result is delivered as a list
        // of T.
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // The keyword goes under search exactly as entered, with no trimming. An empty string
            // is sent as it is.
            param.put("search", keyword);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=getCKDFaqSearchList", param, callback);
        }
    }

    /**
     * 获取搜索页面提示
     */
    public <T> void getSearchTipData(ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());

            // This loads the prompts for the search page and sends no keyword.
            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=getCKDFaqSearchPage", param, callback);
        }
    }

    /**
     * 问题反馈，文件以字段 question 上传
     */
    public <T> void uploadFeedback(File zipFile, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            // Only the credentials go in the form map, and the zip file travels as a separate
            // part.
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());

            // The file is attached under the part name question. The file is not checked for
            // existence or size before it is handed to postMultipartZipAsync.
            OkHttpManager.getInstance().postMultipartZipAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=postUserQuestion", "question", zipFile, param, callback);
        }
    }

    /**
     * 体检记录上传文件，文件以 dataCode 为字段名上传
     */
    public <T> void uploadHealthData(String dataCode, File zipFile, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // dataCode is used twice: once as the data_code form field and again, below, as the
            // part name for the zip file.
            param.put("data_code", dataCode);
            param.put("url_version", "1");
            // This sends both url_version and pro_html as the literal 1.
            param.put("pro_html", "1");

            OkHttpManager.getInstance().postMultipartZipAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=postUserHealthData", dataCode, zipFile, param, callback);
        }
    }

    /**
     * 用户轨迹记录
     */
    public <T> void postUserTrack(String event, String request, ResultCallback<T> callback) {
        // This is the only method that skips the UserInfo lookup. It always sends a request, even
        // with no stored user, and it includes no username or token.
        Map<String, String> param = new HashMap<>();
        param.put("event", event);
        param.put("request", request);
        // The log reads back the values just stored, so a null event or request is printed as the
        // text null. The two values are separated by a newline.
        Log.d("UserTraceHelper", "event: " + param.get("event") + "\n" + param.get("request"));

        // A failure here is reported only through the callback. Nothing is retried.
        OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=postEventTrackingRecord", param, callback);
    }

    /**
     * 营养管理模块首页
     */
    public <T> void getNutritionHome(ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // All calls under option=com_nutrition send url_version 1, and their URLs put task
            // before view.
            param.put("url_version", "1");

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_nutrition&task=getConfiguredMenus&view=app", param, callback);
        }
    }

    /**
     * 用户的各时段点餐（此餐）删除
     *
     * @param timePeriod 用餐时段
     */
    public <T> void deleteNutritionMeal(String timePeriod, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // The meal period goes under mtype, the same key used by getNutRecommendMenu and
            // getNutCustomizeMenu.
            param.put("mtype", timePeriod);
            param.put("url_version", "1");

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_nutrition&task=deleteConfiguredMenu&view=app", param, callback);
        }
    }

    /**
     * 更新身高体重
     */
    public <T> void updateNutritionBmi(String height, String weight, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // Height and weight are strings sent exactly as given. There is no numeric parsing or
            // range check, so any text reaches the server.
            param.put("height", height);
            param.put("weight", weight);
            param.put("url_version", "1");

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_nutrition&task=postBMIData&view=app", param, callback);
        }
    }

    /**
     * 获取全部原材料信息
     */
    public <T> void getFoodMaterial(ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            param.put("url_version", "1");

            // This sends credentials only to fetch the full ingredient list.
            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_nutrition&task=getAllIngredients&view=app", param, callback);
        }
    }

    /**
     * 获取推荐菜单
     *
     * @param timePeriod 用餐时段
     * @param tagId      推荐菜单的标签子项 ID
     * @param page       请求的页码
     */
    public <T> void getNutRecommendMenu(String timePeriod, String tagId, int page, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            param.put("mtype", timePeriod);
            // The tag id is sent next to mtype and page. A null tag is stored as a null value.
            param.put("tag_id", tagId);
            // The page is turned into decimal text, so 1 is sent as 1.
            param.put("page", String.valueOf(page));
            param.put("url_version", "1");

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_nutrition&task=getRecommendMenus&view=app", param, callback);
        }
    }

    /**
     * 获得的可定制的组合数据
     *
     * @param timePeriod 用餐时段
     */
    public <T> void getNutCustomizeMenu(String timePeriod, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // This sends only the meal period and gets back the combinations that can be
            // customized.
            param.put("mtype", timePeriod);
            param.put("url_version", "1");

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_nutrition&task=getCustomMenu&view=app", param, callback);
        }
    }

    /**
     * 获取推荐营养餐菜单详情
     *
     * @param mealId 菜单 id
     * @param date   日期
     */
    public <T> void getNutMealDetail(String mealId, String date, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // The date goes under cdate and the menu id under id. Swapping the arguments would
            // swap the values sent.
            param.put("cdate", date);
            param.put("id", mealId);
            param.put("url_version", "1");

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_nutrition&task=getMenu&view=app", param, callback);
        }
    }

    /**
     * 获得临时可定制菜单数据
     *
     * @param menuId   可定制菜单的 ID
     * @param nutToken 之前获取的 Token
     */
    public <T> void getNutCustomizeDetail(String menuId, String nutToken, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // nut_token is a separate field from the login token, and both are sent. The value
            // comes from an earlier nutrition response that the caller holds.
            param.put("nut_token", nutToken);
            param.put("id", menuId);
            param.put("url_version", "1");

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_nutrition&task=getCustomMeal&view=app", param, callback);
        }
    }

    /**
     * 确认定制菜单
     *
     * @param name     用户给定的菜单名
     * @param nutToken 之前获取的 Token
     */
    public <T> void confirmNutCustomizeMeal(String name, String nutToken, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // This uses the same nut_token that the caller passed to getNutCustomizeDetail,
            // together with the name the user gave the menu.
            param.put("nut_token", nutToken);
            param.put("name", name);
            param.put("url_version", "1");

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_nutrition&task=postCustomMenu&view=app", param, callback);
        }
    }

    /**
     * 我的诊疗（获取调查问卷列表）
     */
    public <T> void getHealthSurveyData(ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());

            // This sends credentials only to fetch the survey list page.
            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=getHealthSurveyPage", param, callback);
        }
    }

    /**
     * 保存点赞
     *
     * @param fileId 文件 id
     */
    public <T> void saveHealthLikeClick(String fileId, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // The file id is sent under file_id. Repeated calls send repeated requests, and this
            // method does not track whether a like was already saved.
            param.put("file_id", fileId);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=saveHealthEduLikeClick", param, callback);
        }
    }

    /**
     * cgm 数据校准
     *
     * @param param 校准参数
     */
    public <T> void cgmDataCalibrate(Map<String, String> param, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            // Like modifySystem, this mutates the caller's map, adding or overwriting username and
            // token.
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());

            // view=appdkd in the URL matches the appointment and blood-glucose service calls.
            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=appdkd&task=updateCgmCalibrationValue", param, callback);
        }
    }

    /**
     * 获取积分记录
     */
    public <T> void getPointsRecord(ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());

            // All points calls use view=apppoint and send credentials only, except
            // getPointsRedeem.
            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=apppoint&task=getPointDetail", param, callback);
        }
    }

    /**
     * 积分兑换
     */
    public <T> void getPointsBoard(ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());

            // This sends no item or amount, just the credentials.
            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=apppoint&task=exchangePoint", param, callback);
        }
    }

    /**
     * 线下兑换
     */
    public <T> void getPointsOffline(ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());

            // This is the same form as getPointsBoard, with task=onsiteExchange.
            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=apppoint&task=onsiteExchange", param, callback);
        }
    }

    /**
     * 线上兑换
     */
    public <T> void getPointsOnline(ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());

            // This is the same form as getPointsOffline, with task=onlineExchange.
            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=apppoint&task=onlineExchange", param, callback);
        }
    }

    /**
     * 获取兑换码
     *
     * @param orderNum 订单 id
     */
    public <T> void getPointsRedeem(String orderNum, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // The order is identified by order_num, the same key getBgServiceInfo uses.
            param.put("order_num", orderNum);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&view=apppoint&task=getOnsiteExchangeQRCode", param, callback);
        }
    }

    /**
     * 居家记录首页
     */
    public <T> void getPerDiaSchedule(ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());

            // The apppdhome view is shared with the two record calls below.
            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=getPdHomeHomePage&view=apppdhome", param, callback);
        }
    }

    /**
     * 预览指定日期的记录
     *
     * @param date 日期
     */
    public <T> void getPerDiaPreview(String date, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // The date goes under record_date exactly as passed. The code does not check its
            // format.
            param.put("record_date", date);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=getPdHomePreview&view=apppdhome", param, callback);
        }
    }

    /**
     * 获取指定日期的记录
     *
     * @param date 日期
     */
    public <T> void getPerDiaRecord(String date, ResultCallback<T> callback) {
        UserInfo userInfo = LitePal.findLast(UserInfo.class);
        if (userInfo != null) {
            Map<String, String> param = new HashMap<>();
            param.put("username", userInfo.getLoginName());
            param.put("token", userInfo.getToken());
            // This sends the same fields as getPerDiaPreview. Only task=getPdHomeRecord separates
            // the full record from the preview.
            param.put("record_date", date);

            OkHttpManager.getInstance().postFormAsync("https://www.service-api.example/app/index.php?option=com_apiv5&task=getPdHomeRecord&view=apppdhome", param, callback);
        }
    }
}
