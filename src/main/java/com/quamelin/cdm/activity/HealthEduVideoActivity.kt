/*
 * Plays one health-education video and shows its details, a recommended list, a like toggle and
 * entries for a self-test and test history. The route JSON is parsed lazily into RouteParams25.
 * initView asks the view model for that file id, and each emitted file goes through updateView.
 * updateView resets studyResult, stores educationFile, and rebuilds and starts the player with the
 * optionBuilder and orientationUtils set up in initPlayer. Study progress is saved once silently
 * at 80% progress, and the reply is kept in studyResult. On completion that stored reply is shown
 * in a dialog, or progress is saved right then and the dialog is shown from the reply.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.adapter.HealthEduAdapter
import com.quamelin.cdm.databinding.ActivityHealthEduVideoBinding
import com.quamelin.cdm.dialog.HealthEduCompleteDialog
import com.quamelin.cdm.entity.HealthEduFile
import com.quamelin.cdm.helper.AsyncLoadImage
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.model.HealthEduViewModel
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.quamelin.cdm.trace.TraceHelper
import com.quamelin.cdm.utils.common.ViewLikeUtil
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

//健康教育视频模式页面
class HealthEduVideoActivity : BaseActivity() {

    companion object {
        /**
         * Extra key under which the route JSON string travels from both intent factories to the
         * routeParams parser.
         */
        private const val ARG_PARAMS = "params25"

        @JvmStatic
        fun newIntent(context: Context, params: String): Intent {
            val intent = Intent(context, HealthEduVideoActivity::class.java)
            intent.putExtra(ARG_PARAMS, params)
            return intent
        }

        @JvmStatic
        fun oldIntent(context: Context, fileId: String?): Intent {
            val intent = Intent(context, HealthEduVideoActivity::class.java)
            val json = JsonObject()
            json.addProperty("file_id", fileId ?: "")
            intent.putExtra(ARG_PARAMS, json.toString())
            return intent
        }
    }

    private lateinit var binding: ActivityHealthEduVideoBinding
    private val viewModel: HealthEduViewModel by viewModels()
    private val eduAdapter = HealthEduAdapter()
    /**
     * Parsed on first access, which is the title and data lookup in initView.
     */
    private val routeParams: RouteParams25 by lazy {
        GsonUtils.fromJson(getRouteParams(ARG_PARAMS), RouteParams25::class.java)
    }
    private var educationFile: HealthEduFile? = null
    private lateinit var orientationUtils: OrientationUtils
    private lateinit var optionBuilder: GSYVideoOptionBuilder
    /**
     * Server reply from the silent progress save at 80%. Null means the current file has not been
     * saved yet. updateView clears it for every new file, and onAutoComplete reads it to choose
     * between showing it and saving now.
     */
    internal var studyResult: JsonObject? = null
    private var viewLikeUtil: ViewLikeUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHealthEduVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initPlayer()
        initListener()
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
        // The player and the orientation listener are released here because the activity created
        // both.
        binding.videoPlayer.currentPlayer.release()
        orientationUtils.releaseListener()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils)
    }

    fun initView() {

        ImmersionBar.with(this)
            .titleBar(binding.customTitle)
            .statusBarDarkFont(true)
            .init()

        // A tapped recommendation loads another file through the view model, and its result
        // arrives at the observer below, which replaces the page content in place.
        eduAdapter.onItemClicked = { viewModel.loadHealthEduData(it.fileId) }
        binding.customTitle.setToolbarTitle(routeParams.barTitle)
        binding.recyclerView.addItemDecoration(VerticalDecoration(8, 16))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = eduAdapter

        viewModel.getHealthEduData(routeParams.fileId)
            .observe(this) { updateView(it) }
    }

    fun initListener() {

        // Full screen is handled through orientationUtils, which stays disabled until the video is
        // prepared.
        binding.videoPlayer.fullscreenButton.setOnClickListener { orientationUtils.resolveByClick() }

        // When isChecked is false, the shown count moves by one and the drawable animates over 300
        // ms, forward when isAnimation is true and backward otherwise. For example, a count of
        // "12" becomes "13" on like and "11" on unlike.
        viewLikeUtil = ViewLikeUtil(binding.tvLikeStudy) { isAnimation, isChecked ->
            if (!isChecked) {
                val drawable = binding.tvLikeStudy.compoundDrawables[1]
                val value = binding.tvLikeValue.text.toString().toInt()
                if (drawable is TransitionDrawable) {
                    if (isAnimation) {
                        binding.tvLikeValue.text = (value + 1).toString()
                        drawable.startTransition(300)
                        TraceHelper.normalClickTrace(this, "231")
                    } else {
                        binding.tvLikeValue.text = (value - 1).toString()
                        drawable.reverseTransition(300)
                        TraceHelper.normalClickTrace(this, "232")
                    }
                }

                // The same request goes out for like and unlike; only the file id is sent.
                if (educationFile != null) {
                    saveHealthLike(educationFile!!)
                }
            } else {
                // When isChecked is true, the drawable snaps back to its first state and only
                // animates forward if isAnimation is set.
                val drawable = binding.tvLikeStudy.compoundDrawables[1]
                if (drawable is TransitionDrawable) {
                    drawable.resetTransition()
                    if (isAnimation) drawable.startTransition(300)
                }
            }
        }

        binding.tvSelfTest.setOnClickListener {
            if (educationFile == null) return@setOnClickListener
            val questions = educationFile!!.healthEduTest
            // The self-test opens only when the file has at least one question.
            if (!questions.isNullOrEmpty()) {
                startActivity(HealthTestActivity.newIntent(this, educationFile))
                TraceHelper.normalClickTrace(this, "90")
            }
        }

        binding.tvHistoryTest.setOnClickListener {
            if (educationFile == null) return@setOnClickListener
            val testRecordUrl = educationFile!!.testRecordUrl
            if (!testRecordUrl.isNullOrBlank()) {
                startActivity(
                    WebActivity.newIntent(
                        this, "历史测评", educationFile!!.testRecordUrl
                    )
                )
                TraceHelper.normalClickTrace(this, "91")
            }
        }

        // 播放进度达到80时保存学习进度
        binding.videoPlayer.setGSYVideoProgressListener { progress, _, _, _ ->
            if (progress >= 80 && studyResult == null) {
                // The studyResult check limits saving to files whose reply has not yet been
                // stored. Saving does nothing until a file has loaded.
                educationFile?.let { saveStudyProgress(it, false) }
            }
        }

        binding.tvLikeStudy.setOnClickListener {
            if (educationFile != null) {
                viewLikeUtil?.startLikeAnim()
            }
        }

        binding.customTitle.setOnBackListener { finish() }
    }

    private fun initPlayer() {
        // The Exo-based player is selected through PlayerFactory before the player is first built
        // in updateView.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)

        orientationUtils = OrientationUtils(this, binding.videoPlayer)
        // Rotation stays off until onPrepared, so it cannot act before a video is ready.
        orientationUtils.setEnable(false)

        optionBuilder = GSYVideoOptionBuilder()
        optionBuilder.setLockLand(false)
        optionBuilder.setIsTouchWiget(true)
        optionBuilder.setNeedLockFull(true)
        optionBuilder.setCacheWithPlay(true)
        optionBuilder.setRotateViewAuto(false)
        optionBuilder.setAutoFullWithSize(false)
        optionBuilder.setShowFullAnimation(true)
        // The callback set here connects player events to orientation handling and to the
        // completion dialog.
        optionBuilder.setVideoAllCallBack(videoCallBack)
    }

    private fun updateView(healthEduFile: HealthEduFile?) {
        // Clearing studyResult lets the 80% save happen again for the newly shown file.
        studyResult = null
        educationFile = healthEduFile
        val thumbView = getVideoCover(healthEduFile?.fileUrl)
        eduAdapter.refreshData(healthEduFile?.recommendation)
        optionBuilder.setThumbImageView(thumbView)
        optionBuilder.setUrl(healthEduFile?.fileUrl)
        // build applies the accumulated options, including the new URL and thumbnail, to the
        // player before playback starts.
        optionBuilder.build(binding.videoPlayer)
        binding.videoPlayer.startPlayLogic()

        binding.tvVideoTitle.text = healthEduFile?.title
        binding.tvVideoSource.text = healthEduFile?.category
        binding.tvVideoDescribe.text = healthEduFile?.description
        binding.tvLikeValue.text = healthEduFile?.likeNumber
        binding.customTitle.setToolbarTitle(healthEduFile?.title)
        binding.tvFinishValue.text = "${healthEduFile?.finishedStudy}人"
        binding.tvRecommendValue.text = "${healthEduFile?.recommendRate}%"

        // The entity decides each visibility; a null file hides all three entries.
        binding.tvSelfTest.visibility = healthEduFile?.selfTestVisible() ?: View.GONE
        binding.tvRecommendMore.visibility = healthEduFile?.recommendVisible() ?: View.GONE
        binding.tvHistoryTest.visibility = healthEduFile?.historyTestVisible() ?: View.GONE
        // A hasLike value of "1" marks the file as already liked, which sets the initial like
        // state.
        viewLikeUtil?.resetAnimState(healthEduFile?.hasLike == "1")
        binding.ivEducationCover.visibility = View.GONE
    }

    /**
     * A new ImageView is made for each file and used as the player thumbnail; the image loads
     * asynchronously.
     */
    private fun getVideoCover(url: String?): ImageView {
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        AsyncLoadImage.loadImage(imageView, url)
        return imageView
    }

    // 保存喜欢
    private fun saveHealthLike(healthEduFile: HealthEduFile) {
        // Both callbacks are empty, so the reply and any error are ignored and the shown count is
        // not corrected.
        CdmRep.getInstance().saveHealthLikeClick(healthEduFile.fileId, object : ResultCallback<JsonObject>() {

            override fun onResponse(response: JsonObject) {}

            override fun onFailure(errorInfo: String) {}
        })
    }

    // 保存学习进度
    private fun saveStudyProgress(healthEduFile: HealthEduFile, showDialog: Boolean) {
        CdmRep.getInstance().saveHealthEduStudy(healthEduFile.fileId, object : ResultCallback<JsonObject>() {
            // With showDialog set, the reply is shown at once. Otherwise it is stored only if the
            // same file object is still shown, so a late reply for a previous file cannot mark the
            // new one as saved.
            override fun onResponse(response: JsonObject) {
                if(showDialog) {
                    HealthEduCompleteDialog.newInstance(response)
                        .show(supportFragmentManager, "")
                } else if (educationFile === healthEduFile) {
                    studyResult = response
                }
            }

            override fun onFailure(errorInfo: String) {}
        })
    }

    /**
     * Both fields default to empty strings when a value is not supplied.
     */
    data class RouteParams25(
        @SerializedName("file_id") val fileId: String = "",
        @SerializedName("navigationbar_title") val barTitle: String = ""
    )

    // 视频回调
    private val videoCallBack = object : GSYSampleCallBack() {
        override fun onPrepared(url: String, vararg objects: Any?) {
            // Enables rotation now that the video is ready.
            orientationUtils.setEnable(true)
        }

        override fun onQuitFullscreen(url: String, vararg objects: Any?) {
            // Restores portrait orientation after leaving full screen.
            orientationUtils.backToProtVideo()
        }

        override fun onAutoComplete(url: String, vararg objects: Any?) {
            // After the player is reset, a stored reply is shown directly; otherwise progress is
            // saved now and the dialog is shown from that reply.
            binding.videoPlayer.currentPlayer.onVideoReset()
            if(studyResult != null) {
                HealthEduCompleteDialog.newInstance(studyResult!!)
                    .show(supportFragmentManager, "")
            } else {
                educationFile?.let { saveStudyProgress(it, true) }
            }
        }
    }

}
