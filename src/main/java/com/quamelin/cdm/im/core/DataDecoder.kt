/*
 * Turns the raw TCP byte stream into TcpMessage objects for the Netty pipeline. decode scans for
 * the start byte, reads a little-endian length, and waits until the whole frame has arrived. It
 * then reads a 22-byte header into a TcpHeader and hands the body to decodeBody as a bounded
 * slice. decodeBody picks a parser by the header's protocol number. The parsers are ByteBuf
 * extensions in the companion object; they build maps, Message and Conversation objects, and read
 * optional fields only when bits in a leading flag byte are set. Multi-byte numbers are
 * little-endian, and strings carry a 4-byte length prefix.
 */
package com.quamelin.cdm.im.core

import android.util.Base64

import com.quamelin.cdm.helper.rangeDao
import com.quamelin.cdm.im.database.Conversation
import com.quamelin.cdm.im.database.Message
import com.quamelin.cdm.im.database.MissRange
import com.quamelin.cdm.im.handler.TcpHeader
import com.quamelin.cdm.im.message.ARRAY_INT_32
import com.quamelin.cdm.im.message.CLIENT_OUT_SERVICE
import com.quamelin.cdm.im.message.CLIENT_PULL_DIFF_CONV_ACK
import com.quamelin.cdm.im.message.COMMON_JSON_MESSAGE
import com.quamelin.cdm.im.message.MEDIA_TYPE_HTML
import com.quamelin.cdm.im.message.MEDIA_TYPE_ORDER
import com.quamelin.cdm.im.message.MEDIA_TYPE_PICTURE
import com.quamelin.cdm.im.message.MEDIA_TYPE_POINTS
import com.quamelin.cdm.im.message.MEDIA_TYPE_SUBSCRIBE
import com.quamelin.cdm.im.message.MEDIA_TYPE_SYS
import com.quamelin.cdm.im.message.MEDIA_TYPE_TEXT
import com.quamelin.cdm.im.message.MEDIA_TYPE_UNKNOWN
import com.quamelin.cdm.im.message.MEDIA_TYPE_VIDEO
import com.quamelin.cdm.im.message.MEDIA_TYPE_VOICE
import com.quamelin.cdm.im.message.MsgType
import com.quamelin.cdm.im.message.POINTS_EXCHANGE_NOTICE
import com.quamelin.cdm.im.message.SERVER_COMMON_ACK
import com.quamelin.cdm.im.message.SERVER_CONFIRM_MSG
import com.quamelin.cdm.im.message.SERVER_DELETE_CONV
import com.quamelin.cdm.im.message.SERVER_DELETE_MSG
import com.quamelin.cdm.im.message.SERVER_DISPATCH_CONV
import com.quamelin.cdm.im.message.SERVER_HAND_SHAKE
import com.quamelin.cdm.im.message.SERVER_HEART_DETECT
import com.quamelin.cdm.im.message.SERVER_PASS_VERIFY
import com.quamelin.cdm.im.message.SERVER_PRE_SEND_ACK
import com.quamelin.cdm.im.message.SERVER_PULL_FAIL_CONV
import com.quamelin.cdm.im.message.SERVER_PUSH_DIFF_CONV
import com.quamelin.cdm.im.message.SERVER_PUSH_MESSAGE
import com.quamelin.cdm.im.message.SERVER_PUSH_TOAST
import com.quamelin.cdm.im.message.SERVER_RESP_RANGE_MSG
import com.quamelin.cdm.im.message.SERVER_SEND_CONV_MSG
import com.quamelin.cdm.im.message.SERVER_UPDATE_CONV
import com.quamelin.cdm.im.message.SERVE_SEND_MEDIA
import com.quamelin.cdm.im.message.SendState
import com.quamelin.cdm.im.message.TcpMessage
import com.quamelin.cdm.utils.common.FileUtil
import com.orhanobut.logger.Logger

