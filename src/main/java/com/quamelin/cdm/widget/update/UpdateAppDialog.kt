/*
 * Shows update details from an UpdateAppInfo passed in the fragment arguments and lets the user
 * install or skip the update. Tapping update either starts an in-app download through
 * ApkDownloadUtil or opens the URL in another app. During an in-app download, the listener updates
 * the button text and progress bar and installs the APK when it finishes. Tapping cancel stops the
 * download and closes the dialog.
 */
package com.quamelin.cdm.widget.update

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.AppUtils
import com.quamelin.cdm.databinding.UpdateAppDialogBinding
import kotlin.math.roundToInt

class UpdateAppDialog : DialogFragment() {
    private lateinit var binding: UpdateAppDialogBinding

    /**
     * Null when the arguments lack the info. The views then keep their layout defaults and both
     * buttons do nothing.
     */
    private val updateInfo by lazy {
        arguments?.getParcelable<UpdateAppInfo>(ARG_UPDATE_INFO)
    }

    /**
     * Progress callbacks come from the polling timer's thread, so progress is posted to a
     * main-looper handler before it touches views.
     */
    private val downloadListener = object : ApkDownloadUtil.ApkDownloadListener {
        private val handler = Handler(Looper.getMainLooper())

        override fun onStart(fileUrl: String) {
            binding.tvUpdate.text = "正在下载..."
            binding.numProgressBar.visibility = View.VISIBLE
        }

        override fun onComplete(fileUri: Uri) {
            binding.tvUpdate.text = "下载完成"
            AppUtils.installApp(fileUri)
        }

        override fun onProgress(nowBytes: Long, totalBytes: Long) {
            // The percentage is rounded to a whole number. For example, 2,500,000 of 10,000,000
            // bytes gives 25.
            val progress = (nowBytes * 100f / totalBytes).roundToInt()

            handler.post { binding.numProgressBar.progress = progress }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UpdateAppDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAttrs()
        initView()
        initListener()
    }

    private fun initAttrs() {
        dialog?.window?.let {
            // Back presses and outside touches cannot close the dialog. Its width is 80% of the
            // screen, for example 864 px on a 1080 px wide screen.
            isCancelable = false

            val width = resources.displayMetrics.widthPixels
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout((width * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun initView() {
        updateInfo?.let {
            binding.tvVersion.text = it.version
            binding.tvReleaseNote.text = it.releaseNote
            binding.tvCancel.visibility = it.getCancelVisibility()
            binding.tvReleaseNote.movementMethod = ScrollingMovementMethod.getInstance()
        }
    }

    private fun initListener() {
        binding.tvUpdate.setOnClickListener { view ->
            updateInfo?.let {
                // Mode "0" downloads inside the app. Any other value hands the URL to another app
                // through ACTION_VIEW and closes the dialog.
                val downloadUrl = it.downloadUrl

                // 根据下载模式下载
                if (it.downloadMode == "0") {
                    ApkDownloadUtil.startDownload(view.context, downloadUrl, downloadListener)
                } else {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
                    dismiss()
                }
            }
        }

        binding.tvCancel.setOnClickListener { view ->
            updateInfo?.let {
                ApkDownloadUtil.stopDownload(view.context, it.downloadUrl)
                dismiss()
            }
        }
    }

    companion object {
        private const val ARG_UPDATE_INFO = "updateAppInfo"

        /**
         * Stores the info in the arguments Bundle, which the fragment keeps when it is recreated.
         */
        @JvmStatic
        fun newInstance(info: UpdateAppInfo): UpdateAppDialog {
            val fragment = UpdateAppDialog()
            val args = Bundle()
            args.putParcelable(ARG_UPDATE_INFO, info)
            fragment.arguments = args

            return fragment
        }
    }
}
