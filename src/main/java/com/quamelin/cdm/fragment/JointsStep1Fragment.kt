/*
 * Shows the first step of a joint-recording flow: an intro video played through GSYVideoPlayer on
 * the Exo2 engine, plus a title, subtitle and start, restart or continue buttons. All of these
 * come from the activity-scoped RecordJointsViewModel. initPlayer builds the player from
 * viewModel.params once the view exists, and the lifecycle callbacks pause, resume and release it.
 * Orientation tracking stays off until the video is prepared. Every button replaces this fragment
 * with JointsStep2Fragment.
 */
package com.quamelin.cdm.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.FragmentJointsStep1Binding
import com.quamelin.cdm.model.RecordJointsViewModel
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class JointsStep1Fragment : BaseLazyFragment() {
    
    private lateinit var binding: FragmentJointsStep1Binding
    private lateinit var orientationUtils: OrientationUtils
    private lateinit var videoOptionBuilder: GSYVideoOptionBuilder
    /**
     * Scoped to the host activity, so params and the saved record are shared with
     * JointsStep2Fragment and survive the fragment swap.
     */
    private val viewModel: RecordJointsViewModel by activityViewModels()
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentJointsStep1Binding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPlayer()
    }
    
    override fun onResume() {
        super.onResume()
        binding.videoPlayer.currentPlayer.onVideoResume(false)
    }
    
    override fun onPause() {
        super.onPause()
        binding.videoPlayer.currentPlayer.onVideoPause()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        binding.videoPlayer.currentPlayer.release()
        orientationUtils.releaseListener()
    }
    
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.videoPlayer.onConfigurationChanged(activity, newConfig, orientationUtils)
    }
    
    private fun initPlayer() {
        // Sets the play manager globally on PlayerFactory before the player is built, so playback
        // goes through the Exo2 engine.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        orientationUtils = OrientationUtils(activity, binding.videoPlayer)
        // Kept off so turning the device does not rotate the player before a video is ready;
        // onPrepared switches it on.
        orientationUtils.isEnable = false
        videoOptionBuilder = GSYVideoOptionBuilder()
        videoOptionBuilder.run {
            setLockLand(false)
            setIsTouchWiget(true)
            setNeedLockFull(true)
            setCacheWithPlay(true)
            setRotateViewAuto(false)
            setAutoFullWithSize(false)
            setShowFullAnimation(true)
            // Passes null when params is missing.
            setUrl(viewModel.params?.video)
            setThumbImageView(getVideoCover())
            setVideoAllCallBack(videoCallBack)
            build(binding.videoPlayer)
        }
    }
    
    override fun initView() {
        // Read before saveCurrentStep("0") so the buttons reflect the record that existed when the
        // screen opened.
        val isContinue = viewModel.hasLocalRecord()
        viewModel.saveCurrentStep("0")
        binding.tvTitle.text = viewModel.params?.title
        binding.tvIntroduce.text = viewModel.params?.subtitle
        // With a saved record, Start is hidden and Restart and Continue are shown; without one,
        // the reverse. INVISIBLE keeps each button's layout space.
        binding.tvStart.visibility = if (isContinue) View.INVISIBLE else View.VISIBLE
        binding.tvRestart.visibility = if (isContinue) View.VISIBLE else View.INVISIBLE
        binding.tvContinue.visibility = if (isContinue) View.VISIBLE else View.INVISIBLE
    }
    
    override fun initListener() {
        binding.videoPlayer.fullscreenButton.setOnClickListener {
            orientationUtils.resolveByClick()
        }
        
        binding.tvRestart.setOnClickListener {
            // Clears the stored record first, so step 2 begins fresh. Continue skips this and
            // keeps the record.
            viewModel.cleanLocalRecord()
            showNextStep()
        }
        
        binding.tvStart.setOnClickListener {
            showNextStep()
        }
        
        binding.tvContinue.setOnClickListener {
            showNextStep()
        }
    }
    
    private val videoCallBack = object : GSYSampleCallBack() {
        override fun onPrepared(url: String, vararg objects: Any) {
            orientationUtils.isEnable = true
        }
        
        override fun onQuitFullscreen(url: String, vararg objects: Any) {
            // Returns the screen to portrait after fullscreen ends.
            orientationUtils.backToProtVideo()
        }
        
        override fun onAutoComplete(url: String, vararg objects: Any) {
            // Resets the player to its cover when playback finishes and brings the title back;
            // onClickStartIcon hides it again.
            binding.videoPlayer.currentPlayer.onVideoReset()
            binding.videoTitle.visibility = View.VISIBLE
        }
        
        override fun onClickStartIcon(url: String?, vararg objects: Any) {
            binding.videoTitle.visibility = View.INVISIBLE
        }
    }
    
    private fun getVideoCover(): ImageView {
        return ImageView(context).apply {
            setBackgroundResource(R.drawable.joint_video_cover)
        }
    }
    
    private fun showNextStep() {
        // Does nothing if the fragment is detached from its activity. The back-stack entry lets
        // Back return to this step.
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out)
            replace(R.id.fragment_container, JointsStep2Fragment())
            addToBackStack("step2")
            commit()
        }
    }
}
