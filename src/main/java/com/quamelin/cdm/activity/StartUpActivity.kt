/*
 * Decides where the app opens and may show a downloaded ad first. On first launch it goes to
 * SplashActivity, if the last stored user is logged in it runs the ad flow, and otherwise it goes
 * to LoginActivity. In the ad flow, the network callback, the download callback and a main-thread
 * Handler share the fields below: the response stores the ad and a countdown, the download sets
 * isDownload, and CHECK_AD messages poll those fields once per second, starting after 2 seconds.
 * Once the file exists, showAdvertisement schedules START_MAIN and SHOW_SKIP. The skip button, an
 * ad click, video completion or the countdown running out ends the screen.
 */
package com.quamelin.cdm.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.quamelin.cdm.databinding.ActivityStartUpBinding
import com.quamelin.cdm.entity.Advertisement
import com.quamelin.cdm.entity.UserInfo
import com.quamelin.cdm.helper.AppPreferences
import com.quamelin.cdm.helper.getMsgDao
import com.quamelin.cdm.helper.getUserInfo
import com.quamelin.cdm.im.message.MsgConvert
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.quamelin.cdm.trace.TraceHelper
import com.quamelin.cdm.utils.common.FileUtil
import com.quamelin.cdm.utils.common.MobilUtil
import com.quamelin.cdm.widget.download.OkHttpDownUtil
import com.quamelin.cdm.widget.download.SimpleCallback
import org.jetbrains.anko.doAsync
import org.litepal.LitePal
import java.io.File

class StartUpActivity : BaseActivity() {

    private lateinit var binding: ActivityStartUpBinding
    private var advertisement: Advertisement? = null
    private var handler: Handler? = null
    /**
     * Polls left before giving up on the download; it is the server limit minus 2 because the
     * first poll runs at 2 seconds. Example: a limit of 5 gives 3, so polls at 2, 3, 4 and 5
     * seconds, and the main screen opens at 5 seconds if the file never arrives.
     */
    private var downloadTimeLimit = 0
    /**
     * Set true only by the download success callback, and cleared each time a download starts.
     */
    private var isDownload = false
    private var downFile: File? = null


    companion object {
        /**
         * 启动主页
         */
        private const val START_MAIN = 2

        /**
         * 允许点击跳过
         */
        private const val SHOW_SKIP = 3


        /**
         * 检查广告
         */
        private const val CHECK_AD = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initLocalMsg()
        startLogical()
    }

    /**
     * Coming back after the activity was stopped skips any remaining ad flow and opens
     * MainActivity directly.
     */
    override fun onRestart() {
        super.onRestart()
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        // Drops pending delayed messages so that START_MAIN or CHECK_AD cannot fire after the
        // activity is gone.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun initLocalMsg() {
        // Both updates run off the main thread, independently of the routing started next in
        // onCreate.
        doAsync {
            getMsgDao().updateAll(MsgConvert.convertUnknownMsg())
            getMsgDao().updateAll(MsgConvert.convertSendingMsg())
        }
    }

