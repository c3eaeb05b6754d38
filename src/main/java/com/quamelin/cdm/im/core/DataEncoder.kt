/*
 * Serializes outgoing TcpMessage objects into framed binary for the Netty pipeline. encode writes
 * a fixed header through writeHeader, then a body chosen by the header's protocol. Most protocols
 * copy a prebuilt ByteBuf body, while media sends and pre-send requests are built from a Message
 * by encodeMediaMsg or encodePreSendMsg. Video and image bodies first read dimensions, and for
 * video a JPEG first frame, from the local content URI. After the body, a trailing marker byte is
 * appended and the length placeholder from writeHeader is patched, so the header must be written
 * first and the patch must come last.
 */
package com.quamelin.cdm.im.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.media.MediaMetadataRetriever
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
import android.net.Uri

import com.quamelin.cdm.CQSSApplication
import com.quamelin.cdm.im.database.Message
import com.quamelin.cdm.im.handler.TcpHeader
import com.quamelin.cdm.im.message.CLIENT_COMMON_ACK
import com.quamelin.cdm.im.message.CLIENT_HEART_DETECT
import com.quamelin.cdm.im.message.CLIENT_MSG_ACK
import com.quamelin.cdm.im.message.CLIENT_PRE_SEND_MEDIA
import com.quamelin.cdm.im.message.CLIENT_PULL_DIFF_CONV
import com.quamelin.cdm.im.message.CLIENT_PULL_RANGE_MSG
import com.quamelin.cdm.im.message.CLIENT_REQUEST_CONV
import com.quamelin.cdm.im.message.CLIENT_SEND_MEDIA
import com.quamelin.cdm.im.message.CLIENT_VERIFY_INFO
import com.quamelin.cdm.im.message.DELETE_CONV_ACK
import com.quamelin.cdm.im.message.DELETE_MESSAGE_ACK
import com.quamelin.cdm.im.message.MEDIA_TYPE_PICTURE
import com.quamelin.cdm.im.message.MEDIA_TYPE_TEXT
import com.quamelin.cdm.im.message.MEDIA_TYPE_VIDEO
import com.quamelin.cdm.im.message.MEDIA_TYPE_VOICE
import com.quamelin.cdm.im.message.MsgType
import com.quamelin.cdm.im.message.RECEIVE_CONV_ACK
import com.quamelin.cdm.im.message.TcpMessage
import com.quamelin.cdm.im.message.UPDATE_READ_STATE
import com.quamelin.cdm.utils.common.FileUtil
import com.quamelin.cdm.utils.compress.ImageCompressor
import com.orhanobut.logger.Logger

import io.netty.buffer.ByteBuf
import io.netty.buffer.Unpooled
import io.netty.channel.ChannelHandlerContext
import io.netty.handler.codec.MessageToByteEncoder

import java.io.ByteArrayOutputStream
import java.nio.charset.Charset

/**
 * String 类型编码，与 decodeString 对称：4字节小端序的字节长度，随后是字符串的字节
 */
fun ByteBuf.writeString(value: String) {
    // The length prefix counts encoded bytes, not characters: with a one-byte-per-character
    // charset "ab" becomes the little-endian int 2 followed by two bytes.
    val bytes = value.toByteArray(Charset.defaultCharset())
    writeIntLE(bytes.size)
    writeBytes(bytes)
}

/**
 * Netty outbound encoder; init creates a new instance for each channel pipeline, and encode writes
 * into the buffer Netty allocates for each message.
 */
