/*
 * Loads the record for the date carried in the launch intent, shows its header (title, subtitle,
 * height, weight, blood pressure), and hosts two pages, one for manual mode and one for automatic
 * mode, then posts the edited data back. The view model drives the screen: its loading flag
 * toggles the loading state, and each new record value re-runs updateView, which also picks the
 * page from the record's mode. Selecting a tab writes the mode back into that same record object.
 * saveData builds the upload from the view model, and the callback then refreshes other screens.
 * Input fields keep their InputInfo in the view tag, so click handlers can open the matching
 * picker dialog.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.ActivityPerDiaRecordBinding
import com.quamelin.cdm.databinding.ItemPerDiaTabBinding
import com.quamelin.cdm.dialog.DateTimePicker2Dialog
import com.quamelin.cdm.dialog.PerDiaSuccessDialog
import com.quamelin.cdm.dialog.RetentionDurDialog
import com.quamelin.cdm.dialog.RulerViewInputDialog
import com.quamelin.cdm.dialog.RulerViewTimeDialog
import com.quamelin.cdm.dialog.WheelPickerDialog
import com.quamelin.cdm.event.CheckTimeValidity
import com.quamelin.cdm.fragment.ArchiveFragment
import com.quamelin.cdm.fragment.HomeFragment
import com.quamelin.cdm.fragment.PerDiaAutoFragment
import com.quamelin.cdm.fragment.PerDiaManualFragment
import com.quamelin.cdm.helper.getAlertParams
import com.quamelin.cdm.model.PerDiaRecordViewModel
import com.quamelin.cdm.network.ComRep
import com.quamelin.cdm.network.ResultCallback
import com.quamelin.cdm.widget.view.SelectTextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 腹透记录
 */

class PerDiaRecordActivity : BaseActivity() {

    //传参类
    companion object {

        /**
         * Extra key under which newIntent stores the JSON parameter string and routeParams reads
         * it back.
         */
        private const val ARG_PARAMS = "params133"

        /**
         * Launch parameters parsed from that JSON string; the "record_date" key fills recordData,
         * which is used both to load and to save.
         */
        data class RouteParams133(
            @SerializedName("record_date")
            var recordData: String = ""
        )

        /**
         * 腹透记录
         */
        @JvmStatic
        fun newIntent(context: Context, params: String): Intent {
            /**
             * Callers pass params already encoded as JSON matching RouteParams133; the string is
             * stored as is and parsed only when routeParams is first read.
             */
            val intent = Intent(context, PerDiaRecordActivity::class.java)
            intent.putExtra(ARG_PARAMS, params)
            return intent
        }
    }

    //视图绑定
    private lateinit var binding: ActivityPerDiaRecordBinding

    //加载数据
    private val viewModel by viewModels<PerDiaRecordViewModel>()


    //在onCreate中构建页面
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView and initListener, since both touch its views;
        // initView also starts the first load.
        binding = ActivityPerDiaRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //页面初始化
        initView()

