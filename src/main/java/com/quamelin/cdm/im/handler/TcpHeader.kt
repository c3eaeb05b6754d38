/*
 * Builds the header for each TCP message and stamps the send time in server time: the local clock
 * plus timeDiff.
 */
package com.quamelin.cdm.im.handler

import io.netty.util.internal.ThreadLocalRandom

data class TcpHeader(
    var msgFrom: Byte,
    var timeOut: Byte,
    var identify: Int,
    var sendTime: Long,
    var protocol: Long
) {
    companion object {
        // 服务器与本地时间差
        var timeDiff: Long = 0

        /**
         * Copies msgFrom and identify from tcpHeader when it is given; otherwise uses 2 and a
         * random int. timeOut is always 20.
         */
        fun create(protocol: Long, tcpHeader: TcpHeader? = null): TcpHeader {
            return TcpHeader(
                tcpHeader?.msgFrom ?: 2.toByte(),
                20.toByte(),
                tcpHeader?.identify ?: ThreadLocalRandom.current().nextInt(),
                System.currentTimeMillis() + timeDiff,
                protocol
            )
        }
    }
}
