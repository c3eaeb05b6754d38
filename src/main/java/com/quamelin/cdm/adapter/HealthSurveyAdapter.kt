/*
 * Lists health surveys in three row layouts chosen by the progress field: null or blank progress
 * is a finished record, "0" is a survey not yet started, and any other value is one in progress.
 * getItemViewType picks the type, getViewBinding inflates the matching layout, and bindViewHolder
 * fills it after checking which binding class it received. Each tap passes the clicked view and
 * one of the entity's link strings to onItemClicked, so a single callback serves every row kind
 * and button.
 */
package com.quamelin.cdm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.ItemHealthSurveyHistoryBinding
import com.quamelin.cdm.databinding.ItemHealthSurveyUnfinishBinding
import com.quamelin.cdm.databinding.ItemHealthSurveyUntestBinding
import com.quamelin.cdm.helper.AsyncLoadImage
import com.quamelin.cdm.model.SurveyViewModel
import com.quamelin.cdm.utils.common.SpannableUtil

class HealthSurveyAdapter(var onItemClicked: ((View, String?) -> Unit)? = null) :
    FunRecyclerViewAdapter<SurveyViewModel.Survey>() {

    /**
     * These are the view-type ids handed from getItemViewType to getViewBinding, so they must stay
     * distinct.
     */
    private companion object {
        const val TYPE_HISTORY = 0
        const val TYPE_UNTEST = 1
        const val TYPE_UNFINISH = 2
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The blank check must come first, because a null or empty progress would otherwise
            // fall through to TYPE_UNFINISH.
            getItem(position)?.progress.isNullOrBlank() -> TYPE_HISTORY
            getItem(position)?.progress == "0" -> TYPE_UNTEST
            else -> TYPE_UNFINISH
        }
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            TYPE_HISTORY -> ItemHealthSurveyHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            TYPE_UNTEST -> ItemHealthSurveyUntestBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            else -> ItemHealthSurveyUnfinishBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
    }

    override fun bindViewHolder(
        viewBinding: ViewBinding,
        entity: SurveyViewModel.Survey,
        position: Int
    ) {
        // All three layouts pass this same placeholder resource and a corner value of 5.
        val defaultImage = R.drawable.default_learn
        // 历史记录
        if (viewBinding is ItemHealthSurveyHistoryBinding) {
            viewBinding.apply {
                AsyncLoadImage.loadImageRound(
                    ivSurvey,
                    entity.icon,
                    5,
                    defaultImage
                )
                tvTitle.text = entity.title
                tvDate.text = entity.last
                tvResult.text = SpannableUtil.decodeString(entity.result)
                root.setOnClickListener {
                    onItemClicked?.invoke(it, entity.link)
                }
            }
            // 进度为0的评测
        } else if (viewBinding is ItemHealthSurveyUntestBinding) {
            viewBinding.apply {
                AsyncLoadImage.loadImageRound(
                    ivSurvey,
                    entity.icon,
                    5,
                    defaultImage
                )
                tvTitle.text = entity.title
                root.setOnClickListener {
                    onItemClicked?.invoke(it, entity.new)
                }
            }
            // 未完成
        } else if (viewBinding is ItemHealthSurveyUnfinishBinding) {
            viewBinding.apply {
                AsyncLoadImage.loadImageRound(
                    ivSurvey,
                    entity.icon,
                    5,
                    defaultImage
                )
                // The seek bar is display-only, so dragging it cannot change the progress shown.
                sbStatus.isEnabled = false
                tvTitle.text = entity.title
                tvProgress.text = "${entity.progress}%"
                // Progress is a percentage string such as "40", shown as "40%" and set directly on
                // the seek bar.
                sbStatus.progress = entity.progress!!.toInt()
                // The restart button sends the new link, while the continue button and the row
                // send the continue link. The caller can tell these actions apart by the view it
                // receives.
                tvReSurvey.setOnClickListener {
                    onItemClicked?.invoke(it, entity.new)
                }
                tvGoonSurvey.setOnClickListener {
                    onItemClicked?.invoke(it, entity.`continue`)
                }
                root.setOnClickListener {
                    onItemClicked?.invoke(it, entity.`continue`)
                }

            }
        }
    }
}
