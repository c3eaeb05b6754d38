/*
 * Shows a swipeable, full-screen gallery of a conversation's messages, opening on the message
 * passed through newIntent, and lets the user save the shown picture to the photo album. The
 * message extra supplies the conversation id for the view model and the message id used to pick
 * the starting page. initView observes the message query and installs the pager adapter. The save
 * button asks for storage permission, and only a grant starts a Glide download whose listener
 * copies the file into the album and shows a toast.
 */
package com.quamelin.cdm.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quamelin.cdm.adapter.ImageBrowseAdapter
import com.quamelin.cdm.databinding.ActivityImageScanBinding
import com.quamelin.cdm.helper.DepthTransformer
import com.quamelin.cdm.helper.fitsSystemWindowsMargin
import com.quamelin.cdm.im.database.Message
import com.quamelin.cdm.im.database.MsgViewModel
import com.quamelin.cdm.im.database.MsgViewModelFactory
import com.quamelin.cdm.utils.common.MobilUtil
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import java.io.File

class ImageScanActivity : BaseActivity() {
    companion object{
        const val ARG_MESSAGE: String = "message"
        fun newIntent(context: Context, message: Message): Intent {
            val intent = Intent(context, ImageScanActivity::class.java)
            intent.putExtra(ARG_MESSAGE, message)
            return intent
        }
    }

    private lateinit var binding: ActivityImageScanBinding

    /**
     * The factory runs on first access, in initView, so message is read from the intent by then; a
     * missing extra gives convId 0.
     */
    private val viewModel : MsgViewModel by viewModels {
        MsgViewModelFactory(convId = message?.convId ?: 0)
    }

    private val message : Message? by lazy {
        // as? yields null when the extra is absent or not a Message.
        intent.getParcelableExtra<Parcelable>(ARG_MESSAGE) as? Message
    }

    private val permissionResult = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true){
            // This is the adapter installed by initView's observer, so the page index maps to the
            // list shown on screen.
            val adapter = binding.viewPager.adapter as ImageBrowseAdapter
            val currentItem = adapter.getCurrentItem(binding.viewPager.currentItem)
            val url = currentItem.mediaUri
            // downloadOnly fetches the image as a File with no view target, and preload starts the
            // request; the result goes to requestListener.
            Glide.with(this).downloadOnly().load(url).listener(requestListener).preload()
        }
    }

    private val requestListener = object : RequestListener<File> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<File>,
            isFirstResource: Boolean
        ): Boolean {
            Toaster.showShort("图片保存失败")
            // Returning false lets Glide continue its normal failure handling after the toast.
            return false
        }

        override fun onResourceReady(
            resource: File,
            model: Any,
            target: Target<File>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {

            val addedSuccess = MobilUtil.addImageToAlbum(resource)
            if (addedSuccess) {
                Toaster.showShort("图片保存成功！")
            } else {
                Toaster.showShort("图片保存失败")
            }
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    fun initView(){
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding.viewPager.fitsSystemWindowsMargin()
        val messages = viewModel.queryMsgList(3)
        // Each new emission rebuilds the adapter and jumps back to the opened message.
        messages.observe(this) { t ->
            // 将查询结果倒序排列
            val msgList = t.reversed()
            binding.viewPager.setPageTransformer(true, DepthTransformer())
            binding.viewPager.adapter = ImageBrowseAdapter(msgList)
            // E.g. reversed list [a, b, c] with the opened message's msgId equal to b's gives page
            // 1.
            val item = getCurrentIndex(msgList)
            binding.viewPager.setCurrentItem(item)
        }
    }

    fun initListener(){
        binding.savePicture.setOnClickListener {
            permissionResult.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
        // 关闭页面
        binding.ivClose.setOnClickListener {
            finish()
        }
    }

    /**
     * Returns the first matching index, or 0 when nothing matches or no message was passed.
     */
    private fun getCurrentIndex(messageList: List<Message>): Int{
        val currentMsgId = message?.msgId ?: 0L
        messageList.forEachIndexed { index, item ->
            if (item.msgId == currentMsgId) {
                return index
            }
        }
        return 0
    }
}
