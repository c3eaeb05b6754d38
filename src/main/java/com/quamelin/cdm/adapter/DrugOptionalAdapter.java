/*
 * Shows optional prescription drugs as rows of medicine name, usage and record time, each decoded
 * through SpannableUtil.decodeString. It binds the same Prescription entity as DrugRequiredAdapter
 * but has no check-in button or click handling.
 */
package com.quamelin.cdm.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.databinding.ItemManageDrugOptionalBinding;
import com.quamelin.cdm.model.DrugManageViewModel;
import com.quamelin.cdm.utils.common.SpannableUtil;

/**
 * 说明:
 * 药物列表中可选药列表 Adapter
 */
public class DrugOptionalAdapter extends FunRecyclerViewAdapter<DrugManageViewModel.Prescription>{

    @Override
    protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
        return ItemManageDrugOptionalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected void bindViewHolder(ViewBinding binding, DrugManageViewModel.Prescription entity, int position) {
        if (binding instanceof ItemManageDrugOptionalBinding){
            final ItemManageDrugOptionalBinding viewBinding = (ItemManageDrugOptionalBinding) binding;
            // The usage text is shown in the tvDosage view, next to the decoded medicine name and
            // record time.
            viewBinding.tvName.setText(SpannableUtil.decodeString(entity.getMedicine()));
            viewBinding.tvDosage.setText(SpannableUtil.decodeString(entity.getUsage()));
            viewBinding.tvDate.setText(SpannableUtil.decodeString(entity.getRecordTime()));
        }
    }

}
