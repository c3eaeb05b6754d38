package com.quamelin.cdm.utils.common

import android.graphics.Color

object ColorUtil {
    /**
     * 将 rgba 转换成 argb 格式
     * @param rgbaStr 6 or 8 位的rgba颜色值
     * @return argb 的int色值
     */
    fun rgbaToArgb(rgbaStr: String?): Int {
        return Color.parseColor(rgbaStr).let {
            // Example: "#11223344" parses as 0x11223344 and becomes 0x44112233.
            if (rgbaStr?.length == 9) {
                // 如果是 #RRGGBBAA 格式，则转换成 #AARRGGBB
                it ushr 8 or (it shl 24)
            } else it
        }
    }
}
