package com.quamelin.cdm.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.quamelin.cdm.activity.BgServiceMainActivity
import com.quamelin.cdm.activity.DeviceActivateActivity
import com.quamelin.cdm.activity.DeviceArrivedActivity
import com.quamelin.cdm.databinding.FragmentDevicePairBinding
import com.quamelin.cdm.entity.UserInfo
import com.quamelin.cdm.helper.CgmHelper
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.model.DeviceActivateViewModel
import com.quamelin.cdm.utils.common.MMKVUtil
import com.google.gson.annotations.SerializedName
import org.litepal.LitePal

/**
 * 蓝牙配对Fragment用于激活流程的第四步
 *
 * 该Fragment触发CGM设备的配对，监听绑定结果，
 * 绑定完成后更新本地用户信息和截止时间，并进入主应用界面。
 *
 * 主要功能：
 * - 监听设备绑定状态变化
 * - 通过路由返回的参数调用配对接口
 * - 更新用户信息和CGM设备数据
 * - 保存服务截止时间
 * - 引导用户进入主应用界面
 *
 * 架构说明：
 * - 继承自BaseLazyFragment
 * - 使用ViewBinding进行视图绑定
 * - 通过activityViewModels共享Activity级别的ViewModel
 * - 监听ViewModel中的绑定状态变化
 * - 在onCreate中启动CGM初始化
 *
 * @see BaseLazyFragment 基础延迟加载Fragment
 * @see DeviceActivateViewModel 设备激活ViewModel
 * @see CgmHelper CGM助手类
 * @see BgServiceMainActivity 主应用界面
 * @see FragmentDevicePairBinding 视图绑定类
 */
class DevicePairFragment : BaseLazyFragment() {

    /** 视图绑定对象，用于访问Fragment的UI组件 */
    private lateinit var binding: FragmentDevicePairBinding

    /**
     * 设备激活视图模型
     * 使用activityViewModels共享Activity的ViewModel实例
     * 监听设备绑定状态的变化
     */
    private val viewModel: DeviceActivateViewModel by activityViewModels()

    /**
     * 第四步的配对配置数据
     * 从ViewModel的激活信息中延迟获取
     */
    private val fourthStep: DeviceActivateViewModel.FourthStep? by lazy {
        (viewModel.mutableLiveData.value as DeviceActivateViewModel.ActivateInfo?)?.fourthStep
    }

    /**
     * Fragment创建时调用
     * 启动CGM初始化
     *
     * @param savedInstanceState 保存的实例状态
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs once per fragment instance, including after recreation, and before any view
        // exists. CGM initialisation has therefore begun before the pair button can be tapped.
        super.onCreate(savedInstanceState)
        // 启动CGM初始化
        CgmHelper.startInitCgm(false)
    }

    /**
     * 创建Fragment视图
     *
     * @param inflater 布局填充器
     * @param container 父容器
     * @param savedInstanceState 保存的实例状态
     * @return 创建的视图对象
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDevicePairBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * 初始化视图内容
     * 配置UI组件并设置数据监听
     *
     * 初始化内容：
     * - 设置蓝牙状态文本（从ViewModel获取）
     * - 设置操作按钮文本
     * - 订阅绑定状态变化通知
     * - 配置UI更新回调
     */
    override fun initView() {
        // 设置蓝牙连接状态显示文本
        binding.tvBluetoothStatus.text = fourthStep?.title
        // 设置操作按钮的文本
        binding.tvNextStep.text = fourthStep?.button?.buttonTitle
        // 订阅设备绑定状态的变化
        viewModel.onBindLiveData.observe(viewLifecycleOwner) {
            // 当绑定状态更新时，执行UI更新
            updateView(it)
        }
    }

    /**
     * 初始化事件监听器
     * 设置操作按钮的点击处理逻辑
     *
     * 点击处理流程：
     * 1. 通过RouteHelper按按钮链接执行路由并获取返回的参数
     * 2. 使用GSON解析JSON格式的参数
     * 3. 调用ViewModel的pairCgmDevice方法
     * 4. 触发设备绑定流程
     */
    override fun initListener() {
        // A null route result means no pairing call is made. Malformed JSON makes fromJson throw
        // inside this click handler. A missing "wtcgm_user_id" key can leave cgmUserId null
        // despite its non-null type, because Gson skips Kotlin's null checks. The device SN comes
        // from the shared view model, not from the route.
        binding.tvNextStep.setOnClickListener {
            // 获取路由返回的参数（JSON格式）
            val json = RouteHelper.route(context, fourthStep?.button?.link)
            // 检查参数是否为null
            if (json != null) {
                // 使用GSON解析路由参数
                val routeParams = GsonUtils.fromJson<RouteParams>(
                    json,
                    RouteParams::class.java
                )
                // 调用ViewModel的配对方法，传入用户ID和设备SN
                viewModel.pairCgmDevice(
                    routeParams.cgmUserId,
                    viewModel.deviceSn
                )
            }
        }
    }

    /**
     * 更新视图显示
     * 处理设备绑定完成后的数据更新和页面跳转
     *
     * 更新内容：
     * - 跳转到BgServiceMainActivity主应用界面
     * - 保存截止时间到本地存储
     * - 更新用户信息表中的CGM数据
     * - 延迟关闭相关的激活Activity
     *
     * @param cgmServiceInfo CGM服务信息包含绑定结果和设备数据
     */
    private fun updateView(cgmServiceInfo: DeviceActivateViewModel.CgmServiceInfo) {
        // 跳转到主应用界面
        startActivity(Intent(context, BgServiceMainActivity::class.java))
        // 保存截止时间到本地存储，转换为毫秒时间戳
        MMKVUtil.saveDeadline(cgmServiceInfo.cgmLastTime * 1000)
        // 查找最新的用户信息记录
        LitePal.findLast(UserInfo::class.java)?.let {
            // 更新CGM用户ID
            it.cgmUserId = cgmServiceInfo.cgmUserId
            // 更新CGM设备信息
            it.cgmDevice = cgmServiceInfo.cgmDevice
            // 更新CGM服务结束时间
            it.cgmEndTime = cgmServiceInfo.cgmEndTime
            // 保存更改到数据库
            it.save()
        }
        // 延迟200毫秒后关闭相关Activity
        Handler(Looper.getMainLooper()).postDelayed({
            // This runs 200 ms after BgServiceMainActivity is requested, so the activation screens
            // close only after the main screen has been asked for. The deadline saved above is
            // cgmLastTime in seconds times 1000, e.g. 86400 s becomes 86,400,000 ms.
            ActivityUtils.finishActivity(DeviceActivateActivity::class.java)
            // finishActivity closes every open instance of the class and does nothing when none is
            // open, so either screen may already be gone.
            ActivityUtils.finishActivity(DeviceArrivedActivity::class.java)
        }, 200L)
    }

    /**
     * 路由参数数据类
     * 用于解析路由返回的JSON数据
     *
     * @param cgmUserId CGM用户ID，用于设备配对
     */
    data class RouteParams(
        @SerializedName("wtcgm_user_id")
        val cgmUserId: String
    )
}
