package com.quamelin.cdm.adapter;

import java.util.List;

/**
 * 说明：
 *     定义的 RecyclerView Adapter 手动控制数据增删改的 Adapter
 */
public abstract class FunRecyclerViewAdapter<T> extends BaseViewAdapter<T> {

    /**
     * 构造函数
     */
    public FunRecyclerViewAdapter() {
        super();
    }

    /**
     * 构造函数
     * @param dataSource 数据源
     */
    public FunRecyclerViewAdapter(List<T> dataSource) {
        super(dataSource);
    }

    /**
     * 插入单个 item 到 adapter 的列表中
     * @param entity 实体
     */
    public void insertItem(T entity){
        // Appends at the end. A position equal to the current count is valid for insertion.
        insertItem(entity,getItemCount());
    }

    /**
     * 插入单个 item 到 adapter 的列表中
     * @param entity    实体
     * @param toPosition 插入的位置，需要满足 position >= 0 && position <= size
     */
    public void insertItem(T entity, int toPosition) {
        // Null entities and positions outside 0..size are dropped without any notification.
        if (entity == null || toPosition < 0 || toPosition > getItemCount()){
            // 不需要插入
            return;
        }
        // 插入到位置当中
        getDataSource().add(toPosition, entity);
        // 通知 RecyclerView 数据插入一次
        notifyItemInserted(toPosition);
    }

    /**
     * 插入多个 item 到 Adapter 的列表中
     * @param list 一组 item 数据列表
     */
    public void insertList(List<T> list) {
        insertList(list, getItemCount());
    }

    /**
     * 插入多个 item 到 Adapter 的列表中
     * @param list 一组 item 数据列表
     * @param toPosition 指定的位置插入
     */
    public void insertList(List<T> list, int toPosition) {
        // Only the position is checked. An empty list inserts nothing and notifies a range of zero
        // items.
        if (toPosition < 0 || toPosition > getItemCount()){
            // 不需要插入
            return;
        }
        // 插入一组数据在指定的位置
        getDataSource().addAll(toPosition,list);
        // 用 position 到 positionEnd 动画插入
        notifyItemRangeInserted(toPosition,list.size());
    }

    /**
     * 删除列表中的某一项 item
     * @param item 需要删除的 item 项
     */
    public void deleteItem(T item){
        // indexOf uses equals, so only the first equal element is removed. No match gives -1 and
        // returns.
        final int index = getDataSource().indexOf(item);
        if (index < 0 || index >= getItemCount()){
            // 不需要执行删除动画
            return;
        }
        getDataSource().remove(index);
        // 通知 RecyclerView 数据移除一次
        notifyItemRemoved(index);
    }

    /**
     * 更新列表中的某一个 item 项
     * @param item 需要更新的 Item
     */
    public void updateItem(T item){
        final int index = getDataSource().indexOf(item);
        if (index < 0 || index >= getItemCount()){
            // 不需要执行更新 Item 操作
            return;
        }
        // The stored element is not replaced. Changes must already be made on the object held in
        // the list, which is what gets rebound.
        notifyItemChanged(index);
    }

    /**
     * 用新的数据替换整个数据源
     * @param data 新的数据源
     */
    public void refreshData(List<T> data){
        if (data == null){
            return;
        }
        // The same list object is kept and only its contents change, so holders of getDataSource()
        // see the new data.
        getDataSource().clear();
        getDataSource().addAll(data);
        notifyDataSetChanged();
    }

}
