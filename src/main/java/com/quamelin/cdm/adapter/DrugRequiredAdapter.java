/*
 * Shows required prescription drugs with a check-in button on each row. The row text is decoded
 * the same way as in the optional list. The button's label, enabled state and selected state all
 * follow the entity's check-in flag. A tap records a trace event and sends the check-in request
 * through CdmRep. On success it shows a toast and asks the drug management, archive and home
 * screens to refresh their data; on failure it shows the returned message.
 */
package com.quamelin.cdm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.activity.DrugManageActivity;
import com.quamelin.cdm.databinding.ItemManageDrugRequiredBinding;
import com.quamelin.cdm.fragment.ArchiveFragment;
import com.quamelin.cdm.fragment.HomeFragment;
import com.quamelin.cdm.model.DrugManageViewModel;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.quamelin.cdm.trace.TraceHelper;
import com.quamelin.cdm.utils.common.SpannableUtil;
import com.google.gson.JsonElement;
import com.hjq.toast.Toaster;

/**
 * 说明:
 * 药物列表中的必选药列表 Adapter
 */
public class DrugRequiredAdapter extends FunRecyclerViewAdapter<DrugManageViewModel.Prescription>{

    @Override
    protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
        return ItemManageDrugRequiredBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected void bindViewHolder(ViewBinding binding, DrugManageViewModel.Prescription entity, int position) {
        if (binding instanceof ItemManageDrugRequiredBinding){
            final ItemManageDrugRequiredBinding viewBinding = (ItemManageDrugRequiredBinding) binding;
            viewBinding.tvName.setText(SpannableUtil.decodeString(entity.getMedicine()));
            viewBinding.tvDosage.setText(SpannableUtil.decodeString(entity.getUsage()));
            viewBinding.tvDate.setText(SpannableUtil.decodeString(entity.getRecordTime()));
            // A check-in flag of "0" means not yet done: the button reads check in and is enabled
            // and selected. Any other value shows done and disables the button, so a completed
            // drug cannot be tapped again.
            viewBinding.tvCard.setText(entity.getCheckIn().equals("0") ? "打卡" : "完成");
            viewBinding.tvCard.setEnabled(entity.getCheckIn().equals("0"));
            viewBinding.tvCard.setSelected(entity.getCheckIn().equals("0"));
            viewBinding.tvCard.setOnClickListener((view)->{
                // The view's context is cast to Activity for the trace call, so the list must be
                // hosted with an Activity context.
                TraceHelper.itemClickTrace((Activity) view.getContext(), "61", entity.getPrescriptionId());
                CdmRep.getInstance().getDrugCheckIn(entity.getPrescriptionId(), new ResultCallback<JsonElement>() {
                    @Override
                    public void onResponse(JsonElement element) {
                        // The row is not changed directly here. Its label and enabled state update
                        // only when data with a changed flag is bound again.
                        Toaster.showShort("打卡成功!");
                        // 刷新数据
                        DrugManageActivity.refreshData();
                        ArchiveFragment.refreshData();
                        HomeFragment.refreshData();
                    }

                    @Override
                    public void onFailure(String message) {
                        Toaster.showShort(message);
                    }
                });
            });

        }
    }

}
