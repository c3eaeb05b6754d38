/*
 * Shows one subject's health-education items as a paged list with pull-to-refresh and load-more.
 * Route parameters arrive as a JSON string extra; the second newIntent builds that JSON from a
 * title and a code. initView parses the string into RouteParams89, sets the title and asks the
 * view model for page 1. The shared page field decides whether updateView replaces the list or
 * appends to it. Refresh resets page to 1, and load-more increments it, and neither starts while a
 * request is running.
 */
package com.quamelin.cdm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.quamelin.cdm.adapter.HealthEduAdapter;
import com.quamelin.cdm.databinding.ActivityHealthEduSubjectBinding;
import com.quamelin.cdm.helper.RouteHelper;
import com.quamelin.cdm.helper.VerticalDecoration;
import com.quamelin.cdm.model.HealthSubjectViewModel;
import com.quamelin.cdm.trace.TraceHelper;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class HealthEduSubjectActivity extends BaseActivity {

    /**
     * Intent extra key under which the JSON route parameters travel.
     */
    private final static String ARG_PARAMS = "params89";
    private ActivityHealthEduSubjectBinding binding;
    private HealthEduAdapter healthEduAdapter;
    private HealthSubjectViewModel viewModel;
    /**
     * Current page number, starting at 1; updateView treats page 1 as a fresh list and any higher
     * page as an addition.
     */
    private int page = 1;
    private RouteParams89 routeParams;

    public static Intent newIntent(Context context, String params) {
        Intent intent = new Intent(context, HealthEduSubjectActivity.class);
        intent.putExtra(ARG_PARAMS, params);
        return intent;
    }

    /**
     * The JSON keys match RouteParams89's serialized names; for example, a title T and a code C
     * become {"code":"C","navigationbar_title":"T"}.
     */
    public static Intent newIntent(Context context, String title, String code) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code", code);
        jsonObject.addProperty("navigationbar_title", title);
        Intent intent = new Intent(context, HealthEduSubjectActivity.class);
        intent.putExtra(ARG_PARAMS, GsonUtils.toJson(jsonObject));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHealthEduSubjectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
    }

    private void initView() {
        // Any exception during setup, such as unparseable params, is printed and swallowed, so
        // onCreate still goes on to initListener.
        try {
            ImmersionBar.with(this)
                    .titleBar(binding.toolbar)
                    .statusBarDarkFont(true)
                    .init();
            routeParams = GsonUtils.fromJson(getRouteParams(ARG_PARAMS), RouteParams89.class);

            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.addItemDecoration(new VerticalDecoration(10, 16));
            healthEduAdapter = new HealthEduAdapter();
            binding.recyclerView.setAdapter(healthEduAdapter);
            binding.toolbar.setToolbarTitle(routeParams.navigationTitle);

            viewModel = new ViewModelProvider(this)
                    .get(HealthSubjectViewModel.class);
            viewModel.getLoadingIndicate().observe(this, this::changeLoading);
            viewModel.getHealthSubjectList().observe(this, this::updateView);
            viewModel.loadHealthSubjectList(routeParams.code, page, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Closes the footer animation after 500 ms, whether or not a new request is
                // started.
                binding.refreshLayout.finishLoadMore(500);
                // Nothing starts while a load is already running.
                if (!viewModel.isRequesting()) {
                    // The pre-increment passes the next page, for example 2 after page 1; when a
                    // request is already running, page is left unchanged.
                    viewModel.loadHealthSubjectList(routeParams.code, ++page, false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                binding.refreshLayout.finishRefresh(500);
                if (!viewModel.isRequesting()) {
                    // Resetting page to 1 inside the call makes updateView replace the list rather
                    // than append.
                    viewModel.loadHealthSubjectList(routeParams.code, page = 1, false);
                }
            }
        });
        healthEduAdapter.setOnItemClicked(item -> {
            RouteHelper.route(this, item.getLink());
            // The item click is traced with the fixed id "110" and the item's file id.
            TraceHelper.itemClickTrace(this, "110", item.getFileId());
            return null;
        });
        binding.toolbar.setOnBackListener(v -> finish());
    }


    private void updateView(HealthSubjectViewModel.HealthSubject healthSubject) {
        if (page == 1) {
            healthEduAdapter.refreshData(healthSubject.getList());
        } else {
            healthEduAdapter.insertList(healthSubject.getList());
        }
        // Once the last page has arrived, load-more is disabled until a refresh.
        binding.refreshLayout.setNoMoreData(healthSubject.isLastPage());
        // The no-data view is based on the adapter's total count after the update, not on the size
        // of this page.
        binding.llNoData.setVisibility(healthEduAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }


    /**
     * Gson target for the route JSON; the outer class reads the private fields directly, which
     * nesting allows.
     */
    public static class RouteParams89 {
        /*{'code':'' ,'navigationbar_title':''}*/
        @SerializedName("code")
        private String code;
        @SerializedName("navigationbar_title")
        private String navigationTitle;
    }
}
