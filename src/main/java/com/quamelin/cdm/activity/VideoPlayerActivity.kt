/*
 * Plays a video from a URL given in the intent in a status-bar-hidden screen and lets the user
 * save it to the album. onCreate configures the player with the Exo2 manager and an
 * OrientationUtils bound to it, then starts playback. The resume, pause and destroy callbacks
 * forward to the player so playback follows the activity lifecycle. Tapping save asks for storage
 * permission. On grant, Glide downloads the URL as a File, and requestListener adds that file to
 * the album and reports success or failure by toast.
 */
package com.quamelin.cdm.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quamelin.cdm.databinding.ActivityVideoPlayerBinding
import com.quamelin.cdm.utils.common.MobilUtil
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import java.io.File
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class VideoPlayerActivity : AppCompatActivity() {

    /**
     * A missing extra yields an empty string, which is still passed to the player and to the
     * download.
     */
    private val videoUrl: String by lazy {
        intent.getStringExtra(ARG_PARAMS) ?: ""
    }

    companion object {
        const val ARG_PARAMS = "videoUrl"

        fun newIntent(context: Context?, videoUrl: String): Intent {
            val intent = Intent(context, VideoPlayerActivity::class.java)
            intent.putExtra(ARG_PARAMS, videoUrl)
            return intent
        }
    }

    /**
     * Assigned in initPlayer during onCreate, which onDestroy relies on when releasing its
     * listener.
     */
    private lateinit var orientationUtils: OrientationUtils

    /**
     * Both callbacks only show a toast and return false, leaving Glide's normal completion
     * handling in place.
     */
    private val requestListener: RequestListener<File> = object : RequestListener<File> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<File>,
            isFirstResource: Boolean
        ): Boolean {
            Toaster.showShort("视频保存失败")
            return false
        }

        override fun onResourceReady(
            resource: File,
            model: Any,
            target: Target<File>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // The toast text depends only on whether MobilUtil reports the file was added.
            if (MobilUtil.addVideoToAlbum(resource))
                Toaster.showShort("视频保存成功！")
            else
                Toaster.showShort("视频保存失败")
            return false
        }
    }

    private lateinit var binding: ActivityVideoPlayerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.initPlayer()
        this.initListener()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
    }

    /**
     * The player is released before the orientation listener so nothing keeps driving a released
     * player.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.videoPlayer.release()
        orientationUtils.releaseListener()
    }

    private fun initPlayer() {
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            .init()
        // Set before setUp and startPlayLogic so this player is created with the Exo2 manager.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        orientationUtils = OrientationUtils(this, binding.videoPlayer)
        // The true flag asks the player to cache while playing, and the title is left empty.
        binding.videoPlayer.setUp(videoUrl, true, "")
        binding.videoPlayer.startPlayLogic()
    }

    private fun initListener() {
        binding.videoPlayer.setSaveListener {
            // Permission is requested on every save tap, and the download happens only in
            // permissionResult.
            permissionResult.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
        // Fullscreen is handled by rotating through orientationUtils rather than by the player's
        // own button handling.
        binding.videoPlayer.fullscreenButton.setOnClickListener {
            orientationUtils.resolveByClick()
        }
        binding.videoPlayer.backButton.setOnClickListener {
            this.finish()
        }
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * result API requires.
     */
    private val permissionResult = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // Comparing to true treats an absent map entry the same as a denial.
        if (it[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true) {
            // downloadOnly with preload fetches the file into Glide's cache without a view target,
            // handing the File to requestListener.
            Glide.with(this)
                .downloadOnly()
                .load(videoUrl)
                .listener(requestListener)
                .preload()
        } else {
            Toaster.showShort("请打开存储权限后再保存")
        }
    }
}
