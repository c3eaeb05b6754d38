package com.quamelin.cdm.utils.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface

/**
 * Reads the EXIF rotation of an image and turns a bitmap upright.
 */
object ImageOrientation {

    /**
     * Degrees (0, 90, 180 or 270) the image must be turned; 0 when the EXIF data cannot be read.
     */
    fun imageOrientation(context: Context, uri: Uri): Int {
        return try {
            context.contentResolver.openInputStream(uri)?.use { ExifInterface(it).rotationDegrees } ?: 0
        } catch (e: Exception) {
            0
        }
    }

    fun rotateBitmap(degrees: Float, bitmap: Bitmap): Bitmap? {
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
