/*
 * Shows editable health indicators. Each row has a title, a unit and an input field whose keyboard
 * depends on the indicator's value type. Typed text is written straight back into the bound
 * Configure.Indicator through a TextWatcher, so the data source itself holds the user's input. The
 * watcher is stored in the EditText's tag so that the next bind of a recycled row can remove it
 * before setting new text.
 */
package com.quamelin.cdm.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.databinding.ItemIndicatorsBinding;
import com.quamelin.cdm.entity.Configure;
import com.quamelin.cdm.helper.SimpleTextWatcher;

import java.util.List;

/**
 * 说明:
 * 健康指标 RecyclerView Adapter类
 */
public class HealthIndicatorsAdapter extends FunRecyclerViewAdapter<Configure.Indicator>{

    public HealthIndicatorsAdapter(List<Configure.Indicator> dataSource) {
        super(dataSource);
    }

    @Override
    protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
        // 返回健康指标布局的 ViewBinding
        return ItemIndicatorsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected void bindViewHolder(ViewBinding binding, Configure.Indicator entity, int position) {
        if (binding instanceof ItemIndicatorsBinding){
            final ItemIndicatorsBinding viewBinding = ((ItemIndicatorsBinding) binding);
            // 标题显示文本
            viewBinding.tvTitle.setText(entity.getIndexName());
            // 单位显示
            viewBinding.tvUnit.setText(entity.getValueUnit());
            // 在 EditText 中显示占位符
            viewBinding.etValue.setHint(entity.getPlaceholder());
            // valueType 为 "1" 表示值是一个数字类型，可以输入小数点
            if (entity.getValueType().equals("1")){
                // 设置显示数字键盘
                viewBinding.etValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
            else {
                // 普通文本输入
                viewBinding.etValue.setInputType(InputType.TYPE_CLASS_TEXT);
            }

            // 健康指标的变化监听器: a recycled row drops the previous entity's watcher and shows this entity's value
            viewBinding.etValue.removeTextChangedListener((TextWatcher) viewBinding.etValue.getTag());
            // The text is set after the old watcher is removed and before the new one is added.
            // This way setText neither writes this value into the previous entity nor triggers the
            // new watcher.
            viewBinding.etValue.setText(entity.getIndexValue());
            TextWatcher watcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // 更新输入值
                    entity.setIndexValue(s.toString());
                }
            };
            viewBinding.etValue.addTextChangedListener(watcher);
            // The tag holds the active watcher so the next bind of this view can detach it.
            viewBinding.etValue.setTag(watcher);

        }
    }

}