import io.netty.buffer.ByteBuf
import io.netty.channel.ChannelHandlerContext
import io.netty.handler.codec.ByteToMessageDecoder

import java.nio.charset.Charset

/**
 * Netty's ByteToMessageDecoder gathers incoming bytes and calls decode with what has arrived so
 * far. Bytes that decode leaves unread stay for the next call, so this class keeps no state of its
 * own beyond baseSize.
 */
class DataDecoder : ByteToMessageDecoder() {
    /**
     * Five bytes hold the start byte plus the 4-byte length field. Decoding begins only when more
     * than this is readable, and scanning stops once fewer remain.
     */
    private val baseSize = 5
    /**
     * Each call emits at most one frame. It either consumes a whole frame, drops one byte while
     * hunting for a start byte, or rewinds and waits for more data.
     */
    override fun decode(ctx: ChannelHandlerContext, inBuf: ByteBuf, outList: MutableList<Any>) {
        if (inBuf.readableBytes() > baseSize) {
            while (true) {
                // The mark is set on each candidate byte, so every later resetReaderIndex returns
                // to this frame's start byte rather than past it.
                inBuf.markReaderIndex()
                if (inBuf.readByte() == 10.toByte()) { //一条消息的开始
                    break
                }
                // Resetting and then reading one byte discards exactly one non-start byte per pass
                // of the loop.
                inBuf.resetReaderIndex()
                inBuf.readByte()
                // With fewer than five bytes left, a start byte and its length can't both fit, so
                // the remainder waits for the next call.
                if (inBuf.readableBytes() < baseSize) return
            }
            // The length counts the 22 header bytes, the body and the 1 trailer byte, but not the
            // start byte or the length field itself. For example, a length of 30 gives a 7-byte
            // body and a 35-byte frame.
            val bodyLength = inBuf.readIntLE()
            if (bodyLength < 23) {
                //长度非法,跳过该起始字节继续查找下一条消息
                inBuf.resetReaderIndex()
                // Only the start byte is consumed. Netty calls decode again while a call consumes
                // bytes, so the scan resumes at the next byte without waiting for more data.
                inBuf.readByte()
                return
            }
            // The check runs after the 5-byte prefix, so it asks whether the header, body and
            // trailer are all present.
            if (inBuf.readableBytes() < bodyLength) {
                // Nothing of an incomplete frame is consumed, so the whole frame is read again
                // from its start byte once more bytes arrive.
                inBuf.resetReaderIndex()
                return
            }
            // Header layout: msgFrom 1 byte, identify 4 bytes, sendTime 8 bytes, timeOut 1 byte,
            // protocol 8 bytes, so 22 bytes in all.
            val msgFrom = inBuf.readByte()
            val identify = inBuf.readIntLE()
            val sendTime = inBuf.readLongLE()
            val timeOut = inBuf.readByte()
            val protocol = inBuf.readLongLE()

            // TcpHeader takes timeOut before identify, which differs from the order in which they
            // are read from the wire.
            val header = TcpHeader(msgFrom, timeOut, identify, sendTime, protocol)
            // The body is handed on as a slice of its own length, so a parser sees exactly its
            // body and the trailer is read at the frame's end whatever the parser consumed.
            decodeBody(header, inBuf.readSlice(bodyLength - 23), outList)
            //最后一个13
            if (inBuf.readByte() != 13.toByte()) {
                // A wrong trailer byte is only logged. The decoded message is already in outList
                // and still goes down the pipeline, and the reader has moved past that byte.
                Logger.d("消息异常:$protocol")
            }
        }
    }


