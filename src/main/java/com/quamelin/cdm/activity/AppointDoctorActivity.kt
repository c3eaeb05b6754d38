/*
 * Shows a doctor's profile, an appointment entry, the user's appointment records and a toolbar
 * help menu, all filled from the view model's appointInfoLiveData. The caller passes a JSON string
 * in the intent extra, which is parsed lazily into RouteParams119 to get the toolbar title.
 * initView sets up the list and the observers, initListener binds the scroll, refresh and click
 * handlers, and updateView writes each section that is present into the layout. Link targets
 * travel through view tags: updateView stores them on clAppointment and toolBar, and the click
 * handlers read them back through RouteHelper.route, opening a dialog only when it returns
 * non-null.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.R
import com.quamelin.cdm.adapter.AppointRecordAdapter
import com.quamelin.cdm.databinding.ActivityAppointDoctorBinding
import com.quamelin.cdm.dialog.AppointCancelDialog
import com.quamelin.cdm.dialog.AppointDoctorDialog
import com.quamelin.cdm.dialog.ServiceHelpMenuDialog
import com.quamelin.cdm.helper.AsyncLoadImage
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.VerticalDecoration
import com.quamelin.cdm.model.AppointDoctorViewModel
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar

class AppointDoctorActivity : BaseActivity() {
    private lateinit var binding: ActivityAppointDoctorBinding
    private val viewModel: AppointDoctorViewModel by viewModels()
    private val appointmentAdapter = AppointRecordAdapter()
    /**
     * Parsed on first access, which is the title assignment in initView, from the string that
     * newIntent stored under ARG_PARAMS.
     */
    private val routeParams: RouteParams119 by lazy {
        GsonUtils.fromJson(getRouteParams(ARG_PARAMS), RouteParams119::class.java)
    }

    data class RouteParams119(
        @SerializedName("navigationbar_title")
        var navigationTitle: String = ""
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppointDoctorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this).titleBar(binding.toolBar).init()
        binding.recyclerView.addItemDecoration(VerticalDecoration(8, 16))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = appointmentAdapter
        binding.toolBar.setToolbarTitle(routeParams.navigationTitle)
        // Both observers use the activity as lifecycle owner, so results are delivered to
        // changeLoading and updateView only while the activity is active.
        viewModel.loadingIndicate.observe(this) {
            changeLoading(it)
        }
        viewModel.appointInfoLiveData.observe(this) { appointInfo ->
            updateView(appointInfo)
        }
    }

    private fun initListener() {
        // View.setOnScrollChangeListener needs API 23, so on older devices the toolbar style never
        // follows the scroll position.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Switch the toolbar to an opaque, dark-font style once scrolled past the header
            binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                if (scrollY > 255) {
                    // Runs on every scroll event and re-initialises ImmersionBar each time. For
                    // example, scrollY 300 is above 255 and gives black text on white with dark
                    // status-bar icons, while scrollY 100 takes the else branch back to white on
                    // transparent.
                    binding.toolBar.setThemeColor(Color.BLACK)
                    binding.toolBar.setBackgroundColor(Color.WHITE)
                    ImmersionBar.with(this).titleBar(binding.toolBar)
                        .statusBarDarkFont(true)
                        .init()
                } else {
                    binding.toolBar.setThemeColor(Color.WHITE)
                    binding.toolBar.setBackgroundColor(Color.TRANSPARENT)
                    ImmersionBar.with(this).titleBar(binding.toolBar)
                        .statusBarDarkFont(false)
                        .init()
                }
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            // The pull indicator is closed after a fixed 500 ms delay, whether or not the reload
            // has finished. Loading state is shown separately through loadingIndicate.
            binding.refreshLayout.finishRefresh(500)
            viewModel.loadAppointmentInfo()
        }
        // Cancel uses the record's right button link and modify uses its left button link. No
        // dialog opens when RouteHelper.route returns null.
        appointmentAdapter.onCancel = { appointBtn ->
            RouteHelper.route(this, appointBtn.rightBtn?.link)?.let { AppointCancelDialog.newInstance(it).show(supportFragmentManager, "") }
        }
        appointmentAdapter.onModify = { appointBtn ->
            RouteHelper.route(this, appointBtn.leftBtn?.link)?.let { AppointDoctorDialog.newInstance(it).show(supportFragmentManager, "") }
        }
        binding.clAppointment.setOnClickListener {
            // The tag holds the clickUrl written by updateView and stays null until appointInfo
            // has arrived.
            RouteHelper.route(this, binding.clAppointment.tag)?.let { AppointDoctorDialog.newInstance(it).show(supportFragmentManager, "") }
        }
        binding.toolBar.setOnMenuListener {
            // The menu listener's own argument is passed to the dialog together with the routed
            // url.
            RouteHelper.route(this, binding.toolBar.tag)?.let { url -> ServiceHelpMenuDialog.newInstance(it, url).show(supportFragmentManager, "") }
        }
        binding.toolBar.setOnBackListener {
            finish()
        }
    }

    /**
     * Each non-null section is shown and filled. The record and appointment sections are then
     * hidden if they are null, so a reload that drops them hides their stale content. Doctor info
     * and the menu are left unchanged when they are null, and the cover image is hidden on every
     * update.
     */
    private fun updateView(appointDoctor: AppointDoctorViewModel.AppointDoctor) {
        appointDoctor.doctorInfo?.let {
            binding.tvDoctor.text= it.doctorName
            binding.tvPosition.text = it.position
            binding.tvSpecialty.text = it.title
            binding.tvDescription.text= it.description
            // Hospital and department are joined with a full-width bar, e.g. "City
            // Hospital｜Cardiology".
            binding.tvHospital.text = it.hospitalName + "｜" +it.department
            AsyncLoadImage.loadImageCircle(binding.ivDoctor, it.avatar, R.drawable.default_doctor)
        }
        appointDoctor.appointInfo?.let {
            binding.clAppointment.visibility = View.VISIBLE
            binding.tvAppointCount.text = it.title
            binding.tvAppointNow.text = it.clickTitle
            binding.clAppointment.tag = it.clickUrl
        }
        appointDoctor.appointRecord?.let {
            binding.recyclerView.visibility = View.VISIBLE
            binding.tvAppointRecord.visibility = View.VISIBLE
            binding.tvAppointRecord.text = it.title
            appointmentAdapter.refreshData(it.buttonList)
        }
        appointDoctor.menuInfo?.let {
            binding.toolBar.tag = it.link
            binding.toolBar.setToolbarMenu(it.title)
        }
        if (appointDoctor.appointRecord == null) {
            binding.recyclerView.visibility = View.GONE
            binding.tvAppointRecord.visibility = View.GONE
        }
        if (appointDoctor.appointInfo == null) {
            binding.clAppointment.visibility = View.GONE
        }
        binding.ivAppointCover.visibility = View.GONE
    }

    companion object {
        /**
         * Extra key shared by newIntent, which stores the raw JSON string, and routeParams, which
         * reads it back.
         */
        private const val ARG_PARAMS = "params119"
        @JvmStatic
        fun newIntent(context: Context, params: String?): Intent {
            val intent = Intent(context, AppointDoctorActivity::class.java)
            intent.putExtra(ARG_PARAMS, params)
            return intent
        }
    }
}
