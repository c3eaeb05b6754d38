/*
 * Closes the user's account after checking the entered password, the ID number and the agreement
 * checkbox. The protocol URL given to newIntent is kept as an extra and opened in WebActivity when
 * the hyperlink in the protocol text is tapped. A successful HmpRep.cancelAccount call removes the
 * locally stored UserInfo rows and restarts the app at LoginActivity.
 */
package com.quamelin.cdm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.quamelin.cdm.R;
import com.quamelin.cdm.databinding.ActivityCancelAccountBinding;
import com.quamelin.cdm.entity.UserInfo;
import com.quamelin.cdm.network.HmpRep;
import com.quamelin.cdm.network.ResultCallback;
import com.quamelin.cdm.trace.TraceHelper;
import com.quamelin.cdm.utils.common.StringUtil;
import com.google.gson.JsonElement;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;

import org.litepal.LitePal;

public class CancelAccountActivity extends BaseActivity {

    private ActivityCancelAccountBinding binding;

    /**
     * The protocol URL is read back from the "protocol" extra only when the link is tapped.
     */
    public static Intent newIntent(Context context, String protocol) {
        Intent intent = new Intent(context, CancelAccountActivity.class);
        intent.putExtra("protocol", protocol);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCancelAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
    }

    private void initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true).init();
        // The second argument marks the part of the text that the hyperlink listener in
        // initListener responds to.
        binding.tvProtocol.setHyperLinkText(getString(R.string.cancel_account), "《注销账户协议》");
    }

    private void initListener() {
        binding.toolbar.setOnBackListener(v -> finish());
        binding.tvProtocol.setHyperLinkClickListener((text, url) ->
            startActivity(WebActivity.newIntent(CancelAccountActivity.this,
                "注销账户协议", getIntent().getStringExtra("protocol"))));
        // The keyboard is hidden first so the toast can be seen. The checks run in order and stop
        // at the first failure. The loading indicator and trace start only when all checks pass.
        binding.tvCancelAccount.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(this);
            String password = binding.etPassword.getText().toString();
            String personalId = binding.etPersonalId.getText().toString();
            if (TextUtils.isEmpty(password)) {
                Toaster.showShort("请输入您登录密码");
            } else if (TextUtils.isEmpty(personalId)) {
                Toaster.showShort("请输入您的身份证号码");
            } else if (!StringUtil.isIdentity(personalId)) {
                Toaster.showShort("身份证号输入错误");
            } else if (!binding.cbProtocol.isChecked()) {
                Toaster.showShort("请阅读并同意《注销账户协议》");
            } else {
                changeLoading(true);
                TraceHelper.normalClickTrace(this, "199");
                HmpRep.cancelAccount(password, personalId, new ResultCallback<JsonElement>() {
                    @Override
                    public void onResponse(JsonElement jsonElement) {
                        changeLoading(false);
                        Toaster.showShort("您的账户已注销");
                        // Every stored UserInfo row is deleted so that no login state survives the
                        // cancellation.
                        LitePal.deleteAll(UserInfo.class);
                        Intent intent = new Intent(CancelAccountActivity.this, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK clears the existing task, including
                        // this activity, so Back cannot return to the cancelled account.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The loading indicator is turned off on failure too, and the server's
                        // message is shown as it is.
                        changeLoading(false);
                        Toaster.showShort(msg);
                    }
                });
            }
        });
    }
}
