/*
 * Builds little-endian binary requests and sends them through NettyClient: asking for conversation
 * details, reporting read state, and pulling missing message ranges. Each public method launches
 * an IO coroutine on a new MainScope and returns at once, so callers get no result. Media messages
 * are stored through msgDao before sending. When a file token is given, the local file is read
 * into memory as 2 MB chunks. All chunks are posted concurrently, and a confirm call runs after
 * they finish; its URL becomes the message's remoteMediaUri. Failed uploads are saved back with
 * SendState.FAILURE.
 */
package com.quamelin.cdm.im.handler

import android.net.Uri
import java.io.InputStream
import com.quamelin.cdm.CQSSApplication
import com.quamelin.cdm.helper.convDao
import com.quamelin.cdm.helper.msgDao
import com.quamelin.cdm.helper.rangeDao
import com.quamelin.cdm.im.core.NettyClient
import com.quamelin.cdm.im.database.Message
import com.quamelin.cdm.im.message.CLIENT_PRE_SEND_MEDIA
import com.quamelin.cdm.im.message.CLIENT_PULL_RANGE_MSG
import com.quamelin.cdm.im.message.CLIENT_REQUEST_CONV
import com.quamelin.cdm.im.message.CLIENT_SEND_MEDIA
import com.quamelin.cdm.im.message.SendState
import com.quamelin.cdm.im.message.TcpMessage
import com.quamelin.cdm.im.message.UPDATE_READ_STATE
import com.quamelin.cdm.im.network.ImService
import com.quamelin.cdm.im.network.UploadResponse
import com.hjq.toast.Toaster
import com.orhanobut.logger.Logger
import io.netty.buffer.Unpooled
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 消息发送
 */
object MsgSender {

    // 上传的分片大小
    private const val chunkSize = 1024 * 1024 * 2

    var convId = 0

    /**
     * 获取会话详情
     * @param conversationId 会话Id
     */
    fun getConvInfo(conversationId: Int) {
        // The payload is only the conversation id, written as a 4-byte little-endian int.
        MainScope().launch(Dispatchers.IO) {
            val buffer = Unpooled.buffer()
            buffer.writeIntLE(conversationId)
            NettyClient.sendTcpMsg(TcpMessage.create(CLIENT_REQUEST_CONV, buffer))
        }
    }

    /**
     * 发送已读状态
     * @param conversationId 会话Id
     */
    fun updateReadState(conversationId: Int) {
        MainScope().launch(Dispatchers.IO) {
            // The local unread count is zeroed first, in the same coroutine, before the read
            // report goes out.
            convDao.updateUnreadNum(0, conversationId)
            val buffer = Unpooled.buffer()
            buffer.writeIntLE(conversationId)
            // The layout is the int id, then the lowest and highest stored message ids as 8-byte
            // little-endian longs. The reported span therefore covers every message of this
            // conversation held locally.
            buffer.writeLongLE(msgDao.queryMinMsgId(conversationId))
            buffer.writeLongLE(msgDao.queryMaxMsgId(conversationId))
            NettyClient.sendTcpMsg(TcpMessage.create(UPDATE_READ_STATE, buffer))
        }
    }

    /**
     * 获取更多消息
     * @param conversationId 会话Id
     */
    fun getMoreMessage(conversationId: Int) {
        MainScope().launch(Dispatchers.IO) {
            // Only the first missing range is requested. If rangeDao returns none, nothing is
            // sent.
            val range = rangeDao.queryMissRange(conversationId).firstOrNull()
            range?.let {
                val buffer = Unpooled.buffer()
                buffer.writeIntLE(conversationId)
                buffer.writeLongLE(range.startId)
                buffer.writeLongLE(range.stopId)
                // The request ends with a 4-byte little-endian int of 30, after the range's start
                // and stop ids.
                buffer.writeIntLE(30)
                NettyClient.sendTcpMsg(TcpMessage.create(CLIENT_PULL_RANGE_MSG, buffer))
            }
        }
    }

