/*
 * Crops the picked image to its centred square without showing a crop screen. It saves the square
 * as JPEG at quality 90 to the destination URI. It then passes the result straight into the
 * fragment's onActivityResult, the way a crop screen would.
 */
package com.quamelin.cdm.utils.selector

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.engine.CropFileEngine

/**
 * Crops the picked image to its centre square, writes it to the destination and hands the result
 * back to PictureSelector the way a crop screen would.
 */
class ImageFileCropEngine private constructor() : CropFileEngine {
    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>, requestCode: Int) {
        val resolver = fragment.requireContext().contentResolver
        val source = resolver.openInputStream(srcUri).use { BitmapFactory.decodeStream(it) }
        val size = minOf(source.width, source.height)
        // The offsets centre the square. A 4000x3000 image gives size 3000, an x offset of 500 and
        // a y offset of 0.
        val square = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        resolver.openOutputStream(destinationUri)?.use { square.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val data = Intent().putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, size)
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, size)
        // The call is synchronous, so the picker receives the crop result before onStartCrop
        // returns.
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, data)
    }

    companion object {
        private val instance by lazy { ImageFileCropEngine() }

        @JvmStatic
        fun getCropEngine() = instance
    }
}
