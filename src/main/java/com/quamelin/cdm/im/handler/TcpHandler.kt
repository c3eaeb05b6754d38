/*
 * Handles every decoded packet the IM server sends on a Netty channel and turns each one into
 * local database writes, UI events or a reply packet. channelRead0 dispatches on the header's
 * protocol value, in this order: handshake, then login verification, then incremental conversation
 * sync, then live message delivery. Most server-initiated packets are answered through
 * replyCommonAck, and local database changes run in the write listener only after that ack has
 * been flushed. The instance keeps two pieces of per-connection state: msgSeq, the last accepted
 * live sequence number, and loggedIn. Both are set by the login ack and read when an online
 * message arrives.
 */
package com.quamelin.cdm.im.handler

import com.quamelin.cdm.CQSSApplication
import com.quamelin.cdm.activity.PointsRedeemActivity
import com.quamelin.cdm.event.PushNoticeMessage
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.convDao
import com.quamelin.cdm.helper.deviceUuid
import com.quamelin.cdm.helper.msgDao
import com.quamelin.cdm.helper.rangeDao
import com.quamelin.cdm.helper.userInfo
import com.quamelin.cdm.im.core.NettyClient
import com.quamelin.cdm.im.core.TimerManager
import com.quamelin.cdm.im.core.writeString
import com.quamelin.cdm.im.database.AppDatabase
import com.quamelin.cdm.im.database.Conversation
import com.quamelin.cdm.im.database.Message
import com.quamelin.cdm.im.message.CLIENT_COMMON_ACK
import com.quamelin.cdm.im.message.CLIENT_MSG_ACK
import com.quamelin.cdm.im.message.CLIENT_OUT_SERVICE
import com.quamelin.cdm.im.message.CLIENT_PULL_CONV_SUCCESS
import com.quamelin.cdm.im.message.CLIENT_PULL_DIFF_CONV
import com.quamelin.cdm.im.message.CLIENT_PULL_DIFF_CONV_ACK
import com.quamelin.cdm.im.message.CLIENT_VERIFY_INFO
import com.quamelin.cdm.im.message.DELETE_CONV_ACK
import com.quamelin.cdm.im.message.DELETE_MESSAGE_ACK
import com.quamelin.cdm.im.message.POINTS_EXCHANGE_NOTICE
import com.quamelin.cdm.im.message.PROTOCOL_VERSION
import com.quamelin.cdm.im.message.RECEIVE_CONV_ACK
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
import com.quamelin.cdm.network.ErrorMessage
import com.quamelin.cdm.utils.common.MMKVUtil
import com.hjq.toast.Toaster
import io.netty.buffer.ByteBuf
import io.netty.buffer.Unpooled
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.SimpleChannelInboundHandler
import org.greenrobot.eventbus.EventBus

/**
 * Holds its own msgSeq and loggedIn, so a fresh connection pipeline with a new instance starts
 * unauthenticated, with sequence 0.
 */
class TcpHandler : SimpleChannelInboundHandler<TcpMessage>() {

    /**
     * Last online message sequence accepted on this connection. It is seeded from the login ack's
     * seqNum and moved forward only after the ack for a message has been written successfully.
     */
    private var msgSeq: Long = 0

    /** Set on this channel's login ack, at once (ConnectStatus only lands on the main thread). */
    private var loggedIn = false

