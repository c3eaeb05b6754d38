/*
 * Lists the members of a doctor team along with its title and medical-team text. A
 * DoctorTeamViewModel publishes the team and a loading flag, and the activity observes both.
 * Pull-to-refresh asks the ViewModel to load again, and the result arrives through the same
 * observer.
 */
package com.quamelin.cdm.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quamelin.cdm.adapter.DoctorTeamAdapter;
import com.quamelin.cdm.databinding.ActivityDoctorTeamBinding;
import com.quamelin.cdm.entity.DoctorTeam;
import com.quamelin.cdm.model.DoctorTeamViewModel;
import com.gyf.immersionbar.ImmersionBar;

public class DoctorTeamActivity extends BaseActivity {

    private DoctorTeamViewModel viewModel;
    private ActivityDoctorTeamBinding binding;
    private DoctorTeamAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDoctorTeamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
    }

    private void initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true).init();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before the observer is attached, because updateView writes into
        // it.
        binding.recyclerView.setAdapter(adapter = new DoctorTeamAdapter());
        viewModel = new ViewModelProvider(this).get(DoctorTeamViewModel.class);
        viewModel.getLoadingIndicate().observe(this, this::changeLoading);
        viewModel.getDoctorTeam().observe(this, this::updateView);
    }

    private void initListener() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The indicator is closed after 500 ms whether or not the reload has finished.
            binding.refreshLayout.finishRefresh(500);
            viewModel.loadDoctorTeam();
        });

        binding.toolbar.setOnBackListener(v -> finish());
    }

    private void updateView(DoctorTeam data) {
        if (data != null) {
            adapter.refreshData(data.getMembers());
            binding.tvUserName.setText(data.getTitle());
            binding.tvMedicalTeam.setText(data.getMedical_team());
            // The count is read after refreshData, so it covers the new members. INVISIBLE hides
            // the background but keeps its space in the layout.
            binding.viewDefaultBg.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
