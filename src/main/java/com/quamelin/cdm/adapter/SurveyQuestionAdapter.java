/*
 * Fills one row per survey with its title, planned date, finish date and a state badge. The
 * badge's text and tint depend on the finished flag. Each date is text that is parsed to a number
 * and then formatted through TimeUtil.
 */
package com.quamelin.cdm.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.databinding.ItemSurveyQuestionBinding;
import com.quamelin.cdm.entity.SurveyQuestion;
import com.quamelin.cdm.utils.common.TimeUtil;

public class SurveyQuestionAdapter extends FunRecyclerViewAdapter<SurveyQuestion> {
    @Override
    protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
        return ItemSurveyQuestionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected void bindViewHolder(ViewBinding viewBinding, SurveyQuestion entity, int position) {
        if (viewBinding instanceof ItemSurveyQuestionBinding) {
            ItemSurveyQuestionBinding binding = (ItemSurveyQuestionBinding) viewBinding;
            // An empty field clears the view's text.
            if (!TextUtils.isEmpty(entity.getTitle())) {
                binding.tvSurveyTitle.setText(entity.getTitle());
            } else {
                binding.tvSurveyTitle.setText("");
            }
            if (!TextUtils.isEmpty(entity.getPlanDate())) {
                // The stored text is parsed as a long and formatted with the pattern yyyy/MM/dd.
                // Text that is not a whole number makes Long.parseLong throw
                // NumberFormatException, which stops the bind.
                binding.tvRequireTime.setText(String.format("要求时间：%1$s", TimeUtil.timeStampSecond2Date(Long.parseLong(entity.getPlanDate()), "yyyy/MM/dd")));
            } else {
                binding.tvRequireTime.setText("");
            }
            if (!TextUtils.isEmpty(entity.getFinishedTime())) {
                // Same conversion as the planned date, applied to the finish time.
                binding.tvFinishTime.setText(String.format("完成时间：%1$s", TimeUtil.timeStampSecond2Date(Long.parseLong(entity.getFinishedTime()), "yyyy/MM/dd")));
            } else {
                binding.tvFinishTime.setText("");
            }
            // Only the exact string "0" counts as not finished. Any other value, including an
            // empty one, shows the recorded state, and a null flag throws NullPointerException
            // here.
            if (entity.getIsFinished().equals("0")) {
                binding.tvCompleteState.setText("待记录");
                // SRC_ATOP tints only the pixels the background already draws, so the badge keeps
                // its shape and takes the new color.
                binding.tvCompleteState.getBackground().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#2DD178"), PorterDuff.Mode.SRC_ATOP));
            } else {
                binding.tvCompleteState.setText("已记录");
                binding.tvCompleteState.getBackground().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#FFB618"), PorterDuff.Mode.SRC_ATOP));
            }
        }
    }
}