class DataEncoder : MessageToByteEncoder<TcpMessage>() {
    override fun encode(ctx: ChannelHandlerContext, tcpMessage: TcpMessage, byteBuf: ByteBuf) {
        writeHeader(byteBuf, tcpMessage.header)
        // Protocols not listed here still get the header and trailer with no body bytes, as the
        // heartbeat does; branches that cast body to ByteBuf throw ClassCastException for any
        // other body type.
        when (tcpMessage.header.protocol) {
            //编码心跳包
            CLIENT_HEART_DETECT -> Logger.d("向服务端发送心跳")

            //编码验证信息协议
            CLIENT_VERIFY_INFO -> {
                Logger.d("向服务端发送验证信息")
                byteBuf.writeBytes(tcpMessage.body as ByteBuf)
            }

            //客户端获取会话信息协议
            CLIENT_REQUEST_CONV -> {
                Logger.d("客户端获取会话信息协议")
                byteBuf.writeBytes(tcpMessage.body as ByteBuf)
            }

            //客户端拉取差异会话信息协议
            CLIENT_PULL_DIFF_CONV -> {
                Logger.d("客户端拉取差异会话协议")
                byteBuf.writeBytes(tcpMessage.body as ByteBuf)
            }

            //获取离线消息请求
            CLIENT_PULL_RANGE_MSG -> {
                Logger.d("客户端根据区间拉取离线消息")
                byteBuf.writeBytes(tcpMessage.body as ByteBuf)
            }

            //编码消息已读协议
            UPDATE_READ_STATE -> {
                Logger.d("发送消息已读协议")
                byteBuf.writeBytes(tcpMessage.body as ByteBuf)
            }

            //向服务端发送ACK
            CLIENT_COMMON_ACK -> {
                Logger.d("向服务端发送ACK")
                byteBuf.writeBytes(tcpMessage.body as ByteBuf)
            }

            //回复服务端该会话已删除
            DELETE_CONV_ACK -> {
                Logger.d("回复服务端该会话已删除")
                byteBuf.writeBytes(tcpMessage.body as ByteBuf)
            }

            //客户端回复服务器收到会话协议
            RECEIVE_CONV_ACK -> {
                Logger.d("客户端回复服务器收到会话协议")
                byteBuf.writeBytes(tcpMessage.body as ByteBuf)
            }

            //客户端收到服务器下发消息回复ACK协议
            CLIENT_MSG_ACK -> {
                Logger.d("客户端收到服务器下发消息回复ACK协议")
                byteBuf.writeBytes(tcpMessage.body as ByteBuf)
            }

            //回复服务端该消息已删除
            DELETE_MESSAGE_ACK -> {
                Logger.d("回复服务端该消息已删除")
                // This acknowledgement reuses the media-message layout, so its body is encoded
                // from a Message and comes out empty for anything else.
                byteBuf.writeBytes(encodeMediaMsg(tcpMessage.body))
            }

            //客户端发送媒体消息
            CLIENT_SEND_MEDIA -> {
                Logger.d("客户发送媒体消息")
                byteBuf.writeBytes(encodeMediaMsg(tcpMessage.body))
            }

            //客户端预发送媒体消息
            CLIENT_PRE_SEND_MEDIA -> {
                Logger.d("客户预发送媒体消息")
                byteBuf.writeBytes(encodePreSendMsg(tcpMessage.body))
            }
        }
        // Trailing marker byte, counted in the length patched on the next line.
        byteBuf.writeByte(13)
        // Backfills the 4-byte little-endian length at offset 1, counting every byte after the
        // length field including the trailer; the header is 27 bytes (1+4+1+4+8+1+8), so a
        // heartbeat frame has 28 readable bytes and stores 28 - 4 - 1 = 23.
        byteBuf.setIntLE(1, byteBuf.readableBytes() - Integer.BYTES - 1)
    }

    /**
     * Delegates to the ByteBuf extension so every string in a body uses the same length-prefixed
     * layout.
     */
    private fun writeString(byteBuf: ByteBuf, value: String) = byteBuf.writeString(value)