    private fun initHandler() {
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when {
                    msg.what == SHOW_SKIP -> {
                        binding.tvSkip.visibility = View.VISIBLE
                    }
                    msg.what == START_MAIN -> {
                        startMainActivity()
                    }
                    msg.what == CHECK_AD -> {
                        advertisement?.let {
                            if (it.fileUrl.isNotEmpty()) {
                                // The ad is shown only when the download has reported success and
                                // the file is still on disk.
                                if (isDownload && downFile != null) {
                                    if (downFile!!.exists()) {
                                        showAdvertisement(advertisement!!)
                                        return
                                    }
                                }
                                // Post-decrement compares first, so a value of 0 stops polling and
                                // opens the main screen.
                                if (downloadTimeLimit-- > 0) {
                                    handler?.sendEmptyMessageDelayed(
                                        CHECK_AD,
                                        1000
                                    )
                                } else {
                                    startMainActivity()
                                }
                                return
                            }
                        }
                        // No ad response yet, or an empty file URL, goes straight to the main screen.
                        startMainActivity()
                    }
                }
            }
        }.also { handler = it }
        // If no ad response has arrived by this first check, advertisement is null and the main
        // screen opens at once.
        handler?.sendEmptyMessageDelayed(CHECK_AD, 2000)

    }

    private fun initListener() {
        binding.vvCover.setOnClickListener {
            onCoverClicked()
        }
        binding.ivCover.setOnClickListener {
            onCoverClicked()
        }
        binding.tvSkip.setOnClickListener {
            // Skip removes only START_MAIN; finish then leads to onDestroy, which clears the other
            // pending messages.
            startMainActivity()
            TraceHelper.normalClickTrace(this, "65")
            handler?.removeMessages(START_MAIN)
            finish()
        }
    }

    private fun startLogical() {
        //查找最后一个登录的用户
        val userInfo = LitePal.findLast(UserInfo::class.java)
        // The first-launch flag is checked before login state; findLast yields null when no user
        // is stored, which routes to login.
        when {
            AppPreferences.getFirstIn() -> {
                val intent = Intent(this, SplashActivity::class.java)
                startActivity(intent)
                finish()
            }
            userInfo != null && userInfo.isLogin -> {
                initHandler()
                initListener()
                checkAdvertisement()
            }
            else -> {
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
                finish()
            }

        }
    }

    private fun downLoadFile(fileUrl: String) {
        if (fileUrl.isNotEmpty()) {
            // Reset so that an earlier success cannot count for a new file.
            isDownload = false
            val fileSavePath = MobilUtil.getDiskFileDir("download")
            val fileName = FileUtil.getFileName(fileUrl)
            downFile = File(fileSavePath, fileName)
            // Only success is handled; on failure isDownload stays false, so polling runs until
            // the countdown ends.
            OkHttpDownUtil.renewalDownload(fileUrl, downFile!!, object : SimpleCallback() {
                override fun onSuccess(file: File) {
                    isDownload = true
                }
            })
        }
    }

    /**
     * 点击广告
     */
    private fun onCoverClicked() {
        advertisement?.let {
            if (it.adUrl.isNotEmpty()) {
                // Cancels every pending timer so that START_MAIN does not also open the main
                // screen after the ad route.
                handler?.removeCallbacksAndMessages(null)
                val intent = MainActivity.getRouteIntent(this, advertisement!!.adUrl)
                startActivity(intent)
                TraceHelper.itemClickTrace(
                    this,
                    "39",
                    it.advertisementId
                )
                finish()
            }
        }
    }

    /**
     * 展示广告
     */
    private fun showAdvertisement(advertisement: Advertisement) {
        // Durations are in seconds and are turned into milliseconds. Images close after duration,
        // while video closes only on completion, skip or click. Any other type goes straight to
        // the main screen.
        if (advertisement.fileType == "img") {
            handler?.sendEmptyMessageDelayed(START_MAIN, advertisement.duration * 1000L)
            handler?.sendEmptyMessageDelayed(SHOW_SKIP, advertisement.skipDuration * 1000L)
            Glide.with(this).load(downFile)
                .into(binding.ivCover)
            binding.ivCover.visibility = View.VISIBLE
        } else if (advertisement.fileType == "video") {
            handler?.sendEmptyMessageDelayed(SHOW_SKIP, advertisement.skipDuration * 1000L)
            binding.vvCover.setOnPreparedListener {
                //播放器静音
                it.setVolume(0f, 0f)
            }
            binding.vvCover.setOnCompletionListener {
                handler?.sendEmptyMessage(START_MAIN)
            }
            binding.vvCover.setVideoPath(downFile!!.absolutePath)
            binding.vvCover.start()
            binding.vvCover.visibility = View.VISIBLE
        } else {
            handler?.sendEmptyMessage(START_MAIN)
        }
    }

    /**
     * Opens WebActivity with homeLink when it is set, and otherwise MainActivity. NEW_TASK with
     * CLEAR_TASK clears the existing task, including this activity, which is why some callers do
     * not call finish.
     */
    private fun startMainActivity() {
        val userInfo = getUserInfo()

        if (TextUtils.isEmpty(userInfo?.homeLink)) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else {
            val userInfo1 = getUserInfo()
            val intent = WebActivity.newIntent(this, "",userInfo1?.homeLink)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    /**
     * 检查广告
     */
    private fun checkAdvertisement() {
        CdmRep.getInstance().checkAdvertisement(object : ResultCallback<Advertisement>() {
            override fun onResponse(response: Advertisement) {
                advertisement = response
                // Subtracts the 2-second delay before the first CHECK_AD, as explained at
                // downloadTimeLimit.
                downloadTimeLimit = response.downloadTimeLimit - 2
                downLoadFile(response.fileUrl)
            }

            // A failure leaves advertisement null, so the first CHECK_AD goes straight to the main
            // screen.
            override fun onFailure(errorInfo: String) {

            }

        })
    }


}
