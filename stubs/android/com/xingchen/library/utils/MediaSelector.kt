// Stand-in for MediaSelector (com.xingchen.library): takes a photo or video with the system camera and hands its Uri to the caller's onActivityResult as the "MEDIA_URI" extra.
package com.xingchen.library.utils

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

class MediaSelector(
    private val storeDescription: String,
    private val audioDescription: String,
    private val cameraDescription: String
) {

    /**
     * The result reaches fragment.onActivityResult(requestCode, resultCode, data).
     */
    fun start(fragment: Fragment, requestCode: Int) {
        val capture = CaptureFragment()
        capture.arguments = bundleOf(
            "requestCode" to requestCode,
            "description" to "$cameraDescription\n$audioDescription\n$storeDescription"
        )
        fragment.childFragmentManager.beginTransaction().add(capture, null).commit()
    }

    class CaptureFragment : Fragment() {

        private var photoUri: Uri? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            photoUri = savedInstanceState?.getParcelable("photoUri")
            if (savedInstanceState == null) {
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(requireContext(), requireArguments().getString("description"), Toast.LENGTH_LONG).show()
                }
                requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), 0)
            }
        }

        override fun onSaveInstanceState(outState: Bundle) {
            super.onSaveInstanceState(outState)
            outState.putParcelable("photoUri", photoUri)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            if (grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) {
                return finish()
            }
            // The photo goes to a new MediaStore row; a video's Uri comes back from the camera.
            val values = ContentValues().apply { put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg") }
            photoUri = requireContext().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            val photo = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            val chooser = Intent.createChooser(photo, null)
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(Intent(MediaStore.ACTION_VIDEO_CAPTURE)))
            startActivityForResult(chooser, 0)
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            val mediaUri = if (resultCode == Activity.RESULT_OK) data?.data ?: photoUri else null
            if (mediaUri != photoUri) {
                photoUri?.let { requireContext().contentResolver.delete(it, null, null) }
            }
            parentFragment?.onActivityResult(
                requireArguments().getInt("requestCode"), resultCode, Intent().putExtra("MEDIA_URI", mediaUri)
            )
            finish()
        }

        private fun finish() {
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }
}