    /**
     * 写入头部
     * @param byteBuf
     * @param tcpHeader
     */
    private fun writeHeader(byteBuf: ByteBuf, tcpHeader: TcpHeader) {
        // Leading marker byte at offset 0; encode relies on this position when it patches the
        // length at offset 1.
        byteBuf.writeByte(10)
        // Placeholder for the frame length, overwritten at the end of encode once the body size is
        // known.
        byteBuf.writeIntLE(0)
        // writeByte keeps only the low 8 bits of msgFrom, and likewise of timeOut below.
        byteBuf.writeByte(tcpHeader.msgFrom.toInt())
        byteBuf.writeIntLE(tcpHeader.identify)
        byteBuf.writeLongLE(tcpHeader.sendTime)
        byteBuf.writeByte(tcpHeader.timeOut.toInt())
        // The protocol goes out as an 8-byte little-endian long, the last header field.
        byteBuf.writeLongLE(tcpHeader.protocol)
    }

    /**
     * 编码发送图片、视频预申请信息
     * @param body 可扩展参数，通常传入message
     * @return
     */
    private fun encodePreSendMsg(body: Any? = null): ByteBuf {
        // A body that is not a Message yields an empty buffer, so the frame carries only the
        // header and trailer.
        val videoByteBuf = Unpooled.buffer()
        if (body is Message) {
            // Text pre-sends carry flag 0 with the conversation id and file type; every other
            // message type carries flag 1 and adds the indicator string and a 4-byte file size.
            if (body.msgType == MsgType.TEXT) {
                videoByteBuf.writeByte(0)
                videoByteBuf.writeIntLE(body.convId)
                writeString(videoByteBuf, body.fileType) //文件类型[必填]
            } else {
                videoByteBuf.writeByte(1)
                videoByteBuf.writeIntLE(body.convId)
                writeString(videoByteBuf, body.fileType) //文件类型[必填]
                writeString(videoByteBuf, body.indicator) // 文件标识[必填]
                videoByteBuf.writeIntLE(body.fileSize) //文件大小[必填]
            }
        }
        return videoByteBuf
    }

    /**
     * 编码发送媒体消息
     * @param body 可扩展参数，通常传入message
     * @return
     */
    private fun encodeMediaMsg(body: Any? = null): ByteBuf {
        // All four branches share the prefix uniqueId, sendTime, convId and an 8-byte media type,
        // then append type-specific fields; a body that is not a Message, or any other msgType,
        // returns an empty buffer.
        val videoByteBuf = Unpooled.buffer()
        if (body is Message && body.msgType == MsgType.TEXT) { // 文本消息
            writeString(videoByteBuf, body.uniqueId)
            videoByteBuf.writeLongLE(body.sendTime)
            videoByteBuf.writeIntLE(body.convId)
            videoByteBuf.writeLongLE(MEDIA_TYPE_TEXT)
            writeString(videoByteBuf, body.textContent) //消息内容
        } else if (body is Message && body.msgType == MsgType.VOICE) { // 语音消息
            writeString(videoByteBuf, body.uniqueId)
            videoByteBuf.writeLongLE(body.sendTime)
            videoByteBuf.writeIntLE(body.convId)
            videoByteBuf.writeLongLE(MEDIA_TYPE_VOICE)
            videoByteBuf.writeIntLE(body.voiceDuration) //语音播放时间
            writeString(videoByteBuf, body.remoteMediaUri) //远端资源地址
        } else if (body is Message && body.msgType == MsgType.VIDEO) { // 视频消息
            // Reads the local video's size and first frame before writing anything, and stores the
            // thumbnail file path back on the Message as a side effect.
            val videoInfo = getVideoInfo(body.localMediaUri) //视频元数据
            val videoThumbnail = FileUtil.bytesToFile(videoInfo.videoFrameData)
            body.mediaThumbnail = videoThumbnail.absolutePath
            writeString(videoByteBuf, body.uniqueId)
            videoByteBuf.writeLongLE(body.sendTime)
            videoByteBuf.writeIntLE(body.convId)
            videoByteBuf.writeLongLE(MEDIA_TYPE_VIDEO)
            videoByteBuf.writeIntLE(videoInfo.videoWidth) // 视频宽
            videoByteBuf.writeIntLE(videoInfo.videoHeight) // 视频高
            writeString(videoByteBuf, body.remoteMediaUri) // 视频地址
            // The frame image is prefixed with its 4-byte size so the receiver knows where the raw
            // JPEG bytes end.
            videoByteBuf.writeIntLE(videoInfo.videoFrameData.size) //帧图片内容长度
            videoByteBuf.writeBytes(videoInfo.videoFrameData) //视频首帧图片内容
        } else if (body is Message && body.msgType == MsgType.IMAGE) { // 图片消息
            val imageInfo = getImageInfo(body.localMediaUri) //图片元数据
            writeString(videoByteBuf, body.uniqueId)
            videoByteBuf.writeLongLE(body.sendTime)
            videoByteBuf.writeIntLE(body.convId)
            videoByteBuf.writeLongLE(MEDIA_TYPE_PICTURE)
            // The original-image flag is always written as 0.
            videoByteBuf.writeByte(0) // 是否是原图标识
            videoByteBuf.writeIntLE(imageInfo.x) //图片宽
            videoByteBuf.writeIntLE(imageInfo.y) //图片高
            writeString(videoByteBuf, body.remoteMediaUri) //资源地址
        }
        return videoByteBuf
    }

