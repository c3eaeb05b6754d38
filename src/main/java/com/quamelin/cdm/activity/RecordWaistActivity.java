/*
 * Lets the user record a waist circumference on a ruler and a measurement time, then uploads it.
 * The ruler's range, colours and comments come from the configured waist range for the gender of
 * the last stored user. The ruler callback and date picker fill a new WaistRecord, which
 * uploadRecord validates, serializes with Gson into a zip and sends. On success the zip is
 * removed, a result dialog is shown and the home and archive fragments are refreshed.
 */
package com.quamelin.cdm.activity;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.quamelin.cdm.databinding.ActivityRecordWaistBinding;
import com.quamelin.cdm.dialog.DateTimePickerDialog;
import com.quamelin.cdm.dialog.RecordSuccessDialog;
import com.quamelin.cdm.entity.Configure;
import com.quamelin.cdm.entity.RecordResponse;
import com.quamelin.cdm.entity.UserInfo;
import com.quamelin.cdm.entity.WaistRecord;
import com.quamelin.cdm.fragment.ArchiveFragment;
import com.quamelin.cdm.fragment.HomeFragment;
import com.quamelin.cdm.helper.ConfigureHelper;
import com.quamelin.cdm.helper.UploadHelper;
import com.quamelin.cdm.network.CdmRep;
import com.quamelin.cdm.network.ResultCallback;
import com.quamelin.cdm.trace.TraceHelper;
import com.quamelin.cdm.utils.common.FileUtil;
import com.quamelin.cdm.utils.common.TimeUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import org.litepal.LitePal;

public class RecordWaistActivity extends BaseActivity {
    private ActivityRecordWaistBinding binding;
    private WaistRecord waistRecord;
    private Configure.PhysiologyRange.RulerRange rulerRange;
    /**
     * Gender of the last stored user; it decides which configured waist range is used.
     */
    private String gender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecordWaistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
    }


    private void initView() {
        waistRecord = new WaistRecord();
        // Reads the most recently saved UserInfo row from the local database.
        gender = LitePal.findLast(UserInfo.class).getGender();
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(true)
                .init();
        // Only the exact string "女" selects the female range; any other gender value gets the male
        // range.
        if (gender.equals("女")) {
            rulerRange = ConfigureHelper.getConfigure().getPhysiologyRange().getFemaleWaistCirc();
        } else {
            rulerRange = ConfigureHelper.getConfigure().getPhysiologyRange().getMaleWaistCirc();
        }
        // Unlike the urine screen, the ruler's bounds and start value come from the chosen range
        // itself.
        binding.waistRulerView.setDefaultValue(rulerRange.getMinValue(),rulerRange.getMaxValue(),rulerRange.getDefaultValue());
        binding.tvRecordTime.setText(TimeUtil.timeStampSecond2Date(waistRecord.getData().getRecordTime()));
    }

    private void initListener() {
        binding.waistRulerView.setOnValueChangeListener(this::updateRulerView);
        binding.tvRecordTime.setOnClickListener(v -> showDateTimePicker());
        binding.tvSave.setOnClickListener(v -> uploadRecord());
        binding.toolbar.setOnBackListener(v -> finish());
    }

    /**
     * 更新标尺布局
     */
    private void updateRulerView(float value) {
        try {
            // The value is used unscaled for colour, comment and the stored string. The colour is
            // looked up first, so an exception leaves the record untouched.
            int intColor = rulerRange.getIntColor( value);
            PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(intColor, PorterDuff.Mode.SRC_ATOP);
            waistRecord.getData().setValue(String.valueOf(value));
            binding.tvWaistValue.setText( String.valueOf(value));
            binding.tvWaistComment.setText(rulerRange.getComment(value));
            binding.clWaist.getBackground().setColorFilter(porterDuffColorFilter);
            binding.waistRulerView.setIndicatorLineColor(intColor);
        } catch (Exception e) {
            // Only printed, so the last good reading stays in the record.
            e.printStackTrace();
        }
    }


    /**
     * 显示选择时间的对话框
     */
    private void showDateTimePicker() {
        new DateTimePickerDialog.Builder()
                .setMaxDate(Calendar.getInstance().getTimeInMillis())
                .setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
                    @Override
                    public void onDateTimeSet(Calendar calendar, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
                        binding.tvRecordTime.setText(TimeUtil.timeStampMillisecond2Date(calendar.getTimeInMillis()));
                        // Stored in seconds, matching the formatter used in initView.
                        waistRecord.getData().setRecordTime(String.valueOf(calendar.getTimeInMillis() / 1000));
                    }

                    @Override
                    public void onCancelSet() {
                    }
                })
                .build().show(getSupportFragmentManager(), "DateTimePickerDialog");
    }


    /**
     * 检查输入
     */
    private boolean checkInput() {
        // Returns false at the first empty field after a toast; the time is checked before the
        // waist value.
        if (TextUtils.isEmpty(waistRecord.getData().getRecordTime())) {
            Toaster.showShort("请选择测量时间");
            return false;
        }
        if (TextUtils.isEmpty(waistRecord.getData().getValue())) {
            Toaster.showShort("请选择您的腰围");
            return false;
        }
        return true;
    }


    /**
     * 上传数据
     */
    private void uploadRecord() {
        if (checkInput()) {
            changeLoading(true);
            Gson gson = new Gson();
            // The record is packed as JSON with no extra files under the "waist_circ" type, the
            // same type given to the upload.
            File zipFile = UploadHelper.createHealthDataZip(this, "waist_circ", gson.toJson(waistRecord), new ArrayList<>());
            CdmRep.getInstance().uploadHealthData("waist_circ", zipFile, new ResultCallback<RecordResponse>() {
                @Override
                public void onResponse(RecordResponse response) {
                    // The temporary zip is deleted on success and on failure.
                    FileUtil.deleteDirWithFile(zipFile, false);
                    changeLoading(false);
                    showRecordSuccessDialog(response);
                    // Static refreshes so both fragments include the new measurement.
                    ArchiveFragment.refreshData();
                    HomeFragment.refreshData();
                }

                @Override
                public void onFailure(String error) {
                    FileUtil.deleteDirWithFile(zipFile, false);
                    changeLoading(false);
                    Toaster.showShort(error);
                }
            });
        }
        // The trace is sent even when validation fails and nothing is uploaded.
        TraceHelper.normalClickTrace(this, "169");
    }


    private void showRecordSuccessDialog(RecordResponse recordResponse) {
        RecordSuccessDialog.newInstance(recordResponse).show(getSupportFragmentManager(), "RecordSuccessDialog");
    }

}
