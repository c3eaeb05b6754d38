/*
 * Shows an about screen whose rows are filled from an AboutViewModel. The view model's LiveData
 * delivers an AboutCompany; updateView stores it in a field and reveals one row for each section
 * that is present. Each row's click listener reads that stored object to open a web page, the
 * cancel-account screen or the dialer, and the feedback row opens FeedBackActivity. Every click
 * also records a trace event with a fixed code. The version row instead asks HmpRep for update
 * info and either shows an update dialog or a short toast.
 */
package com.quamelin.cdm.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.quamelin.cdm.databinding.ActivityAboutCompanyBinding;
import com.quamelin.cdm.model.AboutViewModel;
import com.quamelin.cdm.network.HmpRep;
import com.quamelin.cdm.network.ResultCallback;
import com.quamelin.cdm.trace.TraceHelper;
import com.quamelin.cdm.widget.update.UpdateAppDialog;
import com.quamelin.cdm.widget.update.UpdateAppInfo;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;

public class AboutCompanyActivity extends BaseActivity {

    private ActivityAboutCompanyBinding binding;

    /**
     * Latest data from the view model, read by the row click listeners. Rows are made visible only
     * in updateView, right after this field is assigned, so a visible row always has data to read.
     */
    private AboutViewModel.AboutCompany aboutCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutCompanyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The binding must be inflated and set as content before initView and initListener, which
        // both reach their views through it.
        initView();
        initListener();
    }

    private void initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar)
                .statusBarDarkFont(true)
                .init();
        AboutViewModel viewModel = new ViewModelProvider(this).get(AboutViewModel.class);
        // Both observers use this activity as owner, so callbacks stop when it is destroyed, and
        // after recreation the new observer receives the last value again, which re-runs
        // updateView.
        viewModel.getLoadingIndicate().observe(this, this::changeLoading);
        viewModel.getMutableLiveData().observe(this, this::updateView);
    }

    private void initListener() {
        binding.flCompany.setOnClickListener(view -> {
            startActivity(WebActivity.newIntent(this, aboutCompany.getCompany().getTitle(), aboutCompany.getCompany().getUrl()));
            TraceHelper.normalClickTrace(this, "95");
        });
        binding.flFunction.setOnClickListener(view -> {
            startActivity(WebActivity.newIntent(this, aboutCompany.getFunction().getTitle(), aboutCompany.getFunction().getUrl()));
            TraceHelper.normalClickTrace(this, "96");
        });
        binding.flQuestion.setOnClickListener(view -> {
            startActivity(WebActivity.newIntent(this, aboutCompany.getQuestion().getTitle(), aboutCompany.getQuestion().getUrl()));
            TraceHelper.normalClickTrace(this, "97");
        });
        binding.flCancel.setOnClickListener(view -> {
            // The cancel-account screen gets only the logoff URL, not a title as the web rows
            // pass.
            startActivity(CancelAccountActivity.newIntent(this, aboutCompany.getLogoff().getUrl()));
            TraceHelper.normalClickTrace(this, "198");
        });
        binding.flContact.setOnClickListener(view -> {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + aboutCompany.getContactUs().getPhone())));
            TraceHelper.normalClickTrace(this, "99");

        });
        binding.flProtocol.setOnClickListener(view -> {
            startActivity(WebActivity.newIntent(this, aboutCompany.getAgreement().getTitle(), aboutCompany.getAgreement().getUrl()));
            TraceHelper.normalClickTrace(this, "98");
        });
        binding.flDisclaimer.setOnClickListener(view -> {
            startActivity(WebActivity.newIntent(this, aboutCompany.getDisclaimer().getTitle(), aboutCompany.getDisclaimer().getUrl()));
            TraceHelper.normalClickTrace(this, "230");
        });
        binding.flFeedback.setOnClickListener(view -> {
            startActivity(FeedBackActivity.newIntent(this));
            TraceHelper.normalClickTrace(this, "101");
        });
        binding.llVersion.setOnClickListener(view -> {
            HmpRep.checkUpdate(new ResultCallback<UpdateAppInfo>() {
                @Override
                public void onResponse(UpdateAppInfo t) {
                    // Only the exact string "1" means an update exists; any other value, such as
                    // "0" or "2", falls through to the toast.
                    if (t.getAboutToUpdate().equals("1")) {
                        // The empty tag means the dialog is added without a tag to look it up by
                        // later.
                        UpdateAppDialog.newInstance(t).show(getSupportFragmentManager(), "");
                    } else {
                        Toaster.showShort("已是最新版本");
                    }
                }

                @Override
                public void onFailure(String errorInfo) {

                }
            });
            TraceHelper.normalClickTrace(this, "100");
        });

        binding.toolbar.setOnBackListener(view -> finish());
    }

    /**
     * Each section shows its row and title only when it is non-null. Rows are never hidden here,
     * so a later update that lacks a section leaves the earlier row and title in place.
     */
    private void updateView(AboutViewModel.AboutCompany company) {
        aboutCompany = company;
        if (company.getCompany() != null) {
            binding.flCompany.setVisibility(View.VISIBLE);
            binding.tvCompany.setText(company.getCompany().getTitle());
        }
        if (company.getFunction() != null) {
            binding.flFunction.setVisibility(View.VISIBLE);
            binding.tvFunction.setText(company.getFunction().getTitle());
        }
        if (company.getQuestion() != null) {
            binding.flQuestion.setVisibility(View.VISIBLE);
            binding.tvQuestion.setText(company.getQuestion().getTitle());
        }
        if (company.getFeedback() != null) {
            binding.flFeedback.setVisibility(View.VISIBLE);
            binding.tvFeedback.setText(company.getFeedback().getTitle());
        }
        if (company.getAgreement() != null) {
            binding.flProtocol.setVisibility(View.VISIBLE);
            binding.tvProtocol.setText(company.getAgreement().getTitle());
        }
        if (company.getDisclaimer() != null) {
            binding.flDisclaimer.setVisibility(View.VISIBLE);
            binding.tvDisclaimer.setText(company.getDisclaimer().getTitle());
        }
        if (company.getContactUs() != null) {
            binding.flContact.setVisibility(View.VISIBLE);
            binding.tvContact.setText(company.getContactUs().getTitle());
        }
        if (company.getLogoff()!=null){
            binding.flCancel.setVisibility(View.VISIBLE);
            binding.tvCancel.setText(company.getLogoff().getTitle());
        }
        if (company.getVersion() != null) {
            binding.llVersion.setVisibility(View.VISIBLE);
            binding.tvVersion.setText(company.getVersion().getTitle());
            // The version number text is a fixed string in code, not read from the response; only
            // the row title comes from getVersion().
            binding.versionCode.setText(String.format("%1$s", "5.4.7"));
        }
    }
}