    /**
     * 获取图片mate信息
     * @param imagePath
     * @return
     */
    private fun getImageInfo(imagePath: String): Point {
        // Returns (0, 0) when the URI cannot be opened or when any exception is thrown.
        val point = Point()
        try {
            val cr = CQSSApplication.context.contentResolver
            val inputStream = cr.openInputStream(Uri.parse(imagePath)) ?: return point
            inputStream.use {
                val options = BitmapFactory.Options()
                // A bounds-only decode fills outWidth and outHeight without allocating pixel
                // memory.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(it, null, options)
                point.x = options.outWidth
                point.y = options.outHeight
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return point
    }

    /**
     * 获取视频屏和时间
     * @param videoPath
     * @return
     */
    private fun getVideoInfo(videoPath: String): VideoInfo {
        val videoInfo = VideoInfo()
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(CQSSApplication.context, Uri.parse(videoPath))
            // Each !! throws if its key is absent; the catch below then leaves this and later
            // fields at VideoInfo's defaults and skips fixRotation.
            videoInfo.videoWidth = retriever.extractMetadata(METADATA_KEY_VIDEO_WIDTH)!!.toInt()
            videoInfo.videoHeight = retriever.extractMetadata(METADATA_KEY_VIDEO_HEIGHT)!!.toInt()
            videoInfo.videoRotation = retriever.extractMetadata(METADATA_KEY_VIDEO_ROTATION)!!.toInt()
            var videoThumbnail = retriever.frameAtTime
            // The first frame is passed to ImageCompressor with 200, 200 bounds and then
            // JPEG-encoded at quality 80.
            videoThumbnail = ImageCompressor.compressBitmap(videoThumbnail, 200, 200)
            val out = ByteArrayOutputStream()
            // If the bitmap is null, nothing is written, and videoFrameData becomes an empty
            // array.
            videoThumbnail?.compress(Bitmap.CompressFormat.JPEG, 80, out)
            videoInfo.videoFrameData = out.toByteArray()
            out.close()
            fixRotation(videoInfo) //修正宽高错误
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Released on both the success and the failure path.
            retriever.release()
        }
        return videoInfo
    }

    /**
     * 修正宽高错误
     * @param videoInfo
     * @return
     */
    private fun fixRotation(videoInfo: VideoInfo): VideoInfo {
        // Metadata width and height describe the stored frames, so at 90 or 270 degrees they are
        // swapped: 1920x1080 with rotation 90 is reported as 1080 wide by 1920 high.
        if (videoInfo.videoRotation == 90 || videoInfo.videoRotation == 270) {
            val temp = videoInfo.videoWidth
            videoInfo.videoWidth = videoInfo.videoHeight
            videoInfo.videoHeight = temp
        }
        return videoInfo
    }
}
