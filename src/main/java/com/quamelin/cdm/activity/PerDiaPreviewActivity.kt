/*
 * Shows a scrolling per-day preview for one record date, with a bottom button that routes to
 * another screen. Callers build the launch intent with newIntent and pass a JSON string whose
 * record_date is parsed lazily into RouteParams135. On creation the list, observers and listeners
 * are set up, and then the view model loads the preview. Each LiveData emission refills the
 * adapter, sets the button's link and title, and ends the refresh and loading states.
 * Pull-to-refresh repeats the load with the same date.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.adapter.PerDiaPreviewAdapter
import com.quamelin.cdm.databinding.ActivityPerDiaPreviewBinding
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.helper.goneOrVisible
import com.quamelin.cdm.model.PerDiaPreviewViewModel
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar

class PerDiaPreviewActivity : BaseActivity() {

    companion object {

        private const val ARG_PARAMS = "params135"
        @JvmStatic
        fun newIntent(context: Context, params: String): Intent {
            val intent = Intent(context, PerDiaPreviewActivity::class.java)
            intent.putExtra(ARG_PARAMS, params)
            return intent
        }

        data class RouteParams135(
            // 记录日期
            @SerializedName("record_date")
            var recordData: String = ""
        )
    }


    private lateinit var binding: ActivityPerDiaPreviewBinding
    private val viewModel by viewModels<PerDiaPreviewViewModel>()
    private val previewAdapter = PerDiaPreviewAdapter()
    /**
     * This is parsed on first use, which is the load call in initView, so the intent extras are
     * already available by then.
     */
    private val routeParams: RouteParams135 by lazy {
        GsonUtils.fromJson(getRouteParams(ARG_PARAMS), RouteParams135::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPerDiaPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .statusBarDarkFont(true)
            .init()
        binding.recyclerView.addItemDecoration(VerticalDecoration(8, 16))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = previewAdapter

        // The observers are registered before the first load so that both the loading state and
        // the result reach the screen.
        viewModel.loadingIndicate.observe(this) { changeLoading(it) }
        viewModel.mutableLiveData.observe(this) { updateView(it) }
        viewModel.loadPerDiaPreview(routeParams.recordData)
    }

    private fun initListener() {
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadPerDiaPreview(this.routeParams.recordData)
        }
        binding.tvModify.setOnClickListener {
            // The tag holds the link that updateView stored, so the route target matches the most
            // recently loaded preview.
            RouteHelper.route(this, it.tag)
        }
        binding.toolbar.setOnBackListener {
            finish()
        }
    }

    private fun updateView(perDiaPreview: PerDiaPreviewViewModel.PerDiaPreview?) {
        previewAdapter.refreshData(perDiaPreview?.list)
        binding.tvModify.tag = perDiaPreview?.bottomButton?.link
        binding.tvModify.text = perDiaPreview?.bottomButton?.title
        binding.flBottomBar.visibility = perDiaPreview?.bottomButton.goneOrVisible()
        // This runs on every update, so the pull-to-refresh spinner stops whether the load came
        // from the gesture or from the initial call.
        binding.refreshLayout.finishRefresh()
        binding.ivLoadingCover.visibility = View.GONE
    }
}
