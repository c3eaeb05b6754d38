/*
 * Renders a paged chat message list in a RecyclerView, with one of fourteen row layouts per
 * message. getItemViewType sorts each message by msgType. For text, voice, image and video it also
 * checks whether senderId equals the current user's imUserId. onCreateViewHolder inflates the
 * matching view binding, and onBindViewHolder passes the message to ConversionViewHolder.bindView,
 * which picks a bind method by the binding's class. Each bind method fills the row's views and
 * sends taps to the one onItemClick callback, passing the tapped view and the message. Time labels
 * are shown or hidden by comparing a message's sendTime with that of the message at the next
 * position.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.ItemChatReceiveHtmlBinding
import com.quamelin.cdm.databinding.ItemChatReceiveOrderBinding
import com.quamelin.cdm.databinding.ItemChatReceivePicBinding
import com.quamelin.cdm.databinding.ItemChatReceivePointsBinding
import com.quamelin.cdm.databinding.ItemChatReceiveSubscribeBinding
import com.quamelin.cdm.databinding.ItemChatReceiveTextBinding
import com.quamelin.cdm.databinding.ItemChatReceiveUnknowBinding
import com.quamelin.cdm.databinding.ItemChatReceiveVideoBinding
import com.quamelin.cdm.databinding.ItemChatReceiveVoiceBinding
import com.quamelin.cdm.databinding.ItemChatSendPicBinding
import com.quamelin.cdm.databinding.ItemChatSendTextBinding
import com.quamelin.cdm.databinding.ItemChatSendVideoBinding
import com.quamelin.cdm.databinding.ItemChatSendVoiceBinding
import com.quamelin.cdm.databinding.ItemChatSystemTextBinding
import com.quamelin.cdm.helper.DateTimeFormat
import com.quamelin.cdm.helper.RatioLimitedTarget
import com.quamelin.cdm.helper.decodeSpanStr
import com.quamelin.cdm.helper.getUserInfo
import com.quamelin.cdm.helper.goneOrVisible
import com.quamelin.cdm.helper.loadImageCircle
import com.quamelin.cdm.helper.loadImageResize
import com.quamelin.cdm.helper.loadImageRound
import com.quamelin.cdm.im.database.Message
import com.quamelin.cdm.im.message.MsgType

/**
 * onItemClick is a var and every click lambda reads it at click time, so assigning it after rows
 * are bound still takes effect. The callback gets the tapped view, so one handler can tell avatar,
 * warning, media and card taps apart.
 */
