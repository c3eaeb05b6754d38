/*
 * Shows a list of FAQ entries, one row per item with its question and answer. Tapping a row opens
 * the detail screen for that entry, using the intent built by ComQADetailActivity.newIntent.
 */
package com.quamelin.cdm.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.activity.ComQADetailActivity;
import com.quamelin.cdm.databinding.ItemComQuestionBinding;
import com.quamelin.cdm.entity.FAQ;

/**
 * 说明:
 * 常见问题列表 Adapter
 */
public class ComQuestionAdapter extends FunRecyclerViewAdapter<FAQ>{

    @Override
    protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
        return ItemComQuestionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected void bindViewHolder(ViewBinding binding, FAQ entity, int position) {
        if (binding instanceof ItemComQuestionBinding){
            final ItemComQuestionBinding viewBinding = (ItemComQuestionBinding) binding;
            viewBinding.tvQuestion.setText(entity.getQuestion());
            viewBinding.tvAnswer.setText(entity.getAnswer());
            // The lambda captures this row's entity. Each bind replaces the click listener, so a
            // recycled row opens the entry it currently shows.
            viewBinding.getRoot().setOnClickListener((view)->
                    view.getContext().startActivity(ComQADetailActivity.newIntent(view.getContext(), entity)));
        }
    }

}
