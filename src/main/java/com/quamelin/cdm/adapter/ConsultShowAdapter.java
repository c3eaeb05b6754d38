/*
 * Renders a demo consultation as a chat list, showing each ConsultShowFAQ as either a sent bubble
 * or a received bubble. getItemViewType maps the item's role to PATIENT or DOCTOR. RecyclerView
 * passes that type to getViewBinding, which picks the layout. bindViewHolder then dispatches on
 * the binding's class to one of two private binders. Both binders fill in the avatar, name and
 * message, and hide the time field.
 */
package com.quamelin.cdm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.databinding.ItemChatReceiveTextBinding;
import com.quamelin.cdm.databinding.ItemChatSendTextBinding;
import com.quamelin.cdm.entity.ConsultShowFAQ;
import com.quamelin.cdm.helper.AsyncLoadImage;

import java.util.List;

/**
 * 说明:
 * 咨询演示聊天列表 Adapter
 */
public class ConsultShowAdapter extends FunRecyclerViewAdapter<ConsultShowFAQ>{

    /**
     * 患者
     */
    public static final int PATIENT = 0;
    /**
     * 医生
     */
    public static final int DOCTOR = 1;

    public ConsultShowAdapter(List<ConsultShowFAQ> dataSource) {
        super(dataSource);
    }

    @Override
    protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
        // PATIENT rows use the send layout. Every other view type gets the receive layout,
        // including any value other than 0 or 1.
        if (viewType == PATIENT){
            return ItemChatSendTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        }
        else {
            return ItemChatReceiveTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        }

    }

    @Override
    protected void bindViewHolder(ViewBinding binding, ConsultShowFAQ entity, int position) {
        // Dispatch is by the binding's runtime class, which getViewBinding chose from the view
        // type. The two checks therefore follow the layout choice without reading the role again.
        if (binding instanceof ItemChatReceiveTextBinding){
            this.bindViewTextReceive(entity, (ItemChatReceiveTextBinding) binding);
        }
        else if (binding instanceof ItemChatSendTextBinding){
            this.bindViewTextSend(entity, (ItemChatSendTextBinding) binding);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact string "patient" yields PATIENT. Any other role, such as "doctor", falls
        // through to DOCTOR and so to the received layout.
        return mDataSource.get(position).getRole().equals("patient") ? PATIENT : DOCTOR;
    }

    /**
     * 医生消息（收到的聊天）绑定
     * @param faq 咨询演示实体
     * @param viewBinding 收到聊天 ViewBinding
     */
    private void bindViewTextReceive(ConsultShowFAQ faq, ItemChatReceiveTextBinding viewBinding){
        AsyncLoadImage.loadImageCircle(viewBinding.ivAvatar, faq.getAvatar());
        // The time line is hidden on every bind. This keeps it hidden on recycled rows as well.
        viewBinding.tvTime.setVisibility(View.GONE);
        viewBinding.tvName.setText(faq.getName());
        viewBinding.tvContent.setText(faq.getMsg());
    }

    /**
     * 患者消息（发送的聊天）绑定
     * @param faq 咨询演示实体
     * @param viewBinding 发送聊天 ViewBinding
     */
    private void bindViewTextSend(ConsultShowFAQ faq, ItemChatSendTextBinding viewBinding){
        // Same steps as the receive binder, applied to the send layout's views.
        AsyncLoadImage.loadImageCircle(viewBinding.ivAvatar, faq.getAvatar());
        viewBinding.tvTime.setVisibility(View.GONE);
        viewBinding.tvName.setText(faq.getName());
        viewBinding.tvContent.setText(faq.getMsg());
    }

}
