/*
 * Shows a paged question list for one product. initView parses the JSON route params into
 * RouteParams106 for the toolbar title and product id, then observes the view model's question
 * LiveData with updateView. Refresh and load-more call loadQuestions with the shared page counter.
 * updateView reads that counter to decide between replacing and appending, so it has to be changed
 * before each request starts.
 */
package com.quamelin.cdm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.quamelin.cdm.adapter.ComQuestionAdapter;
import com.quamelin.cdm.databinding.ActivityPayQuestionBinding;
import com.quamelin.cdm.helper.VerticalDecoration;
import com.quamelin.cdm.model.PayQuestionViewModel;
import com.google.gson.annotations.SerializedName;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 问题列表
 */
public class PayQuestionActivity extends BaseActivity {
    /**
     * Extra key under which newIntent stores the JSON string that initView reads back through
     * getRouteParams.
     */
    private static final String ARG_PARAMS = "params106";
    private ActivityPayQuestionBinding binding;
    private PayQuestionViewModel viewModel;
    private ComQuestionAdapter adapter;
    private RouteParams106 routeParams;
    /**
     * Page 1 means the next response replaces the list; any higher value means it is appended.
     */
    private int page = 1;

    public static Intent newIntent(Context context, String params) {
        Intent intent = new Intent(context, PayQuestionActivity.class);
        intent.putExtra(ARG_PARAMS, params);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPayQuestionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
    }

    private void initView() {
        try {
            ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true).init();
            // Gson fills the private fields from the navigationbar_title and productID keys. Any
            // exception during setup is printed, and the remaining setup steps are skipped.
            routeParams = GsonUtils.fromJson(getRouteParams(ARG_PARAMS), RouteParams106.class);
            binding.recyclerView.addItemDecoration(new VerticalDecoration(10, 16));
            binding.recyclerView.addItemDecoration(new VerticalDecoration(15, 1));
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(adapter = new ComQuestionAdapter());
            binding.toolbar.setToolbarTitle(routeParams.navigationTitle);
            viewModel = new ViewModelProvider(this).get(PayQuestionViewModel.class);
            viewModel.getLoadingIndicate().observe(this, this::changeLoading);
            viewModel.getQuestions(page, routeParams.productId).observe(this, this::updateView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                binding.refreshLayout.finishLoadMore(500);
                // The page is incremented before the request, so the response is seen with page >
                // 1 and gets appended.
                // Nothing starts while a load is already running.
                if (!viewModel.isRequesting()) {
                    viewModel.loadQuestions(++page, routeParams.productId, false);
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting page to 1 before the request makes updateView replace the list rather
                // than append to it. While a request is running, neither the page nor the list
                // changes.
                binding.refreshLayout.finishRefresh(500);
                if (!viewModel.isRequesting()) {
                    viewModel.loadQuestions(page = 1, routeParams.productId, false);
                }
            }
        });
        binding.toolbar.setOnBackListener(v -> finish());
    }


    private void updateView(PayQuestionViewModel.PayQuestion entity) {
        // If a later page returns no items, for example page 3 comes back empty,
        // setNoMoreData(true) stops further load-more. A non-empty page re-enables it.
        if (page == 1) {
            adapter.refreshData(entity.getQAList());
        } else {
            adapter.insertList(entity.getQAList());
        }
        binding.refreshLayout.setNoMoreData(entity.getQAList().size() == 0);
    }

    /**
     * Holds the route parameters decoded from JSON. The outer activity reads the private fields
     * directly.
     */
    public static class RouteParams106 {
        @SerializedName("navigationbar_title")
        private String navigationTitle;
        @SerializedName("productID")
        private String productId;
    }
}
