/*
 * Lists chat conversations through a ListAdapter and shows a single placeholder row when the list
 * is empty. The item count, the view type and onCurrentListChanged all test whether the submitted
 * list is empty, so they stay in agreement: an empty list gives a count of one, view type
 * VIEW_TYPE_EMPTY and a holder that binds nothing. A non-empty list shows one row per
 * conversation, with the divider hidden on the last row.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.EmptyConsultListBinding
import com.quamelin.cdm.databinding.ItemConversionBinding
import com.quamelin.cdm.helper.AsyncLoadImage
import com.quamelin.cdm.helper.DateTimeFormat
import com.quamelin.cdm.im.database.Conversation

class ConversionAdapter(
    var onItemClicked: ((Conversation) -> Unit)? = null
) : ListAdapter<Conversation, ConversionAdapter.ConversionViewHolder>(DiffCallback) {

    companion object {
        private const val VIEW_TYPE_EMPTY = 1
        private const val VIEW_TYPE_ITEM = 0

        /**
         * Both checks compare with equals, so a conversation whose fields change counts as a
         * different item and is removed and inserted rather than updated in place.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<Conversation>() {
            override fun areItemsTheSame(
                oldItem: Conversation,
                newItem: Conversation
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: Conversation,
                newItem: Conversation
            ): Boolean = oldItem == newItem
        }
    }

    // An empty list still shows one row: the empty placeholder view.
    override fun getItemCount(): Int = if (super.getItemCount() == 0) 1 else super.getItemCount()

    /**
     * The diff reports inserts and removes against the list, but the placeholder row keeps the
     * count at one when the list turns empty or stops being empty, so the rows are redone then.
     */
    override fun onCurrentListChanged(previousList: List<Conversation>, currentList: List<Conversation>) {
        if (previousList.isEmpty() != currentList.isEmpty()) notifyDataSetChanged()
    }

    /**
     * The position is ignored: while the list is empty the only row is the placeholder, and
     * otherwise every row is a conversation.
     */
    override fun getItemViewType(position: Int): Int {
        return if (super.getItemCount() == 0) VIEW_TYPE_EMPTY else VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversionViewHolder {
        return if (viewType == VIEW_TYPE_EMPTY) {
            ConversionViewHolder(
                EmptyConsultListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ConversionViewHolder(
                ItemConversionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: ConversionViewHolder, position: Int) {
        // The placeholder holder is skipped, since getItem has no entry to return for an empty
        // list. For isLast, with three conversations, position 2 gives itemCount 3 == 2 + 1, so
        // only that row hides its divider.
        if (holder.binding is ItemConversionBinding)
            holder.bindView(getItem(position), itemCount == (position + 1))
    }

    /**
     * Inner so that bindView can read the adapter's onItemClicked; it holds either binding type,
     * so bindView checks the type again before touching views.
     */
    inner class ConversionViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(item: Conversation, isLast: Boolean) {
            if (binding is ItemConversionBinding) {
                with(binding) {
                    tvGroup.text = item.convName
                    tvMessage.text = item.newMsg
                    tvUnreadNum.text = item.getDisplayNum()
                    tvTime.text = DateTimeFormat.timeStamp2mixture(item.sendTime)
                    tvUnreadNum.visibility = item.getDisplayState()
                    viewLine.visibility = if (isLast) View.INVISIBLE else View.VISIBLE

                    // Set again on each bind so a recycled row reports the conversation it
                    // currently shows.
                    root.setOnClickListener { onItemClicked?.invoke(item) }

                    AsyncLoadImage.loadImageCircle(
                        ivHead, item.convAvatar, R.drawable.default_doctor
                    )
                }
            }
        }
    }

}
