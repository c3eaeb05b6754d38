/*
 * Shows follow-up records as rows of state, symptom and record time. Each value is passed through
 * SpannableUtil.decodeString before it is set on its TextView. There is one layout and no click
 * handling, so rows change only when the data source is replaced or changed through the
 * FunRecyclerViewAdapter helpers.
 */
package com.quamelin.cdm.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.databinding.ItemManageDrugFollowBinding;
import com.quamelin.cdm.model.DrugManageViewModel;
import com.quamelin.cdm.utils.common.SpannableUtil;

/**
 * 说明:
 * 随访记录列表 Adapter
 */
public class DrugFollowUpAdapter extends FunRecyclerViewAdapter<DrugManageViewModel.DrugFollowUp>{

    @Override
    protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
        return ItemManageDrugFollowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected void bindViewHolder(ViewBinding binding, DrugManageViewModel.DrugFollowUp entity, int position) {
        if (binding instanceof ItemManageDrugFollowBinding){
            final ItemManageDrugFollowBinding viewBinding = (ItemManageDrugFollowBinding) binding;
            // All three fields go through the same decoding helper before display.
            viewBinding.tvState.setText(SpannableUtil.decodeString(entity.getState()));
            viewBinding.tvSymptom.setText(SpannableUtil.decodeString(entity.getSymptom()));
            viewBinding.tvDate.setText(SpannableUtil.decodeString(entity.getRecordTime()));
        }
    }

}
