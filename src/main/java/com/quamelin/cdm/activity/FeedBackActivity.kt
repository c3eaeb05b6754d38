/*
 * Gathers a written problem description plus optional pictures and uploads them as a single zip.
 * Picked images travel from PictureSelector through PictureAddListenerImp and resultCallback into
 * adapter, which is seeded from dataList. On submit, the non-empty paths in adapter.dataSource are
 * compressed and zipped with the JSON from getInfoStr, and uploadFeedBack sends the zip through
 * CdmRep. The loading state wraps the request, and the screen closes only after a successful
 * response. Touching the picture row hides the keyboard, and the toolbar's back action closes the
 * screen.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.MotionEvent
import com.blankj.utilcode.util.KeyboardUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quamelin.cdm.adapter.PictureAddAdapter
import com.quamelin.cdm.databinding.ActivityFeedBackBinding
import com.quamelin.cdm.dialog.BigPictureDialog
import com.quamelin.cdm.helper.HorizontalDecoration
import com.quamelin.cdm.helper.SimpleTextWatcher
import com.quamelin.cdm.helper.UploadHelper
import com.quamelin.cdm.helper.parseUri
import com.quamelin.cdm.network.CdmRep
import com.quamelin.cdm.network.ResultCallback
import com.quamelin.cdm.utils.common.FileUtil
import com.quamelin.cdm.utils.compress.ImageCompressor
import com.quamelin.cdm.utils.selector.GlideLoadEngine
import com.quamelin.cdm.utils.selector.ImageCompressEngine
import com.quamelin.cdm.utils.selector.PermissionDescListener
import com.google.gson.JsonElement
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import org.json.JSONObject

class FeedBackActivity : BaseActivity() {

    companion object {
        /**
         * Builds only an explicit Intent for this activity; the caller still has to start it.
         */
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, FeedBackActivity::class.java)
    }

    private lateinit var binding: ActivityFeedBackBinding
    private var adapter = PictureAddAdapter()

    /**
     * Starts with a single empty string, which submit filters out, so that entry never reaches the
     * upload.
     */
    private val dataList = mutableListOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedBackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true).init()
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.addItemDecoration(HorizontalDecoration(10, 16))
        binding.recyclerView.adapter = adapter
        adapter.refreshData(dataList)

        adapter.setPictureAddListener(PictureAddListenerImp())
    }

    private fun initListener() {
        binding.tvSubmit.setOnClickListener {
            // Rejects submit only when there is no text and the adapter reports one item, which
            // matches the seeded empty entry alone. Either text or a picture lets the upload go
            // ahead.
            if (binding.etFeedback.length() == 0 && adapter.itemCount == 1) {
                Toaster.showShort("请输入内容后再提交!")
                return@setOnClickListener
            }

            // Paths are filtered for emptiness before parseUri, so [pathA, ""] becomes [pathA].
            // The compressed files are returned directly and then passed into the zip.
            val fileList = adapter.dataSource
                .filter { it.isNotEmpty() }
                .map { it.parseUri() }
                .let { ImageCompressor.compressImageFiles(this, it) }
            val feedbackFile = UploadHelper.createFileDataZip(this, "feedback", getInfoStr(), fileList)
            uploadFeedBack(feedbackFile)
        }

        binding.etFeedback.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Formats the length over 2000, so 42 characters display as "42/2000". No limit is
                // enforced by this watcher.
                binding.tvCount.text = "%1${'$'}s/2000".format(s.length)
            }
        })

        // Hides the keyboard once per gesture, on ACTION_DOWN. Returning false leaves the event
        // unconsumed, so the list still scrolls and its items still receive taps.
        binding.recyclerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                KeyboardUtils.hideSoftInput(this@FeedBackActivity)
            }
            false
        }

        binding.toolbar.setOnBackListener { finish() }
    }

    private fun getInfoStr(): String {
        val jsonObject = JSONObject()
        jsonObject.put("question_desc", binding.etFeedback.text.toString())
        // Whole seconds by integer division, so 9876543 ms gives 9876.
        jsonObject.put("create_time", System.currentTimeMillis() / 1000)
        return jsonObject.toString()
    }

    private fun uploadFeedBack(feedbackFile: File) {
        // Both callbacks reset loading, so it never stays on after the request returns.
        changeLoading(true)
        CdmRep.getInstance().uploadFeedback(feedbackFile, object : ResultCallback<JsonElement>() {
            override fun onResponse(response: JsonElement) {
                changeLoading(false)
                Toaster.showShort("感谢您的宝贵意见，我们会不断改进!")
                // The zip is removed on success and on failure; after onFailure the activity
                // remains open.
                FileUtil.deleteDirWithFile(feedbackFile, false)
                this@FeedBackActivity.finish()
            }

            override fun onFailure(errorInfo: String) {
                FileUtil.deleteDirWithFile(feedbackFile, false)
                changeLoading(false)
            }
        })
    }

    private inner class PictureAddListenerImp : PictureAddAdapter.PictureAddListener {
        override fun onSelectPicture() {
            // Requests one image at a time through the shared Glide loader, compression engine and
            // permission description. The result is delivered to resultCallback.
            PictureSelector.create(this@FeedBackActivity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideLoadEngine.glideEngine)
                .setCompressEngine(ImageCompressEngine.compressEngin)
                .setPermissionDescriptionListener(PermissionDescListener.descrListener)
                .forResult(resultCallback)
        }

        override fun onRemovePicture(path: String) {
            // Deletes by path in the adapter, which holds the same list that submit reads.
            adapter.deleteItem(path)
        }

        override fun onBrowsePicture(path: String) {
            BigPictureDialog.newInstance(path).show(supportFragmentManager, "BigPictureDialog")
        }
    }

    /**
     * Initialised during construction, so it is ready before onSelectPicture can run. Every
     * returned path is inserted at index 0, putting newer picks ahead of older ones; a cancel
     * leaves the list as it was.
     */
    private val resultCallback: OnResultCallbackListener<LocalMedia> = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            result.forEach { adapter.insertItem(it.availablePath, 0) }
        }

        override fun onCancel() {
        }
    }
}
