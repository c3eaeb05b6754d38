package com.quamelin.cdm.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamelin.cdm.R
import com.quamelin.cdm.adapter.DeviceInstallAdapter
import com.quamelin.cdm.databinding.FragmentDeviceInstallBinding
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.model.DeviceActivateViewModel

/**
 * 设备安装指南Fragment用于激活流程的第二步
 *
 * 该Fragment展示设备安装的步骤列表，处理操作按钮的路由跳转，
 * 并在点击后切换到下一步页面。
 *
 * 架构说明：
 * - 继承自BaseLazyFragment
 * - 使用ViewBinding进行视图绑定
 * - 通过activityViewModels共享Activity级别的ViewModel
 * - 使用RecyclerView展示安装步骤列表
 *
 * @see BaseLazyFragment 基础延迟加载Fragment
 * @see DeviceActivateViewModel 设备激活ViewModel
 * @see RouteHelper 路由跳转助手
 * @see DeviceBindFragment 下一步页面
 * @see FragmentDeviceInstallBinding 视图绑定类
 */
class DeviceInstallFragment : BaseLazyFragment() {

    /** 视图绑定对象，用于访问Fragment的UI组件 */
    private lateinit var binding: FragmentDeviceInstallBinding

    /**
     * 设备激活视图模型
     * 使用activityViewModels共享Activity的ViewModel实例
     * 管理激活流程的数据状态
     */
    private val viewModel: DeviceActivateViewModel by activityViewModels()

    /**
     * 第二步的安装指南配置数据
     * 从ViewModel的激活信息中延迟获取
     */
    private val secondStep: DeviceActivateViewModel.SecondStep? by lazy {
        (viewModel.mutableLiveData.value as DeviceActivateViewModel.ActivateInfo?)?.secondStep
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
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching to the fragment manager, which adds the returned root to
        // the container itself. Passing true would add the view twice.
        binding = FragmentDeviceInstallBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * 初始化视图内容
     * 配置按钮文本、RecyclerView适配器和布局管理器
     *
     * 初始化内容：
     * - 设置操作按钮的文本（从ViewModel获取）
     * - 配置RecyclerView为线性布局
     * - 创建并设置DeviceInstallAdapter适配器
     */
    override fun initView() {
        // 设置"下一步"按钮的文本
        binding.tvNextStep.text = secondStep?.button?.buttonTitle
        // 配置RecyclerView的布局管理器
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // 创建并设置适配器，展示安装步骤列表
        binding.recyclerView.adapter = DeviceInstallAdapter(secondStep?.step.orEmpty())
    }

    /**
     * 初始化事件监听器
     * 设置"下一步"按钮的点击处理逻辑
     *
     * 点击处理流程：
     * 1. 通过RouteHelper按按钮的链接执行路由跳转
     * 2. 获取当前Activity的FragmentManager
     * 3. 使用事务方式添加动画切换到DeviceBindFragment
     * 4. 提交事务完成Fragment替换
     */
    override fun initListener() {
        // The route runs first and its result is ignored, so the page moves on to the bind step
        // even when the link is null. secondStep is read once, on first access, and kept after
        // that.
        binding.tvNextStep.setOnClickListener {
            // 按按钮链接执行路由跳转
            RouteHelper.route(context, secondStep?.button?.link)
            // 获取Activity的FragmentManager
            val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
            // A null transaction means the fragment is no longer attached to an activity, so the
            // click only routes. No back stack entry is added, so Back does not return to this
            // step.
            fragmentTransaction?.let {
                // 设置进入和退出动画
                it.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out)
                // 替换Fragment容器中的内容
                it.replace(R.id.fragment_container, DeviceBindFragment())
                // 提交事务，完成Fragment切换
                it.commit()
            }
        }
    }
}
