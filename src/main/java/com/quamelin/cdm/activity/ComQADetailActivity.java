/*
 * Shows one FAQ question and its answer, using the Serializable FAQ placed in the "FAQ" extra by
 * newIntent.
 */
package com.quamelin.cdm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quamelin.cdm.databinding.ActivityComQuestionDetailBinding;
import com.quamelin.cdm.entity.FAQ;
import com.gyf.immersionbar.ImmersionBar;

public class ComQADetailActivity extends BaseActivity {

    private ActivityComQuestionDetailBinding binding;

    public static Intent newIntent(Context context, FAQ faq) {
        Intent intent = new Intent(context, ComQADetailActivity.class);
        intent.putExtra("FAQ", faq);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityComQuestionDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
    }

    private void initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true).init();
        // Assumes the activity was started through newIntent, because the extra is cast and used
        // without a null check.
        FAQ faq = (FAQ) getIntent().getSerializableExtra("FAQ");
        binding.tvQuestion.setText(faq.getQuestion());
        binding.tvAnswer.setText(faq.getAnswer());
    }

    private void initListener() {
        binding.toolbar.setOnBackListener(v -> finish());
    }
}
