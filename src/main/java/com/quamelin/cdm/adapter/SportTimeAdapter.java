/*
 * Lists sport time choices as selectable text rows, highlights the row whose item is the current
 * one, and passes clicks to a listener. A click does not move the highlight itself; the caller
 * does that by calling setCurrentItem and having the rows bound again.
 */
package com.quamelin.cdm.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.databinding.ItemSportTimeBinding;
import com.quamelin.cdm.entity.ChoiceItem;

import java.util.List;

public class SportTimeAdapter extends FunRecyclerViewAdapter<ChoiceItem> {
    private OnOperateListener   operateListener;
    private ChoiceItem          currentItem;

    public SportTimeAdapter(List<ChoiceItem> dataList) {
        super(dataList);
    }

    @Override
    protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
        return ItemSportTimeBinding.inflate(LayoutInflater.from(parent.getContext()), parent ,false);
    }

    @Override
    protected void bindViewHolder(ViewBinding viewBinding, ChoiceItem entity, int position) {
        if (viewBinding instanceof ItemSportTimeBinding) {
            ItemSportTimeBinding binding = (ItemSportTimeBinding) viewBinding;
            binding.getRoot().setText(entity.getOptionName());
            // Compares by reference, so the current item must be the same object as an entry in
            // the list. An equal copy is not highlighted, and a null current item highlights
            // nothing.
            binding.getRoot().setSelected(entity == currentItem);
            binding.getRoot().setOnClickListener(v -> {
                if (operateListener != null) {
                    operateListener.onItemClicked(entity);
                }
            });
        }
    }

    public void setOperateListener(OnOperateListener operateListener) {
        this.operateListener = operateListener;
    }

    /**
     * Only stores the item; rows already shown keep their old selected state until they are bound
     * again.
     */
    public void setCurrentItem(ChoiceItem currentItem) {
        this.currentItem = currentItem;
    }

    /**
     * 该适配器操作
     */
    public interface OnOperateListener {
        /**
         * 条目被选择时
         * @param entity        被选条目
         */
        void onItemClicked(ChoiceItem entity);
    }
}
