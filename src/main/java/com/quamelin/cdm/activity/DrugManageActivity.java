/*
 * Shows the drug plan in three sections: required, optional and follow-up, each a RecyclerView
 * with its own adapter. A DrugManageViewModel publishes the data and a loading flag, and
 * updateView shows or hides each section from its list. Reloads come from pull-to-refresh or from
 * the static refreshData, which other code can call while this screen is open. Buttons lead to the
 * history, record and follow-up screens.
 */
package com.quamelin.cdm.activity;

import android.content.Intent;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quamelin.cdm.R;
import com.quamelin.cdm.adapter.DrugFollowUpAdapter;
import com.quamelin.cdm.adapter.DrugOptionalAdapter;
import com.quamelin.cdm.adapter.DrugRequiredAdapter;
import com.quamelin.cdm.databinding.ActivityDrugManageBinding;
import com.quamelin.cdm.helper.ActivityCollector;
import com.quamelin.cdm.helper.LinearItemDecoration;
import com.quamelin.cdm.model.DrugManageViewModel;
import com.quamelin.cdm.trace.TraceHelper;
import com.quamelin.cdm.utils.common.DensityUtil;
import com.gyf.immersionbar.ImmersionBar;

public class DrugManageActivity extends BaseActivity {

    private DrugManageViewModel viewModel;
    private ActivityDrugManageBinding binding;
    private DrugRequiredAdapter requiredAdapter;
    private DrugOptionalAdapter optionalAdapter;
    private DrugFollowUpAdapter followUpAdapter;

    /**
     * Looks up a live instance through ActivityCollector and does nothing if none is found.
     * ViewModelProvider on that activity returns the ViewModel it already holds, so the reload
     * reaches that activity's observer and updateView.
     */
    public static void refreshData() {
        AppCompatActivity activity = ActivityCollector.queryActivity(DrugManageActivity.class);
        if (activity != null) {
            new ViewModelProvider(activity).get(DrugManageViewModel.class)
                    .loadDrugManageRecord(false);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDrugManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
    }

    private void initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true).init();

        // The dash and the gap between dashes are both 5 dp, converted to pixels.
        float dashWidth = DensityUtil.dip2Px(5);
        // One decoration instance is added to all three lists, so its margins, colour and dash
        // pattern apply to each of them.
        LinearItemDecoration decoration = new LinearItemDecoration(this)
                .dividerMargin(10, 10)
                .dividerColor(getResources().getColor(R.color.color_F0F0F0))
                .pathEffect(new DashPathEffect(new float[]{dashWidth, dashWidth}, 0));
        binding.rvRequiredDrug.addItemDecoration(decoration);
        binding.rvRequiredDrug.setNestedScrollingEnabled(false);
        binding.rvRequiredDrug.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRequiredDrug.setAdapter(requiredAdapter = new DrugRequiredAdapter());

        binding.rvOptionalDrug.addItemDecoration(decoration);
        binding.rvOptionalDrug.setNestedScrollingEnabled(false);
        binding.rvOptionalDrug.setLayoutManager(new LinearLayoutManager(this));
        binding.rvOptionalDrug.setAdapter(optionalAdapter = new DrugOptionalAdapter());

        binding.rvDrugFollowUp.addItemDecoration(decoration);
        binding.rvDrugFollowUp.setNestedScrollingEnabled(false);
        binding.rvDrugFollowUp.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDrugFollowUp.setAdapter(followUpAdapter = new DrugFollowUpAdapter());

        // Observers are attached after the adapters exist, because updateView fills them.
        viewModel = new ViewModelProvider(this).get(DrugManageViewModel.class);
        viewModel.getLoadingIndicate().observe(this, this::changeLoading);
        viewModel.getMutableLiveData().observe(this, this::updateView);
    }

    private void initListener() {
        binding.tvHistoryDrug.setOnClickListener(v -> {
            startActivity(new Intent(this, DrugHistoryActivity.class));
            // Each button opens its screen and then sends a click trace with a fixed id.
            TraceHelper.normalClickTrace(this, "166");
        });

        binding.tvRecordDrug.setOnClickListener(v -> {
            startActivity(new Intent(this, RecordDrugActivity.class));
            TraceHelper.normalClickTrace(this, "167");
        });

        binding.tvDrugFollow.setOnClickListener(v -> {
            startActivity(new Intent(this, RecordDrugFollowActivity.class));
            TraceHelper.normalClickTrace(this, "168");
        });

        // The indicator also closes after a failed load, which never reaches updateView.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            binding.refreshLayout.finishRefresh(500);
            viewModel.loadDrugManageRecord(false);
        });
        binding.ivBack.setOnClickListener(v -> finish());
    }

    private void updateView(DrugManageViewModel.DrugManageData data) {
        // size counts the non-empty sections. The empty placeholder appears only when all three
        // are empty. A section whose list is empty is hidden.
        int size = 0;
        // Example: required with two items, optional empty and follow-up with one item gives size
        // 2. The optional section is hidden and the placeholder stays hidden.
        if (data.getPrescriptionList().size() > 0) {
            size++;
            binding.tvRequiredTitle.setVisibility(View.VISIBLE);
            binding.rvRequiredDrug.setVisibility(View.VISIBLE);
            requiredAdapter.refreshData(data.getPrescriptionList());
        } else {
            // Hiding a section does not clear its adapter. The old items stay until a later
            // non-empty list replaces them.
            binding.tvRequiredTitle.setVisibility(View.GONE);
            binding.rvRequiredDrug.setVisibility(View.GONE);
        }
        if (data.getOptionalDrugList().size() > 0) {
            size++;
            binding.tvOptionalTitle.setVisibility(View.VISIBLE);
            binding.rvOptionalDrug.setVisibility(View.VISIBLE);
            optionalAdapter.refreshData(data.getOptionalDrugList());
        } else {
            binding.tvOptionalTitle.setVisibility(View.GONE);
            binding.rvOptionalDrug.setVisibility(View.GONE);
        }
        if (data.getDrugFollowUpList().size() > 0) {
            size++;
            binding.tvFollowUpTitle.setVisibility(View.VISIBLE);
            binding.rvDrugFollowUp.setVisibility(View.VISIBLE);
            followUpAdapter.refreshData(data.getDrugFollowUpList());
        } else {
            binding.tvFollowUpTitle.setVisibility(View.GONE);
            binding.rvDrugFollowUp.setVisibility(View.GONE);
        }

        // This closes the indicator after 500 ms once data arrives; the refresh listener also
        // schedules its own close.
        binding.refreshLayout.finishRefresh(500);
        binding.defaultEmptyList.getRoot().setVisibility(size != 0 ? View.GONE : View.VISIBLE);
    }
}
