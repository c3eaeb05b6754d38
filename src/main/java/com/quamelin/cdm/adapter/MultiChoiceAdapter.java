/*
 * Shows a list of checkbox options, one per ChoiceItem, and reports each user change through an
 * optional OnOptionChangeListener set by the host. Each bind shows the item's stored selection.
 * The adapter never writes the checked state back into the ChoiceItem, so unless the listener
 * updates the item, a rebound row shows the stored value again. It extends BaseViewAdapter
 * directly, so it has no insert or delete helpers.
 */
package com.quamelin.cdm.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.databinding.ItemMultiChoiceBinding;
import com.quamelin.cdm.entity.ChoiceItem;

import java.util.List;

/**
 * 说明:
 * 症状选项 Adapter 类，通常使用多选的列表
 */
public class MultiChoiceAdapter extends BaseViewAdapter<ChoiceItem>{

    public MultiChoiceAdapter(List<ChoiceItem> dataSource) {
        super(dataSource);
    }

    /**
     * 选项变化监听器
     */
    public interface OnOptionChangeListener{

        /**
         * 选中 or 未选中 选项
         * @param buttonView View
         * @param isChecked 是否是选中
         * @param item 选中或者未选中的数据
         */
        void onOptionChanged(CompoundButton buttonView, boolean isChecked, ChoiceItem item);

    }

    /**
     * 选项变化监听器
     */
    private OnOptionChangeListener optionChangeListener;

    /**
     * 设置选项变化监听器
     * @param listener 选项变化监听器
     */
    public void setOptionChangeListener(OnOptionChangeListener listener){
        // The listener may be set or replaced at any time. Bound rows read the field only when a
        // box changes, so they use the latest listener, and null silences the callbacks.
        this.optionChangeListener = listener;
    }

    @Override
    protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
        // 返回多选项布局的 ViewBinding
        return ItemMultiChoiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected void bindViewHolder(ViewBinding binding, ChoiceItem entity, int position) {
        if (binding instanceof ItemMultiChoiceBinding){
            final ItemMultiChoiceBinding viewBinding = (ItemMultiChoiceBinding) binding;
            // 选项名称
            viewBinding.checkBox.setText(entity.getOptionName());
            // 复用的 View 上可能留有上一项的监听器，设置选中状态前先移除
            viewBinding.checkBox.setOnCheckedChangeListener(null);
            // 是否选中
            viewBinding.checkBox.setChecked(entity.isSelected());
            // 选中 CheckBox 监听器
            viewBinding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The callback receives this row's entity, captured at bind time, so the host
                // knows which option changed.
                if (optionChangeListener != null){
                    optionChangeListener.onOptionChanged(buttonView, isChecked, entity);
                }
            });
        }
    }
}
