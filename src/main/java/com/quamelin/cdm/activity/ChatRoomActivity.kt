/*
 * Shows one chat conversation as a reversed, paged message list, with a text field and swappable
 * input panels below it. The conversation id is parsed once from a JSON route string into
 * RouteParams18. That id keys both the MsgViewModel, whose paging stream feeds MessageAdapter, and
 * the shared MsgSender.convId that sends use. Load-state and scroll callbacks share canScrollEnd,
 * unreadNum and lastMessage to choose between auto-scrolling to the newest message and showing an
 * unread counter. EventBus registration and the server connection follow onResume and onPause.
 */
package com.quamelin.cdm.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.quamelin.cdm.R
import com.quamelin.cdm.adapter.MessageAdapter
import com.quamelin.cdm.databinding.ActivityChatRoomBinding
import com.quamelin.cdm.fragment.AudioFragment
import com.quamelin.cdm.fragment.FaceFragment
import com.quamelin.cdm.fragment.InputFragment
import com.quamelin.cdm.fragment.MediaFragment
import com.quamelin.cdm.helper.AudioPlayer
import com.quamelin.cdm.helper.convDao
import com.quamelin.cdm.helper.msgDao
import com.quamelin.cdm.helper.rangeDao
import com.quamelin.cdm.helper.userInfo
import com.quamelin.cdm.helper.RouteHelper
import com.quamelin.cdm.im.core.NettyClient
import com.quamelin.cdm.im.database.Conversation
import com.quamelin.cdm.im.database.Message
import com.quamelin.cdm.im.database.MsgViewModel
import com.quamelin.cdm.im.database.MsgViewModelFactory
import com.quamelin.cdm.im.handler.ConnectStatus
import com.quamelin.cdm.im.handler.MsgSender
import com.quamelin.cdm.im.message.MsgType
import com.quamelin.cdm.im.message.SendState
import com.quamelin.cdm.network.ErrorMessage
import com.quamelin.cdm.trace.TraceHelper
import com.quamelin.cdm.utils.common.AnimatorUtil
import com.quamelin.cdm.utils.common.FastClickFilter
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.alert

class ChatRoomActivity : BaseActivity() {

    /**
     * Gson target for the route JSON. Because every field has a default, keys absent from the
     * string keep their defaults, so a string without conversation_id gives convId 0.
     */
    data class RouteParams18(
        @SerializedName("conversation_id")
        val convId: Int = 0,
        @SerializedName("navigationbar_title")
        val title: String = ""
    )

    companion object {

        private const val ARG_MESSAGE = "message"
        private const val ARG_PARAMS = "params18"

        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, convID: Int?, message: Message? = null): Intent {
            return Intent(context, ChatRoomActivity::class.java).apply {
                putExtra(ARG_MESSAGE, message)
                putExtra(
                    ARG_PARAMS,
                    JsonObject().apply {
                        addProperty("conversation_id", convID)
                    }.toString()
                )
            }
        }

