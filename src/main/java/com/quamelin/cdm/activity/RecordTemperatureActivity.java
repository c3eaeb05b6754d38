/*
 * Lets the user record one body-temperature reading with a ruler and a date-time picker, then
 * uploads it. onCreate inflates the binding, then initView creates the TemperatureRecord and loads
 * the configured temperature range before initListener registers callbacks that depend on both.
 * Ruler changes store the value and recolor the panel, and the picker stores the measurement time
 * in seconds. uploadRecord validates both fields, zips the record's JSON and posts it under the
 * "temperature" type.
 */
package com.quamelin.cdm.activity;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.quamelin.cdm.databinding.ActivityRecordTemperatureBinding;
import com.quamelin.cdm.dialog.DateTimePickerDialog;
import com.quamelin.cdm.dialog.RecordSuccessDialog;
import com.quamelin.cdm.entity.Configure;
import com.quamelin.cdm.entity.RecordResponse;
import com.quamelin.cdm.entity.TemperatureRecord;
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

public class RecordTemperatureActivity extends BaseActivity {

    private ActivityRecordTemperatureBinding binding;
    /**
     * Temperature range from the configuration, used to set up the ruler and to color and describe
     * each value.
     */
    private Configure.PhysiologyRange.RulerRange bgRange;
    /**
     * Filled in by the ruler and the picker, then serialized whole to JSON on upload.
     */
    private TemperatureRecord temperatureRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecordTemperatureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView has to precede initListener so bgRange and temperatureRecord exist before any
        // callback reads them.
        initView();
        initListener();
    }

    private void initView() {
        temperatureRecord = new TemperatureRecord();
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(true)
                .init();

        bgRange = ConfigureHelper.getConfigure().getPhysiologyRange().getTemperature();
        binding.temperatureRulerView.setDefaultValue(bgRange.getMinValue(),
                bgRange.getMaxValue(),
                bgRange.getDefaultValue());
        // Shows the record's starting time, read as a seconds timestamp string.
        binding.tvRecordTime.setText(TimeUtil.timeStampSecond2Date(temperatureRecord.getData().getRecordTime()));
    }

    private void initListener() {
        binding.temperatureRulerView.setOnValueChangeListener(this::updateRulerView);
        binding.tvRecordTime.setOnClickListener(view -> showDateTimePicker());
        binding.tvSave.setOnClickListener(view -> uploadRecord());
        binding.toolbar.setOnBackListener(view -> finish());
    }

    private void updateRulerView(float value) {
        try {
            // If getIntColor throws, the catch skips every later step, so neither the stored value
            // nor the labels change.
            int color = bgRange.getIntColor(value);
            PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            temperatureRecord.getData().setValue(String.valueOf(value));
            // Unlike the stored text, the label is not truncated: a value of 36.5 shows as "36.5".
            binding.tvTemperatureValue.setText(String.valueOf(value));
            binding.tvTemperatureComment.setText(bgRange.getComment(value));
            // SRC_ATOP tints the background drawable with the range color while keeping its shape.
            binding.clTemperature.getBackground().setColorFilter(filter);
            binding.temperatureRulerView.setIndicatorLineColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDateTimePicker() {
        new DateTimePickerDialog.Builder()
                .setMaxDate(Calendar.getInstance().getTimeInMillis())
                .setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
                    @Override
                    public void onDateTimeSet(Calendar calendar, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
                        binding.tvRecordTime.setText(TimeUtil.timeStampMillisecond2Date(calendar.getTimeInMillis()));
                        // The picked milliseconds are divided to whole seconds before storing, the
                        // format initView displays.
                        temperatureRecord.getData().setRecordTime(String.valueOf(calendar.getTimeInMillis() / 1000));
                    }

                    @Override
                    public void onCancelSet() {

                    }
                }).build().show(getSupportFragmentManager(), "DateTimePickerDialog");
    }

    /**
     * Time is checked before value; the first empty field shows a toast and stops the save.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(temperatureRecord.getData().getRecordTime())) {
            Toaster.showShort("请选择测量时间");
            return false;
        }

        if (TextUtils.isEmpty(temperatureRecord.getData().getValue())) {
            Toaster.showShort("请选择您的体温");
            return false;
        }
        return true;
    }

    private void uploadRecord() {
        if (checkInput()) {
            changeLoading(true);
            // The zip holds the record's JSON and an empty attachment list; the upload uses the
            // same "temperature" key.
            File file = UploadHelper.createHealthDataZip(this, "temperature", new Gson().toJson(temperatureRecord), new ArrayList<>());
            CdmRep.getInstance().uploadHealthData("temperature", file, new ResultCallback<RecordResponse>() {
                @Override
                public void onResponse(RecordResponse response) {
                    // Deleted here and in onFailure, so the zip does not stay on disk.
                    FileUtil.deleteDirWithFile(file, false);
                    // The loading state set before the request is cleared in both callbacks.
                    changeLoading(false);
                    showRecordSuccessDialog(response);
                    ArchiveFragment.refreshData();
                    HomeFragment.refreshData();
                }

                @Override
                public void onFailure(String errorInfo) {
                    FileUtil.deleteDirWithFile(file, false);
                    changeLoading(false);
                    Toaster.showShort(errorInfo);
                }
            });
        }
        // Outside the if, so failed validations are traced too.
        TraceHelper.normalClickTrace(this, "113");
    }

    private void showRecordSuccessDialog(RecordResponse response) {
        RecordSuccessDialog.newInstance(response).show(getSupportFragmentManager(), "RecordSuccessDialog");
    }
}
