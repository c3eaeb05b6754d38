/*
 * A hold-to-talk voice input panel. Pressing the wave view checks the microphone permission. If it
 * is granted, the press starts the chronometer, the animation and the recorder. If not, it shows
 * an explanation dialog and requests the permission. Dragging sets the shared userAction flag by
 * whether the finger is inside the wave view's screen rectangle. Any other touch action resets
 * everything. When the recorder reports a finished file, userAction decides whether the file is
 * deleted or sent as a VOICE message. The panel's height is animated between 0 and 200 dp.
 */
package com.quamelin.cdm.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieDrawable
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.FragmentAudioBinding
import com.quamelin.cdm.dialog.PermissionAudioDialog
import com.quamelin.cdm.helper.AudioPlayer
import com.quamelin.cdm.helper.AudioRecorder
import com.quamelin.cdm.helper.ViewWrapper
import com.quamelin.cdm.helper.getUserInfo
import com.quamelin.cdm.im.database.Message
import com.quamelin.cdm.im.handler.MsgSender
import com.quamelin.cdm.im.message.MsgType
import com.quamelin.cdm.utils.common.MobilUtil
import com.hjq.toast.Toaster
import org.jetbrains.anko.alert
import org.jetbrains.anko.dip
import java.io.File

class AudioFragment : InputFragment() {
    companion object {
        /**
         * These are the two values of userAction; the recorder's success callback reads it to
         * choose between discarding and sending.
         */
        private const val STATUS_READY_SEND = 0
        private const val STATUS_CANCEL_SEND = 1
    }
    private lateinit var binding: FragmentAudioBinding


    /**
     * Collapses only when the panel is visible; the animation always starts from 200 dp rather
     * than the current height, driving a "height" property through ViewWrapper.
     */
    override fun hideInputPanel(duration: Long) {
        if (binding.root.height > 0) {
            ObjectAnimator.ofInt(ViewWrapper(binding.root), "height", requireContext().dip(200), 0)
                .setDuration(duration).start()
        }
    }

    /**
     * Toggles the panel: a positive height collapses it to 0, and a height of 0 expands it to 200
     * dp.
     */
    override fun hideOrShowPanel(duration: Long) {
        if (binding.root.height > 0) {
            ObjectAnimator.ofInt(ViewWrapper(binding.root), "height", requireContext().dip(200), 0)
                .setDuration(duration).start()
        } else {
            ObjectAnimator.ofInt(ViewWrapper(binding.root), "height", 0, requireContext().dip(200))
                .setDuration(duration).start()
        }
    }

    /**
     * The explanation dialog shown alongside the system permission prompt; both branches of
     * permissionResult dismiss it.
     */
    private var permissionDialog: PermissionAudioDialog? = null

    //用户操作
    private var userAction = STATUS_READY_SEND

