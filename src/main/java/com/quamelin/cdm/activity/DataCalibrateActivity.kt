/*
 * Shows a screen where the user picks a glucose value on a ruler and submits it as a calibration.
 * A JSON string passed through newIntent is parsed into RouteParams120, which supplies the button
 * title, tip text and toolbar title. The ruler's range comes from the configured bgRandom limits,
 * and the trend line comes from the CGM manager's current status. The button hands the ruler's
 * value to the view model, whose loading state drives the loading indicator.
 */
package com.quamelin.cdm.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.databinding.ActivityDataCalibrateBinding
import com.quamelin.cdm.helper.CgmCode
import com.quamelin.cdm.helper.ConfigureHelper
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.model.DataCalibrateViewModel
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar
import com.zenlator.cgmlib.CgmManager

class DataCalibrateActivity : BaseActivity() {
    companion object {
        private const val ARG_PARAMS = "params120"
        @JvmStatic
        fun newIntent(context: Context,params: String): Intent {
            val intent = Intent(context, DataCalibrateActivity::class.java)
            intent.putExtra(ARG_PARAMS, params)
            return intent
        }
    }
    private lateinit var binding:ActivityDataCalibrateBinding
    private val viewModel: DataCalibrateViewModel by viewModels()
    /**
     * Parsed on first access, which happens in initView after the activity has its intent; the
     * data class gives every field an empty-string default.
     */
    private val routeParams: RouteParams120 by lazy {
        GsonUtils.fromJson(getRouteParams(ARG_PARAMS),RouteParams120::class.java)
    }

    data class RouteParams120(
        @SerializedName("btn_title") val btnTitle: String = "",
        @SerializedName("btn_link") val btnLink: String = "",
        @SerializedName("info") val info: String = "",
        @SerializedName("navigationbar_title") var navigationTitle: String = ""
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  ActivityDataCalibrateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initListener()
    }

    private fun initView() {
        val cgmStatus = CgmManager.getInstance().cgmStatus
        // When no CGM status exists, a null trend type goes to getTrendMsg.
        val glucoseTreadType = cgmStatus?.glucoseTreadType
        val bgRandom = ConfigureHelper.getConfigure().physiologyRange.bgRandom
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true).init()
        // If bgRandom is null, the ruler receives null bounds and a null default.
        binding.rulerView.setDefaultValue(bgRandom?.minValue,bgRandom?.maxValue,bgRandom?.defaultValue)
        binding.tvTrendTitle.text = "当前血糖趋势：" + CgmCode.getTrendMsg(glucoseTreadType)
        binding.tvCalibrate.text = routeParams.btnTitle
        binding.tvTipContent.text = routeParams.info
        binding.toolbar.setToolbarTitle(routeParams.navigationTitle)
        // The observer is tied to this activity's lifecycle, so loading updates stop once it is
        // destroyed.
        viewModel.loadingIndicate.observe(this) { changeLoading(it) }
    }

    private fun initListener() {
        binding.tvCalibrate.setOnClickListener {
            RouteHelper.route(this,routeParams.btnLink)
        }

        // Copies each ruler change into the displayed glucose text.
        binding.rulerView.setOnValueChangeListener{
            binding.tvGlucoseValue.text = it.toString()
        }
        // Replaces the routing click listener set above
        binding.tvCalibrate.setOnClickListener {
            viewModel.calibrateCgmData(getGlucose())
        }

        binding.toolbar.setOnBackListener{
            finish()
        }
    }

    /**
     * Reads the ruler directly at click time, not the displayed text.
     */
    private fun getGlucose():Float {
        return binding.rulerView.getCurrentValue()
    }
}
