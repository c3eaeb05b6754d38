/*
 * Integer codes for a message's msgType. UNKNOWN marks messages whose payload stays in unknownMsg.
 */
package com.quamelin.cdm.im.message

object MsgType {
    const val TEXT = 1
    const val VOICE = 2
    const val IMAGE = 3
    const val SYSTEM = 4
    const val HTML = 5
    const val UNKNOWN = 6
    const val ORDER = 7
    const val SUBSCRIBE = 8
    const val VIDEO = 9
    const val POINTS = 10
}
