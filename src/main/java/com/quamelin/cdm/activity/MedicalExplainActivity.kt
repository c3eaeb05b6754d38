/*
 * Shows a disease explanation screen. Route parameters arrive as a JSON string extra and are
 * parsed into RouteParams92, which supplies the toolbar title and the code sent to
 * ExplainViewModel. The returned LiveData feeds updateView, which fills the texts and passes the
 * education items to HealthEduAdapter. Tapping an item opens a video page or a web page, depending
 * on its type.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.adapter.HealthEduAdapter
import com.quamelin.cdm.databinding.ActivityMedicalExplainBinding
import com.quamelin.cdm.helper.ItemClickListener
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.model.ExplainViewModel
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar

/**
 * 疾病解读
 *
 */
class MedicalExplainActivity : BaseActivity() {
    companion object {
        /**
         * newIntent stores the JSON under this key and routeParams reads it back, so both must use
         * the same key.
         */
        private const val ARG_PARAMS = "params92"

        @JvmStatic
        fun newIntent(context: Context, params: String) =
            Intent(context, MedicalExplainActivity::class.java).putExtra(ARG_PARAMS, params)
    }

    private lateinit var binding: ActivityMedicalExplainBinding
    private val viewModel by viewModels<ExplainViewModel>()
    private val healthEduAdapter = HealthEduAdapter()
    /**
     * Parsed on first access, which is in initView after setContentView; the extra is then read
     * only once per activity instance.
     */
    private val routeParams by lazy {
        GsonUtils.fromJson(getRouteParams(ARG_PARAMS), RouteParams92::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMedicalExplainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .statusBarDarkFont(true)
            .init()
        binding.recyclerView.run {
            addItemDecoration(VerticalDecoration(8, 16))
            layoutManager = LinearLayoutManager(this@MedicalExplainActivity)
            isNestedScrollingEnabled = false
            adapter = healthEduAdapter
        }

        // 赋值入参数据
        binding.toolbar.setToolbarTitle(routeParams.navigationTitle)
        // 请求数据
        viewModel.getExplainData(routeParams.code).observe(this, { explain ->
            updateView(explain)
        })
    }

    private fun initListener() {
        binding.recyclerView.addOnItemTouchListener(ItemClickListener(this) { _, pos ->
            val data = healthEduAdapter.getItem(pos) ?: return@ItemClickListener
            // Type "1" opens the video page by fileId, and type "2" opens a web page with the
            // item's title and fileUrl. Any other type, or a position with no item, does nothing.
            when (data.type) {
                "1" -> startActivity(HealthEduVideoActivity.oldIntent(this, data.fileId))
                "2" -> startActivity(WebActivity.newIntent(this, data.title, data.fileUrl))
            }
        })
        binding.toolbar.setOnBackListener { finish() }
    }

    private fun updateView(medicalExplain: ExplainViewModel.MedicalExplain) {
        // Runs on each LiveData emission. The cover image is hidden every time, whatever the data
        // holds.
        healthEduAdapter.refreshData(medicalExplain.edu)
        // 疾病名称
        binding.tvKeywords.text = medicalExplain.title
        // 疾病介绍
        binding.tvExplain.text = medicalExplain.subtitle
        // 图片
        binding.ivExplainCover.visibility = View.GONE
    }

    /**
     * The JSON keys "code" and "navigationbar_title" map to these fields. A missing key keeps the
     * empty-string default.
     */
    data class RouteParams92(
        @SerializedName("code") val code: String = "",
        @SerializedName("navigationbar_title") var navigationTitle: String = ""
    )
}
