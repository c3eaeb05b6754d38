/*
 * Shows a fixed list of expression strings and passes the tapped one to onItemClicked. It extends
 * RecyclerView.Adapter directly: the list given to the constructor sets both the row count and
 * each row's text, and this adapter never replaces it.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quamelin.cdm.databinding.ItemExpressionBinding

class EmoticonAdapter(
    private val dataList: List<String>,
    var onItemClicked: ((String) -> Unit)? = null
) :
    RecyclerView.Adapter<EmoticonAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            ItemExpressionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        with(dataList[position]) {
            holder.bindView(this)
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Typed to ItemExpressionBinding, so unlike the FunRecyclerViewAdapter subclasses no binding
     * type check is needed; the listener is set on every bind, so recycled rows report their
     * current string.
     */
    inner class ItemViewHolder(val binding: ItemExpressionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(item: String) {
            with(binding) {
                tvExpression.text = item
                root.setOnClickListener {
                    onItemClicked?.invoke(item)
                }
            }

        }
    }
}
