/*
 * Pairs a numeric error code with an optional message and defines named codes in two ranges,
 * 1000–1200 and 2000–2002.
 */
package com.quamelin.cdm.network

/**
 * 错误信息类
 */
class ErrorMessage(val errorCode: Int, val errorMsg: String? = null) {
    companion object {
        /**
         * 服务器拒绝接收
         */
        const val OUT_OF_SERVICE = 2000

        /**
         * 未知错误
         */
        const val COMMON_ERROR = 2001

        /**
         * 会话不存在
         */
        const val CONV_NOT_EXIST = 2002

        /**
         * 用户名不存在
         */
        const val NAME_NOT_EXIST = 1200

        /**
         * token不存在或者失效
         */
        const val TOKEN_INVALID = 1000
    }

}
