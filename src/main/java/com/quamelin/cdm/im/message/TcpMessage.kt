package com.quamelin.cdm.im.message

import com.quamelin.cdm.im.handler.TcpHeader

data class TcpMessage(
    val header: TcpHeader,
    val body: Any? = null
) {
    companion object {
        /**
         * Pass the request's header when replying so msgFrom and identify carry over.
         */
        fun create(protocol: Long, body: Any? = null, tcpHeader: TcpHeader? = null): TcpMessage {
            return TcpMessage(
                TcpHeader.create(protocol, tcpHeader),
                body
            )
        }
    }

    /**
     * 校准时间
     */
    fun adjustTime() {
        // This uses the raw local clock, and timeDiff is not added, unlike TcpHeader.create.
        header.sendTime = System.currentTimeMillis()
    }
}
