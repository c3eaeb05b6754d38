/*
 * Shows a device transport screen: a title bar that changes color with scroll position, a video
 * player, logistics text, a health-education list and a bottom banner, all filled from the view
 * model's live data. onCreate inflates the binding, then runs initView, initPlayer and
 * initListener in that order. The observer registered in initView is lifecycle-bound, so
 * updateView first runs only after onCreate returns, once optionBuilder and orientationUtils
 * exist. The title view's tag carries the menu link from updateView to the menu listener. The
 * resume, pause and destroy callbacks drive the current player.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.adapter.HealthEduAdapter
import com.quamelin.cdm.databinding.ActivityDeviceTransportBinding
import com.quamelin.cdm.dialog.ServiceHelpMenuDialog
import com.quamelin.cdm.helper.AsyncLoadImage
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.model.DeviceTransportViewModel
import com.quamelin.cdm.widget.banner.BannerAdapter
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class DeviceTransportActivity : BaseActivity() {

    private val healthEduAdapter = HealthEduAdapter()
    /**
     * Parsed lazily from the JSON string stored under ARG_PARAMS, on first access in initView,
     * which sets the toolbar title from it.
     */
    private val routeParams: RouteParams112 by lazy {
        GsonUtils.fromJson(getRouteParams(ARG_PARAMS), RouteParams112::class.java)
    }
    private val viewModel: DeviceTransportViewModel by viewModels()
    private lateinit var binding: ActivityDeviceTransportBinding // 数据绑定

    private lateinit var optionBuilder: GSYVideoOptionBuilder
    private lateinit var orientationUtils: OrientationUtils // 用于切换视频全屏，屏蔽横竖屏的旋转
    /**
     * Rotation and fullscreen stay disabled until onPrepared. Leaving fullscreen returns the
     * player to portrait, and a finished video resets the player.
     */
    private val videoCallBack = object : GSYSampleCallBack() {
        override fun onPrepared(url: String, vararg objects: Any) {
            // 开始播放了才能旋转和全屏
            orientationUtils.isEnable = true
        }

        override fun onQuitFullscreen(url: String, vararg objects: Any) {
            orientationUtils.backToProtVideo()
        }

        override fun onAutoComplete(url: String, vararg objects: Any) {
            binding.videoPlayer.currentPlayer.onVideoReset()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceTransportBinding.inflate(layoutInflater)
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

    /**
     * Releases the player and the orientation listener; both were created in onCreate, so they
     * exist here.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.videoPlayer.currentPlayer.release()
        orientationUtils.releaseListener()
    }

    /**
     * Passes the new configuration and orientationUtils to the player, which switches it into
     * fullscreen after a rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //如果旋转了就全屏
        binding.videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils)
    }

    private fun initView() {
        ImmersionBar.with(this).titleBar(binding.customTitle).init()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@DeviceTransportActivity)
            addItemDecoration(VerticalDecoration(10, 16))
            adapter = healthEduAdapter
        }
        // Registering the observer with this activity means updates arrive only while the activity
        // is at least started.
        binding.customTitle.setToolbarTitle(routeParams.navigationTitle)
        // 获取数据
        viewModel.getMutableLiveData().observe(this) { updateView(it) }
    }

    /**
     * 播放器初始化
     */
    private fun initPlayer() {
        // 使用Exo播放器
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        // 设置旋转
        orientationUtils = OrientationUtils(this, binding.videoPlayer)
        // 不支持旋转
        orientationUtils.isEnable = false
        // Options are only collected here. They reach the player when updateView calls build after
        // video data arrives.
        optionBuilder = GSYVideoOptionBuilder()
        optionBuilder.setLockLand(false)
        // 是否可以滑动界面改变进度，声音等
        optionBuilder.setIsTouchWiget(true)
        // 开启全屏滑动返回
        optionBuilder.setNeedLockFull(true)
        optionBuilder.setCacheWithPlay(true)
        // 不需要横竖屏旋转
        optionBuilder.setRotateViewAuto(false)
        // 横屏比例自适应
        optionBuilder.setAutoFullWithSize(false)
        // 全屏动画
        optionBuilder.setShowFullAnimation(true)
        optionBuilder.setVideoAllCallBack(videoCallBack)
    }

    private fun initListener() {
        // View.setOnScrollChangeListener exists from API 23, so older devices keep the initial
        // title colors. For example, scrollY 300 gives a white bar, black theme and dark
        // status-bar font. Any scrollY up to 255 gives the green bar, white theme and light font.
        if (Build.VERSION.SDK_INT >= 23) {
            val builder = ImmersionBar.with(this)
            val mainTheme = Color.parseColor("#02AA5D")
            // 监听滚动变化
            binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                if (scrollY > 255) {
                    binding.customTitle.setThemeColor(Color.BLACK)
                    binding.customTitle.setBackgroundColor(Color.WHITE)
                    builder.titleBar(binding.customTitle)
                        .statusBarDarkFont(true)
                        .init()
                } else {
                    binding.customTitle.setThemeColor(Color.WHITE)
                    binding.customTitle.setBackgroundColor(mainTheme)
                    builder.titleBar(binding.customTitle)
                        .statusBarDarkFont(false)
                        .init()
                }
            }
        }
        // Routes with the link that updateView stored in the tag; the tag stays null until menu
        // data arrives. The dialog shows only when route returns a non-null value.
        binding.customTitle.setOnMenuListener { view ->
            RouteHelper.route(this, binding.customTitle.tag)
                ?.let {
                    ServiceHelpMenuDialog.newInstance(view, it)
                        .show(supportFragmentManager, "HelpMenuDialog")
                }
        }
        healthEduAdapter.onItemClicked = {
            RouteHelper.route(this, it.link)
        }
        // The fullscreen button goes through orientationUtils, which stays disabled until the
        // video is prepared.
        binding.videoPlayer.fullscreenButton.setOnClickListener {
            orientationUtils.resolveByClick()
        }
        binding.customTitle.setOnBackListener { onBackPressed() }
    }

    /**
     * Each section updates only when its field is non-null, so a null section keeps whatever it
     * showed before.
     */
    private fun updateView(transportInfo: DeviceTransportViewModel.TransportInfo) {
        // 底部列表healthEduList
        transportInfo.moreInfo?.let { healthEduAdapter.refreshData(it.list) }
        // 顶部菜单 link,title
        transportInfo.menuInfo?.let {
            binding.customTitle.tag = it.link // 链接
            binding.customTitle.setToolbarMenu(it.title)
        }
        transportInfo.headInfo?.let {
            binding.tvTransportTip.text = it.title
            binding.tvLogisticsLabel.text = it.leftTitle
            binding.tvLogisticsValue.text = it.rightTitle
        }
        // 视频 tips,playUrl,title
        transportInfo.video?.let {
            val playImage = getVideoCover(it.playIcon)
            binding.tvComfortTip.text = it.tips
            binding.tvDeviceSubject.text = it.title
            optionBuilder.setThumbImageView(playImage)
            optionBuilder.setUrl(it.playUrl)// 视频url
            // Applies every option set in initPlayer, plus the cover and URL, each time video data
            // arrives.
            optionBuilder.build(binding.videoPlayer)
        }
        // A new BannerAdapter is built on each update, so click handling always uses the latest
        // list.
        transportInfo.bannerList?.let { bannerList ->
            binding.bottomBanner.apply {
                val bannerAdapter = BannerAdapter<DeviceTransportViewModel.BannerItem>()
                bannerAdapter.onItemClicked = { item ->
                    RouteHelper.route(this@DeviceTransportActivity, item.link)
                }
                bannerAdapter.dataSource = bannerList
                setBannerAdapter(bannerAdapter)
            }
        }
        // Shown only for a non-empty list. An empty list or null gives false and hides the banner,
        // even if an earlier update filled it.
        binding.bottomBanner.isVisible = transportInfo.bannerList?.isNotEmpty() ?: false
        // The static cover is hidden on every update, whatever the data holds.
        binding.ivTransportCover.isVisible = false
    }

    /**
     * Returns the ImageView at once, and AsyncLoadImage fills it later. The player gets this view
     * as its thumbnail.
     */
    private fun getVideoCover(url: String?): ImageView {
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        AsyncLoadImage.loadImage(imageView, url)
        return imageView
    }

    companion object {

        private const val ARG_PARAMS = "params107"

        @JvmStatic
        fun newIntent(context: Context, params: String): Intent {
            return Intent(context, DeviceTransportActivity::class.java).apply {
                putExtra(ARG_PARAMS, params)
            }
        }
    }

    /**
     * The JSON key navigationbar_title maps to navigationTitle, which becomes the toolbar title.
     */
    data class RouteParams112(
        @SerializedName("navigationbar_title")
        var navigationTitle: String = ""
    )
}
