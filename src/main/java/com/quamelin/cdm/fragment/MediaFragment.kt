/*
 * Provides a chat input panel for sending media. One button opens a gallery picker and the other
 * opens a capture flow, and both results return through onActivityResult, told apart by request
 * code. Each chosen URI is sent from an IO coroutine: videos keep their original URI, images are
 * compressed first and anything else is dropped. The hide and toggle methods animate the root
 * height between 0 and 200dp.
 */
package com.quamelin.cdm.fragment

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quamelin.cdm.databinding.FragmentMediaBinding
import com.quamelin.cdm.helper.ViewWrapper
import com.quamelin.cdm.helper.parseUri
import com.quamelin.cdm.helper.userInfo
import com.quamelin.cdm.im.database.Message
import com.quamelin.cdm.im.handler.MsgSender
import com.quamelin.cdm.im.message.MsgType
import com.quamelin.cdm.utils.compress.ImageCompressor
import com.quamelin.cdm.utils.selector.GlideLoadEngine
import com.quamelin.cdm.utils.selector.PermissionDescListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.xingchen.library.utils.MediaSelector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.dip

class MediaFragment : InputFragment(){

    private lateinit var binding : FragmentMediaBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned here, before onViewCreated calls initListener; reading the
        // lateinit binding earlier would throw.
        binding = FragmentMediaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener(view, savedInstanceState)
    }

    fun initListener(view: View, savedInstanceState: Bundle?) = binding.run{

        tvPickPhoto.setOnClickListener {
            // The selection comes back in onActivityResult under REQUEST_ALBUM, with at most 9
            // items for videos and images alike.
            PictureSelector.create(this@MediaFragment)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideLoadEngine.glideEngine)
                .setPermissionDescriptionListener(PermissionDescListener.descrListener)
                .isWithSelectVideoImage(true) //视频可选择图片
                .setMaxVideoSelectNum(9)    //最大选择数量
                .setMaxSelectNum(9)
                .forResult(REQUEST_ALBUM)    //选择后返回的requestCode
        }
        tvTakePhoto.setOnClickListener {
            //定义权限描述
            val storeDescription = resources.getString(com.quamelin.cdm.R.string.store_description)
            val audioDescription = resources.getString(com.quamelin.cdm.R.string.audio_description)
            val cameraDescription = resources.getString(com.quamelin.cdm.R.string.camera_description)
            // The capture flow reports back under REQUEST_MEDIA, and onActivityResult reads its
            // URI from the "MEDIA_URI" extra.
            MediaSelector(storeDescription, audioDescription, cameraDescription).start(
                this@MediaFragment,
                REQUEST_MEDIA
            )
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == REQUEST_MEDIA && resultCode == Activity.RESULT_OK) {
            // A null intent or a missing extra yields null, and nothing is sent.
            val mediaUri : Uri? = data?.getParcelableExtra("MEDIA_URI")
            if(mediaUri != null) {
                MainScope().launch(Dispatchers.IO) {
                    sendMediaMessage(mediaUri)
                }
            }
        }else if (requestCode == REQUEST_ALBUM && resultCode == Activity.RESULT_OK) {
            val selectMediaList = PictureSelector.obtainSelectorList(data)
            for (selectMedia in selectMediaList) {
                // Each selected item gets its own coroutine, so its send is not ordered relative
                // to the others.
                MainScope().launch(Dispatchers.IO){
                    sendMediaMessage(selectMedia.availablePath.parseUri())
                }
            }
        }
    }

    /**
     * Runs off the main thread and chooses by content-resolver MIME type: "video/mp4" becomes
     * VIDEO and "image/jpeg" becomes IMAGE. A null context or any other type sends nothing.
     */
    private fun sendMediaMessage(mediaUri: Uri) {
        val context = this.context
        val contentType = context?.contentResolver?.getType(mediaUri)
        if(contentType?.startsWith("video") == true ) {
            MsgSender.preSendMedia(Message.create(userInfo).apply {
                msgType = MsgType.VIDEO
                localMediaUri = mediaUri.toString()
            })
            return
        }
        if(contentType?.startsWith("image") == true) {
            //压缩发送
            val compressFile = ImageCompressor.compressImageFile(context, mediaUri) ?: return
            MsgSender.preSendMedia(Message.create(userInfo).apply {
                msgType = MsgType.IMAGE
                localMediaUri = Uri.fromFile(compressFile).toString()
            })
        }
    }

    override fun hideInputPanel(duration: Long): Unit = binding.run {
        if (root.height > 0) {
            // The animation always starts from 200dp, whatever the current height is, and ends at
            // 0.
            ObjectAnimator.ofInt(ViewWrapper(root), "height", requireContext().dip(200), 0).setDuration(duration).start()
        }
    }

    /**
     * Works as a toggle: a visible panel (height > 0) collapses to 0, and a collapsed one grows
     * from 0 to 200dp.
     */
    override fun hideOrShowPanel(duration: Long) = binding.run {
        if (root.height > 0) {
            ObjectAnimator.ofInt(ViewWrapper(root), "height", requireContext().dip(200), 0).setDuration(duration).start()
        } else {
            ObjectAnimator.ofInt(ViewWrapper(root), "height", 0, requireContext().dip(200)).setDuration(duration).start()
        }
    }

    companion object {
        /**
         * These request codes are the only thing onActivityResult uses to tell the album result
         * from the capture result, so the two must differ.
         */
        private const val REQUEST_ALBUM = 1
        private const val REQUEST_MEDIA = 2
    }
}
