/*
 * Shows a patient's medical information from a UserProfile passed as a serializable extra. It
 * fills the header text and loads the profile's web page in a WebView. Pulling to refresh reloads
 * the page, and the health-plan button opens the plan URL in WebActivity. Without a profile, only
 * the default view appears and nothing loads.
 */
package com.quamelin.cdm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quamelin.cdm.databinding.ActivityMedicalInfoBinding;
import com.quamelin.cdm.entity.UserProfile;
import com.quamelin.cdm.helper.WebSettingHelper;
import com.quamelin.cdm.trace.TraceHelper;
import com.gyf.immersionbar.ImmersionBar;

public class MedicalInfoActivity extends BaseActivity {

    private ActivityMedicalInfoBinding binding;
    /**
     * Null when the extra is missing, which is why the health-plan click checks it.
     */
    private UserProfile userProfile;

    public static Intent newIntent(Context context, UserProfile userProfile) {
        Intent intent = new Intent(context, MedicalInfoActivity.class);
        intent.putExtra("userProfile", userProfile);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMedicalInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
    }

    private void initView() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(true)
                .init();

        // The WebView is set up with the base activity's loading view before any URL is loaded.
        WebSettingHelper
                .initWebView(binding.wvMedicalInfo, baseBinding.loadingView);
        userProfile = (UserProfile) getIntent().getSerializableExtra("userProfile");
        // The default view is visible exactly when no profile was passed.
        binding.defaultView.setVisibility(userProfile != null ? View.GONE : View.VISIBLE);
        if (userProfile == null) {
            return;
        }
        binding.tvChargeDoctor.setText(String.format("主管医生：%1$s", userProfile.getDoctor()));
        binding.tvUserName.setText(String.format("姓名：%1$s", userProfile.getName()));
        binding.tvUserGender.setText(String.format("性别：%1$s", userProfile.getGender()));
        binding.tvUserAge.setText(String.format("年龄：%1$s", userProfile.getAge()));
        binding.wvMedicalInfo.loadUrl(userProfile.getWebUrl());
    }

    private void initListener() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            binding.wvMedicalInfo.reload();
            // The refresh indicator closes after 500 ms, independent of when the reload finishes.
            binding.refreshLayout.finishRefresh(500);
        });
        binding.tvHealthPlan.setOnClickListener((v) -> {
            if (userProfile != null) {
                // Opens the plan page under a fixed Chinese title and records the click with id
                // "94".
                startActivity(WebActivity.newIntent(this, "健康管理计划", userProfile.getHealthMgntPlan()));
                TraceHelper.normalClickTrace(this, "94");
            }
        });
        binding.toolbar.setOnBackListener(v -> finish());
    }
}
