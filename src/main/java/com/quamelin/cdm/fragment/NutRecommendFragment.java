/*
 * Shows recommended meals for one time period, filtered by a horizontal row of tag labels, with
 * pull-to-refresh and paged load-more. Requests go through the activity-scoped
 * NutSelectMealViewModel, and its recommend LiveData feeds updateView. The page field is shared by
 * all three paths: refresh and tag taps reset it to 1, load-more increments it, and updateView
 * reads it to decide whether to append or replace the list. Tapping a meal opens its system meal
 * detail screen.
 */
package com.quamelin.cdm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quamelin.cdm.R;
import com.quamelin.cdm.activity.NutSysMealDetailActivity;
import com.quamelin.cdm.adapter.FunRecyclerViewAdapter;
import com.quamelin.cdm.databinding.FragmentNutRecommentBinding;
import com.quamelin.cdm.databinding.ItemNutMealDetailBinding;
import com.quamelin.cdm.databinding.ItemNutRecommentLabelBinding;
import com.quamelin.cdm.entity.NutMeal;
import com.quamelin.cdm.entity.NutTag;
import com.quamelin.cdm.helper.AsyncLoadImage;
import com.quamelin.cdm.helper.HorizontalDecoration;
import com.quamelin.cdm.helper.VerticalDecoration;
import com.quamelin.cdm.model.NutSelectMealViewModel;
import com.quamelin.cdm.trace.TraceHelper;
import com.quamelin.cdm.utils.common.FastClickFilter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class NutRecommendFragment extends BaseLazyFragment {

    private FragmentNutRecommentBinding binding;
    private NutSelectMealViewModel viewModel;
    /**
     * tagId starts empty and changes only when a label is tapped; every request reuses it along
     * with timePeriod.
     */
    private String timePeriod = "", tagId = "";
    private NutLabelAdapter labelAdapter;
    private NutMealAdapter mealAdapter;
    /**
     * Page of the last request; updateView treats 1 as a fresh list and anything higher as a page
     * to append.
     */
    private int page = 1;

    public static NutRecommendFragment newInstance(String timePeriod) {
        NutRecommendFragment designedFragment = new NutRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("timePeriod", timePeriod);
        designedFragment.setArguments(bundle);
        return designedFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNutRecommentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        try {
            binding.rvLabel.addItemDecoration(new HorizontalDecoration(10, 16));
            binding.rvLabel.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            binding.rvLabel.setAdapter(labelAdapter = new NutLabelAdapter());

            binding.rvMeal.addItemDecoration(new VerticalDecoration(10, 17));
            binding.rvMeal.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvMeal.setAdapter(mealAdapter = new NutMealAdapter());

            timePeriod = requireArguments().getString("timePeriod");
            viewModel = new ViewModelProvider(requireActivity()).get(NutSelectMealViewModel.class);
            viewModel.getRecommendLiveData().observe(getViewLifecycleOwner(), this::updateView);
            // The first load uses page 1 and the initial empty tagId.
            viewModel.loadRecommendMenu(timePeriod, tagId, page, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The load-more indicator is closed after 500 ms whatever the request does; when a
                // request is already running, page is not advanced.
                binding.refreshLayout.finishLoadMore(500);
                // Pre-increment, so the request asks for the next page and updateView appends.
                // Nothing starts while a load is already running.
                if (!viewModel.isRequesting()) {
                    viewModel.loadRecommendMenu(timePeriod, tagId, ++page, false);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is also closed after 500 ms. If a request is running, page is not
                // reset, so the next result may still be appended.
                binding.refreshLayout.finishRefresh(500);
                if (!viewModel.isRequesting()) {
                    viewModel.loadRecommendMenu(timePeriod, tagId, page = 1, false);
                }
            }
        });
    }

    private void updateView(NutSelectMealViewModel.RecommendConfig recommendConfig) {
        // Tags are replaced on every result; only meals depend on page. Example: page 3 appends to
        // the rows already shown, while page 1 replaces them.
        labelAdapter.refreshData(recommendConfig.getAllTags());
        if (page > 1) {
            mealAdapter.insertList(recommendConfig.getNutMeals());
        } else {
            mealAdapter.refreshData(recommendConfig.getNutMeals());
        }
        // lastPage from the response turns load-more off once the final page arrives.
        binding.refreshLayout.setNoMoreData(recommendConfig.getLastPage());
    }

    private class NutLabelAdapter extends FunRecyclerViewAdapter<NutTag> {

        /**
         * The label view currently highlighted. Binding sets it to the active tag's view and
         * otherwise keeps the previous one.
         */
        private View focusView;

        @Override
        protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
            return ItemNutRecommentLabelBinding.inflate(getLayoutInflater(), parent, false);
        }

        @Override
        protected void bindViewHolder(ViewBinding itemBinding, NutTag entity, int position) {
            if (itemBinding instanceof ItemNutRecommentLabelBinding) {
                ItemNutRecommentLabelBinding binding = (ItemNutRecommentLabelBinding) itemBinding;
                focusView = entity.getIsActive() ? binding.tvLabel : focusView;
                binding.tvLabel.setSelected(entity.getIsActive());
                binding.tvLabel.setText(entity.getName());

                // The lambda parameter shadows the field, so this.focusView is the previously
                // highlighted label and focusView is the tapped one.
                binding.tvLabel.setOnClickListener(focusView -> {
                    // Tapping the active tag does nothing. Otherwise the highlight moves, and a
                    // fresh first page loads for the new tag; the tag's own active flag is not
                    // changed here.
                    if (!entity.getIsActive()) {
                        if (this.focusView != null) {
                            this.focusView.setSelected(false);
                        }
                        this.focusView = focusView;
                        focusView.setSelected(true);
                        //网络请求
                        viewModel.loadRecommendMenu(timePeriod, tagId = entity.getId(), page = 1, true);
                        TraceHelper.itemClickTrace(NutRecommendFragment.this, "92", entity.getId());
                    }
                });
            }
        }
    }

    private class NutMealAdapter extends FunRecyclerViewAdapter<NutMeal> {

        @Override
        protected ViewBinding getViewBinding(ViewGroup parent, int viewType) {
            return ItemNutMealDetailBinding.inflate(getLayoutInflater(), parent, false);
        }

        @Override
        protected void bindViewHolder(ViewBinding itemBinding, NutMeal entity, int position) {
            if (itemBinding instanceof ItemNutMealDetailBinding) {
                ItemNutMealDetailBinding binding = (ItemNutMealDetailBinding) itemBinding;
                AsyncLoadImage.loadImageRound(binding.ivMealLogo, entity.getIcon(), 5, R.drawable.ic_nut_meal_default);
                binding.tvMealDes.setText(entity.getWeightText());
                binding.tvMealName.setText(entity.getName());

                //无需点击事件
                binding.lvKeyPoint.setOnLabelClickListener(null);
                binding.lvKeyPoint.setLabels(entity.getNutTags(), (view, index, item) -> item.getName());

                binding.getRoot().setOnClickListener(v -> {
                    if (!FastClickFilter.filter()) return;
                    // The detail screen gets the meal id and an empty second argument.
                    v.getContext().startActivity(NutSysMealDetailActivity.newIntent(v.getContext(), entity.getId(), ""));
                    TraceHelper.itemClickTrace(NutRecommendFragment.this, "93", entity.getId());
                });
            }
        }
    }
}
