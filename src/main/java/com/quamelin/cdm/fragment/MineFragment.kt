/*
 * Shows the signed-in user's profile page and handles avatar changes and logout. A fragment-scoped
 * MineViewModel publishes a MineProfile through LiveData, and updateView copies its text, images
 * and route links onto the views. Each clickable view keeps its link in its tag. Profile reloads
 * come from pull-to-refresh or from a RefreshMineFragment event posted by refreshData. An avatar
 * picked in the gallery is zipped, uploaded, saved to the local UserInfo record and redrawn.
 */
package com.quamelin.cdm.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamelin.cdm.R
import com.quamelin.cdm.activity.LoginActivity
import com.quamelin.cdm.adapter.MineFunctionAdapter
import com.quamelin.cdm.databinding.FragmentMineBinding
import com.quamelin.cdm.entity.UserInfo
import com.quamelin.cdm.event.RefreshMineFragment
import com.quamelin.cdm.helper.ActivityCollector
import com.quamelin.cdm.helper.AsyncLoadImage
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.helper.UploadHelper
import com.quamelin.cdm.im.core.NettyClient
import com.quamelin.cdm.model.MineViewModel
import com.quamelin.cdm.network.HmpRep
import com.quamelin.cdm.network.ResultCallback
import com.quamelin.cdm.trace.TraceHelper
import com.quamelin.cdm.utils.common.FileUtil
import com.quamelin.cdm.utils.common.StatusBarUtil
import com.quamelin.cdm.utils.selector.GlideLoadEngine
import com.quamelin.cdm.utils.selector.ImageFileCropEngine
import com.quamelin.cdm.utils.selector.PermissionDescListener
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.hjq.toast.Toaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.alert
import org.litepal.LitePal
import java.io.File
import java.util.ArrayList