        /**
         * Takes an already built route JSON, such as an object with conversation_id 12, and passes
         * it through unchanged.
         */
        fun newIntent(context: Context, params: String): Intent {
            return Intent(context, ChatRoomActivity::class.java).apply {
                putExtra(ARG_PARAMS, params)
            }
        }
    }

    private lateinit var binding: ActivityChatRoomBinding

    private val msgAdapter = MessageAdapter()

    /**
     * Latest row seen by LoadStateListener. A load counts as a new arrival only when the
     * conversation's last message differs from this.
     */
    private var lastMessage: Message? = null

    /**
     * True while the list can still scroll toward position 0, meaning the newest message is off
     * screen.
     */
    private var canScrollEnd = false

    /**
     * Set during a user drag and kept through the fling that follows it, then cleared once
     * scrolling is idle. It gates the scroll-end button.
     */
    private var scrollFlag = false

    /**
     * Number shown in the unread tip. It returns to 0 when the list settles at the newest item.
     */
    private var unreadNum = 0

    private var conversation: Conversation? = null

    /**
     * Created on first access in onCreate, after super.onCreate, so routeParams can already read
     * the intent.
     */
    private val viewModel: MsgViewModel by viewModels {
        MsgViewModelFactory(routeParams.convId)
    }

    private val routeParams by lazy {
        RouteParams18::class.java.run {
            GsonUtils.fromJson(getRouteParams(ARG_PARAMS), this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // MsgSender keeps one shared conversation id, so it is set before anything here sends or
        // requests messages.
        MsgSender.convId = viewModel.convId

        binding = ActivityChatRoomBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        // Listeners come last because they read the bound views and the conversation cached by
        // initConv.
        initView()
        initConv()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Set again here because any other screen that writes this shared field while this one is
        // paused would otherwise redirect sends.
        MsgSender.convId = viewModel.convId
        // Paired with unregister in onPause, so ErrorMessage events reach this screen only while
        // it is in the foreground.
        EventBus.getDefault().register(this)
        NettyClient.connectServer()
    }

    override fun onPause() {
        super.onPause()
        AudioPlayer.stopPlay()
        EventBus.getDefault().unregister(this)
    }

    private fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .keyboardEnable(true)
            .statusBarDarkFont(true)
            .init()
        binding.recyclerView.apply {
            // Reverse layout: the newest message sits at position 0
            layoutManager = LinearLayoutManager(
                this@ChatRoomActivity,
                RecyclerView.VERTICAL,
                true
            )
            itemAnimator = null
            adapter = msgAdapter
            addOnScrollListener(MyScrollListener())
        }
        msgAdapter.run {
            onItemClick = MyClickListener(this@ChatRoomActivity)::onItemClick
            addLoadStateListener(LoadStateListener()::onLoadStateChanged)
        }
        // Each emitted PagingData replaces the list and also ends any pull-to-refresh spinner.
        // This is how a refresh that called getMoreMessage finishes.
        viewModel.queryMsgList().observe(this) {
            updateView(it)
        }
    }

    private fun initConv() {
        intent.getParcelableExtra<Message>(ARG_MESSAGE)?.run {
            MsgSender.preSendMedia(this)
        }
        // Synchronous local lookup. The conversation info is requested from the server only when
        // no row exists yet.
        if (convDao.queryConvSync(viewModel.convId) == null) {
            MsgSender.getConvInfo(viewModel.convId)
        }
        convDao.queryConvAsync(viewModel.convId).observe(this) {
            binding.toolbar.setToolbarTitle(it?.convName)
            conversation = it
        }
    }

    private fun initListener() {
        // Status 0 and 1 show fixed titles. Any other value restores the cached conversation name,
        // or a null title if none is loaded yet.
        ConnectStatus.observe(this) {
            when (it) {
                0 -> {
                    binding.toolbar.setToolbarTitle("连接中...")
                }
                1 -> {
                    binding.toolbar.setToolbarTitle("更新中...")
                }
                else -> {
                    binding.toolbar.setToolbarTitle(conversation?.convName)
                }
            }
        }
        binding.etTextInput.addTextChangedListener(object : TextWatcher {

            // Blank input, including spaces only, shows the record button. Any visible character
            // swaps in the send button.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    binding.ivSendMsg.visibility = View.INVISIBLE
                    AnimatorUtil.setViewScaleIn(binding.ivRecordAudio)
                } else {
                    binding.ivRecordAudio.visibility = View.INVISIBLE
                    AnimatorUtil.setViewScaleIn(binding.ivSendMsg)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.tvUnreadTip.setOnClickListener {
            if (FastClickFilter.filter()) {
                binding.tvUnreadTip.visibility = View.INVISIBLE
                binding.ivScrollEnd.visibility = View.INVISIBLE
                binding.recyclerView.scrollToPosition(0)
            }
        }
        binding.ivScrollEnd.setOnClickListener {
            if (FastClickFilter.filter()) {
                binding.tvUnreadTip.visibility = View.INVISIBLE
                binding.ivScrollEnd.visibility = View.INVISIBLE
                binding.recyclerView.scrollToPosition(0)
            }
        }
        // With no missing ranges stored locally there is nothing to fetch, so the spinner stops at
        // once. Otherwise it stays until updateView receives data.
        binding.refreshLayout.setOnRefreshListener {
            val task = rangeDao.queryMissRange(viewModel.convId)
            if (task.isEmpty()) {
                binding.refreshLayout.finishRefresh()
            } else {
                MsgSender.getMoreMessage(viewModel.convId)
            }
        }
        // Returning false leaves the touch to the list, so scrolling still works after the
        // keyboard and panel close.
        binding.recyclerView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                KeyboardUtils.hideSoftInput(this)
                hiddenInputPanel()
            }
            false
        }
        binding.etTextInput.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                hiddenInputPanel()
            }
            false
        }
        binding.ivAddPic.setOnClickListener {
            if (FastClickFilter.filter()) {
                changeInputPanel(MediaFragment::class.java)
            }
        }
        binding.ivShowFace.setOnClickListener {
            if (FastClickFilter.filter()) {
                changeInputPanel(FaceFragment::class.java)
            }
        }
        binding.ivRecordAudio.setOnClickListener {
            if (FastClickFilter.filter()) {
                changeInputPanel(AudioFragment::class.java)
            }
        }
        binding.ivSendMsg.setOnClickListener {
            if (FastClickFilter.filter()) {
                onSendTextString()
            }
        }
        binding.toolbar.setOnBackListener {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ErrorMessage) {
        when (event.errorCode) {
            2002 -> {
                alert("当前会话不存在，是否删除当前会话？", "提示") {
                    negativeButton("取消") {}
                    positiveButton("确定") {
                        convDao.deleteItem(MsgSender.convId)
                        finish()
                    }
                }.show()
            }
        }
    }

    /**
     * Inserts text at the cursor and leaves the rest of the text in place.
     */
    fun onInsertTextChar(string: String) {
        binding.etTextInput.apply {
            editableText.insert(selectionStart, string)
        }
    }

    /**
     * Sends a DEL key down and up pair, so the field's own backspace handling removes the
     * character before the cursor or the selection.
     */
    fun onDeleteTextChar() {
        binding.etTextInput.onKeyDown(
            KeyEvent.KEYCODE_DEL,
            KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
        )
        binding.etTextInput.onKeyUp(
            KeyEvent.KEYCODE_DEL,
            KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
        )
    }

    fun onSendTextString() {
        val input = binding.etTextInput.text.toString()
        if (input.isEmpty()) {
            return
        }
        // Clearing the field also runs the TextWatcher, which brings the record button back.
        binding.etTextInput.setText("")
        val message = Message.create(userInfo)
        message.textContent = input
        message.msgType = MsgType.TEXT
        MsgSender.preSendMedia(message)
    }

    private fun updateView(pagingData: PagingData<Message>) {
        msgAdapter.submitData(lifecycle, pagingData)
        binding.refreshLayout.finishRefresh()
    }

    /**
     * A container height above 0 is taken as an open panel. A fragment that is not an
     * InputFragment is ignored.
     */
    private fun hiddenInputPanel() {
        if (binding.inputContainer.height > 0) {
            val fragment = supportFragmentManager.findFragmentById(R.id.input_container)
            (fragment as? InputFragment)?.hideInputPanel()
        }
    }

    private fun addFragmentWithAnim(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_vertical, R.anim.exit_vertical)
            .replace(R.id.input_container, fragment)
            .commit()
    }

    /**
     * Tapping the button of the panel already shown toggles that panel, while a different button
     * replaces it. Example: with media shown, tapping face adds a new FaceFragment, and tapping
     * face again calls hideOrShowPanel on it.
     */
    private fun changeInputPanel(fragmentClass: Class<out Fragment>) {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this)
        }
        val fragment = supportFragmentManager.findFragmentById(R.id.input_container)
        if (fragment == null || fragment.javaClass != fragmentClass) {
            // newInstance needs a public no-argument constructor on each panel class.
            addFragmentWithAnim(fragmentClass.newInstance())
        } else {
            (fragment as InputFragment).hideOrShowPanel()
        }
    }

    inner class LoadStateListener {
        /**
         * Runs only after a refresh has finished. Example: while scrolled up, two messages from
         * others arrive and the tip reads 1, then 2. A message the user sent, or any message while
         * at the bottom, scrolls smoothly to position 0 instead.
         */
        fun onLoadStateChanged(loadStates: CombinedLoadStates) {
            if (loadStates.refresh !is LoadState.NotLoading) return
            val message: Message? = msgDao.queryConvLastMsg(viewModel.convId)
            if (message != null && message != lastMessage) {
                canScrollEnd = binding.recyclerView.canScrollVertically(1)
                if (canScrollEnd && message.senderId != userInfo?.imUserId) {
                    binding.tvUnreadTip.visibility = View.VISIBLE
                    binding.tvUnreadTip.text = "${++unreadNum}条未读消息"
                } else {
                    binding.recyclerView.smoothScrollToPosition(0)
                }
                lastMessage = message
            }
        }
    }

    inner class MyClickListener(val activity: Activity) {

        /**
         * Dispatches on the id of the tapped child view. Unlisted ids do nothing.
         */
        fun onItemClick(view: View, message: Message) {
            when (view.id) {
                R.id.iv_avatar -> {
                    alert("是否举报该用户？", "举报") {
                        negativeButton("取消") {}
                        positiveButton("确定") {
                            startActivity(Intent(activity, FakeAccuseActivity::class.java))
                        }
                    }.show()
                }
                R.id.iv_warning -> {
                    alert("是否重新发送该信息？", "提示") {
                        negativeButton("取消") {}
                        positiveButton("确定") {
                            // The copy is resent in SENDING state. The tapped item itself is left
                            // unchanged.
                            val reMessage = message.copy()
                            reMessage.sendState = SendState.SENDING
                            MsgSender.preSendMedia(reMessage)
                        }
                    }.show()
                }
                R.id.iv_pic_content -> {
                    startActivity(ImageScanActivity.newIntent(activity, message))
                    TraceHelper.scanImageTrace(
                        activity,
                        message.msgId.toString(),
                        viewModel.convId
                    )
                }
                R.id.iv_video_content -> {
                    startActivity(VideoPlayerActivity.newIntent(activity, message.mediaUri))
                }
                // Sent voice bubbles animate compoundDrawables index 2, the right drawable.
                // Received ones use index 0, the left, following the left, top, right, bottom
                // order.
                R.id.tv_send_voice -> {
                    AudioPlayer.startPlay(
                        message,
                        (view as TextView).compoundDrawables[2]
                    )
                }
                R.id.tv_receive_voice -> {
                    AudioPlayer.startPlay(
                        message,
                        (view as TextView).compoundDrawables[0]
                    )
                    // Playing a received clip marks it read and stores that flag in the database.
                    msgDao.updateItem(
                        message.apply { voiceRead = true }
                    )
                }
                R.id.cl_order_content -> {
                    RouteHelper.route(activity, message.noticeOpenUrl)
                }
                R.id.cl_points_content -> {
                    RouteHelper.route(activity, message.noticeOpenUrl)
                }
                R.id.cl_html_content -> {
                    RouteHelper.route(activity, message.htmlOpenUrl)
                    TraceHelper.netMsgClickTrace(activity, message)
                }
                R.id.cl_subscribe_content -> {
                    RouteHelper.route(activity, message.noticeOpenUrl)
                }
            }
        }
    }

    private inner class MyScrollListener : RecyclerView.OnScrollListener() {

        /**
         * When idle at the bottom, the tip, the button and the count reset. When idle anywhere
         * else, missing messages are requested for this conversation.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            canScrollEnd = recyclerView.canScrollVertically(1)
            if (!canScrollEnd && newState == RecyclerView.SCROLL_STATE_IDLE) {
                binding.tvUnreadTip.visibility = View.INVISIBLE
                binding.ivScrollEnd.visibility = View.INVISIBLE
                unreadNum = 0
            }
            if (canScrollEnd && newState == RecyclerView.SCROLL_STATE_IDLE) {
                MsgSender.getMissMessage(viewModel.convId)
            }
        }

        /**
         * scrollFlag is left alone while settling, so a fling after a drag keeps updating the
         * button. A scroll reported while idle clears the flag and leaves the button as it is.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val canScroll = recyclerView.canScrollVertically(1)
            if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                scrollFlag = true
            } else if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                scrollFlag = false
            }
            if (scrollFlag && canScroll) {
                binding.ivScrollEnd.visibility = View.VISIBLE
            } else if (scrollFlag) {
                binding.ivScrollEnd.visibility = View.INVISIBLE
            }
        }
    }
}
