/*
 * Lets the user change their password. modifyPwd and back take a View, the signature used for XML
 * onClick handlers. modifyPwd validates the input with checkInput and sends the old and new
 * passwords. On success, the new password is saved on the last stored UserInfo row through LitePal
 * and the screen closes; on failure, the error text is shown.
 */
package com.quamelin.cdm.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.quamelin.cdm.databinding.ActivityModifyPwdBinding;
import com.quamelin.cdm.entity.UserInfo;
import com.quamelin.cdm.network.HmpRep;
import com.quamelin.cdm.network.ResultCallback;
import com.quamelin.cdm.trace.TraceHelper;
import com.quamelin.cdm.utils.common.StringUtil;
import com.google.gson.JsonElement;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;

import org.litepal.LitePal;

public class ModifyPwdActivity extends BaseActivity {

    private ActivityModifyPwdBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModifyPwdBinding.inflate(getLayoutInflater());
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        setContentView(binding.getRoot());
    }

    /**
     * Hides the keyboard first, then checks the fields in order: the old password must be
     * non-empty, and the new one must be non-empty and pass StringUtil.isPassword. The first
     * failure shows its toast and returns false.
     */
    private boolean checkInput() {
        KeyboardUtils.hideSoftInput(this);
        if (TextUtils.isEmpty(binding.etOldPassword.getText())) {
            Toaster.showShort("请输入旧密码");
            return false;
        }
        if (TextUtils.isEmpty(binding.etNewPassword.getText())) {
            Toaster.showShort("请输入新密码");
            return false;
        }
        if (!StringUtil.isPassword(binding.etNewPassword.getText())) {
            Toaster.showShort("密码必须是8-16位数字或字母");
            return false;
        }
        return true;
    }

    public void modifyPwd(View v) {
        if (checkInput()) {
            changeLoading(true);
            // Both values are trimmed before sending.
            String oldPwd = binding.etOldPassword.getText().toString().trim();
            String newPwd = binding.etNewPassword.getText().toString().trim();
            HmpRep.modifyPwd(oldPwd, newPwd, new ResultCallback<JsonElement>() {
                @Override
                public void onResponse(JsonElement response) {
                    changeLoading(false);
                    Toaster.showShort("密码修改成功！");
                    // findLast picks the most recently stored UserInfo row, which receives the new
                    // password.
                    LitePal.findLast(UserInfo.class).savePassword(newPwd);
                    finish();
                }

                @Override
                public void onFailure(String errorInfo) {
                    changeLoading(false);
                    Toaster.showShort(errorInfo);
                }
            });
        }
        // The click is traced with id "64" on every tap, even when validation fails.
        TraceHelper.normalClickTrace(this, "64");
    }

    public void back(View v) {
        finish();
    }
}
