/*
 * Shows a health assessment passed in as a JSON string. The caller builds the intent with
 * newIntent, and initView parses the string with Gson into a HealthAssessment. It then fills in
 * the score and the report text and inflates one row per analysis item. The toolbar back action
 * closes the screen.
 */
package com.quamelin.cdm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.quamelin.cdm.databinding.ActivityHealthAssessmentBinding;
import com.quamelin.cdm.databinding.ItemHealthAnalysisBinding;
import com.quamelin.cdm.entity.HealthAssessment;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

public class HealthAssessmentActivity extends BaseActivity {

    private ActivityHealthAssessmentBinding binding;

    public static Intent newIntent(Context context, String json) {
        Intent intent = new Intent(context, HealthAssessmentActivity.class);
        intent.putExtra("healthAssessmentJson", json);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHealthAssessmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
    }

    private void initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true).init();

        String json = getIntent().getStringExtra("healthAssessmentJson");
        // TextUtils.isEmpty is true for both null and an empty extra; in either case the layout is
        // left unfilled.
        if (!TextUtils.isEmpty(json)) {
            HealthAssessment data = new Gson().fromJson(json, HealthAssessment.class);
            // OR-ing adds the underline flag while keeping the paint flags already set.
            binding.tvScore.setPaintFlags(binding.tvScore.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            binding.tvScore.setText(data.getScore());
            binding.tvEvaluation.setText(data.getTest_report());

            for (HealthAssessment.Analysis analysis : data.getTestAnalysis()) {
                // Passing true attaches each row to analysisContainer as it is inflated, so rows
                // appear in list order after anything already in the container.
                ItemHealthAnalysisBinding analysisBinding = ItemHealthAnalysisBinding.inflate(getLayoutInflater(), binding.analysisContainer, true);
                analysisBinding.tvQuestion.setText(analysis.getQuestion());
                analysisBinding.tvAnalysis.setText(analysis.getCorrectAnswers());
            }
        }
    }

    private void initListener() {
        binding.toolbar.setOnBackListener(v -> finish());
    }
}
