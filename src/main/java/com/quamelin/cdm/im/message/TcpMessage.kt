/*
 * Pairs a TcpHeader with an optional body as one outgoing TCP message. create always builds a
 * fresh header, optionally reusing fields from an existing one.
 */
package com.quamelin.cdm.im.message

import com.quamelin.cdm.im.handler.TcpHeader

data class TcpMessage(
    val header: TcpHeader,
    val body: Any? = null
) {
    companion object {
        /**
         * The send time is fixed at creation, so a message that is held before sending can be
         * restamped with adjustTime.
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
        // Server time, as in TcpHeader.create: the local clock plus timeDiff.
        header.sendTime = System.currentTimeMillis() + TcpHeader.timeDiff
    }
}
