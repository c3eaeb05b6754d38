/*
 * Decodes images from content URIs at a reduced resolution, corrects their rotation and writes
 * them out as JPEG files. compressImageFile opens a read-only descriptor. compressBitmap then gets
 * a power-of-two sample size from calculateInSampleSize, which reads only the image bounds, and
 * decodes with it. adjustOrientation rotates the result if needed, and it is written at quality
 * 100. The size limit counts pixels (width times height), not bytes. Errors are caught, so callers
 * get null or an empty list instead of an exception.
 */
package com.quamelin.cdm.utils.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import com.blankj.utilcode.util.EncryptUtils
import com.quamelin.cdm.utils.common.MobilUtil
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream

object ImageCompressor {

    /**
     * Pixel-count limit of 1,048,576 pixels, roughly one megapixel, compared against outWidth *
     * outHeight.
     */
    private const val  MAX_SIZE = 1024 * 1024

    /**
     * 压缩小图,返回Bitmap
     */
    @JvmStatic
    fun compressImageBitmap(context: Context?, uri: Uri, maxSize: Int = MAX_SIZE): Bitmap? {
        // A null context, a URI the resolver cannot open, or any decode error all produce null.
        return try {
            context?.contentResolver?.openFileDescriptor(uri, "r")?.use {
                compressBitmap(it.fileDescriptor, maxSize)
            }
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * 压缩小图，返回压缩后的文件
     */
    @JvmStatic
    fun compressImageFiles(context: Context?, uris: List<Uri>, maxSize: Int = MAX_SIZE): List<File> {
        return try {
            val files = mutableListOf<File>()
            // A URI whose compression fails returns null and is skipped, so the result can be
            // shorter than the input and loses the index match with it.
            uris.forEach {
                compressImageFile(context, it, maxSize)?.run {
                    files.add(this)
                }
            }
            files
        } catch (ex: Exception) {
            listOf()
        }
    }

    /**
     * 压缩小图，返回压缩后的文件
     */
    @JvmStatic
    fun compressImageFile(context: Context?, imageUri: Uri, maxSize: Int = MAX_SIZE): File? {
        try {
            context?.contentResolver?.openFileDescriptor(imageUri, "r")?.use { pfd ->
                val fileName = EncryptUtils.encryptMD5ToString(imageUri.path) + ".jpg"
                val compressFile = File(MobilUtil.getDiskFileDir("picture"), fileName)
                val bm = compressBitmap(pfd.fileDescriptor, maxSize)
                //调整图片方向
                val adjusted = adjustOrientation(context, imageUri, bm)
                //压缩并写入文件中
                FileOutputStream(compressFile).use { outputStream ->
                    adjusted.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                }
                // Both the decoded bitmap and any rotated copy have been recycled by this point,
                // so only the file carries the result.
                adjusted.recycle()
                return compressFile
            }
        } catch (ex: Exception) {
        }
        // Reached when the context is null, the descriptor cannot be opened, or any step above
        // throws.
        return null
    }

    private fun compressBitmap(imagePath: String, maxSize: Int): Bitmap {
        val op = BitmapFactory.Options().apply {
            inSampleSize = calculateInSampleSize(imagePath, maxSize)  //设置压缩比
            inJustDecodeBounds = false
        }
        val bm = BitmapFactory.decodeFile(imagePath, op)
        return bm
    }

    private fun compressBitmap(fileDescriptor: FileDescriptor, maxSize: Int): Bitmap {
        val op = BitmapFactory.Options().apply {
            inSampleSize = calculateInSampleSize(fileDescriptor, maxSize)  //设置压缩比
            inJustDecodeBounds = false
        }
        val bm = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, op)
        return bm
    }

    /**
     * Scales both axes by one factor so the shorter side matches the target. For a 1000x2000
     * portrait source with width 500, the factor is 0.5 and the result is 500x1000. For landscape
     * or square sources, height decides instead.
     */
    fun compressBitmap(source: Bitmap?, width: Int, height: Int): Bitmap? {
        //放大缩小
        if (source == null) {
            return null
        }
        val scaleSize = if (source.width < source.height) {
            //竖图,横缩放
            width.toFloat() / source.width
        } else {
            height.toFloat() / source.height
        }
        val scaleMatrix = Matrix().also {
            it.setScale(scaleSize, scaleSize)
        }
        val scaledBm = Bitmap.createBitmap(source, 0, 0, source.width, source.height, scaleMatrix, true)
        // The source is recycled unless it is returned, so callers must not use it after this call.
        if (scaledBm != source) {
            source.recycle()
        }
        return scaledBm
    }

    /**
     * If the image is rotated, the input bitmap is recycled and a new one is returned; otherwise
     * the same instance comes back. Either way, callers should use only the return value.
     */
    private fun adjustOrientation(context: Context, imageUri: Uri, oldBitmap: Bitmap): Bitmap {
        var imageOrientation = ImageOrientation.imageOrientation(context, imageUri)
        return if (imageOrientation.toFloat() != 0f) {
            //有角度,说明需要调整
            val adjustedBitmap = ImageOrientation.rotateBitmap(imageOrientation.toFloat(), oldBitmap)
            oldBitmap.recycle()
            adjustedBitmap!!
        } else {
            oldBitmap
        }
    }

    /**
     * 计算压缩比例
     */
    private fun calculateInSampleSize(imagePath: String, maxSize: Int): Int {
        val opt = BitmapFactory.Options().apply {
            inJustDecodeBounds = true  //只考虑边界
        }
        BitmapFactory.decodeFile(imagePath, opt)
        // With 4000x3000 this is 12,000,000, which is over the default limit. The loop then goes
        // to sample 2 (3,000,000) and sample 4 (750,000), returns 4 and decodes about 1000x750.
        var currentSize = opt.outWidth * opt.outHeight
        if (currentSize <= maxSize) {
            return 1
        }
        val ratio = opt.outWidth.toFloat() / opt.outHeight.toFloat()
        //长宽差别过大的不处理
        if (ratio > 5.0f || ratio < 0.2f) {
            return 2
        }
        var sampleSize = 1
        while ((currentSize > maxSize)) {
            sampleSize *= 2
            // Each doubling of the sample size halves both sides, so the pixel count drops by
            // four.
            currentSize /= 4
        }
        return sampleSize
    }

    private fun calculateInSampleSize(fileDescriptor: FileDescriptor, maxSize: Int): Int {
        val opt = BitmapFactory.Options().apply {
            inJustDecodeBounds = true  //只考虑边界
        }
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, opt)
        // Same calculation as the path version, except that the bounds are read through the
        // descriptor.
        var currentSize = opt.outWidth * opt.outHeight
        if (currentSize <= maxSize) {
            return 1
        }
        val ratio = opt.outWidth.toFloat() / opt.outHeight.toFloat()
        //长宽差别过大的不处理
        if (ratio > 5.0f || ratio < 0.2f) {
            return 2
        }
        var sampleSize = 1
        while ((currentSize > maxSize)) {
            sampleSize *= 2
            currentSize /= 4
        }
        return sampleSize
    }
}
