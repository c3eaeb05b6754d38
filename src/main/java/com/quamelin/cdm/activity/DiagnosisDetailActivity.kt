/*
 * Shows one diagnosis as a block of text plus a list of keywords. The activity observes the view
 * model's diagnosisData, and each emission goes to updateView. updateView sends the keywords to
 * the adapter and the text to tvDetail. Tapping a keyword passes that item's link to RouteHelper,
 * which decides where to navigate.
 */
package com.quamelin.cdm.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamelin.cdm.adapter.DiagnosisDetailAdapter
import com.quamelin.cdm.databinding.ActivityDiagnosisDetailBinding
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.model.DiagnosisDetailViewModel
import com.gyf.immersionbar.ImmersionBar
import android.os.Bundle
import android.view.View

class DiagnosisDetailActivity : BaseActivity() {


    private lateinit var binding: ActivityDiagnosisDetailBinding

    private val viewModel: DiagnosisDetailViewModel by viewModels()

    private val detailAdapter = DiagnosisDetailAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiagnosisDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .statusBarDarkFont(true)
            .init()

        binding.recyclerView.apply {
            addItemDecoration(VerticalDecoration(8, 16))
            layoutManager = LinearLayoutManager(this@DiagnosisDetailActivity)
            isNestedScrollingEnabled = false
            adapter = detailAdapter
        }

        // The observer is tied to this activity's lifecycle, so it only runs while the activity is
        // active and is removed on destroy.
        viewModel.diagnosisData.observe(this) { updateView(it) }
    }

    private fun initListener() {
        detailAdapter.onItemClicked = {
            RouteHelper.route(this, it.link)
        }
        binding.toolbar.setOnBackListener {
            finish()
        }
    }

    /**
     * A null diagnosis passes null keywords to the adapter and clears the detail text. The cover
     * image is hidden on every update, whatever the data.
     */
    private fun updateView(diagnosis: DiagnosisDetailViewModel.Diagnosis?) {
        detailAdapter.refreshData(diagnosis?.keywords)
        binding.tvDetail.text = diagnosis?.diagnosis
        binding.ivDiagnosisCover.visibility = View.GONE
    }
}
