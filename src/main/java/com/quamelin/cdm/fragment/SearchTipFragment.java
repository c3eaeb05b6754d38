/*
 * Builds the search landing view: a row of recent-search labels, a row of hot-word labels and a
 * numbered list of hot questions, all taken from a fragment-scoped ViewModel. Tapping a label
 * hands its keyword to the listener set by the host and logs a trace; with no listener set, label
 * taps do nothing. Tapping a hot question opens its detail screen by id and logs a trace. The
 * ViewModel's loading flag drives the host activity's loading indicator.
 */
package com.quamelin.cdm.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.quamelin.cdm.activity.BaseActivity;
import com.quamelin.cdm.activity.ConsultShowActivity;
import com.quamelin.cdm.databinding.FragmentSearchTipBinding;
import com.quamelin.cdm.databinding.ItemHotQuestionBinding;
import com.quamelin.cdm.entity.SearchQuestion;
import com.quamelin.cdm.entity.SearchTipData;
import com.quamelin.cdm.model.SearchTipViewModel;
import com.quamelin.cdm.trace.TraceHelper;

public class SearchTipFragment extends Fragment {
    /**
     * Set by the host through setSearchListener; it may stay null.
     */
    private OnSearchListener searchListener;
    private FragmentSearchTipBinding binding;
    private BaseActivity baseActivity;

    public interface OnSearchListener {
        void onSearch(String keyword);
    }

    public void setSearchListener(OnSearchListener onSearchListener) {
        this.searchListener = onSearchListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        baseActivity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchTipBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        // The view-lifecycle observers stop delivering once the view is destroyed, so updateView
        // never touches a destroyed binding.
        SearchTipViewModel viewModel = new ViewModelProvider(this).get(SearchTipViewModel.class);
        viewModel.getSearchTipData().observe(getViewLifecycleOwner(),
                this::updateView);
        viewModel.getLoadingIndicate().observe(getViewLifecycleOwner(), loading -> {
            baseActivity.changeLoading(loading);
        });
    }

    private void initListener() {
        binding.labelsHistory.setOnLabelClickListener((label, data, position) -> {
            if (searchListener != null) {
                // The label's data object is cast to String, so the label rows must be filled with
                // strings.
                String keyword = (String) data;
                searchListener.onSearch(keyword);
                // Each label row logs its own fixed trace code, along with the keyword that was
                // tapped.
                TraceHelper.itemClickTrace(getActivity(), "41", keyword);
            }
        });
        binding.labelsHotWord.setOnLabelClickListener((label, data, position) -> {
            if (searchListener != null) {
                String keyword = (String) data;
                searchListener.onSearch(keyword);
                TraceHelper.itemClickTrace(getActivity(), "42", keyword);
            }
        });
    }

    /**
     * Takes the 1-based rank shown on screen: for example, ranks 1, 2 and 3 get the first colour,
     * and rank 4 and above get the second.
     */
    private int getItemColor(int index) {
        if (index < 4) {
            return Color.parseColor("#FB3838");
        } else {
            return Color.parseColor("#FFB20A");
        }
    }

    private void updateView(SearchTipData searchTipData) {
        // A null value changes nothing, so the previous content stays on screen.
        if (searchTipData != null) {
            // Each heading and its label row are shown only when their list has at least one
            // entry; otherwise both are removed from the layout with GONE.
            binding.tvHistorySearch.setVisibility(searchTipData.getHistory().size() > 0 ?
                    View.VISIBLE : View.GONE);
            binding.labelsHistory.setVisibility(searchTipData.getHistory().size() > 0 ?
                    View.VISIBLE : View.GONE);
            binding.tvHotWord.setVisibility(searchTipData.getHot_words().size() > 0 ?
                    View.VISIBLE : View.GONE);
            binding.labelsHotWord.setVisibility(searchTipData.getHot_words().size() > 0 ?
                    View.VISIBLE : View.GONE);
            binding.labelsHistory.setLabels(searchTipData.getHistory());
            binding.labelsHotWord.setLabels(searchTipData.getHot_words());
            for (SearchQuestion searchQuestion : searchTipData.getHot_question()) {
                // indexOf gives a zero-based position, so adding one makes the first question rank
                // 1. An entry equal to an earlier one gets that earlier entry's rank.
                int index = searchTipData.getHot_question().indexOf(searchQuestion) + 1;
                ItemHotQuestionBinding hotQuestionBinding = ItemHotQuestionBinding.inflate(getLayoutInflater(), binding.hotContainer, false);
                // The id is stored as the row's tag so the click handler can read it back from the
                // tapped view; the handler casts the tag to String.
                hotQuestionBinding.getRoot().setTag(searchQuestion.getId());
                hotQuestionBinding.tvHotQuestion.setText(searchQuestion.getQuestion());
                hotQuestionBinding.tvSearchCount.setText(String.format("%1$s次", searchQuestion.getHits()));
                hotQuestionBinding.tvIndex.setText(String.format("%1$s", index));
                // The rank sets both the number shown and its colour, as worked out in
                // getItemColor.
                hotQuestionBinding.tvIndex.setTextColor(getItemColor(index));
                hotQuestionBinding.getRoot().setOnClickListener(v -> {
                    String id = (String) v.getTag();
                    startActivity(ConsultShowActivity.newIntent(getContext(), id));
                    TraceHelper.itemClickTrace(getActivity(), "43", id);
                });
                // Rows are added in list order, so the on-screen order matches the ranks.
                binding.hotContainer.addView(hotQuestionBinding.getRoot());
            }
        }
    }
}
