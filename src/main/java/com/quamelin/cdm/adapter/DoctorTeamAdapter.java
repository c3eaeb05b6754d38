/*
 * Lists expert doctors, each row showing an avatar, name, position, brief, specialties and honor
 * labels. The brief and specialty texts start clamped to two lines. After layout, a one-shot
 * global layout listener checks whether the last laid-out line was ellipsized, and shows that
 * field's expand button only in that case. Tapping an expand button calls onFoldButtonClick, which
 * toggles between the full text and two lines and swaps the button's label and arrow icon. Each
 * bind resets both texts to the collapsed state, so a recycled row does not keep a previous
 * doctor's expanded state.
 */
package com.quamelin.cdm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.R;
import com.quamelin.cdm.databinding.ItemDoctorTeamBinding;
import com.quamelin.cdm.entity.DoctorTeam;
import com.quamelin.cdm.helper.AsyncLoadImage;

/**
 * 说明:
 * 专家团队的列表 Adapter
 */
public class DoctorTeamAdapter extends FunRecyclerViewAdapter<DoctorTeam.Doctor>{

    @Override
    protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
        return ItemDoctorTeamBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected void bindViewHolder(ViewBinding binding, DoctorTeam.Doctor entity, int position) {
        if (binding instanceof ItemDoctorTeamBinding){
            final ItemDoctorTeamBinding viewBinding = (ItemDoctorTeamBinding) binding;
            // 显示头像
            AsyncLoadImage.loadImageCircle(viewBinding.ivDoctorLogo, entity.getAvatar_url(), R.drawable.default_avatar);
            // 姓名
            viewBinding.tvDoctorName.setText(entity.getName());
            // 专家职位
            viewBinding.tvPosition.setText(entity.getPosition());
            // 简介
            viewBinding.tvBrief.setMaxLines(2);
            viewBinding.tvBrief.setText(entity.getBrief());
            // The label and unfold icon are reset together with maxLines(2) above. This returns
            // the row to the collapsed state on every bind, whatever state a recycled view was
            // left in.
            viewBinding.tvBriefUnfold.setText("展开");
            viewBinding.tvBriefUnfold.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ResourcesCompat.getDrawable(viewBinding.tvBriefUnfold.getResources(), R.drawable.ic_help_unfold, null), null);
            // 擅长
            viewBinding.tvSpecialty.setMaxLines(2);
            viewBinding.tvSpecialty.setText(entity.getSpecialties());
            // Same reset for the specialty text and its button, so the two fields fold
            // independently.
            viewBinding.tvSpecialtyUnfold.setText("展开");
            viewBinding.tvSpecialtyUnfold.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ResourcesCompat.getDrawable(viewBinding.tvSpecialtyUnfold.getResources(), R.drawable.ic_help_unfold, null), null);
            // 荣誉
            viewBinding.labelsHonor.setLabels(entity.getHonor());

            // 医生简介的一键点击事件
            viewBinding.tvBriefUnfold.setOnClickListener((view)->
                onFoldButtonClick(viewBinding.tvBriefUnfold,viewBinding.tvBrief));

            // 医生擅长的一键点击事件
            viewBinding.tvSpecialtyUnfold.setOnClickListener((view)->
                    onFoldButtonClick(viewBinding.tvSpecialtyUnfold,viewBinding.tvSpecialty));

            // 布局完成后，根据最后一行是否被省略来决定是否显示折叠按钮
            viewBinding.tvBrief.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int lineCount = viewBinding.tvBrief.getLineCount();
                    // A non-zero ellipsis count on the last laid-out line means the text was cut
                    // at the two-line limit, so the expand button is shown. Otherwise the button
                    // is hidden, because there is nothing more to reveal.
                    int ellipsisCount = viewBinding.tvBrief.getLayout().getEllipsisCount(lineCount - 1);
                    if (ellipsisCount > 0) {
                        viewBinding.tvBriefUnfold.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.tvBriefUnfold.setVisibility(View.GONE);
                    }
                    // The listener removes itself after its first layout pass. The check therefore
                    // runs once per bind, not on every later layout change, such as the one caused
                    // by expanding.
                    viewBinding.tvBrief.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

            // 布局完成后，根据最后一行是否被省略来决定是否显示折叠按钮
            viewBinding.tvSpecialty.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int lineCount = viewBinding.tvSpecialty.getLineCount();
                    // Same last-line ellipsis test as for the brief, applied to the specialty
                    // text.
                    int ellipsisCount = viewBinding.tvSpecialty.getLayout().getEllipsisCount(lineCount - 1);
                    if (ellipsisCount > 0) {
                        viewBinding.tvSpecialtyUnfold.setVisibility(View.VISIBLE);
                    } else {
                        viewBinding.tvSpecialtyUnfold.setVisibility(View.GONE);
                    }
                    // Removed after one pass for the same reason as the brief's listener.
                    viewBinding.tvSpecialty.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });

        }
    }


    /**
     * 展开/折叠按钮的点击处理
     * @param textButton 按钮 Button
     * @param textBtView 添加按钮的 TextView
     */
    private void onFoldButtonClick(TextView textButton, TextView textBtView){
        // 获取最后一行的文本是否被完全显示
        int trueEllipsisCount = textBtView.getLayout().getEllipsisCount(textBtView.getLineCount() - 1);
        // The current layout decides the direction. Text that is still cut off means the view is
        // collapsed, so it expands. Fully shown text is folded back to two lines. After an expand
        // the ellipsis count is zero, so the next tap collapses.
        if (trueEllipsisCount > 0){
            // 设置按钮图片向上
            textButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ResourcesCompat.getDrawable(textButton.getResources(), R.drawable.ic_help_shrink, null), null);
            textButton.setText("折叠");
            // Integer.MAX_VALUE lifts the line limit so the whole text is laid out.
            textBtView.setMaxLines(Integer.MAX_VALUE);
        }
        else {
            // 设置按钮图片向下
            textButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ResourcesCompat.getDrawable(textButton.getResources(), R.drawable.ic_help_unfold, null), null);
            textButton.setText("展开");
            // Two matches the limit set in bindViewHolder. The collapsed state is therefore
            // identical whether it was reached by binding or by tapping.
            textBtView.setMaxLines(2);
        }
    }

}
