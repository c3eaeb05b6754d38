/*
 * Downloads a URL into a file with OkHttp, either from the start or continuing from the file's
 * current length. A shared synchronized map keyed by URL holds the in-flight Call, so a second
 * request for a URL already running is ignored, and stopDownload and needDownload read the same
 * entries. The response body is wrapped in a counting source that posts progress to the main
 * thread while it is written to disk. The success and failure branches remove the URL's entry
 * before posting onSuccess or onFailure through the main-thread handler, while onBefore runs on
 * the caller's thread.
 */
package com.quamelin.cdm.widget.download

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.closeQuietly
import okio.Buffer
import okio.ForwardingSource
import okio.buffer
import okio.sink
import okio.Source

/**
 * App下载工具类，基于OKHttp
 *
 * @note OKhttp的onFailure与onResponse 方法运行在子线程，请注意切断UI线程
 *
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
object OkHttpDownUtil {

    /**
     * Maps each URL to its in-flight Call; a present key means a download is running, and the
     * synchronized wrapper lets OkHttp callback threads remove entries while callers add them.
     */
    @Suppress("HasPlatformType")
    private val downloadStatus = Collections.synchronizedMap(mutableMapOf<String, Call?>())

    /**
     * 创建handler切断UI线程
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * One client serves all downloads; a stall beyond 20 seconds throws an IOException that ends
     * in onFailure.
     */
    private val okHttpClient = OkHttpClient.Builder().readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS).connectTimeout(20, TimeUnit.SECONDS).build()


    /**
     *
     * 包装响应数据源，读取时回调下载进度
     * @param responseBody 响应体
     * @param downedLength 已下载长度
     * @param remainedLength 剩余长度
     * @param downloadCallback 回调
     */
    private fun source(
        responseBody: ResponseBody,
        downedLength: Long,
        remainedLength: Long,
        downloadCallback: DownloadCallback?
    ): Source {
        return object : ForwardingSource(responseBody.source()) {
            /**
             * Starts at the bytes already on disk so progress covers the whole file, e.g. 300
             * saved and 700 remaining counts from 300 toward 1000.
             */
            var totalBytesRead: Long = downedLength
            /**
             * If the server sends no length, contentLength() is -1, so the total becomes
             * downedLength - 1.
             */
            val contentLength = totalBytesRead + remainedLength
            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                downloadCallback?.let {
                    // Each read, including the final -1 one, posts an update; the lambda reads
                    // totalBytesRead when it runs, so a queued update may already show a later
                    // count.
                    mHandler.post {
                        it.onProgress(totalBytesRead, contentLength)
                    }
                }
                return bytesRead
            }
        }
    }

    /**
     * 封装请求信息
     * @param downUrl 下载地址
     * @param saveFile 文件保存路径
     * @param callback 回调
     */
    fun normalDownload(
        downUrl: String,
        saveFile: File,
        callback: DownloadCallback?
    ) {
        // A URL already in the map is skipped with no callback at all.
        if (!downloadStatus.containsKey(downUrl)) {
            callback?.onBefore()
            val request = Request.Builder().url(downUrl).build()

            val newCall = okHttpClient.newCall(request)
            // Stored before enqueue so a repeat call, needDownload or stopDownload sees it while
            // the request is still queued.
            downloadStatus[downUrl] = newCall
            newCall.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    downloadStatus.remove(downUrl)

                    mHandler.post {
                        callback?.onFailure(e)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        // Non-2xx codes become an exception so they reach the same catch as write
                        // errors.
                        if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                        response.body?.let { body ->
                            val totalBytesLength = body.contentLength()
                            // The file is overwritten from the start; use closes the sink even
                            // when writing throws.
                            FileOutputStream(saveFile).sink().buffer().use { sink ->
                                sink.writeAll(source(body, 0, totalBytesLength, callback))
                            }

                            downloadStatus.remove(downUrl)

                            mHandler.post {
                                callback?.onSuccess(saveFile)
                            }
                        }
                    } catch (e: Exception) {
                        downloadStatus.remove(downUrl)
                        mHandler.post {
                            callback?.onFailure(e)
                        }
                    } finally {
                        // Closes the response on every path, including after a partial write
                        // fails.
                        response.closeQuietly()
                    }
                }
            })
        }
    }

    /**
     * 续点下载调用
     * @param downUrl 下载地址
     * @param saveFile 文件保存路径
     * @param callback 回调
     */
    @JvmStatic
    fun renewalDownload(
        downUrl: String,
        saveFile: File,
        callback: DownloadCallback?
    ) {
        try {
            if (!downloadStatus.containsKey(downUrl)) {
                callback?.onBefore()
                // Requests the bytes after the saved length; a missing file has length 0, giving
                // the range "bytes=0-".
                val request = Request.Builder()
                    .header("RANGE", "bytes=" + saveFile.length() + "-")
                    .url(downUrl)
                    .build()
                downloadStatus[downUrl] = okHttpClient.newCall(request)
                downloadStatus[downUrl]?.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        downloadStatus.remove(downUrl)
                        mHandler.post {
                            callback?.onFailure(e)
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            // 416 with the saved length as the total ("bytes */N"): the file is
                            // already complete.
                            if (response.code == 416 && response.header("Content-Range")
                                    ?.substringAfterLast('/') == saveFile.length().toString()) {
                                downloadStatus.remove(downUrl)
                                mHandler.post { callback?.onSuccess(saveFile) }
                                return
                            }
                            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                            // 从哪里写的，始终往后截取
                            response.body?.let { body ->
                                val appSaveFile = saveFile
                                // A 206 range response continues the file; any other success
                                // carries the full file and rewrites it.
                                val append = response.code == 206
                                // Example: 400 bytes saved and a 206 body of 600 counts from 400
                                // to 1000; a 200 body counts from 0 and replaces the file.
                                val downedLength = if (append) appSaveFile.length() else 0L
                                val remainedLength = body.contentLength()
                                // Append mode keeps the existing bytes only for a 206 response.
                                FileOutputStream(appSaveFile, append).sink().buffer().use { sink ->
                                    sink.writeAll(source(body, downedLength, remainedLength, callback))
                                }

                                downloadStatus.remove(downUrl)
                                mHandler.post {
                                    callback?.onSuccess(appSaveFile)
                                }
                            }
                        } catch (e: Exception) {
                            downloadStatus.remove(downUrl)
                            mHandler.post {
                                callback?.onFailure(e)
                            }
                        } finally {
                            response.closeQuietly()
                        }
                    }
                })
            }
        } catch (e: Exception) {
            // Errors while building or enqueuing, such as a malformed URL, are printed and passed
            // to onFailure.
            e.printStackTrace()
            mHandler.post {
                callback?.onFailure(e)
            }
        }
    }


    /**
     * 停止下载
     * 在Activity销毁时，如有必要可以调用该方法，终止指定下载
     * @param downUrl
     */
    fun stopDownload(downUrl: String) {
        downloadStatus.let {
            // Removing first lets needDownload report true and a new download start at once;
            // cancel then ends the running call through onFailure.
            val call = it.remove(downUrl)
            call?.cancel()
        }
    }


    /**
     * 是否需要下载
     * @param downUrl 目标下载地址
     * @return true=需要下载，当前没有下载 false=不需要下载，下载中
     */
    fun needDownload(downUrl: String): Boolean {
        // Reads the map both download methods fill, so it turns false as soon as one starts and
        // true after its entry is removed.
        return downloadStatus[downUrl] == null
    }
}
