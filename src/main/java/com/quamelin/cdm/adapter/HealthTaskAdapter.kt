/*
 * Maps a list of health-plan Task objects onto six row layouts for a RecyclerView, built on
 * FunRecyclerViewAdapter. getItemViewType turns each task's style into a view-type id, and for
 * style "2" it also checks the task's type. getViewBinding inflates the matching binding, and
 * bindViewHolder passes it to one bind method according to the binding's class. Every bind method
 * fills the row's text, loads the task icon into the title and forwards clicks to onItemClicked
 * with the clicked view and the task. Three lazily built drawables are shared by every row that
 * shows a service tip.
 */
package com.quamelin.cdm.adapter

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.quamelin.cdm.CQSSApplication
import com.quamelin.cdm.R
import com.quamelin.cdm.databinding.ItemDasEvaluateBinding
import com.quamelin.cdm.databinding.ItemHealthPlanBloodpChatBinding
import com.quamelin.cdm.databinding.ItemHealthPlanDasRecordBinding
import com.quamelin.cdm.databinding.ItemHealthPlanDateRecordBinding
import com.quamelin.cdm.databinding.ItemHealthPlanNoRecordBinding
import com.quamelin.cdm.databinding.ItemHealthPlanNormalChatBinding
import com.quamelin.cdm.databinding.ItemHealthPlanOneRecordBinding
import com.quamelin.cdm.helper.TextViewTarget
import com.quamelin.cdm.model.HomeViewModel.DasInfo
import com.quamelin.cdm.model.HomeViewModel.Task
import com.quamelin.cdm.utils.common.DensityUtil
import com.quamelin.cdm.utils.common.SpannableUtil

/**
 * 首页健康管理任务适配器
 */
