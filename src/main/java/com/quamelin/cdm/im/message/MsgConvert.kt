/*
 * Runs batch conversions over stored messages: it marks messages still sending as failed and
 * re-decodes messages kept as unknown. Neither function saves the changed messages itself; both
 * only return the queried records.
 */
package com.quamelin.cdm.im.message

import android.util.Base64
import com.quamelin.cdm.helper.convDao
import com.quamelin.cdm.helper.msgDao
import com.quamelin.cdm.im.core.DataDecoder.Companion.decodeMsgMedia
import com.quamelin.cdm.im.database.Message
import io.netty.buffer.Unpooled

object MsgConvert {

    /**
     * 将发送中的消息转为“发送失败”状态
     */
    fun convertSendingMsg(): MutableList<Message> {
        val needUpdate = msgDao.querySending()
        needUpdate.forEach {
            it.sendState = SendState.FAILURE
        }
        return needUpdate
    }

    /**
     * 将unknown类型的消息转成正常的消息
     */
    fun convertUnknownMsg(): List<Message> {
        val needUpdate = msgDao.queryUnknown()
        // One buffer is reused for every message and cleared after each one, so each decode reads
        // only that message's bytes.
        val buffer = Unpooled.buffer()
        needUpdate.forEach { unKnown ->
            buffer.writeBytes(Base64.decode(unKnown.unknownMsg, 0))
            val msg = buffer.decodeMsgMedia(buffer.readableBytes(), unKnown)
            if (msg.msgType != MsgType.UNKNOWN) {
                // The raw payload is dropped only when decoding produced a known type; otherwise
                // it is kept for a later retry.
                msg.unknownMsg = ""
            }
            // Runs for every message, decoded or not.
            convDao.updateConvKeepNum(msg.showConvText,msg.sendTime,msg.convId)
            buffer.clear()
        }
        return needUpdate
    }
}