    /**
     * 获取丢失消息
     */
    fun getMissMessage(conversationId: Int) {
        MainScope().launch(Dispatchers.IO) {
            val range = rangeDao.queryMissRange(conversationId)
            // Unlike getMoreMessage, this uses the last missing range. An empty list returns
            // without sending.
            if (range.isEmpty()) return@launch
            val lastRangeItem = range.last()
            val buffer = Unpooled.buffer()
            buffer.writeIntLE(conversationId)
            buffer.writeLongLE(lastRangeItem.startId)
            buffer.writeLongLE(lastRangeItem.stopId)
            buffer.writeIntLE(30)
            NettyClient.sendTcpMsg(TcpMessage.create(CLIENT_PULL_RANGE_MSG, buffer))
        }
    }

    /**
     * 预发送多媒体消息（入库）
     * @param message [Message]
     */
    fun preSendMedia(message: Message) {
        MainScope().launch(Dispatchers.IO) {
            // The row is inserted before the send, so it exists locally even if the TCP send
            // fails.
            msgDao.insertItem(message)
            NettyClient.sendTcpMsg(TcpMessage.create(CLIENT_PRE_SEND_MEDIA, message), true)
        }
    }

    /**
     * 发送多媒体消息，先上传文件，然后发送TCP消息，本地替换为远程文件
     * @param message [Message]
     * @param fileToken 获取的文件上传的token值，如果空则直接发送TCP消息
     */
    fun sendMediaMsg(message: Message, fileToken: String?) {
        MainScope().launch(Dispatchers.IO) {
            msgDao.insertItem(message) // 消息入库
            // A null token skips the upload, and the message goes out with whatever remoteMediaUri
            // it already has.
            if (fileToken == null) { // 直接发送消息
                Logger.d("快传媒体消息：${message.remoteMediaUri}")
                NettyClient.sendTcpMsg(TcpMessage.create(CLIENT_SEND_MEDIA, message), true)
            } else { // 先上传，再发消息
                val result = uploadFileSlice(message, fileToken)
                // Code 200 counts as success. Code 1000 also shows the server's message as a
                // toast. Any other code, or a null result (exception, unopenable file, empty
                // confirm data), only marks the stored message as failed.
                if (result != null && result.code == 200) {
                    Logger.d("上传并发送媒体消息：${message.localMediaUri}")
                    val sendMsg = TcpMessage.create(CLIENT_SEND_MEDIA, message)
                    message.remoteMediaUri = result.url ?: ""
                    NettyClient.sendTcpMsg(sendMsg, true)
                } else if (result != null && result.code == 1000) {
                    message.sendState = SendState.FAILURE
                    msgDao.updateItem(message)
                    Toaster.showShort(result.message)
                } else {
                    message.sendState = SendState.FAILURE
                    msgDao.updateItem(message)
                }
            }
        }
    }

