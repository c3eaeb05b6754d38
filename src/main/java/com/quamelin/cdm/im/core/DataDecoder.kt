package com.quamelin.cdm.im.core

import com.quamelin.cdm.im.handler.TcpHeader
import com.quamelin.cdm.im.message.TcpMessage
import com.orhanobut.logger.Logger

import io.netty.buffer.ByteBuf
import io.netty.channel.ChannelHandlerContext
import io.netty.handler.codec.ByteToMessageDecoder

class DataDecoder : ByteToMessageDecoder() {
    private val baseSize = 5
    /**
     * Decodes at most one frame per call. ByteToMessageDecoder calls again while bytes are
     * consumed, so leftover frames in the same buffer still get read.
     */
    override fun decode(ctx: ChannelHandlerContext, inBuf: ByteBuf, outList: MutableList<Any>) {
        // More than 5 bytes are needed: the start byte 10 plus the 4-byte little-endian length.
        if (inBuf.readableBytes() > baseSize) {
            while (true) {
                // The mark sits on the candidate start byte, so every later reset rewinds to it.
                inBuf.markReaderIndex()
                if (inBuf.readByte() == 10.toByte()) { //一条消息的开始
                    break
                }
                // This byte is not 10. Drop it and try the next one, so stray bytes before a frame
                // are discarded.
                inBuf.resetReaderIndex()
                inBuf.readByte()
                // With fewer than 5 bytes left, wait for more data. The bytes already skipped stay
                // consumed.
                if (inBuf.readableBytes() < baseSize) return
            }
            val bodyLength = inBuf.readIntLE()
            if (bodyLength < 0) {
                //长度非法,跳过该起始字节继续查找下一条消息
                inBuf.resetReaderIndex()
                // Rewinding and dropping only the start byte lets the search resume one byte
                // later.
                inBuf.readByte()
                return
            }
            if (inBuf.readableBytes() < bodyLength) {
                // Incomplete frame. Rewinding to the start byte makes the next call re-read the
                // whole frame once more data has arrived.
                inBuf.resetReaderIndex()
                return
            }
            // Header layout: version 1 byte, protocol 4 bytes, token 8 bytes, encrypt 1 byte,
            // serial 8 bytes, so 22 bytes in all.
            val version = inBuf.readByte()
            val protocol = inBuf.readIntLE()
            val token = inBuf.readLongLE()
            val encrypt = inBuf.readByte()
            val serialNum = inBuf.readLongLE()

            val header = TcpHeader(version, encrypt, protocol, token, serialNum)
            decodeBody(header, inBuf, outList)
            //最后一个13
            if (inBuf.readByte() != 13.toByte()) {
                // A wrong trailer byte is only logged. The message decoded above has already been
                // emitted.
                Logger.d("消息异常:$serialNum")
            }
        }
    }


    private fun decodeBody(header: TcpHeader, inBuf: ByteBuf, list: MutableList<Any>) {
        // Protocol values not listed here add nothing to the output.
        when (val protocol = header.protocol) {
            //服务器发送探测心跳
            3666219370L -> {
                Logger.d("服务器发送探测心跳")
                list.add(TcpMessage(header))
            }
            //服务器下发需要验证协议
            254318137L -> {
                Logger.d("服务器下发需要验证协议")
                list.add(TcpMessage(header))
            }
            //服务器应答通用ACK
            395068808L -> {
                Logger.d("服务器应答通用ACK")
                list.add(TcpMessage(header, decodeCommonAck(inBuf)))
            }
            //服务器验证通过
            1668314864L -> {
                Logger.d("服务器验证通过")
                list.add(TcpMessage(header, decodePassVerify(inBuf)))
            }
            //服务器下发差异会话协议
            1066172002L -> {
                Logger.d("服务器下发差异会话协议")
                list.add(TcpMessage(header, decodeDiffConv(inBuf)))
            }
            //服务端返回对应区间离线消息
            4177025803L -> {
                Logger.d("服务端返回对应区间离线消息")
                list.add(TcpMessage(header, decodeOffLineMsg(inBuf)))
            }
            //服务器确认收到了客户端发送的消息
            315089263L -> {
                Logger.d("服务器确认收到了客户端发送的消息")
                list.add(TcpMessage(header, decodeMsgAck(inBuf)))
            }
            //服务器发送媒体消息
            2826308973L -> {
                Logger.d("服务器发送媒体消息")
                list.add(TcpMessage(header, decodeMessage(inBuf)))
            }
            //服务端删除客户端消息协议
            1734100409L -> {
                Logger.d("服务端删除客户端消息协议")
                list.add(TcpMessage(header, decodeDelMsg(inBuf)))
            }
            //服务端删除客户端会话协议
            396952575L -> {
                Logger.d("服务端删除客户端会话协议")
                list.add(TcpMessage(header, decodeDelConv(inBuf)))
            }
            //服务端更新会话信息协议
            676337025L -> {
                Logger.d("服务端更新会话信息协议")
                list.add(TcpMessage(header, decodeUpdateConv(inBuf)))
            }
            //服务器下发话协议
            1044417443L -> {
                Logger.d("服务器下发话协议")
                val subProtocol = inBuf.readLongLE()
                // Any other sub-protocol value emits no message.
                if (subProtocol == 356833365L) list.add(
                    TcpMessage(
                        header,
                        decodeNewConv(inBuf)
                    )
                )
            }
            //客户端接收会话协议
            356833365L -> {
                Logger.d("客户端接收会话协议")
                list.add(TcpMessage(header, decodeNewConv(inBuf)))
            }
            //服务器推送提示通知
            98301185L -> {
                Logger.d("服务器推送提示通知")
                list.add(TcpMessage(header, decodeToastMsg(inBuf)))
            }
            //服务端推送通知消息协议
            3962701235L -> {
                Logger.d("服务端推送通知消息协议")
                list.add(TcpMessage(header, decodeNoticeMsg(inBuf)))
            }
            //积分兑换结果通知
            2334085893L -> {
                Logger.d("积分兑换结果通知")
                list.add(TcpMessage(header, decodeString(inBuf)))
            }
            //APP拉取推送失败的会话
            595929163L -> {
                Logger.d("APP拉取推送失败的会话")
                list.add(TcpMessage(header))
            }
            //服务器通知多端登录
            981493173L -> {
                Logger.d("服务器通知多端登录")
                list.add(TcpMessage(header))
            }
        }
    }

}
