/*
 * Shows a paged list of common questions, with pull to refresh and load more handled by the
 * refresh layout and data supplied by ComQuestionViewModel. The page field is shared state: it is
 * reset to 1 on refresh and incremented on load more. updateView reads it to decide whether to
 * replace the list or append to it.
 */
package com.quamelin.cdm.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quamelin.cdm.adapter.ComQuestionAdapter;
import com.quamelin.cdm.databinding.ActivityComQuestionBinding;
import com.quamelin.cdm.helper.VerticalDecoration;
import com.quamelin.cdm.model.ComQuestionViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class ComQAListActivity extends BaseActivity {

    private ActivityComQuestionBinding binding;

    /**
     * The page currently requested. updateView treats 1 as a full reload and any higher value as
     * an append.
     */
    private int page = 1;

    private ComQuestionAdapter adapter;

    private ComQuestionViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityComQuestionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
    }

    private void initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true).init();
        // Two decorations are added, one with arguments 10 and 16 and one with 15 and 1.
        binding.recyclerView.addItemDecoration(new VerticalDecoration(10, 16));
        binding.recyclerView.addItemDecoration(new VerticalDecoration(15,1));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter = new ComQuestionAdapter());
        viewModel = new ViewModelProvider(this).get(ComQuestionViewModel.class);
        viewModel.getLoadingIndicate().observe(this, this::changeLoading);
        // The first page is requested through getQuestions, and updateView handles the LiveData it
        // returns.
        viewModel.getQuestions(page).observe(this, this::updateView);
    }

    private void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The load-more indicator is closed after 500 ms whether or not a request starts.
                binding.refreshLayout.finishLoadMore(500);
                // page is incremented before the request, so updateView sees it as more than 1 and
                // appends.
                // Nothing starts while a load is already running.
                if (!viewModel.isRequesting()) {
                    viewModel.loadQuestions(++page, false);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets page to 1 before loading, so updateView replaces the adapter's
                // list instead of appending.
                binding.refreshLayout.finishRefresh(500);
                if (!viewModel.isRequesting()) {
                    viewModel.loadQuestions(page = 1, false);
                }
            }
        });
        binding.toolbar.setOnBackListener(v -> finish());
    }

    private void updateView(ComQuestionViewModel.ComQuestion comQuestion) {
        if (page == 1) {
            adapter.refreshData(comQuestion.getQAList());
        } else {
            adapter.insertList(comQuestion.getQAList());
        }
        // An empty page turns on the no-more-data state, which stops further load more. A refresh
        // showing items turns it off again.
        binding.refreshLayout.setNoMoreData(comQuestion.getQAList().size() == 0);
    }
}