    /**
     * Every packet updates the clock offset before dispatch, so the offset always reflects the
     * newest server send time. For example, if the server stamps 1000 ms later than the local
     * clock, timeDiff becomes +1000.
     */
    override fun channelRead0(ctx: ChannelHandlerContext, tcpMsg: TcpMessage) {

        // 校正时间差
        TcpHeader.timeDiff = tcpMsg.header.sendTime - System.currentTimeMillis()

        // There is no else branch, so any protocol value not listed here is read and dropped
        // silently.
        when (tcpMsg.header.protocol) {
            // 连接成功，验证登录状态
            SERVER_HAND_SHAKE -> verifyUserInfo(ctx)

            // PING，请求同步增量消息
            SERVER_PASS_VERIFY -> checkDiffConv(tcpMsg)

            // 服务端同步增量消息会话数据包
            SERVER_PULL_FAIL_CONV -> syncDiffConv(tcpMsg)

            // 增量会话数据入库
            SERVER_PUSH_DIFF_CONV -> saveDiffConv(tcpMsg)

            // 在线消息，检查包序是否连续
            SERVE_SEND_MEDIA -> checkMsgContinuous(tcpMsg)

            // 本地离线消息入库
            SERVER_RESP_RANGE_MSG -> saveOffLineMsg(tcpMsg)

            // 新增对话消息入库
            SERVER_SEND_CONV_MSG -> saveConvInfo(tcpMsg)

            //TcpMessage收到回复
            SERVER_HEART_DETECT -> replyCommonAck(tcpMsg)


            //=================================================================
            // ResponseMsg

            SERVER_CONFIRM_MSG -> updateMsgReplyAck(tcpMsg)

            SERVER_UPDATE_CONV -> updateConvReplyAck(tcpMsg)

            SERVER_DELETE_MSG -> deleteMsgReplyAck(tcpMsg)

            SERVER_DISPATCH_CONV -> saveConvReplyAck(tcpMsg)

            SERVER_DELETE_CONV -> deleteConvReplyAck(tcpMsg)
            //=================================================================

            SERVER_PUSH_TOAST -> processToastMsg(tcpMsg)

            SERVER_PUSH_MESSAGE -> processNoticeMsg(tcpMsg)

            POINTS_EXCHANGE_NOTICE -> pointsExchangeMsg(tcpMsg)


            // ===================================================================
            // 以下包为服务端返回的无需回复包


            //服务端通知客户端，会话失效 包
            CLIENT_OUT_SERVICE -> userOutOfService(tcpMsg)

            SERVER_COMMON_ACK -> processCommonAck(tcpMsg)


        }
    }


    /**
     * 验证登录
     */
    private fun verifyUserInfo(ctx: ChannelHandlerContext) {
        // If no user is logged in locally, nothing is sent and the connection stays unverified.
        userInfo?.let {
            // Field order matters to the server parser: a leading byte, the protocol version, a
            // client string, the user id, the device uuid, the platform name, the newest local
            // message id and the stored device code.
            val buf = Unpooled.buffer()
            buf.writeByte(3)
            buf.writeString(PROTOCOL_VERSION)
            buf.writeString("5.4.7")
            buf.writeString(it.imUserId)
            buf.writeString(deviceUuid)
            buf.writeString("Android")
            // This is the highest message id stored locally in any send state, and it is written
            // little-endian.
            buf.writeLongLE(msgDao.queryDbMaxMsgId())
            buf.writeString(MMKVUtil.deviceCode)
            // Sent on the channel that asked: NettyClient.channel may not be set yet.
            ctx.channel().writeAndFlush(TcpMessage.create(CLIENT_VERIFY_INFO, buf))
        }
    }

