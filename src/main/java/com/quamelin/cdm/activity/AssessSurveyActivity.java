/*
 * Lists the survey questions of one type, chosen by the code extra that newIntent stores. The
 * SurveyFaqViewModel's list LiveData feeds updateView, which fills the adapter and toggles an
 * empty placeholder. Tapping an item opens its web page for a result. When that page returns
 * RESULT_OK, both the home screen data and this list are reloaded.
 */
package com.quamelin.cdm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quamelin.cdm.adapter.SurveyQuestionAdapter;
import com.quamelin.cdm.databinding.ActivityAssessSurveyBinding;
import com.quamelin.cdm.entity.SurveyQuestion;
import com.quamelin.cdm.fragment.HomeFragment;
import com.quamelin.cdm.helper.ItemClickListener;
import com.quamelin.cdm.model.SurveyFaqViewModel;
import com.quamelin.cdm.trace.TraceHelper;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class AssessSurveyActivity extends BaseActivity {
    /**
     * These extra keys are shared by newIntent and initView, so changing one side alone breaks
     * reading the extras.
     */
    private static final String CODE = "code";
    private static final String TITLE = "title";

    private ActivityAssessSurveyBinding binding;
    private SurveyQuestionAdapter adapter;
    private String typeCode;
    private SurveyFaqViewModel viewModel;

    public static Intent newIntent(Context context, String title, String code) {
        Intent intent = new Intent(context, AssessSurveyActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(CODE, code);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAssessSurveyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
    }

    /**
     * Only request 100 is started here, but requestCode is not checked, so any RESULT_OK triggers
     * the reloads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            HomeFragment.refreshData();
            // typeCode and viewModel are both set in initView, so onCreate has run before any
            // result can arrive.
            viewModel.loadSurveyQuestionList(typeCode, false);
        }
    }

    private void initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar)
                .statusBarDarkFont(true)
                .init();
        // The code must be read before the view model lookup below, which uses it to pick the
        // list.
        typeCode = getIntent().getStringExtra(CODE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter = new SurveyQuestionAdapter());

        binding.toolbar.setToolbarTitle(getIntent().getStringExtra(TITLE));
        viewModel = new ViewModelProvider(this).get(SurveyFaqViewModel.class);
        viewModel.getLoadingIndicate().observe(this, this::changeLoading);
        viewModel.getSurveyQuestionList(typeCode).observe(this, this::updateView);
    }

    private void initListener() {
        binding.recyclerView.addOnItemTouchListener(new ItemClickListener(this, (view, position) -> {
            // Request code 100 is the one onActivityResult answers to. The tapped item is read
            // three times, each time from the adapter's current data.
            startActivityForResult(WebActivity.newIntent(this, adapter.getItem(position).getTitle(), adapter.getItem(position).getWebUrl()), 100);
            TraceHelper.itemClickTrace(this, "51", adapter.getItem(position).getServeyId());
        }));
        // Pull-to-refresh reloads with the same arguments as the result handler; the spinner
        // closes here too, as a failed load never reaches updateView.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            binding.refreshLayout.finishRefresh(500);
            viewModel.loadSurveyQuestionList(typeCode, false);
        });
        binding.toolbar.setOnBackListener(view -> finish());
    }

    private void updateView(List<SurveyQuestion> surveyQuestions) {
        adapter.refreshData(surveyQuestions);
        binding.refreshLayout.finishRefresh();
        // INVISIBLE rather than GONE keeps the placeholder's space in the layout. size() needs the
        // view model to deliver a non-null list.
        binding.defaultEmptyList.getRoot().setVisibility(surveyQuestions.size() == 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