        //注册事件监听
        initListener()
    }

    //初始化View
    private fun initView() {

        ImmersionBar.with(this)
            .statusBarColor(R.color.color_F9F9F9)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .fitsSystemWindows(true)
            .init()


        // Swiping is disabled, so pages change only through the tabs or through updateView's
        // setCurrentItem.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = PerDiaModelAdapter(this)

        // autoRefresh is true, so tabs are rebuilt when the adapter data changes, and smoothScroll
        // is false, so pages switch without animation. Each tab gets a custom view whose text
        // comes from tabTexts by position, so tabTexts needs one entry per adapter page in the
        // same order.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager, true, false
        ) { tab, position ->
            ItemPerDiaTabBinding.inflate(layoutInflater).also {
                it.tvTab.text = tabTexts[position]
                tab.customView = it.root
            }
        }.attach()

        //加载中弹窗
        viewModel.loadingIndicate.observe(this) {
            changeLoading(it)
        }

        //加载记录详情
        viewModel.mutableLiveData.observe(this) { data: PerDiaRecordViewModel.PerDiaRecord? ->

            updateView(data)
        }

        //加载数据
        viewModel.loadPerDiaRecord(routeParams.recordData)
    }

    //注册事件监听
    private fun initListener() {

        // From here on, tab changes write the chosen mode into the current record.
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)

        // Pull-to-refresh reloads the same date; updateView ends the refresh animation when the
        // new record arrives.
        binding.refreshLayout.setOnRefreshListener {

            viewModel.loadPerDiaRecord(routeParams.recordData)
        }

        // Each field's tag holds the InputInfo set by updateView, and the handler passes it to the
        // ruler dialog.
        binding.stHeight.setOnClickListener {

            showDialogHideTip(binding.stHeight, binding.stHeight, it.tag)
        }

        binding.stWeight.setOnClickListener {

            showDialogHideTip(binding.stWeight, binding.stWeight, it.tag)
        }

        binding.stSbp.setOnClickListener {

            // Confirming systolic pressure hides the tip under the diastolic field, because
            // updateView puts the blood-pressure tips on stDbp.
            showDialogHideTip(binding.stSbp, binding.stDbp, it.tag)
        }

        binding.stDbp.setOnClickListener {

            showDialogHideTip(binding.stDbp, binding.stDbp, it.tag)
        }


        binding.tvSave.setOnClickListener {

            saveData()
        }

        binding.toolbar.setOnBackListener {
            finish()
        }
    }


    /**
     * The order must match PerDiaModelAdapter's pages and onTabSelected's index mapping: 0 is
     * manual, 1 is automatic.
     */
    private val tabTexts = listOf("手动模式", "自动模式")

    //保存接口回调
    private val uploadCallback = object : ResultCallback<JsonObject>() {

        // On success the loading state closes and the result dialog is built from the response.
        // The home, archive and schedule screens are then asked to reload so they reflect the
        // saved record.
        override fun onResponse(response: JsonObject) {
            changeLoading(false)

            showSuccessDialog(response)

            //刷新其他地方数据
            HomeFragment.refreshData()
            ArchiveFragment.refreshData()
            PerDiaScheduleActivity.refreshData()
        }

        // On failure the error text is shown as a toast and loading is hidden; nothing here clears
        // the entered values.
        override fun onFailure(errorInfo: String) {
            Toaster.showShort(errorInfo)
            changeLoading(false)
        }
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabSelected(tab: TabLayout.Tab) {

            // Writes the mode into the current record in place. No new LiveData value is set, so
            // updateView does not run again. If no record has loaded yet, the null checks skip the
            // write.
            viewModel.mutableLiveData.value?.perDiaMode?.selected =
                if (tab.position == 0) {
                    "manual"
                } else {
                    "automatic"
                }
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }

    }

    //页面展示
    private fun updateView(state: PerDiaRecordViewModel.PerDiaRecord?) {

        // A mode other than the two known strings, or a null mode, leaves the current page
        // unchanged. Through the mediator, setCurrentItem also selects the matching tab, which
        // runs onTabSelected and writes back the same mode.
        if (state?.perDiaMode?.selected == "manual") {

            binding.viewPager.setCurrentItem(0, false)
        } else if (state?.perDiaMode?.selected == "automatic") {

            binding.viewPager.setCurrentItem(1, false)
        }

        val headInfo: PerDiaRecordViewModel.HeadInfo? = state?.headInfo

        binding.tvHead.text = headInfo?.title

        binding.tvDate.text = headInfo?.subtitle

        // The tags carry each field's InputInfo for the click handlers; a null tag, or one that is
        // not an InputInfo, makes showDialogHideTip do nothing.
        binding.stHeight.tag = headInfo?.height
        binding.stWeight.tag = headInfo?.weight
        binding.stSbp.tag = headInfo?.bloodPressure?.sbp
        binding.stDbp.tag = headInfo?.bloodPressure?.dbp

        binding.stHeight.setInputInfo(headInfo?.height, isRequired = true)
        binding.stWeight.setInputInfo(headInfo?.weight, isRequired = true)
        binding.stSbp.setInputInfo(headInfo?.bloodPressure?.sbp, isRequired = true)
        binding.stDbp.setInputInfo(headInfo?.bloodPressure?.dbp, isRequired = true)

        binding.stDbp.setBottomTips(headInfo?.bloodPressure?.tips)

        // Ends any pull-to-refresh and hides the cover that stays visible until the first record
        // arrives.
        binding.refreshLayout.finishRefresh()

        binding.ivLoadingCover.isVisible = false
    }


    /**
     * Parsed on first access, which is the first loadPerDiaRecord call in initView; later reads
     * reuse the same object.
     */
    private val routeParams by lazy {
        val params = getRouteParams(ARG_PARAMS)
        GsonUtils.fromJson<RouteParams133>(params, RouteParams133::class.java)
    }

    private fun saveData() {

        // Starts from the view model's upload data and overwrites record_date with the launch
        // date, so the save targets the loaded day.
        val uploadInfo = viewModel.getUploadInfo()
        uploadInfo.record_date = routeParams.recordData
        // Gson turns the upload object into a JSON tree; asJsonObject needs that tree to be a JSON
        // object, which a plain data object serializes to.
        val jsonTree = Gson().toJsonTree(uploadInfo)
        val asJsonObject = jsonTree.asJsonObject

        // Loading is shown before the asynchronous post, and both callback paths turn it off
        // again.
        changeLoading(true)
        ComRep.postEncryptJsonAsync(
            "https://app.example/index.php?option=com_pd&task=postRecordNew&view=app",
            asJsonObject,
            uploadCallback
        )
    }

    //当前日期和星期
    private fun getDateTimeWeek(): String {

        val date = Calendar.getInstance().time
        val simpleDateFormat = SimpleDateFormat("EEEE", Locale.getDefault())
        val simpleDateFormat2 = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())
        val formatDate = simpleDateFormat2.format(date)
        return "$formatDate ${simpleDateFormat.format(date)}"
    }

    private fun showSuccessDialog(jsonObject: JsonObject?) {

        // The response's alert_link string becomes the dialog parameters; if the key is missing,
        // the link passed on is null.
        val link = jsonObject?.get("alert_link")?.asString
        val params = getAlertParams(link)
        PerDiaSuccessDialog.newInstance(params).show(supportFragmentManager, "PerDiaSuccessDialog")
    }

    /**
     * Pages are created by reflection, so each fragment class needs a public no-argument
     * constructor; position 0 is manual and position 1 is automatic.
     */
    private class PerDiaModelAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        private val fragments: Array<Class<out Fragment>> =
            arrayOf(PerDiaManualFragment::class.java, PerDiaAutoFragment::class.java)

        override fun createFragment(position: Int): Fragment {
            return fragments[position].newInstance()
        }

        override fun getItemCount() = fragments.size
    }

    /**
     * Scrolls down by the top frame's height, so the content below the frame reaches the top of
     * the scroll view.
     */
    fun scrollToTopFrame() {

        val height = binding.viewTopFrame.height
        binding.scrollview.smoothScrollTo(0, height)
    }

    //滑轮弹窗 不可手动输入
    fun showSelectDialog(inputView: View, inputInfo: Any?) {

        // Acts only when the view is a SelectTextView and the info is an InputInfo; otherwise
        // nothing happens. The InputInfo link becomes the wheel dialog's parameters, and the
        // confirmed value is written into the view.
        if (inputView is SelectTextView && inputInfo is PerDiaRecordViewModel.InputInfo) {
            val params = getAlertParams(inputInfo.link)
            val dialog = WheelPickerDialog.newInstance(params.parameter)
            dialog.onConfirm = {

                inputView.setValue(it)
            }
            dialog.show(supportFragmentManager, "WheelPickerDialog")
        }
    }

    //标尺弹窗 可以手动输入
    fun showRulerDialog(inputView: View, inputInfo: Any?) {

        // Same flow as showSelectDialog, but uses the ruler dialog, which also allows typed input.
        if (inputView is SelectTextView && inputInfo is PerDiaRecordViewModel.InputInfo) {
            val params = getAlertParams(inputInfo.link)
            val dialog = RulerViewInputDialog.newInstance(params.parameter)
            dialog.onConfirm = {

                inputView.setValue(it)
            }
            dialog.show(supportFragmentManager, "RulerViewInputDialog")
        }
    }

    //标尺弹窗 时间类
    fun showRulerTimeDialog(inputView: View, inputInfo: Any?) {

        // Same flow as showSelectDialog, using the time ruler dialog.
        if (inputView is SelectTextView && inputInfo is PerDiaRecordViewModel.InputInfo) {
            val params = getAlertParams(inputInfo.link)
            val dialog = RulerViewTimeDialog.newInstance(params.parameter)
            dialog.onConfirm = {

                inputView.setValue(it)
            }
            dialog.show(supportFragmentManager, "RulerViewInputDialog")
        }
    }

    //保留时长
    fun showDurationDialog(inputView: View, inputInfo: Any?) {

        // Same flow as showSelectDialog, using the retention duration dialog.
        if (inputView is SelectTextView && inputInfo is PerDiaRecordViewModel.InputInfo) {
            val params = getAlertParams(inputInfo.link)
            val dialog = RetentionDurDialog.newInstance(params.parameter)
            dialog.onConfirm = {

                inputView.setValue(it)
            }
            dialog.show(supportFragmentManager, "RetentionDurDialog")
        }
    }

    //腹透时间
    fun showDateTimeDialog(inputView: View, inputInfo: Any?) {

        if (inputView is SelectTextView && inputInfo is PerDiaRecordViewModel.InputInfo) {

            val params = getAlertParams(inputInfo.link)
            val dialog = DateTimePicker2Dialog.newInstance(params.parameter)

            // The picked time is formatted as year/month/day hour:minute. A CheckTimeValidity
            // event is then posted so subscribers can recheck the entered times.
            dialog.onConfirm = {

                val format = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
                inputView.setValue(format.format(it.time))

                EventBus.getDefault().post(CheckTimeValidity())
            }
            dialog.show(supportFragmentManager, "DateTimePicker2Dialog")
        }
    }

    //标尺弹窗，确认后隐藏指定控件的提示
    private fun showDialogHideTip(view: View, removeTip: SelectTextView, tag: Any?) {

        // Like showRulerDialog, but on confirm it first hides removeTip's tip, and removeTip may
        // be a different field from the one being set.
        if (view is SelectTextView && tag is PerDiaRecordViewModel.InputInfo) {
            val params = getAlertParams(tag.link)
            val dialog = RulerViewInputDialog.newInstance(params.parameter)
            dialog.onConfirm = {
                removeTip.hideTip()
                view.setValue(it)
            }
            dialog.show(supportFragmentManager, "RulerViewInputDialog")
        }
    }

    /**
     * 按下时清除当前焦点并隐藏软键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On every finger-down, focus is cleared and the keyboard is hidden before normal
        // dispatch. Returning super's result still delivers the touch to the views.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.clearFocus()
            KeyboardUtils.hideSoftInput(this)
        }
        return super.dispatchTouchEvent(ev)
    }
}
