/*
 * Shows a small popup menu placed at the vertical position of a given view, with items taken from
 * JSON. newInstance parses an outer AlertParams JSON and keeps only its parameter string as the
 * menu JSON. It also stores the target view's screen y minus the status bar height. The dialog
 * sits at the top-end corner at that y, 16dp in from the side and 40% of the screen wide, with no
 * dimming. Items are shown by HelpMenuAdapter, and tapping one routes to its link and dismisses
 * the menu.
 */
package com.quamelin.cdm.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.R
import com.quamelin.cdm.adapter.HelpMenuAdapter
import com.quamelin.cdm.databinding.HelpMenuDialogBinding
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.utils.common.DensityUtil
import com.google.gson.annotations.SerializedName

class ServiceHelpMenuDialog : DialogFragment() {

    private val menuParams: MenuParams by lazy {
        // A missing argument falls back to "{}", which gives a MenuParams whose items are null.
        val string = arguments?.getString(ARG_PARAMS) ?: "{}"
        GsonUtils.fromJson(string, MenuParams::class.java)
    }
    private lateinit var binding: HelpMenuDialogBinding
    private val menuAdapter = HelpMenuAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the style has to be set before the dialog itself is built.
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HelpMenuDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAttrs()
        initView()
        initListener()
    }

    private fun initAttrs() {
        dialog?.window?.let { window ->
            window.attributes.dimAmount = 0.0f
            // With END gravity, x is an offset inward from the right edge, and with TOP gravity, y
            // is an offset down from the top.
            window.attributes.x = DensityUtil.dip2Px(16)
            window.attributes.y = arguments?.getInt(ARG_LOCATION) ?: 0
            window.setGravity(Gravity.TOP or Gravity.END)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Width is 40% of the display, e.g. 1080px wide gives 432px.
            window.setLayout((resources.displayMetrics.widthPixels * 0.4).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = menuAdapter
        menuAdapter.refreshData(menuParams.items)
    }

    private fun initListener() {
        menuAdapter.onItemClicked = {
            RouteHelper.route(context, it.link)
            dismiss()
        }
    }

    data class MenuParams(
        @SerializedName("items")
        val items: List<MenuItem>?,
    )


    data class MenuItem(
        /**
         * 菜单图标
         */
        @SerializedName("icon")
        val icon: String?,

        /**
         * 点击菜单跳转的链接
         */
        @SerializedName("link")
        val link: String?,
        /**
         * 菜单名称
         */
        @SerializedName("title")
        val title: String?,
    )

    companion object {
        private const val ARG_LOCATION = "location"

        private const val ARG_PARAMS = "alertParams"

        @JvmStatic
        fun newInstance(target: View,
            params: String?): ServiceHelpMenuDialog {
            val intArray = intArrayOf(0, 0)
            // Only the parameter field of the outer JSON is passed on; if parsing yields null, a
            // null string is stored and menuParams falls back to "{}".
            val alertParams = GsonUtils.fromJson(params, RouteHelper.AlertParams::class.java)
            val fragment = ServiceHelpMenuDialog()
            target.getLocationOnScreen(intArray)
            val args = Bundle()
            args.putString(ARG_PARAMS, alertParams?.parameter)
            // getLocationOnScreen fills [x, y]; e.g. a view top at 300px with a 72px status bar
            // gives 228.
            args.putInt(ARG_LOCATION, intArray[1] - BarUtils.getStatusBarHeight())
            fragment.arguments = args
            return fragment
        }
    }
}
