/*
 * Shows each sign option as a checkbox whose label, enabled state and checked state come from the
 * adapter's fields, and passes every toggle to one listener. The caller owns the selection: it
 * hands in the list and the editable flag before binding. The adapter only reads that list, so the
 * listener is where the caller updates it.
 */
package com.quamelin.cdm.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.databinding.ItemPerDiaCommentBinding;
import com.quamelin.cdm.entity.PerDiaComment;

import java.util.List;

/**
 * 体征信息适配器
 */
public class PerDiaCommentAdapter extends FunRecyclerViewAdapter<PerDiaComment.Option> {
    private boolean                     editable;               //是否可编辑
    /**
     * Held by reference, not copied. Membership uses List.contains, so an option shows as checked
     * when the list holds an element equal to it.
     */
    private List<PerDiaComment.Option>  selectedOption;         //选中的体征信息
    private OnOptionChangeListener      optionChangeListener;

    public void setOptionChangeListener(OnOptionChangeListener optionChangeListener) {
        this.optionChangeListener = optionChangeListener;
    }

    @Override
    protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
        return ItemPerDiaCommentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected void bindViewHolder(ViewBinding viewBinding, PerDiaComment.Option entity, int position) {
        if (viewBinding instanceof ItemPerDiaCommentBinding) {
            ItemPerDiaCommentBinding binding = (ItemPerDiaCommentBinding) viewBinding;
            binding.checkBox.setText(entity.getLabel());
            binding.checkBox.setEnabled(editable);
            // Cleared before setChecked so that restoring the state of a recycled row does not run
            // the listener left from that row's previous option, which would report a change the
            // user never made.
            binding.checkBox.setOnCheckedChangeListener(null);
            if (selectedOption != null) {
                binding.checkBox.setChecked(selectedOption.contains(entity));
            }
            binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (optionChangeListener != null) {
                    optionChangeListener.onOptionChanged(buttonView, isChecked, entity);
                }
            });
        }
    }

    /**
     * Only stores the flag; rows already on screen pick it up when they are next bound.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setSelectedOption(List<PerDiaComment.Option> selectedOption) {
        this.selectedOption = selectedOption;
    }

    public interface OnOptionChangeListener {
        /**
         * 监听某个选项改变时的操作
         * @param buttonView        按钮视图
         * @param isChecked         是否选中
         * @param option            该选项信息
         */
        void onOptionChanged(CompoundButton buttonView, boolean isChecked, PerDiaComment.Option option);
    }
}
