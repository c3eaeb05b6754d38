/*
 * Fills a package-title block from a list of strings. The first entry is shown as the rights text
 * unchanged, and entries 1 to 3 each fill one package row with name, price and time. Rows are
 * hidden at the start of every bind and shown only when their entry exists, so a list of two
 * entries shows one package row.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.databinding.ItemBgPkgTitleBinding

class BgPkgTitleAdapter : FunRecyclerViewAdapter<List<String>>() {

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        val binding = ItemBgPkgTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding
    }

    override fun bindViewHolder(viewBinding: ViewBinding, entity: List<String>, position: Int) {
        if (viewBinding is ItemBgPkgTitleBinding) {
            viewBinding.clPkgName1.visibility = View.GONE
            viewBinding.clPkgName2.visibility = View.GONE
            viewBinding.clPkgName3.visibility = View.GONE
            entity.forEachIndexed { index, s ->
                when (index) {
                    0 -> {
                        viewBinding.tvPkgRights.text = s
                    }

                    1 -> {
                        // Each package entry must split into at least three newline-separated
                        // parts, read in order as name, price and time. With fewer parts, infos[1]
                        // or infos[2] throws, and nothing here catches it. Parts past the third
                        // are ignored, as are entries past index 3.
                        val infos = s.split("\n")
                        viewBinding.run {
                            tvPkgName1.text = infos[0]
                            tvPkgPrice1.text = infos[1]
                            tvPkgTime1.text = infos[2]
                            // Package rows are hidden before the loop and made visible here once filled.
                            clPkgName1.visibility = View.VISIBLE
                        }
                    }

                    2 -> {
                        val infos = s.split("\n")
                        viewBinding.run {
                            tvPkgName2.text = infos[0]
                            tvPkgPrice2.text = infos[1]
                            tvPkgTime2.text = infos[2]
                            clPkgName2.visibility = View.VISIBLE
                        }
                    }

                    3 -> {
                        val infos = s.split("\n")
                        viewBinding.run {
                            tvPkgName3.text = infos[0]
                            tvPkgPrice3.text = infos[1]
                            tvPkgTime3.text = infos[2]
                            clPkgName3.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}
