/*
 * Renders choice items as radio buttons. When a button becomes checked, the adapter unchecks the
 * last remembered button, reports the chosen item and its bind-time position to the listener, and
 * then remembers the new button.
 */
package com.quamelin.cdm.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.databinding.ItemSingleChoiceBinding;
import com.quamelin.cdm.entity.ChoiceItem;

import java.util.List;

public class SingleChoiceAdapter extends BaseViewAdapter<ChoiceItem> {
    private OnOptionSelectedListener    optionSelectedListener;
    /**
     * Holds the view last checked, not an item. It is the only link between rows, and each new
     * check replaces it after the previous one has been cleared.
     */
    private CompoundButton              currentSelectedButton;

    /**
     * Writes the inherited data field directly; the listener stays null until it is set.
     */
    public SingleChoiceAdapter(List<ChoiceItem> mDataSource) {
        super.mDataSource = mDataSource;
    }

    public SingleChoiceAdapter(List<ChoiceItem> mDataSource, OnOptionSelectedListener optionSelectedListener) {
        super.mDataSource = mDataSource;
        this.optionSelectedListener = optionSelectedListener;
    }

    public void setOptionSelectedListener(OnOptionSelectedListener optionSelectedListener) {
        this.optionSelectedListener = optionSelectedListener;
    }

    @Override
    protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
        return ItemSingleChoiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected void bindViewHolder(ViewBinding viewBinding, ChoiceItem entity, int position) {
        if (viewBinding instanceof ItemSingleChoiceBinding) {
            ItemSingleChoiceBinding binding = (ItemSingleChoiceBinding) viewBinding;
            // Attached before setChecked below, so binding an item whose isSelected is true runs
            // this handler too. The handler unchecks the remembered button, notifies the listener
            // and becomes the remembered button.
            binding.radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
               if (isChecked) {
                   //取消上一个已经选中的按钮
                   if (currentSelectedButton != null) {
                       // Unchecking fires that button's own handler with isChecked false, which
                       // takes no action, so the calls do not loop.
                       currentSelectedButton.setChecked(false);
                   }
                   if (optionSelectedListener != null) {
                       optionSelectedListener.onOptionSelected(entity, position);
                   }
                   currentSelectedButton = buttonView;
               }
            });
            binding.radioButton.setText(entity.getOptionName());
            binding.radioButton.setChecked(entity.isSelected());
        }
    }

    public interface OnOptionSelectedListener {
        /**
         * 选项被选择时
         * @param choiceItem       选择条目
         * @param position         条目被选择位置
         */
        void onOptionSelected(ChoiceItem choiceItem, int position);
    }
}