    /**
     * Each matching branch adds at most one TcpMessage. A protocol not listed here adds nothing,
     * so its frame is consumed and dropped silently. inBuf is the body slice, so parsers cannot
     * read into the trailer.
     */
    private fun decodeBody(header: TcpHeader, inBuf: ByteBuf, list: MutableList<Any>) {
        when (val protocol = header.protocol) {
            //服务器发送探测心跳
            SERVER_HEART_DETECT -> {
                Logger.d("服务器发送探测心跳")
                // Some protocols carry no payload; any body bytes they have are left unread in the
                // slice and discarded with it.
                list.add(TcpMessage(header))
            }
            //服务器下发需要验证协议
            SERVER_HAND_SHAKE -> {
                Logger.d("服务器下发需要验证协议")
                list.add(TcpMessage(header))
            }
            //服务器应答通用ACK
            SERVER_COMMON_ACK -> {
                Logger.d("服务器应答通用ACK")
                list.add(TcpMessage(header, inBuf.decodeCommonAck()))
            }
            //服务器验证通过
            SERVER_PASS_VERIFY -> {
                Logger.d("服务器验证通过")
                list.add(TcpMessage(header, inBuf.decodePassVerify()))
            }
            //服务器下发差异会话协议
            SERVER_PUSH_DIFF_CONV -> {
                Logger.d("服务器下发差异会话协议")
                list.add(TcpMessage(header, inBuf.decodeDiffConv()))
            }
            //服务端返回对应区间离线消息
            SERVER_RESP_RANGE_MSG -> {
                Logger.d("服务端返回对应区间离线消息")
                list.add(TcpMessage(header, inBuf.decodeOffLineMsg()))
            }
            //服务器确认收到了客户端发送的消息
            SERVER_CONFIRM_MSG -> {
                Logger.d("服务器确认收到了客户端发送的消息")
                list.add(TcpMessage(header, inBuf.decodeMsgAck()))
            }
            //服务器发送媒体消息
            SERVE_SEND_MEDIA -> {
                Logger.d("服务器发送媒体消息")
                list.add(TcpMessage(header, inBuf.decodeMessage()))
            }
            //服务端删除客户端消息协议
            SERVER_DELETE_MSG -> {
                Logger.d("服务端删除客户端消息协议")
                list.add(TcpMessage(header, inBuf.decodeDelMsg()))
            }
            //服务端删除客户端会话协议
            SERVER_DELETE_CONV -> {
                Logger.d("服务端删除客户端会话协议")
                list.add(TcpMessage(header, inBuf.decodeDelConv()))
            }
            //服务端更新会话信息协议
            SERVER_UPDATE_CONV -> {
                Logger.d("服务端更新会话信息协议")
                list.add(TcpMessage(header, inBuf.decodeUpdateConv()))
            }
            //服务器下发话协议
            SERVER_DISPATCH_CONV -> {
                Logger.d("服务器下发话协议")
                // An 8-byte sub-protocol precedes the conversation. Only SERVER_SEND_CONV_MSG
                // yields a message; any other sub-protocol drops the frame.
                val subProtocol = inBuf.readLongLE()
                if (subProtocol == SERVER_SEND_CONV_MSG) list.add(
                    TcpMessage(
                        header,
                        inBuf.decodeNewConv()
                    )
                )
            }
            //客户端接收会话协议
            SERVER_SEND_CONV_MSG -> {
                Logger.d("客户端接收会话协议")
                list.add(TcpMessage(header, inBuf.decodeNewConv()))
            }
            //服务器推送提示通知
            SERVER_PUSH_TOAST -> {
                Logger.d("服务器推送提示通知")
                list.add(TcpMessage(header, inBuf.decodeToastMsg()))
            }
            //服务端推送通知消息协议
            SERVER_PUSH_MESSAGE -> {
                Logger.d("服务端推送通知消息协议")
                list.add(TcpMessage(header, inBuf.decodeNoticeMsg()))
            }
            //积分兑换结果通知
            POINTS_EXCHANGE_NOTICE -> {
                Logger.d("积分兑换结果通知")
                // The payload of this notice is a single length-prefixed string.
                list.add(TcpMessage(header, inBuf.decodeString()))
            }
            //APP拉取推送失败的会话
            SERVER_PULL_FAIL_CONV -> {
                Logger.d("APP拉取推送失败的会话")
                list.add(TcpMessage(header))
            }
            //服务器通知多端登录
            CLIENT_OUT_SERVICE -> {
                Logger.d("服务器通知多端登录")
                list.add(TcpMessage(header))
            }
        }
    }

