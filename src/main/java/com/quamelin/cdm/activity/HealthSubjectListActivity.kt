/*
 * Shows a pull-to-refresh list of subjects for one service, with a toolbar help menu and an
 * optional bottom banner. newIntent stores a JSON string that routeParams parses lazily on first
 * use. onCreate binds the layout before initView and initListener use it. The view model's
 * LiveData for the service id drives updateView, which fills the list, keeps the menu link on the
 * title's tag for the menu listener, and sets the banner's visibility.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.adapter.SubjectListAdapter
import com.quamelin.cdm.databinding.ActivityHealthSubjectListBinding
import com.quamelin.cdm.dialog.ServiceHelpMenuDialog
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.model.SubjectMuteListViewModel
import com.quamelin.cdm.widget.banner.BannerAdapter
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar

class HealthSubjectListActivity : BaseActivity() {
    companion object {
        private const val ARG_PARAMS = "params117"
        @JvmStatic
        fun newIntent(context: Context, params: String?): Intent {
            val intent = Intent(context, HealthSubjectListActivity::class.java)
            intent.putExtra(ARG_PARAMS, params)
            return intent
        }
    }

    private val viewModel: SubjectMuteListViewModel by viewModels()
    private lateinit var binding: ActivityHealthSubjectListBinding
    private val listAdapter = SubjectListAdapter()

    /**
     * First read in initView, after the content view is set; as every constructor parameter has a
     * default, a key missing from the JSON leaves that field as an empty string.
     */
    private val routeParams by lazy {
        GsonUtils.fromJson(getRouteParams(ARG_PARAMS), RouteParams117::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHealthSubjectListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.customTitle)
            .statusBarDarkFont(true)
            .init()

        binding.recyclerView.addItemDecoration(VerticalDecoration(8, 16))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = listAdapter

        binding.customTitle.setToolbarTitle(routeParams.navigationTitle)
        // Each value emitted for this service id goes to updateView while this activity is at
        // least started.
        viewModel.getMutableLiveData(routeParams.serviceId)
            .observe(this, Observer { updateView(it) })
    }

    private fun initListener() {
        listAdapter.onItemClicked = { RouteHelper.route(this, it.link) }

        binding.refreshLayout.setOnRefreshListener {
            // The spinner closes after 500 ms whether or not the reload has finished; new data
            // comes back through the observer set up in initView.
            binding.refreshLayout.finishRefresh(500)
            viewModel.loadSubjectMuteListInfo(routeParams.serviceId)
        }

        binding.customTitle.setOnMenuListener {
            // The tag holds the menu link stored by updateView; the help dialog opens only when
            // routing that tag returns a non-null value.
            RouteHelper.route(this, binding.customTitle.tag)?.run {
                ServiceHelpMenuDialog.newInstance(it, this)
                    .show(supportFragmentManager, "HelpMenuDialog")
            }
        }
        binding.customTitle.setOnBackListener { onBackPressed() }
    }

    private fun updateView(subject: SubjectMuteListViewModel.SubjectInfo) {
        subject.menuInfo?.run {
            binding.customTitle.setToolbarMenu(title)
            binding.customTitle.tag = link
        }

        // A null list leaves the adapter's current items as they are.
        subject.subjectList?.run { listAdapter.refreshData(this) }

        subject.bannerList?.run {
            binding.bottomBanner.visibility = View.VISIBLE
            binding.bottomBanner.setBannerAdapter(
                BannerAdapter<SubjectMuteListViewModel.BannerItem>().apply {
                    onItemClicked = { RouteHelper.route(this@HealthSubjectListActivity, it.link) }
                    dataSource = this@run
                }
            )
        }
        // This overrides the VISIBLE set above, so a null or empty list hides the banner; for
        // example, an empty bannerList still gets an adapter but ends up GONE.
        binding.bottomBanner.visibility =
            if (subject.bannerList?.isNotEmpty() == true) View.VISIBLE else View.GONE

        // The cover image is hidden on every update.
        binding.ivCgmSubjectCover.visibility = View.GONE
    }

    data class RouteParams117(
        @SerializedName(value = "bag_id")
        val serviceId: String = "",
        @SerializedName(value = "navigationbar_title")
        var navigationTitle: String = "")
}
