package com.quamelin.cdm.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：
 *     基于 {@link ViewBinding} 使用 ViewBinding ViewHolder 的 Adapter
 */
public abstract class BaseViewAdapter<T> extends RecyclerView.Adapter<BaseViewAdapter.BaseViewHolder> {

    /**
     * 数据源
     */
    protected List<T> mDataSource;

    /**
     * 构造函数
     */
    protected BaseViewAdapter() {
        // Starting with an empty list means getItemCount and the insert helpers never meet a null
        // source.
        mDataSource = new ArrayList<>();
    }

    /**
     * 构造函数
     * @param dataSource 数据源
     */
    protected BaseViewAdapter(List<T> dataSource) {
        // A null argument falls back to a new empty list. A non-null list is stored as is, so the
        // adapter and the caller share it and see each other's changes.
        mDataSource = (dataSource == null) ? new ArrayList<>() : dataSource;
    }

    /**
     * 获取 ViewBinding
     * @param parent ViewGroup
     * @param viewType View 类型
     * @return ViewBinding
     */
    protected abstract ViewBinding getViewBinding(ViewGroup parent, int viewType);

    /**
     * ViewHolder 绑定 item 数据实体 T，完成 View 的 bind 绑定
     * @param binding ViewBinding 对象
     * @param entity Item 数据实体
     * @param position View item 中 View 的位置
     */
    protected abstract void bindViewHolder(ViewBinding binding, T entity, int position);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewBinding viewBinding = getViewBinding(parent, viewType);
        return new BaseViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The position is passed through so subclasses can use it, but the entity is looked up
        // here from the data source.
        bindViewHolder(holder.binding, mDataSource.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    public List<T> getDataSource() {
        return mDataSource;
    }

    @Nullable
    public T getItem(int position){
        // Positions outside 0..size-1, including -1, return null instead of throwing.
        if (position < 0 || position >= getItemCount()){
            return null;
        }
        return this.getDataSource().get(position);
    }

    /**
     * Keeps the binding so onBindViewHolder can hand it back to bindViewHolder. The binding's root
     * view becomes the item view.
     */
    static public class BaseViewHolder extends RecyclerView.ViewHolder {

        private final ViewBinding binding;

        /**
         * 构造函数
         * @param viewBinding ViewBinding
         */
        BaseViewHolder(ViewBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }

    }

}