    /**
     * 同步增量消息会话包
     */
    private fun checkDiffConv(tcpMsg: TcpMessage) {

        // Parsing failures such as wrong value types are only logged, so a malformed packet ends
        // the sync flow without any reply.
        try {
            // Bodies that are not a map are ignored entirely.
            if (tcpMsg.body is Map<*, *>) {
                if ((tcpMsg.body as Map<String, Any>).containsKey("deviceCode")) {
                    MMKVUtil.saveDeviceCode(
                        (tcpMsg.body as Map<String, Any>)["deviceCode"] as String
                    )
                }
                // If messageId is present, the server has more to deliver, and the client asks for
                // the diff starting at that id. Otherwise it reports that the sync is finished.
                if ((tcpMsg.body as Map<String, Any>).containsKey("messageId")) {
                    val maxMsgId = (tcpMsg.body as Map<String, Any>)["messageId"] as Long
                    syncDiffConv(maxMsgId)
                } else {
                    // Sent with no body. It marks the end of the conversation pull.
                    val tcpMessage = TcpMessage.create(CLIENT_PULL_CONV_SUCCESS)
                    NettyClient.sendTcpMsg(tcpMessage)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 同步增量消息会话包
     */
    private fun syncDiffConv(maxMsgId: Long) {
        // The request body is only the starting message id, as an 8-byte little-endian value.
        try {
            val buf = Unpooled.buffer()
            buf.writeLongLE(maxMsgId)
            NettyClient.sendTcpMsg(TcpMessage.create(CLIENT_PULL_DIFF_CONV, buf))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 同步增量消息会话包回复
     */
    private fun syncDiffConv(tcpMsg: TcpMessage) {
        // This packet's body is not read. The request start point comes entirely from the local
        // database.
        try {
            // Uses queryDbMaxMsgId(SendState.ARRIVED), not the parameterless form sent at login.
            val userMaxId = msgDao.queryDbMaxMsgId(SendState.ARRIVED)
            val buf = Unpooled.buffer()
            buf.writeLongLE(userMaxId)
            NettyClient.sendTcpMsg(TcpMessage.create(CLIENT_PULL_DIFF_CONV, buf))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 从服务端增量拉取新会话包，保存到本地数据库
     */
    private fun saveConvInfo(tcpMsg: TcpMessage) {
        // New conversations are stored together with the messages they carry, and this packet
        // sends no ack.
        try {
            // Any other body type is ignored.
            if (tcpMsg.body is Conversation) {
                convDao.insertItem(tcpMsg.body as Conversation)
                msgDao.insertList((tcpMsg.body as Conversation).msgList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 从服务端增量拉取会话包，保存到本地数据库
     */
    private fun saveDiffConv(tcpMsg: TcpMessage) {
        // The next page is requested, or completion reported, before this page's changes are
        // written locally. The server may therefore send the next page while these writes are
        // still running.
        try {

            // 请求缺失的消息会话
            if (tcpMsg.body is Map<*, *>
                && (tcpMsg.body as Map<String, Any>).containsKey("messageId")
            ) {
                //获取缺失消息的起点messageId
                val maxMsgId = (tcpMsg.body as Map<String, Any>)["messageId"] as Long
                syncDiffConv(maxMsgId)
            } else {
                // Any body without messageId, including a body that is not a map, ends the sync
                // here.
                NettyClient.sendTcpMsg(TcpMessage.create(CLIENT_PULL_CONV_SUCCESS))
            }

            // 删除会话
            if (tcpMsg.body is Map<*, *> && (tcpMsg.body as Map<String, Any>).containsKey("delConvIdList")) {
                // The same id list removes both the conversations and their messages.
                val delConvIdList =
                    (tcpMsg.body as Map<String, Any>)["delConvIdList"] as List<Int>
                convDao.deleteList(delConvIdList)
                msgDao.deleteList(delConvIdList)
            }

            // 处理更新会话
            if (tcpMsg.body is Map<*, *> && (tcpMsg.body as Map<String, Any>).containsKey("updateConvList")) {
                // A failure in one entry is caught inside updateConvInfo, so the remaining entries
                // are still applied.
                val updateConvList =
                    (tcpMsg.body as MutableMap<String, Any>)["updateConvList"] as MutableList<Map<*, *>>
                // Each entry is a partial map keyed by convId, and only the keys it contains are
                // changed.
                for (updateConv in updateConvList) {
                    updateConvInfo(updateConv)
                }
            }

            // 处理新的对话
            if (tcpMsg.body is Map<*, *> && (tcpMsg.body as MutableMap<String, Any>).containsKey("addConvList")) {
                // The messages of all added conversations are flattened into one list, so they are
                // inserted in a single call.
                val addConvList =
                    (tcpMsg.body as MutableMap<String, Any>)["addConvList"] as MutableList<Conversation>

                // Conversations are written first and their messages second.
                convDao.insertList(addConvList)
                msgDao.insertList(
                    ArrayList<Message>().also { msgs -> addConvList.forEach { msgs.addAll(it.msgList) } })
            }

            // 重置会话及其消息
            if (tcpMsg.body is Map<*, *> && (tcpMsg.body as MutableMap<String, Any>).containsKey("resetConvList")) {
                // A reset replaces a conversation's delivered history with the copy from the
                // server.
                val resetConvList =
                    (tcpMsg.body as MutableMap<String, Any>)["resetConvList"] as MutableList<Conversation>
                // The transaction makes the conversation upsert, the delete and the re-insert
                // visible together or not at all.
                AppDatabase.getDatabase().runInTransaction {
                    convDao.insertList(resetConvList)
                    // Only ARRIVED messages are removed, so local messages still pending or failed
                    // remain in the reset conversations.
                    msgDao.deleteList(SendState.ARRIVED, resetConvList.map { it.convId })
                    msgDao.insertList(
                        ArrayList<Message>().also { msgs ->
                            resetConvList.forEach {
                                msgs.addAll(it.msgList)
                            }
                        })
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 单条离线消息包
     */
    private fun saveOffLineMsg(tcpMsg: TcpMessage) {
        // This packet answers a range request for messages that were missing locally.
        try {
            if (tcpMsg.body is Map<*, *>) {
                val offlineMsgList = (tcpMsg.body as Map<String, Any>)["msgList"] as List<Message>
                // An empty list changes nothing. Otherwise the first message's convId and msgId
                // drive the range bookkeeping for the whole batch.
                offlineMsgList.firstOrNull()?.let {
                    msgDao.insertList(offlineMsgList)
                    // Empty range markers for the conversation are cleared first, and then the
                    // missing range is updated using the first message's id.
                    rangeDao.deleteEmptyRange(it.convId)
                    rangeDao.updateMissRange(it.convId, it.msgId)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This is the gate for live messages. A jump in sequence triggers a resync instead of storing
     * the message.
     */
    private fun checkMsgContinuous(tcpMsg: TcpMessage) {
        try {
            // Online messages are handled only after the login ack. Before that they are dropped
            // without an ack.
            if (loggedIn) {
                // Bodies that are not a Message are ignored.
                when (val body = tcpMsg.body) {
                    // 处理在线的tcpmessage消息，比较包顺序是否准确
                    is Message -> {

                        // 如果包顺序不是连续的就进行离线消息同步
                        if (body.msgSeq - this.msgSeq > 1) {
                            // Example: with msgSeq 10, an incoming 11 gives a difference of 1 and
                            // is stored, while 13 gives 3 and triggers a pull from the newest
                            // ARRIVED id. The gapped message itself is neither stored nor acked.
                            syncDiffConv(tcpMsg)
                        }
                        // 如果包顺序连续，则进行包处理
                        else {
                            // A difference of 1 or less takes this path. That includes a repeated
                            // or older sequence number.
                            saveMsgReplyAck(tcpMsg)
                        }
                    }

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 创建保序确认回复消息
     */
    private fun buildCkdAckMsg(isOnread: Int, convId: Int, msgId: Long): ByteBuf {
        // Ack layout, all little-endian: an 8-byte ack type, a 1-byte reading flag, a 4-byte
        // convId and an 8-byte msgId. A second copy of the flag byte is appended only when the
        // flag is 1.
        val buf = Unpooled.buffer()
        buf.writeLongLE(CLIENT_MSG_ACK)
        buf.writeByte(isOnread)
        buf.writeIntLE(convId)
        buf.writeLongLE(msgId)
        // With flag 1 the payload is 22 bytes; with any other flag it is 21.
        if (isOnread == 1) {
            buf.writeByte(isOnread)
        }
        return buf
    }

    /**
     * 保序ch收到回复的确认TcpMessage
     */
    private fun saveMsgReplyAck(tcpMsg: TcpMessage) {
        // The ack is sent first. The message is stored, and msgSeq advanced, only once the write
        // succeeds, so a failed write leaves both unchanged.
        try {
            val msg = tcpMsg.body as? Message
            if (msg != null) {
                // A flag value of 1 means the user is viewing the conversation. It decides the
                // extra ack byte and whether the unread count is reset.
                val isOnReading = msg.isOnReading

                // This builds the same layout as buildCkdAckMsg, inline.
                this.replyCommonAck(tcpMsg, Unpooled.buffer().also { ack ->
                    ack.writeLongLE(CLIENT_MSG_ACK)
                    ack.writeByte(isOnReading)
                    ack.writeIntLE(msg.convId)
                    ack.writeLongLE(msg.msgId)
                    if (isOnReading == 1) {
                        ack.writeByte(isOnReading)
                    }
                }, {
                    // The listener runs on write completion. A failed write skips all local
                    // changes.
                    if (it.isSuccess) {
                        // Sequence tracking moves forward only for messages that have been acked.
                        msgSeq = msg.msgSeq
                        val showText = msg.showConvText
                        // Messages the user sent from another device do not raise the unread
                        // count.
                        if (msg.senderId == userInfo?.imUserId) {
                            msgDao.insertItem(msg)
                            convDao.updateConvKeepNum(showText, msg.sendTime, msg.convId)
                        } else if (msg.isOnReading == 1) {
                            // The conversation is open, so its unread count is reset rather than
                            // raised.
                            msgDao.insertItem(msg)
                            convDao.updateConvResetNum(showText, msg.sendTime, msg.convId)
                        } else if (msgDao.queryByMsgId(msg.msgId) != null) {
                            // The message id is already stored locally, so this is a re-delivery
                            // and the unread count stays the same.
                            msgDao.insertItem(msg)
                            convDao.updateConvKeepNum(showText, msg.sendTime, msg.convId)
                        } else {
                            // Only a new incoming message from someone else, in a conversation not
                            // being read, increases the unread count.
                            msgDao.insertItem(msg)
                            convDao.updateConvIncreaseNum(showText, msg.sendTime, msg.convId)
                        }
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Every server-initiated packet is answered through this method. Passing the incoming header
     * links the reply to the packet it acknowledges.
     */
    private fun replyCommonAck(
        msg: TcpMessage,
        ackByteBuf: ByteBuf? = null,
        listener: ChannelFutureListener? = null
    ) {
        // Errors while building or sending are logged, so the caller's listener may then never
        // run.
        try {
            val buf = Unpooled.buffer()
            // A leading 0 means there is no extra payload. Both forms carry the stored device code
            // next.
            if (ackByteBuf == null) {
                buf.writeByte(0)
                buf.writeString(MMKVUtil.deviceCode)
            } else {
                // A leading 1 is followed by the device code and then the caller's payload bytes,
                // copied from the payload's readable bytes.
                buf.writeByte(1)
                buf.writeString(MMKVUtil.deviceCode)
                buf.writeBytes(ackByteBuf)
            }
            // The reply protocol is always CLIENT_COMMON_ACK. The meaning of the payload comes
            // from the ack type written inside it.
            val tcpMessage = TcpMessage.create(CLIENT_COMMON_ACK, buf, msg.header)
            // The listener is attached to the write future, which lets callers defer their
            // database changes until the flush result is known.
            NettyClient.sendTcpMsg(tcpMessage, listener = listener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 处理服务端返回的通用回复包
     */
    private fun processCommonAck(tcpMsg: TcpMessage) {
        // Bodies that are not a map are ignored. Keys of the wrong type throw and are only logged.
        try {
            (tcpMsg.body as? Map<String, Any>)?.let {
                // msgType is compared against Long constants, so a value boxed as Int never matches
                // either branch.
                if (it["msgType"] == CLIENT_PULL_DIFF_CONV_ACK) {// Login Ack
                    // This seeds the expected live sequence, so the first message after login must
                    // carry seqNum + 1 or less to avoid a resync.
                    msgSeq = it["seqNum"] as Long
                    loggedIn = true
                    // This posts the value asynchronously, which is why loggedIn is also set
                    // directly above.
                    ConnectStatus.postValue(2)

                } else if (it["msgType"] == SERVER_PRE_SEND_ACK) {// Upload media Ack
                    // The server's result for a media upload request. Zero means the media was
                    // accepted.
                    val errCode = it["code"] as Int
                    val mediaUrl = it["url"] as? String
                    val token = it["token"] as? String
                    val description = it["description"] as? String

                    // This removes the pending outgoing packet that matches this header, so a
                    // second ack with the same header finds nothing.
                    val msg = TimerManager.removeTcpMsg(tcpMsg.header)
                    // Success needs both a zero code and a matching pending Message. Otherwise an
                    // ErrorMessage carrying the code and description is posted.
                    if (errCode == 0 && msg?.body is Message) {
                        (msg.body as Message).remoteMediaUri = mediaUrl ?: ""
                        MsgSender.sendMediaMsg(msg.body as Message, token)
                    } else {
                        // This fires even with a zero code when no pending message is found.
                        EventBus.getDefault().post(ErrorMessage(errCode, description))
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 处理服务端消息更新的回复消息
     */
    private fun updateMsgReplyAck(tcpMsg: TcpMessage) {
        // This confirms a message this client sent. Without a matching pending packet nothing
        // happens, and no ack is sent.
        try {
            (tcpMsg.body as? Map<String, Any>)?.let {
                // Removing the packet here also takes it off the pending timers.
                TimerManager.removeTcpMsg(tcpMsg.header)?.let { msg ->
                    val code = it["code"] as? Int
                    val desc = it["desc"] as? String
                    // The pending body must be a Message. Any other type throws, and the outer
                    // catch handles it.
                    val msgBody = msg.body as Message
                    val uniqueId = msgBody.uniqueId
                    val mediaUri = msgBody.remoteMediaUri
                    val mediaThumbUri = msgBody.mediaThumbnail

                    // A missing code counts as success. Any nonzero code marks the message FAILURE
                    // and posts the error without acking.
                    if (code != null && code != 0) {
                        EventBus.getDefault().post(ErrorMessage(code, desc))
                        msgDao.updateItem(
                            SendState.FAILURE, (msg.body as Message).uniqueId
                        )
                        // Because let is inline, this returns from updateMsgReplyAck itself.
                        return
                    }

                    // The server-assigned id replaces the local one in the ack and in the stored
                    // row.
                    val msgId = it["msgId"] as Long
                    val convId = msgBody.convId

                    // The server's confirmation is acknowledged first, and the final send state
                    // depends on whether that ack was written.
                    this.replyCommonAck(
                        tcpMsg,
                        buildCkdAckMsg(msgBody.isOnReading, convId, msgId)
                    ) { listener ->
                        if (listener.isSuccess) {
                            val text = msgBody.showConvText
                            // The uniqueId locates the local row. The message becomes ARRIVED, and
                            // the conversation's unread count is reset because the user sent it.
                            msgDao.updateItem(msgId, uniqueId, mediaUri, mediaThumbUri, SendState.ARRIVED)
                            convDao.updateConvResetNum(text, msgBody.sendTime, convId)
                        } else {
                            // A failed ack write marks the message FAILURE, even though the server
                            // has already confirmed it.
                            msgDao.updateItem(msgId, uniqueId, mediaUri, mediaThumbUri, SendState.FAILURE)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 删除消息TcpMessage收到回复
     */
    private fun deleteMsgReplyAck(tcpMsg: TcpMessage) {
        // The server is deleting a single message. It is removed locally only after the ack is
        // flushed.
        try {
            if (tcpMsg.body is Map<*, *>) {
                val convId = (tcpMsg.body as Map<String, Any>)["convId"] as Int
                val msgId = (tcpMsg.body as Map<String, Any>)["msgId"] as Long
                val ackBuf = Unpooled.buffer()
                // Ack layout: the type, a 4-byte convId, an 8-byte msgId and a trailing zero byte,
                // all little-endian.
                ackBuf.writeLongLE(DELETE_MESSAGE_ACK)
                ackBuf.writeIntLE(convId)
                ackBuf.writeLongLE(msgId)
                ackBuf.writeByte(0)
                // If the write fails the message is kept locally.
                replyCommonAck(tcpMsg, ackBuf) {
                    if (it.isSuccess) {
                        // The message is located by both convId and msgId.
                        msgDao.deleteItem(convId, msgId)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 删除整个对话TcpMessage收到回复
     */
    private fun deleteConvReplyAck(tcpMsg: TcpMessage) {
        // This removes a whole conversation once the ack is written. The ack carries the type,
        // convId and a trailing zero byte.
        try {
            if (tcpMsg.body is Map<*, *>) {
                val convId = (tcpMsg.body as Map<String, Any>)["convId"] as Int
                val ackBuf = Unpooled.buffer()
                ackBuf.writeLongLE(DELETE_CONV_ACK)
                ackBuf.writeIntLE(convId)
                ackBuf.writeByte(0)
                // A failed write leaves both the conversation and its messages in place.
                replyCommonAck(tcpMsg, ackBuf) {
                    if (it.isSuccess) {
                        // Messages are removed before the conversation row.
                        msgDao.deleteItem(convId)
                        convDao.deleteItem(convId)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 新增对话TcpMessage收到回复
     */
    private fun saveConvReplyAck(tcpMsg: TcpMessage) {
        // A conversation assigned by the server is stored only after the client has acknowledged
        // it.
        try {
            if (tcpMsg.body is Conversation) {
                val ackBuf = Unpooled.buffer()
                // Unlike the delete acks, this payload has no trailing byte: only the type and
                // convId.
                ackBuf.writeLongLE(RECEIVE_CONV_ACK)
                ackBuf.writeIntLE((tcpMsg.body as Conversation).convId)
                // Storage mirrors saveConvInfo, but it is made conditional on a successful write.
                replyCommonAck(tcpMsg, ackBuf) {
                    if (it.isSuccess) {
                        convDao.insertItem(tcpMsg.body as Conversation)
                        msgDao.insertList((tcpMsg.body as Conversation).msgList)
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新对话TcpMessage收到回复
     */
    private fun updateConvReplyAck(tcpMsg: TcpMessage) {
        // This sends an ack with no payload and then applies the partial update from the same
        // body.
        try {
            if (tcpMsg.body is Map<*, *>) {
                // The update is skipped if the ack write fails.
                replyCommonAck(tcpMsg) {
                    if (it.isSuccess) {
                        updateConvInfo(tcpMsg.body as Map<*, *>)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 更新会话内容
     */
    private fun updateConvInfo(
        updateConv: Map<*, *>,
    ) {
        // Only conversations that already exist locally are updated. An unknown convId is ignored.
        try {
            val convId = updateConv["convId"] as Int
            // The current row is read, the changed fields are patched in, and the whole row is
            // written back.
            convDao.queryConvSync(convId)?.let {
                // Each field changes only when its key is present, so absent keys keep their local
                // values.
                if (updateConv.containsKey("unread")) {
                    it.unreadNum = updateConv["unread"] as Int
                }
                if (updateConv.containsKey("priority")) {
                    it.priority = updateConv["priority"] as Byte
                }
                if (updateConv.containsKey("name")) {
                    it.convName = updateConv["name"] as String
                }
                if (updateConv.containsKey("avatar")) {
                    it.convAvatar = updateConv["avatar"] as String
                }
                // The write happens even if no optional key was present.
                convDao.updateItem(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 收到跳转APP内指定页面的推送
     */
    private fun processNoticeMsg(tcpMsg: TcpMessage) {
        // Both link and message must be strings. Otherwise the cast throws and nothing is posted.
        try {
            if (tcpMsg.body is Map<*, *>) {
                val link = (tcpMsg.body as Map<String, Any>)["link"] as String
                val message = (tcpMsg.body as Map<String, Any>)["message"] as String
                // Posting it sticky means a screen that subscribes later still receives the
                // notice.
                EventBus.getDefault().postSticky(PushNoticeMessage(message, link))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 处理系统通知消息
     */
    private fun processToastMsg(tcpMsg: TcpMessage) {
        // The time value chooses the toast duration.
        try {
            if (tcpMsg.body is Map<*, *>) {
                val message = (tcpMsg.body as Map<String, Any>)["message"] as String
                val length = (tcpMsg.body as Map<String, Any>)["time"] as Int
                // For example, a time of 3 or more shows a long toast, while 2 shows a short one.
                if (length >= 3) {
                    Toaster.showLong(message)
                } else {
                    Toaster.showShort(message)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 服务端积分兑换消息
     */
    private fun pointsExchangeMsg(tcpMsg: TcpMessage) {
        // The body is routed only if the current top activity is a PointsRedeemActivity. Otherwise
        // the notice is dropped.
        try {
            CQSSApplication.topActivity.get()?.let {
                // The body is passed to RouteHelper unchanged.
                if (it is PointsRedeemActivity) {
                    RouteHelper.route(it, tcpMsg.body)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 会话失效通知
     */
    private fun userOutOfService(tcpMsg: TcpMessage) {
        // The server has ended this session. No ack is sent.
        try {
            // Posted sticky, so an error subscriber that registers later still gets it.
            EventBus.getDefault().postSticky(ErrorMessage(2000))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
