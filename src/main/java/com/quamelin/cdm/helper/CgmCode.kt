/*
 * Turns integer codes from the CGM SDK into user-facing texts: failure codes, sensor states and
 * trend levels, each through a when table with a fallback branch.
 */
package com.quamelin.cdm.helper

/**
 * Texts for the CGM SDK's failure codes (ErrorCode), sensor states and trend levels.
 */
object CgmCode {

    /**
     * Codes 0 to 15, 10002 and 10003 have their own text; any other code falls to the else branch,
     * whose text carries the code itself, so 99 gives a text ending in (99).
     */
    fun getErrorMsg(code: Int): String {
        return when (code) {
            0 -> "操作失败"
            1 -> "未找到设备"
            2 -> "设备连接失败"
            3 -> "设备响应超时"
            4 -> "蓝牙未开启"
            5 -> "缺少蓝牙权限"
            6 -> "传感器启动6小时后才能校准"
            7 -> "用户ID为空"
            8 -> "设备序列号错误"
            9 -> "网络不可用"
            10 -> "设备已配对"
            11 -> "设备未配对"
            12 -> "设备任务已关闭"
            13 -> "SDK未初始化"
            14 -> "定位服务未开启"
            15 -> "配对已失效，请重新配对"
            10002 -> "授权失败，密钥无效"
            10003 -> "授权失败，设备序列号无效"
            else -> "未知错误($code)"
        }
    }

    /**
     * A null state, or a value with no branch such as 1, gives the fallback text; getTrendMsg
     * treats null and values outside 1 to 7 the same way.
     */
    fun getStatusMsg(state: Int?): String {
        return when (state) {
            0 -> "正常"
            2 -> "异常"
            3 -> "请更换传感器"
            4 -> "传感器未启动"
            5 -> "预热中"
            6 -> "传感器已过期"
            else -> "未知"
        }
    }

    fun getTrendMsg(trendLevel: Int?): String {
        return when (trendLevel) {
            1 -> "快速上升"
            2 -> "上升"
            3 -> "缓慢上升"
            4 -> "平稳"
            5 -> "缓慢下降"
            6 -> "下降"
            7 -> "快速下降"
            else -> "未知"
        }
    }
}
