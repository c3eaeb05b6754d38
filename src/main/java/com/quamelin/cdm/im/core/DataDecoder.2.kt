package com.quamelin.cdm.im.core

import android.util.Base64

import com.quamelin.cdm.helper.rangeDao
import com.quamelin.cdm.im.database.Conversation
import com.quamelin.cdm.im.database.Message
import com.quamelin.cdm.im.database.MissRange
import com.quamelin.cdm.utils.common.FileUtil
import com.orhanobut.logger.Logger

import io.netty.buffer.ByteBuf

import java.nio.charset.Charset

/**
 * 数组解码
 * 数组数据的前4个字节表示数组元素的个数
 * 每个元素的前4个字节表示元素长度，随后8个字节表示协议号，
 * 元素长度减去协议号的8个字节即为元素内容长度，协议号匹配时才对元素执行 executeBlock
 */
fun ByteBuf.decodeArray(protocol: Long, executeBlock: (Int) -> Unit) {
    val count = readIntLE()
    for (i in 0 until count) {
        Logger.d("解码数组")
        val length = readIntLE()
        if (readLongLE() == protocol) {
            executeBlock.invoke(length - 8)
        }
    }
}

/**
 * String 类型解码
 * 值的前4个字节表示字符串的长度，读取给定长度的字节，转为String
 */
fun ByteBuf.decodeString(): String {
    return this.readCharSequence(readIntLE(), Charset.defaultCharset()).toString()
}

/**
 * JSON 类型解码，前8个字节为协议号，后面的字符串就是数据
 */