class MineFragment : BaseLazyFragment() {
    private val viewModel: MineViewModel by viewModels()
    private val functionAdapter = MineFunctionAdapter()
    lateinit var binding: FragmentMineBinding
    /**
     * Runs uploadProfile once for each picked item. Selection is set to SINGLE, so usually one
     * file comes back. Cancelling does nothing.
     */
    private val resultCallback = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            result.forEach {
                uploadProfile(File(it.availablePath))
            }
        }

        override fun onCancel() {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscription lasts from view creation to onDestroyView, so onMessageEvent only runs
        // while binding points at a live view.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        StatusBarUtil.fitsSystemWindowsMargin(binding.scrollView)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = functionAdapter
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // updateView never touches a stale binding.
        viewModel.getMutableLiveData().observe(viewLifecycleOwner) {
            updateView(it)
        }
    }

    override fun initListener() {
        binding.run {
            refreshLayout.setOnRefreshListener {
                viewModel.loadMineProfile()
                // The refresh spinner closes after a fixed 500 ms, whether or not loadMineProfile
                // has finished.
                refreshLayout.finishRefresh(500)
            }
            // Grid items carry their own link, unlike the fixed views below, which read theirs
            // from the tag that updateView sets.
            functionAdapter.onItemClicked = { iconLink ->
                RouteHelper.route(context, iconLink.link)
            }
            ivHealthPlan.setOnClickListener {
                // Before the first profile arrives, the tag is still null and that null is what
                // gets routed.
                RouteHelper.route(context, it.tag)
            }
            tvMyOrder.setOnClickListener {
                RouteHelper.route(context, it.tag)
            }
            tvMyPoints.setOnClickListener {
                RouteHelper.route(context, it.tag)
            }
            tvMyTranscript.setOnClickListener {
                RouteHelper.route(context, it.tag)
            }
            tvLogOut.setOnClickListener {
                // Only the positive button calls userLogout. Dismissing the dialog leaves the
                // session as it is.
                activity?.alert("是否退出登录？", "提示") {
                    positiveButton("确定") {
                        userLogout()
                    }
                }?.show()
                RouteHelper.route(context, it.tag)
            }
            ivHead.setOnClickListener {
                // Opens the gallery for one image with a crop step. The chosen file reaches
                // resultCallback and then uploadProfile.
                PictureSelector.create(this@MineFragment).openGallery(SelectMimeType.ofImage())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .setImageEngine(GlideLoadEngine.getGlideEngine())
                    .setCropEngine(ImageFileCropEngine.getCropEngine())
                    .setPermissionDescriptionListener(PermissionDescListener.descrListener)
                    .forResult(resultCallback)
                RouteHelper.route(context, it.tag)
            }
        }
    }

    @Subscribe
    fun onMessageEvent(event: RefreshMineFragment) {
        // Comparing with == true treats a null flag like false. The cover stays visible until
        // updateView hides it after the reload.
        if (event.showLoading == true) {
            binding.ivMineCover.visibility = View.VISIBLE
        }
        viewModel.loadMineProfile()
    }

    /**
     * With a null profile, every text and tag becomes null and the avatar falls back to
     * default_avatar. The cover is still hidden.
     */
    private fun updateView(mineProfile: MineViewModel.MineProfile?) {
        AsyncLoadImage.loadImageCircle(binding.ivHead, mineProfile?.avatarUrl, R.drawable.default_avatar)
        functionAdapter.refreshData(mineProfile?.functions)
        binding.run {
            tvUserAge.text = mineProfile?.age
            tvUserName.text = mineProfile?.name
            tvUserGender.text = mineProfile?.gender
            // A missing doctor gives the fixed label followed by an empty string, rather than the
            // word "null".
            tvDoctor.text = "主管医生：${mineProfile?.doctor ?: ""}"
            tvMyOrder.text = mineProfile?.myOrders?.name
            tvMyPoints.text = mineProfile?.myPoints?.name
            tvMyTranscript.text = mineProfile?.myReports?.name
            tvLogOut.tag = mineProfile?.userLogout?.link
            ivHead.tag = mineProfile?.avatarAlert?.link
            tvMyOrder.tag = mineProfile?.myOrders?.link
            tvMyPoints.tag = mineProfile?.myPoints?.link
            tvMyTranscript.tag = mineProfile?.myReports?.link
            ivHealthPlan.tag = mineProfile?.healthPlan?.link
            ivMineCover.visibility = View.GONE
        }
    }

    private fun uploadProfile(file: File) {
        // Packs the single image under the "avatar" field into a temporary zip. The zip is deleted
        // only in onResponse, so a failed upload leaves it on disk.
        val avatarZip = UploadHelper.createFileDataZip(context, "avatar", "", mutableListOf(file))
        HmpRep.modifyUserProfile(avatarZip, object : ResultCallback<JsonObject>() {
            override fun onResponse(response: JsonObject) {
                // Expects the response to hold an "avatar_url" string. The new URL is saved
                // locally and drawn directly, with no profile reload.
                val avatarUrl = response["avatar_url"].asString
                Toaster.showShort("头像保存成功")
                FileUtil.deleteDirWithFile(avatarZip, false)
                // Writes to the most recently stored UserInfo row, which is treated as the current
                // user.
                LitePal.findLast(UserInfo::class.java).saveAvatarUrl(avatarUrl)
                AsyncLoadImage.loadImageCircle(binding.ivHead, avatarUrl, R.drawable.default_avatar)
            }

            override fun onFailure(errorInfo: String) {
                Toaster.showShort(errorInfo)
            }
        })
    }

    /**
     * The loading state is cleared on both success and failure.
     */
    fun userLogout() {
        changeLoading(true)
        HmpRep.userLogout(object : ResultCallback<JsonElement>() {
            override fun onResponse(response: JsonElement) {
                changeLoading(false)
                // On success: mark the local user as logged out, open LoginActivity, record trace
                // event "38", close tracked activities and drop the Netty connection.
                val userInfo = LitePal.findLast(UserInfo::class.java)
                userInfo.saveLoginStatus(false)
                startActivity(Intent(context, LoginActivity::class.java))
                TraceHelper.recordAndUpload("38")
                ActivityCollector.finishAllActivity()
                NettyClient.disConnect()
            }

            override fun onFailure(errorInfo: String) {
                // On failure, only the loading state is cleared. The login flag and the connection
                // stay as they were.
                changeLoading(false)
            }
        })
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun refreshData(showLoading: Boolean? = false) {
            EventBus.getDefault().post(RefreshMineFragment(showLoading))
        }
    }

}
