/*
 * Hooks a download reports to: start, byte progress, saved file, failure.
 */
package com.quamelin.cdm.widget.download

import java.io.File

interface DownloadCallback {
    fun onProgress(progress: Long, totalSize: Long)
    fun onBefore()
    fun onSuccess(file: File)
    fun onFailure(exception: Exception)
}