class MessageAdapter(var onItemClick: ((View, Message) -> Unit)? = null) :
    PagingDataAdapter<Message, MessageAdapter.ConversionViewHolder>(DiffCallback) {

    /**
     * View type ids. getItemViewType, onCreateViewHolder and the binding-class dispatch in
     * bindView must stay in step: a new type needs an id here, a branch in both whens and a
     * matching bind method.
     */
    companion object {
        private const val TEXT_SEND = 0
        private const val TEXT_RECEIVE = 1
        private const val VOICE_SEND = 2
        private const val VOICE_RECEIVE = 3
        private const val VIDEO_SEND = 4
        private const val VIDEO_RECEIVE = 5
        private const val IMAGE_SEND = 6
        private const val IMAGE_RECEIVE = 7
        private const val HTML_MESSAGE = 8
        private const val SYSTEM_MESSAGE = 9
        private const val ORDER_NOTICE = 10
        private const val POINTS_NOTICE = 11
        private const val SUBSCRIBE_NOTICE = 12
        private const val UNKNOWN_MESSAGE = 13

        /**
         * Both checks use equals. Any two unequal messages are therefore reported as different
         * items, never as one item with changed contents.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<Message>() {
            override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Read once on first access and kept for the adapter's lifetime. A later change to the stored
     * user info is not seen by an adapter that already read it. The value is null when getUserInfo
     * returns null.
     */
    private val userAvatar by lazy {
        getUserInfo()?.avatarUrl
    }

    /**
     * Used to decide whether a message was sent by the current user. Like userAvatar, it is fixed
     * after its first read.
     */
    private val imUserId by lazy {
        getUserInfo()?.imUserId
    }

    /**
     * A null item, such as a paging placeholder, has a null msgType and falls to UNKNOWN_MESSAGE.
     * HTML, system and notice types have no sent form and always get their single layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item?.msgType) {
            MsgType.TEXT -> {
                // Kotlin == on possibly null values: if imUserId is null, only a message whose
                // senderId is also null counts as sent. Everything else gets the receive layout.
                if (item?.senderId == imUserId) TEXT_SEND else TEXT_RECEIVE
            }
            MsgType.VOICE -> {
                if (item?.senderId == imUserId) VOICE_SEND else VOICE_RECEIVE
            }
            MsgType.IMAGE -> {
                if (item?.senderId == imUserId) IMAGE_SEND else IMAGE_RECEIVE
            }
            MsgType.VIDEO -> {
                if (item?.senderId == imUserId) VIDEO_SEND else VIDEO_RECEIVE
            }
            MsgType.SYSTEM -> {
                SYSTEM_MESSAGE
            }
            MsgType.HTML -> {
                HTML_MESSAGE
            }
            MsgType.ORDER -> {
                ORDER_NOTICE
            }
            MsgType.POINTS -> {
                POINTS_NOTICE
            }
            MsgType.SUBSCRIBE -> {
                SUBSCRIBE_NOTICE
            }
            else -> {
                // Covers null items and any msgType not listed above. onCreateViewHolder maps this
                // id, through its else branch, to the unknown-message layout.
                UNKNOWN_MESSAGE
            }
        }
    }

    /**
     * Stores the binding as the general ViewBinding type. bindView narrows it with smart casts, so
     * one holder class serves all fourteen layouts.
     */
    inner class ConversionViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * System rows have no avatar, name or click listener, only the text content and a time
         * label.
         */
        private fun bindReceiveSystem(item: Message, binding: ItemChatSystemTextBinding) {
            binding.tvContent.text = item.textContent
            binding.tvTime.text = DateTimeFormat.timeStamp2mixture(item.sendTime)
            binding.tvTime.visibility = timeVisibility(position)
        }

        /**
         * Fallback row: shows sender details and the raw textContent, whatever the message's real
         * type is.
         */
        private fun bindReceiveUnknown(item: Message, binding: ItemChatReceiveUnknowBinding) {
            binding.ivAvatar.loadImageCircle(item.senderAvatar, R.drawable.default_doctor)
            binding.tvName.text = item.senderName
            binding.tvContent.text = item.textContent
            binding.tvTime.text = DateTimeFormat.timeStamp2mixture(item.sendTime)
            binding.tvTime.visibility = timeVisibility(layoutPosition)
            binding.ivAvatar.setOnClickListener {
                onItemClick?.invoke(binding.ivAvatar, item)
            }
        }

        /**
         * Sent rows load the avatar from the current user's userAvatar, not from
         * item.senderAvatar, with default_avatar as the fallback. The sending indicator and
         * warning icon visibilities come from the message's own state methods.
         */
        private fun bindSendText(item: Message, binding: ItemChatSendTextBinding) {
            binding.ivAvatar.loadImageCircle(userAvatar, R.drawable.default_avatar)
            binding.tvName.text = item.senderName
            binding.tvContent.text = item.textContent
            binding.tvTime.text = DateTimeFormat.timeStamp2mixture(item.sendTime)
            binding.tvTime.visibility = timeVisibility(layoutPosition)
            binding.sendState.visibility = item.sendingVisibility()
            binding.ivWarning.visibility = item.warningVisibility()
            // Listeners are set again on every bind. A recycled holder's lambdas then capture the
            // message now shown, not the one it displayed before.
            binding.ivWarning.setOnClickListener {
                onItemClick?.invoke(binding.ivWarning, item)
            }
        }

        private fun bindReceiveText(item: Message, binding: ItemChatReceiveTextBinding) {
            binding.ivAvatar.loadImageCircle(item.senderAvatar, R.drawable.default_doctor)
            binding.tvName.text = item.senderName
            binding.tvContent.text = item.textContent
            binding.tvTime.text = DateTimeFormat.timeStamp2mixture(item.sendTime)
            binding.tvTime.visibility = timeVisibility(layoutPosition)
            binding.ivAvatar.setOnClickListener {
                onItemClick?.invoke(binding.ivAvatar, item)
            }
        }

        private fun bindSendImage(item: Message, binding: ItemChatSendPicBinding) {
            // The picture from mediaUri is loaded through a RatioLimitedTarget wrapping
            // ivPicContent, with load_image shown until it arrives. Tapping the picture and
            // tapping the warning both go to onItemClick and are told apart by the view passed.
            RatioLimitedTarget(binding.ivPicContent).loadImageResize(item.mediaUri, R.drawable.load_image)
            binding.ivAvatar.loadImageCircle(userAvatar, R.drawable.default_avatar)
            binding.tvName.text = item.senderName
            binding.tvTime.text = DateTimeFormat.timeStamp2mixture(item.sendTime)
            binding.tvTime.visibility = timeVisibility(layoutPosition)
            binding.sendState.visibility = item.sendingVisibility()
            binding.ivWarning.visibility = item.warningVisibility()
            binding.ivWarning.setOnClickListener {
                onItemClick?.invoke(binding.ivWarning, item)
            }
            binding.ivPicContent.setOnClickListener {
                onItemClick?.invoke(binding.ivPicContent, item)
            }
        }

        /**
         * Receive version of the image row: avatar from item.senderAvatar with default_doctor as
         * fallback, no send state or warning, plus an avatar tap.
         */
        private fun bindReceiveImage(item: Message, binding: ItemChatReceivePicBinding) {
            RatioLimitedTarget(binding.ivPicContent).loadImageResize(item.mediaUri, R.drawable.load_image)
            binding.ivAvatar.loadImageCircle(item.senderAvatar, R.drawable.default_doctor)
            binding.tvTime.text = DateTimeFormat.timeStamp2mixture(item.sendTime)
            binding.tvName.text = item.senderName
            binding.tvTime.visibility = timeVisibility(layoutPosition)
            binding.ivPicContent.setOnClickListener {
                onItemClick?.invoke(binding.ivPicContent, item)
            }
            binding.ivAvatar.setOnClickListener {
                onItemClick?.invoke(binding.ivAvatar, item)
            }
        }

        private fun bindSendVoice(item: Message, binding: ItemChatSendVoiceBinding) {
            binding.ivAvatar.loadImageCircle(userAvatar, R.drawable.default_avatar)
            binding.tvName.text = item.senderName
            binding.tvTime.text = DateTimeFormat.timeStamp2mixture(item.sendTime)
            // The argument to getShowVoiceText is true here and false in bindReceiveVoice, so the
            // message builds its label differently for sent and received voice rows.
            binding.tvSendVoice.text = item.getShowVoiceText(true)
            binding.tvTime.visibility = timeVisibility(layoutPosition)
            binding.sendState.visibility = item.sendingVisibility()
            binding.ivWarning.visibility = item.warningVisibility()
            binding.ivWarning.setOnClickListener {
                onItemClick?.invoke(binding.ivWarning, item)
            }
            binding.tvSendVoice.setOnClickListener {
                onItemClick?.invoke(binding.tvSendVoice, item)
            }
        }

        private fun bindReceiveVoice(item: Message, binding: ItemChatReceiveVoiceBinding) {
            binding.ivAvatar.loadImageCircle(item.senderAvatar, R.drawable.default_doctor)
            binding.tvName.text = item.senderName
            binding.tvTime.text = DateTimeFormat.timeStamp2mixture(item.sendTime)
            binding.tvReceiveVoice.text = item.getShowVoiceText(false)
            binding.tvTime.visibility = timeVisibility(layoutPosition)
            // The label's visibility comes from the message each time the row is bound, so hiding
            // it on tap below lasts only until the next bind.
            binding.ivLabel.visibility = item.voiceVisibility()
            binding.tvReceiveVoice.setOnClickListener {
                // INVISIBLE, unlike GONE, keeps the label's space, so the row's layout does not
                // shift when it is hidden. This runs before the callback, so the label is hidden
                // even when onItemClick is null.
                binding.ivLabel.visibility = View.INVISIBLE
                onItemClick?.invoke(binding.tvReceiveVoice, item)
            }
            binding.ivAvatar.setOnClickListener {
                onItemClick?.invoke(binding.ivAvatar, item)
            }
        }

        private fun bindSendVideo(item: Message, binding: ItemChatSendVideoBinding) {
            // Video rows show mediaThumbnail rather than mediaUri, with load_video as the
            // placeholder. The tap target is the thumbnail view.
            RatioLimitedTarget(binding.ivVideoContent).loadImageResize(item.mediaThumbnail, R.drawable.load_video)
            binding.ivAvatar.loadImageCircle(userAvatar, R.drawable.default_avatar)
            binding.tvName.text = item.senderName
            binding.tvTime.text = DateTimeFormat.timeStamp2mixture(item.sendTime)
            binding.tvTime.visibility = timeVisibility(layoutPosition)
            binding.sendState.visibility = item.sendingVisibility()
            binding.ivWarning.visibility = item.warningVisibility()
            binding.ivWarning.setOnClickListener {
                onItemClick?.invoke(binding.ivWarning, item)
            }
            binding.ivVideoContent.setOnClickListener {
                onItemClick?.invoke(binding.ivVideoContent, item)
            }
        }

        private fun bindReceiveVideo(item: Message, binding: ItemChatReceiveVideoBinding) {
            RatioLimitedTarget(binding.ivVideoContent).loadImageResize(item.mediaThumbnail, R.drawable.load_video)
            binding.ivAvatar.loadImageCircle(item.senderAvatar, R.drawable.default_doctor)
            binding.tvName.text = item.senderName
            binding.tvTime.text = DateTimeFormat.timeStamp2mixture(item.sendTime)
            binding.tvTime.visibility = timeVisibility(layoutPosition)
            binding.ivVideoContent.setOnClickListener {
                onItemClick?.invoke(binding.ivVideoContent, item)
            }
            binding.ivAvatar.setOnClickListener {
                onItemClick?.invoke(binding.ivAvatar, item)
            }
        }

        /**
         * Card row for HTML messages: logo, main title and subtitle come from the html fields.
         * Taps on the card container and on the avatar are reported separately.
         */
        private fun bindReceiveHtml(item: Message, binding: ItemChatReceiveHtmlBinding) {
            binding.ivAvatar.loadImageCircle(item.senderAvatar, R.drawable.default_doctor)
            binding.ivHtmlLogo.loadImageRound(item.htmlLogoUrl, 3)
            binding.tvName.text = item.senderName
            binding.tvSubTitle.text = item.htmlSubTitle
            binding.tvMainTitle.text = item.htmlMainTitle
            binding.tvTime.text = DateTimeFormat.timeStamp2mixture(item.sendTime)
            binding.tvTime.visibility = timeVisibility(layoutPosition)
            binding.clHtmlContent.setOnClickListener {
                onItemClick?.invoke(binding.clHtmlContent, item)
            }
            binding.ivAvatar.setOnClickListener {
                onItemClick?.invoke(binding.ivAvatar, item)
            }
        }

        /**
         * Order notice card. The left, right and button texts pass through decodeSpanStr before
         * display, while the title is shown as is. The whole card container is a single tap
         * target.
         */
        private fun bindReceiveOrder(item: Message, binding: ItemChatReceiveOrderBinding) {
            binding.ivAvatar.loadImageCircle(item.senderAvatar, R.drawable.default_doctor)
            binding.ivContentLogo.loadImageRound(item.noticeIconURL, 3)
            binding.tvName.text = item.senderName
            binding.tvMainTitle.text = item.noticeTitle
            binding.tvContentLeft.text = item.noticeLeft.decodeSpanStr()
            binding.tvContentRight.text = item.noticeRight.decodeSpanStr()
            binding.tvBottomButton.text = item.noticeButton.decodeSpanStr()
            binding.tvTime.text = DateTimeFormat.timeStamp2mixture(item.sendTime)
            binding.tvTime.visibility = timeVisibility(layoutPosition)
            binding.clOrderContent.setOnClickListener {
                onItemClick?.invoke(binding.clOrderContent, item)
            }
            binding.ivAvatar.setOnClickListener {
                onItemClick?.invoke(binding.ivAvatar, item)
            }
        }

        private fun bindReceivePoints(item: Message, binding: ItemChatReceivePointsBinding) {
            binding.ivAvatar.loadImageCircle(item.senderAvatar, R.drawable.default_doctor)
            binding.ivContentLogo.loadImageRound(item.noticeIconURL, 3)
            binding.tvName.text = item.senderName
            binding.tvMainTitle.text = item.noticeTitle
            binding.tvSubTitle.text = item.noticeName
            binding.tvContentLeft.text = item.noticeLeft.decodeSpanStr()
            binding.tvContentRight.text = item.noticeRight.decodeSpanStr()
            binding.tvBottomButton.text = item.noticeButton.decodeSpanStr()
            binding.tvTime.text = DateTimeFormat.timeStamp2mixture(item.sendTime)
            binding.tvTime.visibility = timeVisibility(layoutPosition)
            // The divider line and the bottom button share one visibility, derived from
            // noticeButton, so both appear or vanish together.
            binding.idViewLine.visibility = item.noticeButton.goneOrVisible()
            binding.tvBottomButton.visibility = item.noticeButton.goneOrVisible()
            binding.clPointsContent.setOnClickListener {
                onItemClick?.invoke(binding.clPointsContent, item)
            }
            binding.ivAvatar.setOnClickListener {
                onItemClick?.invoke(binding.ivAvatar, item)
            }
        }

        /**
         * Same fields as the order card, but the divider and button visibilities are not changed
         * here, so they keep whatever the layout gives them.
         */
        private fun bindReceiveSubscribe(item: Message, binding: ItemChatReceiveSubscribeBinding) {
            binding.ivAvatar.loadImageCircle(item.senderAvatar, R.drawable.default_doctor)
            binding.ivContentLogo.loadImageRound(item.noticeIconURL, 3)
            binding.tvName.text = item.senderName
            binding.tvMainTitle.text = item.noticeTitle
            binding.tvContentLeft.text = item.noticeLeft.decodeSpanStr()
            binding.tvContentRight.text = item.noticeRight.decodeSpanStr()
            binding.tvBottomButton.text = item.noticeButton.decodeSpanStr()
            binding.tvTime.text = DateTimeFormat.timeStamp2mixture(item.sendTime)
            binding.tvTime.visibility = timeVisibility(layoutPosition)
            binding.clSubscribeContent.setOnClickListener {
                onItemClick?.invoke(binding.clSubscribeContent, item)
            }
            binding.ivAvatar.setOnClickListener {
                onItemClick?.invoke(binding.ivAvatar, item)
            }
        }


        /**
         * The when has no else branch. A binding class not listed here gets a holder whose views
         * are never filled. Each binding onCreateViewHolder can create has a branch.
         */
        fun bindView(item: Message) {
            when (binding) {
                is ItemChatSystemTextBinding -> bindReceiveSystem(item, binding)
                is ItemChatReceiveUnknowBinding -> bindReceiveUnknown(item, binding)
                is ItemChatSendTextBinding -> bindSendText(item, binding)
                is ItemChatReceiveTextBinding -> bindReceiveText(item, binding)
                is ItemChatSendPicBinding -> bindSendImage(item, binding)
                is ItemChatReceivePicBinding -> bindReceiveImage(item, binding)
                is ItemChatSendVoiceBinding -> bindSendVoice(item, binding)
                is ItemChatReceiveVoiceBinding -> bindReceiveVoice(item, binding)
                is ItemChatSendVideoBinding -> bindSendVideo(item, binding)
                is ItemChatReceiveVideoBinding -> bindReceiveVideo(item, binding)
                is ItemChatReceiveHtmlBinding -> bindReceiveHtml(item, binding)
                is ItemChatReceiveOrderBinding -> bindReceiveOrder(item, binding)
                is ItemChatReceivePointsBinding -> bindReceivePoints(item, binding)
                is ItemChatReceiveSubscribeBinding -> bindReceiveSubscribe(item, binding)
            }
        }
    }

    /**
     * attachToParent is false because RecyclerView attaches item views itself. The parent is still
     * passed so the layout params are resolved against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = when (viewType) {
            TEXT_SEND -> {
                ItemChatSendTextBinding.inflate(inflater, parent, false)
            }
            TEXT_RECEIVE -> {
                ItemChatReceiveTextBinding.inflate(inflater, parent, false)
            }
            VOICE_SEND -> {
                ItemChatSendVoiceBinding.inflate(inflater, parent, false)
            }
            VOICE_RECEIVE -> {
                ItemChatReceiveVoiceBinding.inflate(inflater, parent, false)
            }
            VIDEO_SEND -> {
                ItemChatSendVideoBinding.inflate(inflater, parent, false)
            }
            VIDEO_RECEIVE -> {
                ItemChatReceiveVideoBinding.inflate(inflater, parent, false)
            }
            IMAGE_SEND -> {
                ItemChatSendPicBinding.inflate(inflater, parent, false)
            }
            IMAGE_RECEIVE -> {
                ItemChatReceivePicBinding.inflate(inflater, parent, false)
            }
            HTML_MESSAGE -> {
                ItemChatReceiveHtmlBinding.inflate(inflater, parent, false)
            }
            SYSTEM_MESSAGE -> {
                ItemChatSystemTextBinding.inflate(inflater, parent, false)
            }
            ORDER_NOTICE -> {
                ItemChatReceiveOrderBinding.inflate(inflater, parent, false)
            }
            POINTS_NOTICE -> {
                ItemChatReceivePointsBinding.inflate(inflater, parent, false)
            }
            SUBSCRIBE_NOTICE -> {
                ItemChatReceiveSubscribeBinding.inflate(inflater, parent, false)
            }
            else -> {
                // Reached for UNKNOWN_MESSAGE and any id with no branch above.
                ItemChatReceiveUnknowBinding.inflate(inflater, parent, false)
            }
        }
        return ConversionViewHolder(binding)
    }

    /**
     * Null items, placeholders not yet loaded, are skipped. Their holder is left as it was and is
     * not bound.
     */
    override fun onBindViewHolder(holder: ConversionViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bindView(it)
        }
    }

    /**
     * 判断当前时间是否显示
     */
    private fun timeVisibility(position: Int): Int {
        // The result depends on the neighbour at position + 1, so a row's time label is decided by
        // comparing it with the next item in adapter order.
        val lastIndex = itemCount - 1
        // The last item has no next neighbour. It shows its time unless sendTime is exactly 0.
        val result = if (position == lastIndex) {
            getItem(position)?.sendTime != 0L
        } else {
            // A missing next item counts as time 0, so the difference equals the current sendTime
            // and the label is shown for any positive time.
            val nextTime = getItem(position + 1)?.sendTime ?: 0L
            val currentTime = getItem(position)?.sendTime ?: 0L
            // The gap must exceed 2 minutes, 120000 ms. For example, 1_000_150_000 minus
            // 1_000_000_000 gives 150000, so the label is visible; a gap of exactly 120000 hides
            // it.
            currentTime - nextTime > 2 * 60 * 1000L
        }
        // GONE removes the label's space entirely, so rows without a time take no room for it.
        return if (result) View.VISIBLE else View.GONE
    }
}
