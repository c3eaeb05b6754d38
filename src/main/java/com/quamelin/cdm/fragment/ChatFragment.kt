/*
 * Shows the conversation list and the connection state of the chat client. Data flows from the
 * view model's conversation LiveData into the list adapter, while connection-status values switch
 * the title text and the status indicator. The fragment stays registered on the default EventBus
 * from onCreate to onDestroy, so RefreshChatFragment events posted through the companion helpers
 * reach it. Resuming the fragment and pulling to refresh both ask NettyClient to (re)connect.
 */
package com.quamelin.cdm.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamelin.cdm.activity.ChatRoomActivity
import com.quamelin.cdm.adapter.ConversionAdapter
import com.quamelin.cdm.databinding.FragmentChatBinding
import com.quamelin.cdm.event.RefreshChatFragment
import com.quamelin.cdm.im.core.NettyClient
import com.quamelin.cdm.im.database.ConvViewModel
import com.quamelin.cdm.im.handler.ConnectStatus
import com.quamelin.cdm.trace.TraceHelper
import com.quamelin.cdm.utils.common.StatusBarUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 聊天列表
 */
class ChatFragment : BaseLazyFragment() {

    companion object {

        /**
         * Same as the nullable overload with showLoading set to false.
         */
        @JvmStatic
        fun refreshData() {
            refreshData(false)
        }

        @JvmStatic
        fun refreshData(showLoading: Boolean?) {
            // Any ChatFragment that is between onCreate and onDestroy receives this event through
            // onMessageEvent.
            EventBus.getDefault().post(RefreshChatFragment(showLoading))
        }
    }

    /**
     * Assigned in onCreateView, so initView and initListener must run after it or reading binding
     * throws.
     */
    private lateinit var binding: FragmentChatBinding

    private val viewModel: ConvViewModel by viewModels()

    private val adapter = ConversionAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus rejects registering an object that has no @Subscribe method, so onMessageEvent
        // must stay declared.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen triggers a connect attempt each time.
        NettyClient.connectServer()
    }

    override fun initView() {
        StatusBarUtil.fitsSystemWindowsPadding(binding.root as ViewGroup)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        // With no item animator, the list changes from submitList show up without change
        // animations.
        binding.recyclerView.itemAnimator = null

        binding.recyclerView.adapter = adapter
    }

    override fun initListener() {

        // 0: connecting, 1: updating, anything else: idle title
        ConnectStatus.observe(this) {
            when (it) {
                0 -> {
                    binding.tvTitle.text = "连接中..."
                    binding.connectStatus.visibility = View.VISIBLE
                }

                1 -> {
                    binding.tvTitle.text = "更新中..."
                    binding.connectStatus.visibility = View.VISIBLE
                }

                else -> {
                    binding.tvTitle.text = "咨询"
                    binding.connectStatus.visibility = View.GONE
                }
            }
        }

        // The clicked item's convId both opens its chat room and is passed as a string to the
        // click trace.
        adapter.onItemClicked = {
            startActivity(ChatRoomActivity.newIntent(requireContext(), it.convId))
            TraceHelper.itemClickTrace(this, "54", it.convId.toString())
        }


        binding.refreshLayout.setOnRefreshListener {
            // The spinner closes after 500 ms whether or not the reset connection succeeds.
            binding.refreshLayout.finishRefresh(500)
            NettyClient.resetConnect()
        }

        viewModel.convList.observe(this) {
            // Each emitted list replaces the adapter contents.
            adapter.submitList(it)
        }
    }

    @Subscribe
    fun onMessageEvent(event: RefreshChatFragment) {
    }

}