    /**
     * Registered as a property initializer so registration happens before the fragment starts. The
     * result map is keyed by permission name, and a missing entry counts as denial.
     */
    private val permissionResult =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (it[Manifest.permission.RECORD_AUDIO] == true) {
                permissionDialog?.dismiss()
            } else {  //拒绝访问麦克风之后,就走去设置里面开启权限
                permissionDialog?.dismiss()
                showExceptionDialog()
            }
        }


    /**
     * Called on finger release or cancel and at the 60-second limit. It restores the idle tip,
     * green style and zeroed chronometer, then stops the recorder.
     */
    private fun resetAudioRecorder() {
        binding.tvTip.text = "按住说话"
        binding.lottieWave.cancelAnimation()
        binding.chronometer.stop()
        binding.chronometer.base = SystemClock.elapsedRealtime()
        binding.chronometer.setBackgroundResource(R.drawable.chat_audio_time_green)
        binding.chronometer.setTextColor(0xFFFFFFFF.toInt())
        AudioRecorder.stopRecord()
    }

    /**
     * 发送音频文件
     *
     */
    private fun sendAudioFile(audioFile: File) {
        // Clips under 1000 are deleted with a toast; the same value becomes voiceDuration.
        val audioTime = AudioPlayer.getAudioTime(audioFile)

        if (audioTime < 1000) {
            Toaster.showShort("说话时间太短！")
            MobilUtil.delDirWithFile(audioFile, false)
            return
        }
        // The message is built from the current user's info and points at the local file's URI;
        // MsgSender.preSendMedia takes over from here.
        val message = Message.create(getUserInfo()).also {
            it.msgType = MsgType.VOICE
            it.voiceDuration = audioTime
            it.localMediaUri = Uri.fromFile(audioFile).toString()
        }
        MsgSender.preSendMedia(message)
    }

    /**
     * Computed once, on the first ACTION_MOVE, in screen coordinates to match rawX/rawY. For
     * example, a 200×200 view at (100, 1500) gives RectF(100, 1500, 300, 1700).
     */
    private val waveRange by lazy {
        binding.lottieWave.getLocationOnScreen(location)

        RectF(
            location[0].toFloat(), location[1].toFloat(),
            (location[0] + binding.lottieWave.width).toFloat(),
            (location[1] + binding.lottieWave.height).toFloat()
        )

    }

    /**
     * A reused buffer that getLocationOnScreen fills with x and y.
     */
    private val location = IntArray(2)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so the hide methods must not run before this point.
        binding = FragmentAudioBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
        initListener(view, savedInstanceState)
    }

    fun initView(view: View, savedInstanceState: Bundle?) {
        // The animation loops until resetAudioRecorder cancels it.
        binding.lottieWave.setAnimation("lottie/record_wave.json")
        binding.lottieWave.repeatCount = LottieDrawable.INFINITE
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initListener(view: View, savedInstanceState: Bundle?) {
        binding.chronometer.setOnChronometerTickListener { chronometer ->
            //如果录制时间超过了60秒，停止录制并重置状态
            if (SystemClock.elapsedRealtime() - chronometer.base > 60 * 1000) {
                resetAudioRecorder()
            }
        }


        // Returning true consumes every event, so MOVE and UP keep arriving. UP, CANCEL and any
        // other action fall through to reset, including after a press that only asked for
        // permission.
        binding.lottieWave.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (checkPermission(Manifest.permission.RECORD_AUDIO)) {
                        //授予麦克风权限
                        userAction = STATUS_READY_SEND
                        // Resetting base makes the display start from zero for each press.
                        binding.chronometer.base = SystemClock.elapsedRealtime()
                        binding.chronometer.start()
                        binding.lottieWave.playAnimation()  //播放动画
                        startAudioRecorder()
                    } else {    //没有权限弹出提示框，授予权限
                        permissionDialog = PermissionAudioDialog()
                        permissionDialog?.show(childFragmentManager, "PermissionDialog")
                        // The system prompt is launched after the dialog, and the dialog stays
                        // visible until the result arrives.
                        permissionResult.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    //手指移出波纹区域时标记为取消发送
                    if (waveRange.contains(event.rawX, event.rawY)) {
                        userAction = STATUS_READY_SEND
                        binding.tvTip.text = "按住说话"
                        binding.chronometer.setBackgroundResource(R.drawable.chat_audio_time_green)
                        binding.chronometer.setTextColor(0xFFFFFFFF.toInt())
                    } else {
                        userAction = STATUS_CANCEL_SEND
                        binding.tvTip.text = "取消发送"
                        binding.chronometer.setBackgroundResource(R.drawable.chat_audio_time_white)
                        binding.chronometer.setTextColor(0xFFFF0000.toInt())
                    }
                }

                else -> resetAudioRecorder()
            }
            return@setOnTouchListener true
        }
    }

    private fun startAudioRecorder() {
        AudioRecorder.startRecord(object : AudioRecorder.OnRecordListener {
            override fun onRecordSuccess(audioFile: File) {
                // The value of userAction at callback time decides, so the last drag position
                // before release wins.
                if (userAction == STATUS_CANCEL_SEND) {
                    MobilUtil.delDirWithFile(audioFile, false)
                } else {
                    sendAudioFile(audioFile)
                }

            }

            override fun onRecordFailure(errorInfo: String) {

            }
        })
    }

    /**
     * Offered after denial; the positive button opens this app's details page in system settings
     * through a "package:" URI.
     */
    private fun showExceptionDialog() {
        activity?.alert("我们需要访问您的麦克风权限来实现语音录制功能，以便进行语音聊天", "提示") {
            positiveButton("确定") {
                val uri = Uri.parse("package:" + activity?.packageName)
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
            }
            negativeButton("取消") {}
        }?.show()
    }

    /**
     * 检查权限
     */
    private fun checkPermission(permission: String): Boolean {
        // Returns true only for PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(
            requireContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }
}