    /**
     * These are ByteBuf extensions declared inside the companion, so code outside the class needs
     * the companion in scope to call them. Each one reads from the buffer's current reader index
     * and advances it.
     */
    companion object {
        /**
         * 数组解码
         * 数组数据的前4个字节表示数组元素的个数
         * 每个元素的前4个字节表示元素长度，随后8个字节表示协议号，
         * 元素长度减去协议号的8个字节即为元素内容长度，协议号匹配时才对元素执行 executeBlock
         */
        fun ByteBuf.decodeArray(protocol: Long, executeBlock: (Int) -> Unit) {
            // A count of zero or less reads only the 4-byte count. For a matching element the
            // block must consume exactly the content bytes, because nothing realigns the reader
            // afterwards. A non-matching element is skipped by its stated length. For example, a
            // length of 20 passes 12 to the block.
            val count = readIntLE()
            for (i in 0 until count) {
                Logger.d("解码数组")
                val length = readIntLE()
                if (readLongLE() == protocol) {
                    executeBlock.invoke(length - 8)
                } else skipBytes(length - 8)
            }
        }

        /**
         * String 类型解码
         * 值的前4个字节表示字符串的长度，读取给定长度的字节，转为String
         */
        fun ByteBuf.decodeString(): String {
            // The length is read first, as the argument. It counts bytes, not characters, and they
            // are decoded with the platform default charset; a length of 0 gives an empty string.
            return this.readCharSequence(readIntLE(), Charset.defaultCharset()).toString()
        }

        /**
         * JSON 类型解码，前8个字节为协议号，后面的字符串就是数据
         */
        fun ByteBuf.decodeJsonStr(): String {
            // For any other protocol this returns an empty string having consumed only the 8
            // protocol bytes, so the data after them stays unread.
            return when (readLongLE()) {
                COMMON_JSON_MESSAGE -> decodeString()
                else -> ""
            }
        }

        /**
         * Common ACK 公共应答消息解码
         * 服务器应答拉取差异消息ACK
         * 服务器应答预发送ACK
         */
        fun ByteBuf.decodeCommonAck(): Map<String, Any>? {
            val flag = this.readByte().toInt()
            // With bit 0x01 of the flag clear, nothing more is read and the result is null. An
            // unrecognised ACK protocol also gives null, after its 8 bytes are read. decodeBody
            // passes that null on as the TcpMessage payload.
            return if (flag and 0x01 != 0) {
                when (readLongLE()) {
                    CLIENT_PULL_DIFF_CONV_ACK -> {
                        Logger.d("服务器应答拉取差异消息ACK")
                        mutableMapOf<String, Any>(
                            "msgType" to CLIENT_PULL_DIFF_CONV_ACK,
                            "seqNum" to readLongLE()
                        )
                    }
                    SERVER_PRE_SEND_ACK -> {
                        Logger.d("服务器应答预发送ACK")
                        // On the wire this bit byte comes before the code, even though the map
                        // lists code first.
                        val bit = this.readByte().toInt()
                        mutableMapOf<String, Any>(
                            "msgType" to SERVER_PRE_SEND_ACK,
                            "code" to readIntLE()
                        ).apply {
                            // Optional strings are read in a fixed order: description, then url,
                            // then token. For example, bit 0x05 reads a description and then a
                            // token, and there is no url key.
                            if (bit and 0x01 != 0) {
                                put("description", decodeString())
                            }
                            if (bit and 0x02 != 0) {
                                put("url", decodeString())
                            }
                            if (bit and 0x04 != 0) {
                                put("token", decodeString())
                            }
                        }
                    }
                    else -> null
                }
            } else {
                null
            }
        }

        /**
         * 消息通道 ACK 解码
         */
        fun ByteBuf.decodeMsgAck(): Map<String, Any> {
            // msgId is always present; code and desc appear only when their bits are set. For
            // example, bit 0x02 gives msgId and desc but no code.
            val bit = readByte().toInt()
            return mutableMapOf<String, Any>("msgId" to readLongLE()).apply {
                if (bit and 0x01 != 0) {
                    put("code", readIntLE())
                }
                if (bit and 0x02 != 0) {
                    put("desc", decodeString())
                }
            }
        }

        /**
         * IM消息通道修改验证参数包解码
         */
        fun ByteBuf.decodePassVerify(): Map<String, Any> {
            // If neither bit is set, the map is empty and only the flag byte is consumed.
            return mutableMapOf<String, Any>()
                .apply {
                    val bit = readByte().toInt()
                    if (bit and 0x01 != 0) {
                        put("deviceCode", decodeString())
                    }
                    if (bit and 0x02 != 0) {
                        put("messageId", readLongLE())
                    }
                }
        }

        /**
         * 离线消息解码
         */
        fun ByteBuf.decodeOffLineMsg(): Map<String, Any> {
            val messageList = ArrayList<Message>()
            return mutableMapOf<String, Any>()
                .apply {
                    // Each media element is decoded with its own content length so decodeMessage
                    // can size its media part. Elements with other protocols are skipped. msgList
                    // is always put, even when it is empty.
                    decodeArray(SERVE_SEND_MEDIA) {
                        messageList.add(decodeMessage(it))
                    }
                    put("msgList", messageList)
                }
        }

        /**
         * 删除消息解码
         */
        fun ByteBuf.decodeDelMsg(): Map<String, Any> {
            // The plus chain is evaluated left to right, so convId's 4 bytes are read before
            // msgId's 8. The returned map is read-only.
            return mapOf<String, Any>()
                .plus("convId" to readIntLE())
                .plus("msgId" to readLongLE())
        }

        /**
         * 消息解码，length 为消息的字节长度
         * 依次读取：
         *      - 消息编号[8字节，小端序]
         *      - 消息序号[8字节，小端序]
         *      - 是否已读[1字节]
         *      - 消息时间[8字节，小端序]
         *      - 发送者ID(字符变长)
         *      - 发送者名称(字符变长)
         *      - 发送者头像(字符变长)
         *      - 目标会话ID[4字节，小端序]
         *      - 消息主体(剩余字节)
         */
        fun ByteBuf.decodeMessage(length: Int = readableBytes()): Message {
            // The default length covers the case where the buffer holds exactly one message, as
            // the SERVE_SEND_MEDIA body slice does.
            val msg = Message()
            // endIndex marks where this message ends, so the media part gets whatever the header
            // fields leave over.
            val endIndex = this.readerIndex() + length
            with(msg) {
                // Every decoded message is marked ARRIVED and starts as UNKNOWN until its media
                // type is recognised.
                sendState = SendState.ARRIVED
                msgType = MsgType.UNKNOWN // 默认消息类型，未知消息
                msgId = this@decodeMessage.readLongLE()   // [8]消息编号
                msgSeq = this@decodeMessage.readLongLE()   // [8]消息序号
                hasRead = this@decodeMessage.readByte()     // [1]是否已读
                sendTime = this@decodeMessage.readLongLE() // [8]消息时间
                senderId = this@decodeMessage.decodeString()    // 发送者ID(字符变长)
                senderName = this@decodeMessage.decodeString() // 发送者名称(字符变长)
                senderAvatar = this@decodeMessage.decodeString()// 发送者头像(字符变长)
                convId = this@decodeMessage.readIntLE()     // [4]目标会话ID
            }
            // The fixed fields take 25 bytes, plus three prefixed strings and a 4-byte convId. For
            // example, with length 100 and strings of 5, 3 and 20 bytes, 69 bytes are used and the
            // media part gets 31.
            this.decodeMsgMedia(endIndex - readerIndex(), msg)
            return msg
        }

        /**
         * 消息主体解码，前8个字节为媒体类型协议号，无法识别时将 length 个字节以 Base64 保存
         */
        fun ByteBuf.decodeMsgMedia(length: Int, message: Message): Message {
            // The mark lets the fallback branch rewind over the media type; it replaces any
            // earlier mark on this buffer. Only the fallback uses length; the other branches
            // consume exactly the fields they parse.
            this.markReaderIndex()
            val mediaType = this.readLongLE() // 媒体类型
            if (mediaType == MEDIA_TYPE_SYS) { // 系统消息
                message.msgType = MsgType.SYSTEM
                message.textContent = this.decodeString()
                Logger.d("收到系统消息：${message.textContent}")
            } else if (mediaType == MEDIA_TYPE_TEXT) { // 文字消息
                message.msgType = MsgType.TEXT
                message.textContent = this.decodeString()
                Logger.d("收到文字消息：${message.textContent}")
            } else if (mediaType == MEDIA_TYPE_VOICE) {//语音
                message.msgType = MsgType.VOICE
                message.voiceDuration = readIntLE() // 语音时长
                message.remoteMediaUri = this.decodeString()
                Logger.d("收到语音消息：${message.remoteMediaUri}")
            } else if (mediaType == MEDIA_TYPE_VIDEO) {//视频
                // Two 4-byte values are read and ignored before the video's resource string.
                readIntLE() // 未使用的字段
                readIntLE() // 未使用的字段
                message.msgType = MsgType.VIDEO
                message.remoteMediaUri = this.decodeString()  // 视频资源（id）
                // The thumbnail is a length-prefixed byte block. It is passed to
                // FileUtil.bytesToFile, and only the absolute path of the returned file is kept.
                val draftImgLen = readIntLE() // 缩略图长度
                val draftImgByte = ByteArray(draftImgLen)
                this.readBytes(draftImgByte)
                message.mediaThumbnail = FileUtil.bytesToFile(draftImgByte).absolutePath
                Logger.d("收到视频消息：${message.remoteMediaUri}")
            } else if (mediaType == MEDIA_TYPE_PICTURE) {//图片
                // pictureId is tested only as a flag: bit 0x01 means an extra length-prefixed
                // field follows the resource string, and that field is skipped.
                val pictureId = this.readByte().toInt() // 标志位
                readIntLE() // 未使用的字段
                readIntLE() // 未使用的字段
                message.msgType = MsgType.IMAGE
                message.remoteMediaUri = this.decodeString() // MediaResID
                if (pictureId and 0x01 != 0) {
                    skipBytes(readIntLE()) // 可选字段，忽略
                }
                Logger.d("收到图片消息：${message.remoteMediaUri}")
            } else if (mediaType == MEDIA_TYPE_HTML) { // html消息
                message.msgType = MsgType.HTML
                message.htmlMainTitle = this.decodeString() // 主标题
                message.htmlSubTitle = this.decodeString()  // 副标题
                message.htmlLogoUrl = this.decodeString()   // logo
                message.htmlOpenUrl = this.decodeString()   // 打开链接
                Logger.d("收到HTML消息：${message.htmlOpenUrl}")
            } else if (mediaType == MEDIA_TYPE_ORDER) { // 订单通知消息
                message.msgType = MsgType.ORDER
                message.noticeIconURL = this.decodeString() // 图标URL
                message.noticeTitle = this.decodeString()   // 标题
                message.noticeLeft = this.decodeString()    // 左边描述
                message.noticeRight = this.decodeString()   // 右边描述
                message.noticeButton = this.decodeString()  // 按钮
                message.noticeOpenUrl = this.decodeString() // 打开链接
                Logger.d("收到订单通知消息：${message.noticeTitle}")
            } else if (mediaType == MEDIA_TYPE_SUBSCRIBE) { // 预约通知消息
                message.msgType = MsgType.SUBSCRIBE
                message.noticeIconURL = this.decodeString() // 图标URL
                message.noticeTitle = this.decodeString()   // 标题
                message.noticeLeft = this.decodeString()    // 左边描述
                message.noticeRight = this.decodeString()   // 右边描述
                message.noticeButton = this.decodeString()  // 按钮
                message.noticeOpenUrl = this.decodeString() // 打开链接
                Logger.d("收到预约通知消息：${message.noticeTitle}")
            } else if (mediaType == MEDIA_TYPE_POINTS) { // 积分通知消息
                // The flag byte comes before the five fixed strings, and its optional fields are
                // read only after them. For example, mBit 0x02 gives an open URL but no button.
                val mBit = this.readByte().toInt()
                message.msgType = MsgType.POINTS
                message.noticeTitle = this.decodeString() // 标题
                message.noticeIconURL = this.decodeString() // 图标
                message.noticeName = this.decodeString()  // 标题名称
                message.noticeLeft = this.decodeString()  // 左边名称
                message.noticeRight = this.decodeString()  // 右边名称
                if (mBit and 0x01 != 0) {
                    message.noticeButton = this.decodeString()  // 按钮
                }
                if (mBit and 0x02 != 0) {
                    message.noticeOpenUrl = this.decodeString()  // 打开链接
                }
                Logger.d("收到积分通知消息：${message.noticeTitle}")
            } else if (mediaType == MEDIA_TYPE_UNKNOWN) { // 未知消息，内容带长度前缀
                message.msgType = MsgType.UNKNOWN
                message.textContent = "暂不支持该消息，请升级App后查看。"

                // This type carries its own 4-byte length. Only those content bytes are
                // Base64-encoded, without the media type, and the length argument is not used.
                val unknownByte = ByteArray(readIntLE())
                this.readBytes(unknownByte)
                message.unknownMsg = Base64.encodeToString(unknownByte, Base64.DEFAULT)
                Logger.d("收到未知消息：${message.unknownMsg}")
            } else {
                // Rewinding puts the 8 type bytes back, so the Base64 copy holds the whole media
                // part. In the 31-byte example above, all 31 bytes are kept.
                this.resetReaderIndex()
                //未知类型
                message.msgType = MsgType.UNKNOWN
                message.textContent = "暂不支持该消息，请升级App后查看。"

                val draftImgByte = ByteArray(length)
                this.readBytes(draftImgByte)
                message.unknownMsg = Base64.encodeToString(draftImgByte, Base64.DEFAULT)
                Logger.d("收到未知消息：${message.unknownMsg}")
            }
            return message
        }

        /**
         * 差异会话消息解码
         * 服务器通知新增会话接收消息
         */
        fun ByteBuf.decodeDiffConv(): Map<String, Any> {
            return mutableMapOf<String, Any>()
                .apply {
                    // Sections are read in bit order 0x01, 0x02, 0x04, 0x08, 0x10, and a key is
                    // present only when its bit is set. For example, bit 0x06 gives addConvList
                    // and delConvIdList with no messageId.
                    val bit = readByte().toInt()
                    if (bit and 0x01 != 0) {
                        put("messageId", readLongLE())
                    }
                    //新增会话
                    if (bit and 0x02 != 0) {
                        val addConversationList = arrayListOf<Conversation>()
                        decodeArray(SERVER_SEND_CONV_MSG) {
                            addConversationList.add(decodeNewConv())
                        }
                        put("addConvList", addConversationList)
                    }
                    //删除会话
                    if (bit and 0x04 != 0) {
                        val delConversationList = arrayListOf<Int>()
                        decodeArray(ARRAY_INT_32) {
                            // The block ignores the element length and reads 4 bytes per id, so
                            // each element's content must be exactly one int.
                            delConversationList.add(readIntLE())
                        }
                        put("delConvIdList", delConversationList)
                    }
                    //更新会话
                    if (bit and 0x08 != 0) {
                        val updateConversationList = arrayListOf<Map<String, Any>>()
                        decodeArray(SERVER_UPDATE_CONV) {
                            updateConversationList.add(decodeUpdateConv())
                        }
                        put("updateConvList", updateConversationList)
                    }
                    //重置会话
                    if (bit and 0x10 != 0) {
                        // Reset conversations use the same element format and decoder as added
                        // ones; only the map key differs.
                        val resetConversationList = arrayListOf<Conversation>()
                        decodeArray(SERVER_SEND_CONV_MSG) {
                            resetConversationList.add(decodeNewConv())
                        }
                        put("resetConvList", resetConversationList)
                    }
                }
        }

        /**
         * 添加会话的解码
         */
        fun ByteBuf.decodeNewConv(): Conversation {
            // The flag byte comes first. Then come the fixed fields convId, avatar, name, unread
            // count and a 1-byte priority, in that order.
            val mutBit = readByte().toInt()
            return Conversation().apply {
                this.convId = readIntLE()
                this.convAvatar = decodeString()
                this.convName = decodeString()
                this.unreadNum = readIntLE()
                this.priority = readByte()
                if (mutBit and 0x01 != 0) {
                    // Decoding has a side effect here: the range is inserted through rangeDao on
                    // the thread running the decoder. Kotlin evaluates arguments in the order
                    // written, so startId, stopId and msgCount are read in that order, and convId
                    // has already been set.
                    rangeDao.insertMissRange(
                        MissRange(
                            convId = this.convId,
                            startId = readLongLE(),
                            stopId = readLongLE(),
                            msgCount = readLongLE()
                        )
                    )
                }
                // Each message element is sized by its own content length, so the messages land in
                // msgList in wire order.
                decodeArray(SERVE_SEND_MEDIA) {
                    this.msgList.add(decodeMessage(it))
                }
                this.apply {
                    // sendTime and newMsg come from the last message in the list. With no
                    // messages, they keep their default values.
                    msgList.lastOrNull()?.let { message ->
                        sendTime = message.sendTime
                        newMsg = message.showConvText
                    }
                }
            }
        }

        /**
         * 一般消息解码
         */
        fun ByteBuf.decodeNoticeMsg(): Map<String, Any> {
            // Both keys are always present, with an empty string when a bit is clear. message is
            // read before link because mapOf pairs are evaluated in order.
            val type = readByte().toInt()
            return mapOf(
                "message" to if (type and 0x01 != 0) {
                    decodeString()
                } else {
                    ""
                },
                "link" to if (type and 0x02 != 0) {
                    decodeString()
                } else {
                    ""
                }
            )
        }

        /**
         * 顶部通知消息解码
         */
        fun ByteBuf.decodeToastMsg(): Map<String, Any> {
            // The string is read before the time byte. readByte is signed, so a value above 127
            // becomes negative.
            return mapOf(
                "message" to decodeString(),
                "time" to readByte().toInt()
            )
        }

        /**
         * 删除会话解码
         */
        fun ByteBuf.decodeDelConv(): Map<String, Any> {
            // The body is a single 4-byte conversation id.
            return mutableMapOf<String, Any>().apply { put("convId", readIntLE()) }
        }

        /**
         * 修改会话的解码
         */
        fun ByteBuf.decodeUpdateConv(): Map<String, Any> {
            // convId is always present. Optional fields follow in bit order 0x01 to 0x08. For
            // example, mutBit 0x0A reads a name and then a priority byte, with no avatar or unread
            // count.
            val mutBit = readByte().toInt()
            return mutableMapOf<String, Any>("convId" to readIntLE()).apply {
                //头像
                if (mutBit and 0x01 != 0) {
                    this.put("avatar", decodeString())
                }
                //名称
                if (mutBit and 0x02 != 0) {
                    this.put("name", decodeString())
                }
                //未读信息
                if (mutBit and 0x04 != 0) {
                    this.put("unread", readIntLE())
                }
                //优先级
                if (mutBit and 0x08 != 0) {
                    this.put("priority", readByte())
                }
            }
        }
    }
}
