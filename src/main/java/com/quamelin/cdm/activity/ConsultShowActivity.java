/*
 * Shows the details for one consultation question. The question id arrives as an intent extra and
 * is handed to a ViewModel factory. Three LiveData streams then drive the screen: the loading
 * indicator, a tip text and the FAQ list. A button opens the main screen's chat page and records a
 * click trace, and the toolbar back action closes the screen.
 */
package com.quamelin.cdm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quamelin.cdm.adapter.ConsultShowAdapter;
import com.quamelin.cdm.databinding.ActivityConsultShowBinding;
import com.quamelin.cdm.entity.ConsultShowFAQ;
import com.quamelin.cdm.helper.VerticalDecoration;
import com.quamelin.cdm.model.ConsultShowViewModel;
import com.quamelin.cdm.trace.TraceHelper;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class ConsultShowActivity extends BaseActivity {

    private ActivityConsultShowBinding binding;

    /**
     * The extra key must match the one initView reads back, or the ViewModel is built with a null
     * id.
     */
    public static Intent newIntent(Context context, String questionId) {
        Intent intent = new Intent(context, ConsultShowActivity.class);
        intent.putExtra("questionId", questionId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConsultShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
    }

    private void initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true).init();

        String questionId = getIntent().getStringExtra("questionId");
        // ViewModelProvider calls the factory only when no ViewModel exists yet for this activity.
        // After a configuration change, the kept instance keeps the question id it was first built
        // with.
        ConsultShowViewModel viewModel = new ViewModelProvider(this, new ConsultShowViewModel.Factory(questionId)).get(ConsultShowViewModel.class);
        viewModel.getLoadingIndicate().observe(this, this::changeLoading);
        viewModel.getNumberLiveData().observe(this, this::updateConsultNumber);
        viewModel.getFAQLiveData().observe(this, this::updateConversion);
    }

    private void initListener() {
        binding.tvToConsult.setOnClickListener(v -> {
            startActivity(MainActivity.getPageIntent(this, "chat"));
            TraceHelper.normalClickTrace(this, "89");
        });
        binding.toolbar.setOnBackListener(v -> finish());
    }

    private void updateConsultNumber(String text) {
        binding.mtTip.setTextContent(text);
    }

    private void updateConversion(List<ConsultShowFAQ> data) {
        // An empty list leaves the RecyclerView with no layout manager or adapter, so nothing is
        // drawn.
        if (data.size() > 0) {
            binding.recyclerView.addItemDecoration(new VerticalDecoration(60, 257));
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(new ConsultShowAdapter(data));
        }
    }
}
