/*
 * Shows a medication history list that mixes three kinds of records: doctor-advised drugs, other
 * drugs and adverse reactions. getItemViewType reads each DrugDetail's tag and returns the ordinal
 * of an ItemType. getViewBinding inflates the matching layout for that ordinal. bindViewHolder
 * recognises the layout by its binding class and fills the fields for that kind of record. All
 * times are formatted through TimeUtil.timeStampSecond2Date with one shared pattern.
 */
package com.quamelin.cdm.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.databinding.ItemHistoryDrugOptionalBinding;
import com.quamelin.cdm.databinding.ItemHistoryDrugRequiredBinding;
import com.quamelin.cdm.databinding.ItemHistoryDrugSymptomlBinding;
import com.quamelin.cdm.model.DrugHistoryViewModel;
import com.quamelin.cdm.utils.common.TimeUtil;

/**
 * 说明:
 * 个人档案模块的显示用药历史列表 Adapter
 */
public class DrugHistoryAdapter extends FunRecyclerViewAdapter<DrugHistoryViewModel.DrugHistory.DrugDetail>{

    /**
     * 枚举类型
     * 对应显示不同的Item的数字
     */
    private enum ItemType{
        /**
         * 项目类型 1：医生建议用药
         */
        ITEM1,

        /**
         * 项目类型 2：其它药物
         */
        ITEM2,

        /**
         * 项目类型 3：不良反应
         */
        ITEM3,
    }

    @Override
    protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {

        // The view type is an ItemType ordinal produced by getItemViewType, so both sides use the
        // same numbering. Any type other than ITEM1 or ITEM2 gets the adverse-reaction layout.
        if (viewType == ItemType.ITEM1.ordinal()){
            return ItemHistoryDrugRequiredBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        }
        else if (viewType == ItemType.ITEM2.ordinal()){
            return ItemHistoryDrugOptionalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        }
        else {
            // 显示对应的 View 的 ViewBinding
            return ItemHistoryDrugSymptomlBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        }

    }

    @Override
    protected void bindViewHolder(ViewBinding binding, DrugHistoryViewModel.DrugHistory.DrugDetail entity, int position) {
        // Each branch reads a different time field: take time for advised drugs, create time for
        // other drugs and occurrence time for reactions.
        if (binding instanceof ItemHistoryDrugRequiredBinding) {

            final ItemHistoryDrugRequiredBinding viewBinding = (ItemHistoryDrugRequiredBinding) binding;

            // 医生建议
            // 设置药品名称
            viewBinding.tvMedicationName.setText(String.format("药品名称：%1$s", entity.getMedicine()));
            // 设置当次计量
            viewBinding.tvMedicationDosage.setText(String.format("当次计量：%1$s", entity.getTakeMedicineDose()));
            // 记录服用时间
            viewBinding.takeMedicationTime.setText(TimeUtil.timeStampSecond2Date(entity.getTakeMedicineTime(), "yyyy/MM/dd | HH:mm"));

        }
        else if(binding instanceof ItemHistoryDrugOptionalBinding){

            // A frequency type of "0" is shown as occasional use, and any other value as regular
            // use. Start and end dates are shown as given, joined by a tilde.
            final ItemHistoryDrugOptionalBinding viewBinding = (ItemHistoryDrugOptionalBinding) binding;

            // 其它药物
            // 设置药品名称
            viewBinding.tvMedicationName.setText(String.format("药品名称：%1$s", entity.getMedicine()));
            viewBinding.tvMedicationDosage.setText(String.format("当次计量：%1$s", entity.getTakeMedicineDose()));
            // 添加服用方式
            viewBinding.tvUsage.setText(String.format("服用方式：%1$s", entity.getUsage()));
            // 添加服用频次
            viewBinding.tvFrequency.setText(String.format("用药频次：%1$s", entity.getFrequencyType().equals("0") ? "偶用" : "常用"));
            // 添加起始日期到结束日期
            viewBinding.tvBeginEndDate.setText(String.format("起止日期：%1$s~%2$s",
                                                            entity.getStartDate(), entity.getEndDate()));
            // 记录服用时间
            viewBinding.takeMedicationTime.setText(TimeUtil.timeStampSecond2Date(entity.getCreateTime(), "yyyy/MM/dd | HH:mm"));

        }
        else if(binding instanceof ItemHistoryDrugSymptomlBinding){

            // Reaction rows show only the symptom text and its occurrence time.
            final ItemHistoryDrugSymptomlBinding viewBinding = (ItemHistoryDrugSymptomlBinding) binding;

            // 不良反应
            // 设置不良反应内容
            viewBinding.tvSymptom.setText(String.format("不良反应：%1$s", entity.getSymptom()));
            // 记录发生时间
            viewBinding.takeMedicationTime.setText(TimeUtil.timeStampSecond2Date(entity.getOccurrenceTime(), "yyyy/MM/dd | HH:mm"));
        }

    }

    @Override
    public int getItemViewType(int position) {

        // Tags are compared exactly. "doc_adv" picks ITEM1 and "other_med" picks ITEM2. Any other
        // tag falls to ITEM3 and so to the adverse-reaction layout.
        DrugHistoryViewModel.DrugHistory.DrugDetail drugDetail = getItem(position);

        if (drugDetail.getTag().equals("doc_adv")){
            return ItemType.ITEM1.ordinal();
        }
        else if (drugDetail.getTag().equals("other_med")){
            return ItemType.ITEM2.ordinal();
        }
        else {
            return ItemType.ITEM3.ordinal();
        }

    }

}
