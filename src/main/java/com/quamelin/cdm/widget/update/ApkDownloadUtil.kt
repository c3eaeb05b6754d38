/*
 * Drives an APK download through the system DownloadManager and reports it to one listener.
 * startDownload first registers a completion receiver and a polling task. It then checks the
 * status of the download id that MMKVUtil stores for the URL, and it enqueues a new request only
 * when there is no row for that id or the last download failed. The receiver, the polling task and
 * the status check all find the download through that stored id, so saving the id after enqueue
 * connects them. stopDownload removes the download and releases both hooks.
 */
package com.quamelin.cdm.widget.update

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import com.quamelin.cdm.utils.common.MMKVUtil
import java.util.Timer
import java.util.TimerTask

object ApkDownloadUtil {

    /**
     * Callbacks for one download. onStart runs on the caller's thread, onProgress runs on the
     * polling timer's thread, and onComplete runs wherever installDownloadApp is reached.
     */
    interface ApkDownloadListener {
        fun onStart(fileUrl: String)

        fun onComplete(fileUri: Uri)

        fun onProgress(nowBytes: Long, totalBytes: Long)
    }

    /**
     * Each time the timer fires, the task reads the row for the URL's stored download id and
     * passes the downloaded and total bytes to the listener.
     */
    private class ProgressTimerTask(
        private val downloadUr: String,
        private val downloadManager: DownloadManager,
        private val downloadListener: ApkDownloadListener?
    ) : TimerTask() {

        override fun run() {
            val downloadId = MMKVUtil.getDownloadId(downloadUr)
            val query = DownloadManager.Query()
            val cursor = downloadManager.query(query.setFilterById(downloadId))

            if (cursor.moveToFirst()) {
                val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                val totalSizeIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                val bytesSizeIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                val status = cursor.getInt(statusIndex)

                // After success the task cancels itself but still sends this last progress report
                // below, so the listener sees the final byte count. The identity check stops it
                // from clearing a newer task stored by a later start.
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    cancel()
                    if (progressTimerTask === this) progressTimerTask = null
                }

                downloadListener?.onProgress(
                    cursor.getLong(bytesSizeIndex),
                    cursor.getLong(totalSizeIndex)
                )
            }

            cursor.close()
        }
    }

    /**
     * Completion broadcasts come for every DownloadManager download, so only the one whose id
     * matches the id stored for this URL is handled.
     */
    private class DownloadReceiver(
        private val downloadUrl: String,
        private val downloadListener: ApkDownloadListener?
    ) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)

            if (downloadId == MMKVUtil.getDownloadId(downloadUrl)) {
                // The receiver unregisters itself after the first match so that a later start can
                // register a new one. The field is cleared only if it still holds this instance.
                context.unregisterReceiver(this)
                if (downloadReceiver === this) downloadReceiver = null
                installDownloadApp(context, downloadUrl, downloadListener)
            }
        }
    }

    /**
     * These are single slots shared by all URLs. While one is set, further starts reuse it with
     * its original URL and listener.
     */
    private var downloadReceiver: DownloadReceiver? = null
    private var progressTimerTask: ProgressTimerTask? = null

    @SuppressLint("Range")
    fun startDownload(
        context: Context,
        downloadUrl: String,
        downloadListener: ApkDownloadListener?
    ) {
        // 注册下载完成广播
        registerDownloadReceiver(context, downloadUrl, downloadListener)
        // Both hooks are set up before the status check, so a download already running from an
        // earlier call still gets progress and completion callbacks.
        registerProgressListener(context, downloadUrl, downloadListener)

        // Only start a new download when there is none yet or the previous one failed
        when (checkDownloadStatus(context, downloadUrl)) {
            // A finished download goes straight to the listener without downloading again.
            // Pending, running or paused downloads fall to else and are left to continue.
            DownloadManager.STATUS_SUCCESSFUL -> {
                installDownloadApp(context, downloadUrl, downloadListener)
                return
            }
            null,
            DownloadManager.STATUS_FAILED -> Unit
            else -> return
        }

        val uri = Uri.parse(downloadUrl)
        val apkName = getApkName(downloadUrl)
        val req = DownloadManager.Request(uri)
        val downloadManager = (context.getSystemService(Context.DOWNLOAD_SERVICE)
                as DownloadManager)

        req.setDestinationInExternalFilesDir(
            context,
            Environment.DIRECTORY_DOWNLOADS,
            apkName
        )
        req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        req.setMimeType("application/vnd.android.package-archive")

        // 将下载请求放入队列
        val downloadId = downloadManager.enqueue(req)
        // The id must be saved here because the receiver, the timer task and later status checks
        // all find the download only through it.
        MMKVUtil.saveDownloadId(downloadUrl, downloadId)
    }

    /**
     * Removes the stored download and releases both hooks. Any exception, such as one from
     * unregistering a receiver that is not registered, is printed and not rethrown.
     */
    fun stopDownload(
        context: Context,
        downloadUrl: String
    ) {
        try {
            val downloadManager = (context.getSystemService(Context.DOWNLOAD_SERVICE)
                    as DownloadManager)

            downloadManager.remove(MMKVUtil.getDownloadId(downloadUrl))
            downloadReceiver?.let { context.unregisterReceiver(it) }
            downloadReceiver = null
            progressTimerTask?.cancel()
            progressTimerTask = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps the text after the last slash if it ends in .apk. For example, .../app-2.1.apk gives
     * app-2.1.apk, while .../get?id=7 gives get?id=7, which becomes temp.apk.
     */
    private fun getApkName(apkUrl: String): String {
        val apkName = apkUrl.substringAfterLast("/")

        return if (apkName.endsWith(".apk")) apkName else "temp.apk"
    }

    /**
     * Returns the DownloadManager status for the stored id, or null when there is no row for it.
     */
    @SuppressLint("Range")
    private fun checkDownloadStatus(
        context: Context,
        downloadUrl: String
    ): Int? {
        val downloadManager = (context.getSystemService(Context.DOWNLOAD_SERVICE)
                as DownloadManager)

        val downloadId = MMKVUtil.getDownloadId(downloadUrl)
        val query = DownloadManager.Query()
        val cursor = downloadManager.query(query.setFilterById(downloadId))
        var status: Int? = null

        if (cursor.moveToFirst()) {
            status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
        }

        cursor.close()
        return status
    }

    /**
     * Turns the stored id into the downloaded file's URI. If the manager returns null, onComplete
     * is not called.
     */
    private fun installDownloadApp(
        context: Context,
        downloadUrl: String,
        downloadListener: ApkDownloadListener?
    ) {
        val downloadManager = (context.getSystemService(Context.DOWNLOAD_SERVICE)
                as DownloadManager)

        val downloadId = MMKVUtil.getDownloadId(downloadUrl)

        downloadManager.getUriForDownloadedFile(downloadId)?.let { downloadListener?.onComplete(it) }
    }

    private fun registerDownloadReceiver(
        context: Context,
        downloadUrl: String,
        downloadListener: ApkDownloadListener?
    ) {
        // Registers only when no receiver is held, so repeated starts do not add duplicate
        // receivers.
        if (downloadReceiver == null) {
            val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)

            downloadReceiver = DownloadReceiver(downloadUrl, downloadListener)
            context.registerReceiver(downloadReceiver, intentFilter)
        }
    }

    private fun registerProgressListener(
        context: Context,
        downloadUrl: String,
        downloadListener: ApkDownloadListener?
    ) {
        if (progressTimerTask == null) {
            val downloadManager = (context.getSystemService(Context.DOWNLOAD_SERVICE)
                    as DownloadManager)

            progressTimerTask = ProgressTimerTask(downloadUrl, downloadManager, downloadListener)
            // Runs once right away and then every 500 ms. Each call creates its own Timer thread.
            Timer().schedule(progressTimerTask, 0, 500)

            // onStart fires only when a new polling task is created, not when a repeated start
            // reuses an existing one.
            downloadListener?.onStart(downloadUrl)
        }
    }
}
