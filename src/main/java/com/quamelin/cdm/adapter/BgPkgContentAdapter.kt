/*
 * Fills a package-content row from a list of strings. The first entry holds the title and the
 * rights text, split at the first newline, and up to three more entries fill optional labels;
 * every entry passes through SpannableUtil.decodeString. A divider is drawn under every row except
 * the last. All binding runs inside one try block, so a malformed entry stops the bind and logs
 * the exception instead of crashing.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemBgPkgContentBinding
import com.quamelin.cdm.utils.common.SpannableUtil
import kotlin.text.Regex

class BgPkgContentAdapter : FunRecyclerViewAdapter<List<String>>() {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val binding = ItemBgPkgContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding
    }

    override fun bindViewHolder(viewBinding: ViewBinding, entity: List<String>, position: Int) {
        if (viewBinding is ItemBgPkgContentBinding) {
            try {
                viewBinding.tvPkgLabel1.visibility = View.GONE
                viewBinding.tvPkgLabel2.visibility = View.GONE
                viewBinding.tvPkgLabel3.visibility = View.GONE
                entity.forEachIndexed { index, s ->
                    when (index) {
                        0 -> {
                            // A limit of 2 splits only at the first newline, so "A\nB\nC" gives
                            // title A and rights "B\nC". With no newline, arr has one element, so
                            // arr[1] throws and the catch logs it, leaving the remaining labels
                            // and the divider unset.
                            val arr = s.split(Regex("\n"), 2)
                            viewBinding.tvPkgTitle.text = SpannableUtil.decodeString(arr[0])
                            viewBinding.tvPkgRights.text = SpannableUtil.decodeString(arr[1])
                        }

                        // Labels for indexes 1–3 are hidden before the loop and made visible here
                        // once filled. Entries past index 3 are ignored.
                        1 -> {
                            viewBinding.tvPkgLabel1.text = SpannableUtil.decodeString(s)
                            viewBinding.tvPkgLabel1.visibility = View.VISIBLE
                        }

                        2 -> {
                            viewBinding.tvPkgLabel2.text = SpannableUtil.decodeString(s)
                            viewBinding.tvPkgLabel2.visibility = View.VISIBLE
                        }

                        3 -> {
                            viewBinding.tvPkgLabel3.text = SpannableUtil.decodeString(s)
                            viewBinding.tvPkgLabel3.visibility = View.VISIBLE
                        }
                    }
                }

                // INVISIBLE keeps the divider's space in the layout; with 3 items, only position 2
                // hides it.
                if (position == itemCount - 1) {
                    viewBinding.viewLine.visibility = View.INVISIBLE
                } else {
                    viewBinding.viewLine.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
