/*
 * Collects a text description and optional pictures, then uploads them together as one zip. Picked
 * images come from PictureSelector through PictureAddListenerImp and resultCallback into adapter,
 * which starts from dataList. On submit the activity reads adapter.dataSource back, drops empty
 * entries, compresses the rest and packs them with the JSON from getInfoStr via UploadHelper.
 * uploadFeedBack sends that zip through CdmRep, brackets the request with changeLoading, and
 * closes the screen only after a successful response.
 */
package com.quamelin.cdm.activity

import android.os.Bundle
import android.text.Editable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quamelin.cdm.adapter.PictureAddAdapter
import com.quamelin.cdm.databinding.ActivityFakeAccuseBinding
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

class FakeAccuseActivity : BaseActivity() {

    private lateinit var binding: ActivityFakeAccuseBinding
    private var adapter = PictureAddAdapter()

    /**
     * Seeded with one empty string. Empty entries are filtered out at submit, so this entry is
     * never uploaded.
     */
    private val dataList = mutableListOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFakeAccuseBinding.inflate(layoutInflater)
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
            // Submit is refused only when the text is empty and the adapter holds a single item,
            // as it does with just the seeded empty entry. Text alone, or a picture with no text,
            // is enough to proceed.
            if (binding.etFeedback.length() == 0 && adapter.itemCount == 1) {
                Toaster.showShort("请输入内容后再提交!")
                return@setOnClickListener
            }

            // Empty strings are removed before parsing, so a source of [pathA, ""] yields only
            // pathA. compressImageFiles returns its files before the zip is built, so the zip
            // receives the compressed results.
            val fileList = adapter.dataSource
                .filter { it.isNotEmpty() }
                .map { it.parseUri() }
                .let { ImageCompressor.compressImageFiles(this, it) }
            val feedbackFile = UploadHelper.createFileDataZip(this, "feedback", getInfoStr(), fileList)
            uploadFeedBack(feedbackFile)
        }

        binding.etFeedback.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Shows the current length against 2000, so 15 characters display as "15/2000".
                // Nothing in this watcher stops input beyond 2000.
                binding.tvCount.text = "%1${'$'}s/2000".format(s.length)
            }
        })

        binding.ivBack.setOnClickListener { finish() }
    }

    private fun getInfoStr(): String {
        val jsonObject = JSONObject()
        jsonObject.put("question_desc", binding.etFeedback.text.toString())
        // Integer division turns milliseconds into whole seconds, so 1234567 becomes 1234.
        jsonObject.put("create_time", System.currentTimeMillis() / 1000)
        return jsonObject.toString()
    }

    private fun uploadFeedBack(feedbackFile: File) {
        // Loading is switched on here and switched off in both callbacks, so a finished request
        // always clears it.
        changeLoading(true)
        CdmRep.getInstance().uploadFeedback(feedbackFile, object : ResultCallback<JsonElement>() {
            override fun onResponse(response: JsonElement) {
                changeLoading(false)
                Toaster.showShort("感谢您的宝贵意见，我们会不断改进!")
                // The zip is deleted after the upload either way. On failure the loading state is
                // cleared and the screen stays open.
                FileUtil.deleteDirWithFile(feedbackFile, false)
                this@FakeAccuseActivity.finish()
            }

            override fun onFailure(errorInfo: String) {
                FileUtil.deleteDirWithFile(feedbackFile, false)
                changeLoading(false)
            }
        })
    }

    private inner class PictureAddListenerImp : PictureAddAdapter.PictureAddListener {
        override fun onSelectPicture() {
            // Opens the gallery for a single image, using the shared Glide loader, compression
            // engine and permission description. The chosen item comes back through
            // resultCallback.
            PictureSelector.create(this@FakeAccuseActivity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideLoadEngine.glideEngine)
                .setCompressEngine(ImageCompressEngine.compressEngin)
                .setPermissionDescriptionListener(PermissionDescListener.descrListener)
                .forResult(resultCallback)
        }

        override fun onRemovePicture(path: String) {
            // Removes the entry by path from the same adapter list that submit reads.
            adapter.deleteItem(path)
        }

        override fun onBrowsePicture(path: String) {
            // Shows the tapped picture enlarged in a dialog tagged "BigPictureDialog".
            BigPictureDialog.newInstance(path).show(supportFragmentManager, "BigPictureDialog")
        }
    }

    /**
     * Although declared after the inner class, this is initialised during construction, so it
     * exists before any gallery pick can start. Each result path is inserted at index 0;
     * cancelling changes nothing.
     */
    private val resultCallback = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            result.forEach { adapter.insertItem(it.availablePath, 0) }
        }

        override fun onCancel() {
        }
    }
}
