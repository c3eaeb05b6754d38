/*
 * Shows an explanation banner on top of a fragment's view while the picture selector requests a
 * permission, and removes it when the request ends. The title and text depend on whether the first
 * requested permission is the camera, the microphone or something else (treated as storage).
 * onPermissionDescription adds the view with a fixed tag, and onDismiss looks it up by that tag,
 * so the two calls must be made on the same fragment's view. A single lazily created instance is
 * shared through the companion.
 */
package com.quamelin.cdm.utils.selector

import android.Manifest
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.LayoutPermissionTipBinding
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener

class PermissionDescListener : OnPermissionDescriptionListener {

    override fun onPermissionDescription(fragment: Fragment, permissionArray: Array<String>) {
        // The fragment must already have a view, and its root must be a ViewGroup, for the banner
        // to be added.
        val explainContainer = fragment.requireView() as ViewGroup
        val viewDialog  = LayoutPermissionTipBinding.inflate(LayoutInflater.from(explainContainer.context))
        // Only the first entry is checked, so the array must not be empty. Any permission other
        // than the camera or the microphone gets the storage text.
        if (permissionArray[0] == Manifest.permission.CAMERA) {
            viewDialog.tvTitle.text = "相机权限使用说明"
            var description = explainContainer.resources.getString(R.string.camera_description)
            viewDialog.tvContent.text = description
        } else if (permissionArray[0] == Manifest.permission.RECORD_AUDIO) {
            viewDialog.tvTitle.text = "麦克风权限使用说明"
            var description = explainContainer.resources.getString(R.string.audio_description)
            viewDialog.tvContent.text = description
        } else {
            viewDialog.tvTitle.text = "存储权限使用说明"
            var description = explainContainer.resources.getString(R.string.store_description)
            viewDialog.tvContent.text = description
        }
        viewDialog.root.apply {
            // The tag is how onDismiss finds this view again, because no reference to it is kept.
            tag = TAG_EXPLAIN_VIEW
        }
        explainContainer.addView(viewDialog.root)
    }

    override fun onDismiss(fragment: Fragment) {
        val explainContainer = fragment.requireView() as ViewGroup
        val explainView = explainContainer.findViewWithTag<View>(TAG_EXPLAIN_VIEW)
        // Only the first view carrying the tag is removed, so if the description was shown twice
        // without a dismiss, one banner stays.
        explainContainer.removeView(explainView)
    }

    companion object {
        private const val TAG_EXPLAIN_VIEW = "TAG_EXPLAIN_VIEW"
        private val descriptionListener: PermissionDescListener by lazy {
            PermissionDescListener()
        }

        @JvmStatic
        val descrListener: PermissionDescListener
            get() {
                return descriptionListener
            }
    }
}