    /**
     * 上传文件
     * @param messageItem [Message]
     * @param fileToken 文件的token
     */
    private suspend fun uploadFileSlice(messageItem: Message, fileToken: String): UploadResponse? {
        // An exception while reading, in any chunk post, or in the confirm call is caught and
        // turned into a null result.
        return try {
            withContext(Dispatchers.IO) {
                // If openInputStream returns null, the use block is skipped and the function
                // yields null.
                val result = CQSSApplication.context.contentResolver.openInputStream(Uri.parse(messageItem.localMediaUri))
                result?.use { inputStream ->
                    val indicate = messageItem.indicator // 文件唯一标识
                    val fileType = messageItem.fileType // 文件类型
                    val bytesBuffer = ByteArray(chunkSize)
                    val chunks = ArrayList<ByteArray>()
                    // The whole file is read into memory first. A 5 MB file gives chunks of 2 MB,
                    // 2 MB and 1 MB, and the loop stops when readChunk returns an empty array at
                    // end of stream.
                    while (true) {
                        val chunk = readChunk(inputStream, bytesBuffer)
                        if (chunk.isEmpty()) break
                        chunks.add(chunk)
                    }
                    val totalSize = chunks.sumOf { it.size } // 总大小
                    // This always equals chunks.size, because every chunk except the last is full.
                    // An empty file gives 0, so no part is posted, but the confirm is still sent
                    // with "0".
                    val totalChunk = getTotalChunks(totalSize)
                    val jobList = ArrayList<Deferred<UploadResponse>>()
                    for (i in 0 until totalChunk) { // 异步上传
                        // Each chunk is a separate copy, because bytesBuffer is reused for every
                        // read. The last chunk holds only the bytes actually read.
                        val byteArray = chunks[i]
                        // Each post is an async child of the withContext scope, so parts upload
                        // concurrently. One failing post cancels the rest and its exception
                        // reaches the catch.
                        val job = async { postFilePart(byteArray, i, totalChunk, fileType, fileToken, indicate) }
                        jobList.add(job)
                    }
                    // The responses are discarded; only a thrown exception stops the confirm step,
                    // and per-chunk codes are not checked.
                    for (job in jobList) { // 等待所有分片上传
                        job.await()
                    }
                    uploadConfirm(fileType, fileToken, indicate, totalChunk.toString())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 上传文件切片
     * @param bytesBuffer 当前分片数据
     * @param currentIndex 当前分片的索引
     * @param totalChunk 总块数
     * @param fileType 文件类型
     * @param fileToken 上传文件的token
     * @param indicate 当前文件的唯一标识
     */
    private suspend fun postFilePart(bytesBuffer: ByteArray, currentIndex: Int, totalChunk: Int, fileType: String, fileToken: String, indicate: String): UploadResponse {
        // Each part is sent as raw bytes with the octet-stream media type.
        val requestBody = bytesBuffer.toRequestBody(contentType = "application/octet-stream".toMediaType())
        return ImService.api.uploadMediaFile(
            MultipartBody.Builder().apply {
                addFormDataPart("token", fileToken)
                addFormDataPart("type", fileType)
                addFormDataPart("fileIdentifier", indicate)
                addFormDataPart("totalChunks", totalChunk.toString())
                // Chunk numbers sent to the server are 1-based. Index 0 goes out as currentChunk
                // "1" with the file part named part_1.
                addFormDataPart("currentChunk", (currentIndex + 1).toString())
                addFormDataPart("file", "part_${(currentIndex + 1)}", requestBody)
            }.setType(MultipartBody.FORM).build()
        )
    }

    /**
     * 当文件的所有切片都上传成功时，发送完成请求给服务端。
     * @param fileType 当前文件类型
     * @param fileToken 上传文件的token
     * @param indicate 当前文件的唯一标识
     * @param totalChunk 总块数
     */
    private suspend fun uploadConfirm(fileType: String, fileToken: String, indicate: String, totalChunk: String): UploadResponse? {
        val params = mapOf(
            "type" to fileType,
            "token" to fileToken,
            "totalChunks" to totalChunk,
            "fileIdentifier" to indicate
        )
        // Only the data field of the confirm response is returned. A null data is handled by
        // sendMediaMsg as a failure.
        return ImService.api.uploadFileConfirm(params).data
    }

    /**
     * 计算总共多少块
     * @param totalSizeBytes 总大小
     * @return 总块数
     */
    private fun readChunk(inputStream: InputStream, buffer: ByteArray): ByteArray {
        // A single read may return fewer bytes than asked, so this loops until the buffer is full
        // or read returns -1. The trimmed copy keeps each chunk separate from the reused buffer.
        // With 1.5 MB left, it returns a 1.5 MB array, and the next call returns an empty one.
        var filled = 0
        while (filled < buffer.size) {
            val n = inputStream.read(buffer, filled, buffer.size - filled)
            if (n < 0) break
            filled += n
        }
        return buffer.copyOf(filled)
    }

    /**
     * Ceiling division by chunkSize (2,097,152 bytes). For 5,242,880 bytes: 5,242,880 / 2,097,152
     * = 2 with a remainder, giving 3. An exact 4,194,304 gives 2.
     */
    private fun getTotalChunks(totalSizeBytes: Int): Int {
        return if (totalSizeBytes % chunkSize == 0) totalSizeBytes / chunkSize else (totalSizeBytes / chunkSize) + 1
    }
}