class HealthTaskAdapter(
    var onItemClicked: ((view: View, task: Task) -> Unit)? = null
) : FunRecyclerViewAdapter<Task>() {

    /**
     * View-type ids returned by getItemViewType and read by getViewBinding; each id selects
     * exactly one binding class.
     */
    companion object {
        const val NO_RECORD = 0
        const val ONE_RECORD = 1
        const val DATE_RECORD = 2
        const val DAS_EVALUATE = 3
        const val BP_CHAT_RECORD = 4
        const val NORMAL_CHAT_RECORD = 5
    }

    /**
     * Bounds are set to the intrinsic size because setCompoundDrawables draws with the drawable's
     * own bounds, and a drawable without bounds would not show. The same instance is reused in
     * every row that shows it.
     */
    private val drawableLeft: Drawable by lazy {
        val drawable = DensityUtil.resources.getDrawable(R.drawable.ic_transcript_report)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable
    }
    private val drawableNew: Drawable by lazy {
        val drawable = DensityUtil.resources.getDrawable(R.drawable.ic_transcript_report_new)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable
    }
    private val drawablePoint: Drawable by lazy {
        val drawable = DensityUtil.resources.getDrawable(R.drawable.shape_point_red)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable
    }

    /**
     * The order of branches matters because style "2" is split by type. Style "2" with type "bp"
     * gives BP_CHAT_RECORD, while style "2" with any other type falls through to
     * NORMAL_CHAT_RECORD. An unmatched or null style, such as "7", falls back to NO_RECORD.
     */
    override fun getItemViewType(position: Int): Int {
        val task = mDataSource[position]
        return when {
            task.style == "1" -> ONE_RECORD
            task.style == "3" -> NO_RECORD
            task.style == "4" -> DATE_RECORD
            task.style == "5" -> DAS_EVALUATE
            task.style == "2" && task.type == "bp" -> BP_CHAT_RECORD
            task.style == "2" -> NORMAL_CHAT_RECORD
            else -> NO_RECORD
        }
    }

    /**
     * Any unknown id inflates the no-record layout, matching the fallback in getItemViewType. Each
     * binding is inflated with attachToRoot false, so the row is not added to parent here.
     */
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            ONE_RECORD -> ItemHealthPlanOneRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            NO_RECORD -> ItemHealthPlanNoRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DATE_RECORD -> ItemHealthPlanDateRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DAS_EVALUATE -> ItemHealthPlanDasRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BP_CHAT_RECORD -> ItemHealthPlanBloodpChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            NORMAL_CHAT_RECORD -> ItemHealthPlanNormalChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            else -> ItemHealthPlanNoRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
    }

    /**
     * Dispatch goes by binding class rather than by view type, so each bind method receives a
     * typed binding; a binding class not listed here is left unbound.
     */
    override fun bindViewHolder(viewBinding: ViewBinding, entity: Task, position: Int) {
        when (viewBinding) {
            is ItemHealthPlanNoRecordBinding -> {
                bindNoRecordView(entity, viewBinding)
            }
            is ItemHealthPlanDateRecordBinding -> {
                bindDateRecordView(entity, viewBinding)
            }
            is ItemHealthPlanOneRecordBinding -> {
                bindOneRecordView(entity, viewBinding)
            }
            is ItemHealthPlanBloodpChatBinding -> {
                bindBloodPChatView(entity, viewBinding)
            }
            is ItemHealthPlanNormalChatBinding -> {
                bindNormalChatView(entity, viewBinding)
            }
            is ItemHealthPlanDasRecordBinding -> {
                bindDas28RecordView(entity, viewBinding)
            }
        }
    }

    /**
     * 绑定空记录
     */
    private fun bindNoRecordView(entity: Task, binding: ItemHealthPlanNoRecordBinding) {
        binding.tvPlanTitle.text = entity.name
        binding.tvRecordTip.text = entity.middleTitle
        binding.tvServiceTip.text = entity.service?.title
        // The left icon is always the report drawable; the right one is either the "new" drawable
        // or the point, as chosen by getDrawable.
        binding.tvServiceTip.setCompoundDrawables(
            drawableLeft,
            null,
            getDrawable(entity),
            null
        )
        // A task without a service hides the tip, whose text was just set to null.
        binding.tvServiceTip.visibility = if (entity.service == null) View.GONE else View.VISIBLE
        // Listeners are set again on every bind, so a recycled row reports its current task.
        // Passing the view lets the caller tell the tip apart from the detail area. With
        // onItemClicked null, clicks do nothing.
        binding.tvServiceTip.setOnClickListener { view -> onItemClicked?.invoke(view, entity) }
        binding.clDetail.setOnClickListener { view -> onItemClicked?.invoke(view, entity) }

        // Glide loads the task icon into the title text view through TextViewTarget.
        Glide.with(CQSSApplication.context)
            .load(entity.icon)
            .into(TextViewTarget(binding.tvPlanTitle, 32, 32, 0))
    }

    /**
     * 绑定记录
     */
    private fun bindOneRecordView(entity: Task, binding: ItemHealthPlanOneRecordBinding) {
        // A left title containing "经常" is shown at 16 dp instead of 14 dp; a null left title gives
        // 14 dp.
        val recordTextSize = if (entity.leftTitle?.contains("经常") == true) 16f else 14f
        binding.tvPlanTitle.text = entity.name
        binding.tvLeftTime.text = entity.leftTime
        binding.tvServiceTip.text = entity.service?.title
        // The scale passed to decodeString comes from getTextScale: 2.5 for type "nutrition", and
        // 3 for any other or null type.
        binding.tvRecordTip.text = SpannableUtil.decodeString(entity.leftTitle, entity.type.getTextScale())
        binding.tvRecordValue.text = SpannableUtil.decodeString(entity.rightTitle, entity.type.getTextScale())
        binding.tvRecordTip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, recordTextSize)
        binding.tvServiceTip.setCompoundDrawables(
            drawableLeft,
            null,
            getDrawable(entity),
            null
        )
        binding.tvServiceTip.visibility = if (entity.service == null) View.GONE else View.VISIBLE
        binding.tvServiceTip.setOnClickListener { view -> onItemClicked?.invoke(view, entity) }
        binding.clDetail.setOnClickListener { view -> onItemClicked?.invoke(view, entity) }

        Glide.with(CQSSApplication.context)
            .load(entity.icon)
            .into(TextViewTarget(binding.tvPlanTitle, 32, 32, 0))
    }

    /**
     * 绑定血压图表记录
     */
    private fun bindBloodPChatView(entity: Task, binding: ItemHealthPlanBloodpChatBinding) {
        binding.tvPlanTitle.text = entity.name
        binding.tvLeftTime.text = entity.leftTime
        binding.linearView.setChartData(entity.chart)
        binding.tvServiceTip.text = entity.service?.title
        // Unlike the normal chart row, which shows rightTitle, this blood-pressure row renders
        // leftTitle as its value.
        binding.tvRecordValue.text = SpannableUtil.decodeString(entity.leftTitle, entity.type.getTextScale())

        binding.tvServiceTip.setCompoundDrawables(
            drawableLeft,
            null,
            getDrawable(entity),
            null
        )
        binding.tvServiceTip.visibility = if (entity.service == null) View.GONE else View.VISIBLE
        binding.tvServiceTip.setOnClickListener { view -> onItemClicked?.invoke(view, entity) }
        binding.clDetail.setOnClickListener { view -> onItemClicked?.invoke(view, entity) }

        Glide.with(CQSSApplication.context)
            .load(entity.icon)
            .into(TextViewTarget(binding.tvPlanTitle, 32, 32, 0))
    }

    /**
     * 绑定普通图表记录
     */
    private fun bindNormalChatView(entity: Task, binding: ItemHealthPlanNormalChatBinding) {
        binding.tvPlanTitle.text = entity.name
        binding.tvLeftTime.text = entity.leftTime
        binding.linearView.setChartData(entity.chart)
        binding.tvServiceTip.text = entity.service?.title
        binding.tvRecordValue.text = SpannableUtil.decodeString(entity.rightTitle, entity.type.getTextScale())
        binding.tvServiceTip.setCompoundDrawables(
            drawableLeft,
            null,
            getDrawable(entity),
            null
        )
        binding.tvServiceTip.visibility = if (entity.service == null) View.GONE else View.VISIBLE
        binding.tvServiceTip.setOnClickListener { view -> onItemClicked?.invoke(view, entity) }
        binding.clDetail.setOnClickListener { view -> onItemClicked?.invoke(view, entity) }

        Glide.with(CQSSApplication.context)
            .load(entity.icon)
            .into(TextViewTarget(binding.tvPlanTitle, 32, 32, 0))
    }

    /**
     * 绑定一周记录
     */
    private fun bindDateRecordView(entity: Task, binding: ItemHealthPlanDateRecordBinding) {
        binding.tvPlanTitle.text = entity.name
        binding.tvRecordTime.text = entity.leftTime

        // A null weekTask makes every day read as null, which getDrawableLevel maps to level 2.
        val weekTask = entity.weekTask
        // Index 1 of compoundDrawables is the top drawable, so each day's text view must have one
        // set in its layout; only that drawable's level changes per task.
        binding.tvSunday.compoundDrawables[1].level =
            weekTask?.sun.getDrawableLevel()
        binding.tvMonday.compoundDrawables[1].level =
            weekTask?.mon.getDrawableLevel()
        binding.tvTuesday.compoundDrawables[1].level =
            weekTask?.tue.getDrawableLevel()
        binding.tvWednesday.compoundDrawables[1].level =
            weekTask?.wed.getDrawableLevel()
        binding.tvThursday.compoundDrawables[1].level =
            weekTask?.thu.getDrawableLevel()
        binding.tvFriday.compoundDrawables[1].level =
            weekTask?.fri.getDrawableLevel()
        binding.tvSaturday.compoundDrawables[1].level =
            weekTask?.sat.getDrawableLevel()

        // This row has no service tip, so only the detail area reports clicks.
        binding.clDetail.setOnClickListener { view -> onItemClicked?.invoke(view, entity) }

        Glide.with(CQSSApplication.context)
            .load(entity.icon)
            .into(TextViewTarget(binding.tvPlanTitle, 32, 32, 0))
    }

    /**
     * 绑定病情评估记录
     */
    private fun bindDas28RecordView(entity: Task, binding: ItemHealthPlanDasRecordBinding) {
        // A recycled row still holds the label and value rows of an earlier task, so they are
        // cleared before new ones are added; without this step the list would grow on every
        // rebind.
        binding.llEvaluate.removeAllViews()
        binding.tvPlanTitle.text = entity.name
        binding.tvRecordTime.text = entity.leftTime
        // The seek bar only displays the score and takes no touch input.
        binding.seekBar.isEnabled = false
        // Max is set before progress, so the new progress is not clamped to an old, smaller max.
        binding.seekBar.max = getMaxProgress(entity.dasInfo)
        binding.seekBar.progress = getCurrentProgress(entity.dasInfo)

        // Each physiology value inflates one row that is attached directly to llEvaluate; a null
        // dasInfo or a null list adds no rows.
        entity.dasInfo?.physiologyValues?.forEach {
            val itemBinding = ItemDasEvaluateBinding.inflate(LayoutInflater.from(CQSSApplication.context), binding.llEvaluate, true)
            itemBinding.tvDasLabel.text = it.label
            itemBinding.tvDasValue.text = it.value
        }

        binding.clDetail.setOnClickListener { view -> onItemClicked?.invoke(view, entity) }

        Glide.with(CQSSApplication.context)
            .load(entity.icon)
            .into(TextViewTarget(binding.tvPlanTitle, 32, 32, 0))
    }

    /**
     * 计算描点显示
     */
    private fun getDrawable(task: Task?): Drawable {
        // Only a service flagged isNew gets drawableNew. A null task, a null service, or an isNew
        // that is false or null gets the red point drawable.
        return if (task?.service?.isNew == true) {
            drawableNew
        } else {
            drawablePoint
        }
    }

    /**
     * 获取SeekBar最大进度
     */
    private fun getMaxProgress(dasInfo: DasInfo?): Int {
        // Both fields fall back to 5.2, and the max is raised to at least the current value, so
        // progress never exceeds max. For example, maxValue 5.0 with value 6.0 gives 6.0, so max
        // is 60 and progress is 60. Values are scaled by 10 and truncated, which keeps one decimal
        // of resolution.
        val maxValue = (dasInfo?.maxValue ?: 5.2f).coerceAtLeast(dasInfo?.value ?: 5.2f)
        return (maxValue * 10).toInt()
    }

    /**
     * 获取SeekBar的当前进度
     */
    private fun getCurrentProgress(dasInfo: DasInfo?): Int {
        // This uses the same 5.2 fallback and scaling as getMaxProgress, so a null dasInfo yields
        // equal max and progress, which shows a full bar. A value of 2.57 yields 25 after
        // truncation.
        val value = dasInfo?.value ?: 5.2f
        return (value * 10).toInt()
    }

    /**
     * Maps a weekday status to a drawable level: "done" gives 1, "expired" gives 0, and null or
     * any other text gives 2.
     */
    private fun String?.getDrawableLevel(): Int {
        return when (this) {
            "done" -> 1
            "expired" -> 0
            else -> 2
        }
    }

    /**
     * This is declared on String?, so a null type gets 3.
     */
    private fun String?.getTextScale(): Float {
        return if (this == "nutrition") 2.5f else 3f
    }
}
