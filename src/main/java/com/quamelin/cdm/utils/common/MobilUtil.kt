/*
 * Groups file and media helpers that all reach the system through the application context held by
 * CQSSApplication. They locate storage folders, decode Base64 images, copy bitmaps and files into
 * the shared image and video collections, probe a file's MIME type, delete directory trees, and
 * read and write text files. No state is kept between calls, so the methods can be used in any
 * order. Each album method inserts a new media row first, then streams bytes into the URI it gets
 * back.
 */
package com.quamelin.cdm.utils.common

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import com.quamelin.cdm.CQSSApplication
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlin.jvm.JvmStatic

object MobilUtil {

    // 是否SD卡存在
    fun isSDCardExists(): Boolean = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        true
    } else {
        // When storage is not mounted, this still reports true if the primary external storage is
        // built in rather than removable.
        !Environment.isExternalStorageRemovable()
    }

    /**
     * 获取磁盘文件存储路径
     * type：null 根目录 Environment.DIRECTORY_MUSIC 音乐 Environment.DIRECTORY_PICTURES 图片 Environment.DIRECTORY_MOVIES  视频
     */
    @JvmOverloads
    fun getDiskFileDir(type: String? = null): File {
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // directory is used instead, and the requested type subfolder is then dropped.
        return CQSSApplication.context.getExternalFilesDir(type) ?: CQSSApplication.context.filesDir
    }

    // base64转bitmap
    fun stringToBitmap(str: String?): Bitmap? {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not an image it can read.
        val bitmapArray = Base64.decode(str, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
    }

    // 保存到系统相册
    fun addImageToAlbum(bitmap: Bitmap?): Boolean {
        return try {
            // A recycled bitmap can no longer be compressed, so it is rejected before any media
            // row is created.
            if (bitmap == null || bitmap.isRecycled) return false
            val resolver: ContentResolver = CQSSApplication.context.contentResolver
            // The row is inserted with empty ContentValues, so no name or MIME type is supplied
            // with it.
            val imageUrl = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
            if (imageUrl == null) return false
            val outputStream: OutputStream? = resolver.openOutputStream(imageUrl)
            if (outputStream == null) return false
            outputStream.use {
                // Quality 100 is the highest JPEG setting; the bitmap is recycled right after, so
                // the caller must not draw or reuse it once this returns true.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                it.close()
                bitmap.recycle()
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * A null or missing file returns false without touching the media store; unlike the bitmap
     * overload, I/O errors during the copy are not caught and reach the caller.
     */
    fun addImageToAlbum(file: File?): Boolean {
        if (file != null && file.exists()) {
            val resolver: ContentResolver = CQSSApplication.context.contentResolver
            val imageUrl = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
            if (imageUrl == null) return false
            val outputStream = resolver.openOutputStream(imageUrl) ?: return false
            outputStream.use { os ->
                FileInputStream(file).use { input ->
                val buffer = ByteArray(1024)
                var len: Int? = null
                // Copies in 1 KB chunks until read returns -1 at end of file; len holds the byte
                // count of each chunk.
                while (input.read(buffer).also { len = it } != -1) {
                    os.write(buffer, 0, len!!)
                }
                }
            }
            return true
        }
        return false
    }

    /**
     * Same copy as the file-based image overload, but the row goes into the video collection.
     */
    fun addVideoToAlbum(file: File?): Boolean {
        if (file != null && file.exists()) {
            val resolver: ContentResolver = CQSSApplication.context.contentResolver
            val videoUrl = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues())
            if (videoUrl == null) return false
            val outputStream = resolver.openOutputStream(videoUrl) ?: return false
            outputStream.use { os ->
                FileInputStream(file).use { input ->
                val buffer = ByteArray(1024)
                var len: Int? = null
                while (input.read(buffer).also { len = it } != -1) {
                    os.write(buffer, 0, len!!)
                }
                }
            }
            return true
        }
        return false
    }

    // 获取文件类型
    @Throws(IOException::class)
    fun isImageFile(file: File): Boolean {
        // The retriever is released in finally, so its native resources are freed on every path,
        // including the early returns.
        val metadataRetriever = MediaMetadataRetriever()
        try {
            metadataRetriever.setDataSource(file.absolutePath)
            // A missing MIME entry or any failure in setDataSource yields false, so unreadable
            // files count as neither image nor video.
            val mimeType = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE) ?: return false
            return mimeType.startsWith("image/")
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            metadataRetriever.release()
        }
    }

    @Throws(IOException::class)
    fun isVideoFile(file: File): Boolean {
        val metadataRetriever = MediaMetadataRetriever()
        try {
            metadataRetriever.setDataSource(file.absolutePath)
            val mimeType = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE) ?: return false
            return mimeType.startsWith("video/")
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            metadataRetriever.release()
        }
    }


    // 删除文件夹及文件
    @JvmStatic
    fun delDirWithFile(mFile: File?, isDelClassFile: Boolean): Boolean {
        // Returns false for a null or nonexistent path; for a plain file it returns the result of
        // deleting it.
        if (mFile != null && mFile.exists()) {
            if (mFile.isFile) {
                return mFile.delete()
            }
            val files = mFile.listFiles()
            // Children are always removed with true, so nested directories go too; failures inside
            // them do not change the result.
            files?.forEach { delDirWithFile(it, true) }
            // For folder a holding b.txt and a false flag, b.txt is deleted, a stays, and the call
            // returns true.
            if (isDelClassFile) {
                return mFile.delete()
            }
            return true
        }
        return false
    }


    /**
     * 写入数据
     * @param file 文件
     * @param msg 数据
     * @param isAppend 是否末尾添加数据
     */
    @Throws(IOException::class)
    fun writeString(file: File?, msg: String, isAppend: Boolean = false): Boolean {
        // createNewFile runs outside the try, so its IOException reaches the caller.
        if (file != null && !file.exists()) {
            file.parentFile?.mkdirs()
            file.createNewFile()
        }
        var out: FileOutputStream? = null
        try {
            // A null file fails here, and the catch turns that into false; a false isAppend
            // truncates existing content.
            out = FileOutputStream(file!!, isAppend)
            out.write(msg.toByteArray())
            out.flush()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            // Close errors are only logged and never change the returned value.
            try {
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    // 读取文本数据
    fun readString(file: File?): String {
        val builder = StringBuilder()
        try {
            // Any failure, including a null or missing file, is logged, and the text read so far
            // is returned, usually empty.
            val inStream = FileInputStream(file)
            // reader() decodes as UTF-8; use closes the reader and the stream under it.
            inStream.reader().use {
                val buff = CharArray(1024)
                var len = -1
                while (it.read(buff).also { len = it } != -1) {
                    builder.append(buff, 0, len)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return builder.toString()
    }

}