fun ByteBuf.decodeJsonStr(): String {
    return when (readLongLE()) {
        2334085893L -> decodeString()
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
    return if (flag and 0x01 != 0) {
        when (readLongLE()) {
            3084690890L -> {
                Logger.d("服务器应答拉取差异消息ACK")
                mutableMapOf<String, Any>(
                    "msgType" to 3084690890L,
                    "seqNum" to readLongLE()
                )
            }
            94323197L -> {
                Logger.d("服务器应答预发送ACK")
                val bit = this.readByte().toInt()
                mutableMapOf<String, Any>(
                    "msgType" to 94323197L,
                    "code" to readIntLE()
                ).apply {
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
            decodeArray(2826308973L) {
                messageList.add(decodeMessage(it))
            }
            put("msgList", messageList)
        }
}

/**
 * 删除消息解码
 */
fun ByteBuf.decodeDelMsg(): Map<String, Any> {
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
    val msg = Message()
    val endIndex = this.readerIndex() + length
    with(msg) {
        sendState = 2
        msgType = 6 // 默认消息类型，未知消息
        msgId = this@decodeMessage.readLongLE()   // [8]消息编号
        msgSeq = this@decodeMessage.readLongLE()   // [8]消息序号
        hasRead = this@decodeMessage.readByte()     // [1]是否已读
        sendTime = this@decodeMessage.readLongLE() // [8]消息时间
        senderId = this@decodeMessage.decodeString()    // 发送者ID(字符变长)
        senderName = this@decodeMessage.decodeString() // 发送者名称(字符变长)
        senderAvatar = this@decodeMessage.decodeString()// 发送者头像(字符变长)
        convId = this@decodeMessage.readIntLE()     // [4]目标会话ID
    }
    this.decodeMsgMedia(endIndex - readerIndex(), msg)
    return msg
}

/**
 * 消息主体解码，前8个字节为媒体类型协议号，无法识别时将 length 个字节以 Base64 保存
 */
fun ByteBuf.decodeMsgMedia(length: Int, message: Message): Message {
    this.markReaderIndex()
    val mediaType = this.readLongLE() // 媒体类型
    if (mediaType == 3195649084L) { // 系统消息
        message.msgType = 4
        message.textContent = this.decodeString()
        Logger.d("收到系统消息：${message.textContent}")
    } else if (mediaType == 225578187L) { // 文字消息
        message.msgType = 1
        message.textContent = this.decodeString()
        Logger.d("收到文字消息：${message.textContent}")
    } else if (mediaType == 1857671065L) {//语音
        message.msgType = 2
        message.voiceDuration = readIntLE() // 语音时长
        message.remoteMediaUri = this.decodeString()
        Logger.d("收到语音消息：${message.remoteMediaUri}")
    } else if (mediaType == 1020619731L) {//视频
        readIntLE() // 未使用的字段
        readIntLE() // 未使用的字段
        message.msgType = 9
        message.remoteMediaUri = this.decodeString()  // 视频资源（id）
        val draftImgLen = readIntLE() // 缩略图长度
        val draftImgByte = ByteArray(draftImgLen)
        this.readBytes(draftImgByte)
        message.mediaThumbnail = FileUtil.bytesToFile(draftImgByte).absolutePath
        Logger.d("收到视频消息：${message.remoteMediaUri}")
    } else if (mediaType == 619411039L) {//图片
        val pictureId = this.readByte().toInt() // 标志位
        readIntLE() // 未使用的字段
        readIntLE() // 未使用的字段
        message.msgType = 3
        message.remoteMediaUri = this.decodeString() // MediaResID
        if (pictureId and 0x01 != 0) {
            skipBytes(readIntLE()) // 可选字段，忽略
        }
        Logger.d("收到图片消息：${message.remoteMediaUri}")
    } else if (mediaType == 522731125L) { // html消息
        message.msgType = 5
        message.htmlMainTitle = this.decodeString() // 主标题
        message.htmlSubTitle = this.decodeString()  // 副标题
        message.htmlLogoUrl = this.decodeString()   // logo
        message.htmlOpenUrl = this.decodeString()   // 打开链接
        Logger.d("收到HTML消息：${message.htmlOpenUrl}")
    } else if (mediaType == 4025841901L) { // 订单通知消息
        message.msgType = 7
        message.noticeIconURL = this.decodeString() // 图标URL
        message.noticeTitle = this.decodeString()   // 标题
        message.noticeLeft = this.decodeString()    // 左边描述
        message.noticeRight = this.decodeString()   // 右边描述
        message.noticeButton = this.decodeString()  // 按钮
        message.noticeOpenUrl = this.decodeString() // 打开链接
        Logger.d("收到订单通知消息：${message.noticeTitle}")
    } else if (mediaType == 1304680550L) { // 预约通知消息
        message.msgType = 8
        message.noticeIconURL = this.decodeString() // 图标URL
        message.noticeTitle = this.decodeString()   // 标题
        message.noticeLeft = this.decodeString()    // 左边描述
        message.noticeRight = this.decodeString()   // 右边描述
        message.noticeButton = this.decodeString()  // 按钮
        message.noticeOpenUrl = this.decodeString() // 打开链接
        Logger.d("收到预约通知消息：${message.noticeTitle}")
    } else if (mediaType == 3211115426L) { // 积分通知消息
        val mBit = this.readByte().toInt()
        message.msgType = 10
        message.noticeTitle = this.decodeString() // 标题
        message.noticeIconURL = this.decodeString() // 图标
        message.noticeName = this.decodeString()  // 标题名称
        message.noticeLeft = this.decodeString()  // 左边名称
        message.noticeRight = this.decodeString()  // 右边名称
        if (mBit and 0x01 != 0) {
            message.noticeButton = this.decodeString()  // 按钮
        }
        if (mBit and 0x01 != 0) {
            message.noticeOpenUrl = this.decodeString()  // 打开链接
        }
        Logger.d("收到积分通知消息：${message.noticeTitle}")
    } else if (mediaType == 2888520193L) { // 未知消息，内容带长度前缀
        message.msgType = 6
        message.textContent = "暂不支持该消息，请升级App后查看。"

        val unknownByte = ByteArray(readIntLE())
        this.readBytes(unknownByte)
        message.unknownMsg = Base64.encodeToString(unknownByte, Base64.DEFAULT)
        Logger.d("收到未知消息：${message.unknownMsg}")
    } else {
        this.resetReaderIndex()
        //未知类型
        message.msgType = 6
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
            val bit = readByte().toInt()
            if (bit and 0x01 != 0) {
                put("messageId", readLongLE())
            }
            //新增会话
            if (bit and 0x02 != 0) {
                val addConversationList = arrayListOf<Conversation>()
                decodeArray(356833365L) {
                    addConversationList.add(decodeNewConv())
                }
                put("addConvList", addConversationList)
            }
            //删除会话
            if (bit and 0x04 != 0) {
                val delConversationList = arrayListOf<Int>()
                decodeArray(591078787L) {
                    delConversationList.add(readIntLE())
                }
                put("delConvIdList", delConversationList)
            }
            //更新会话
            if (bit and 0x08 != 0) {
                val updateConversationList = arrayListOf<Map<String, Any>>()
                decodeArray(676337025L) {
                    updateConversationList.add(decodeUpdateConv())
                }
                put("updateConvList", updateConversationList)
            }
            //重置会话
            if (bit and 0x10 != 0) {
                val resetConversationList = arrayListOf<Conversation>()
                decodeArray(356833365L) {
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
    val mutBit = readByte().toInt()
    return Conversation().apply {
        this.convId = readIntLE()
        this.convAvatar = decodeString()
        this.convName = decodeString()
        this.unreadNum = readIntLE()
        this.priority = readByte()
        if (mutBit and 0x01 != 0) {
            rangeDao.insertMissRange(
                MissRange(
                    convId = this.convId,
                    startId = readLongLE(),
                    stopId = readLongLE(),
                    msgCount = readLongLE()
                )
            )
        }
        decodeArray(2826308973L) {
            this.msgList.add(decodeMessage(it))
        }
        this.apply {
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
    val type = readByte().toInt()
    return mapOf(
        "message" to if (type and 0x01 != 0) {
            decodeString()
        } else {
            ""
        },
        "link" to if (type and 0x01 != 0) {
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
    return mapOf(
        "message" to decodeString(),
        "time" to readByte().toInt()
    )
}

/**
 * 删除会话解码
 */
fun ByteBuf.decodeDelConv(): Map<String, Any> {
    return mutableMapOf<String, Any>().apply { put("convId", readIntLE()) }
}

/**
 * 修改会话的解码
 */
fun ByteBuf.decodeUpdateConv(): Map<String, Any> {
    val mutBit = readByte().toInt()
    return mutableMapOf<String, Any>("convId" to readIntLE()).apply {
        //头像
        if (mutBit and 0x01 != 0) {
            this.put("avatar ", decodeString())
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
