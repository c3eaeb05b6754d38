/*
 * Implements every DownloadCallback hook as a no-op, so subclasses override only those they need.
 */
package com.quamelin.cdm.widget.download

import java.io.File

@Suppress("unused")
abstract class SimpleCallback : DownloadCallback {

    override fun onProgress(progress: Long, totalSize: Long) {}

    override fun onBefore() {}

    override fun onSuccess(file: File) {}

    override fun onFailure(exception: Exception) {}

}
