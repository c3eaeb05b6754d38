/*
 * Builds a BMI entry from two ruler widgets and a date picker, then uploads it. Ruler changes
 * write height and weight as strings into the shared bmiRecord, and each change recomputes BMI,
 * its colour and its comment from the configured BMI range. On save, the inputs are checked, the
 * record is serialised to JSON and zipped into a temporary directory for upload, and that
 * directory is deleted on success or failure. A successful upload shows the returned result and
 * asks the archive and home screens to refresh.
 */
package com.quamelin.cdm.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.quamelin.cdm.databinding.ActivityRecordBmiBinding;
import com.quamelin.cdm.dialog.DateTimePickerDialog;
import com.quamelin.cdm.dialog.RecordSuccessDialog;
import com.quamelin.cdm.entity.BmiRecord;
import com.quamelin.cdm.entity.Configure;
import com.quamelin.cdm.entity.RecordResponse;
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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * bmi录入页面
 */
public class RecordBmiActivity extends BaseActivity {

    private ActivityRecordBmiBinding binding;

    /**
     * Single record edited in place by every listener and serialised whole on save; its data
     * object is assumed non-null throughout.
     */
    private BmiRecord bmiRecord;
    /**
     * Ranges come from the shared configuration: bmiRange supplies the BMI colour and comment, and
     * the other two set the ruler bounds and starting values.
     */
    private Configure.PhysiologyRange.RulerRange bmiRange;
    private Configure.PhysiologyRange.RulerRange heightRange;
    private Configure.PhysiologyRange.RulerRange weightRange;

    /**
     * Fixes BMI to two decimals for both display and storage, e.g. 22.4913 becomes "22.49".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecordBmiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must run before initListener so that the record and ranges exist before any
        // ruler callback reaches updateBmi.
        initView();
        initListener();
    }

    private void initView() {
        bmiRecord = new BmiRecord();
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(true)
                .init();
        bmiRange = ConfigureHelper.getConfigure().getPhysiologyRange().getBmi();
        heightRange = ConfigureHelper.getConfigure().getPhysiologyRange().getHeight();
        weightRange = ConfigureHelper.getConfigure().getPhysiologyRange().getWeight();
        binding.heightRulerView.setDefaultValue(heightRange.getMinValue(),heightRange.getMaxValue(), heightRange.getDefaultValue());
        binding.weightRulerView.setDefaultValue(weightRange.getMinValue(), weightRange.getMaxValue(), weightRange.getDefaultValue());
        binding.tvRecordTime.setText(TimeUtil.timeStampSecond2Date(bmiRecord.getData().getRecordTime()));
    }

    private void initListener() {
        binding.heightRulerView.setOnValueChangeListener(this::updateHeightRulerView);
        binding.weightRulerView.setOnValueChangeListener(this::updateWeightRulerView);
        binding.tvRecordTime.setOnClickListener(view -> showDateTimePicker());
        binding.tvSave.setOnClickListener(view -> uploadRecord());
        binding.toolbar.setOnBackListener(view -> finish());
    }

    /**
     * Shows the height truncated to a whole number but stores the full float, so 170.6 displays as
     * "170" while "170.6" is saved.
     */
    private void updateHeightRulerView(float height) {
        binding.tvHeightValue.setText(String.valueOf((int) height));
        bmiRecord.getData().setHeight(String.valueOf(height));
        updateBmi();
    }

    private void updateWeightRulerView(float weight) {
        binding.tvWeightValue.setText(String.valueOf(weight));
        bmiRecord.getData().setWeight(String.valueOf(weight));
        updateBmi();
    }

    /**
     * Needs both values and returns early until each ruler has reported once, so no BMI is shown
     * or stored before then. Height is taken in centimetres: 170 cm and 65 kg give 65 / (1.7 ×
     * 1.7) = 22.49. A zero height or weight also returns early, which keeps a division by zero or
     * a zero BMI out of the record.
     */
    private void updateBmi() {
        if (TextUtils.isEmpty(bmiRecord.getData().getHeight()) || TextUtils.isEmpty(bmiRecord.getData().getWeight())) {
            return;
        }
        float height = Float.parseFloat(bmiRecord.getData().getHeight());
        float weight = Float.parseFloat(bmiRecord.getData().getWeight());
        if (height == 0 || weight == 0) {
            return;
        }
        float bmi = (float) (weight / Math.pow(height / 100.f, 2));
        int bmiColor = bmiRange.getIntColor(bmi);
        binding.tvBmiValue.setTextColor(bmiColor);
        binding.tvBmiComment.setTextColor(bmiColor);
        binding.tvBmiValue.setText(decimalFormat.format(bmi));
        // The stored BMI is the same rounded string that is displayed, not the raw float.
        bmiRecord.getData().setBmi(decimalFormat.format(bmi));
        binding.tvBmiComment.setText(bmiRange.getComment(bmi));
    }

    private void showDateTimePicker() {
        // Capping the picker at the current moment keeps future measurement times from being
        // chosen.
        final DateTimePickerDialog dialog = new DateTimePickerDialog.Builder()
                .setMaxDate(Calendar.getInstance().getTimeInMillis())
                .setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
                    @Override
                    public void onDateTimeSet(Calendar datetime, int year, int month, int day, int hour, int minute) {
                        binding.tvRecordTime.setText(TimeUtil.timeStampMillisecond2Date(datetime.getTimeInMillis()));
                        // The time is saved in seconds (millis / 1000), the same unit that
                        // initView formats with timeStampSecond2Date.
                        bmiRecord.getData().setRecordTime(String.valueOf(datetime.getTimeInMillis() / 1000));
                    }

                    @Override
                    public void onCancelSet() {

                    }
                }).build();
        dialog.show(getSupportFragmentManager(), "DateTimePickerDialog");
    }

    /**
     * Checks run in order and stop at the first failure, so only one prompt is shown. BMI is not
     * checked here; it is filled only once both rulers have non-zero values.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(bmiRecord.getData().getRecordTime())) {
            Toaster.showShort("请选择测量时间");
            return false;
        }
        if (TextUtils.isEmpty(bmiRecord.getData().getHeight())) {
            Toaster.showShort("请选择您的身高");
            return false;
        }
        if (TextUtils.isEmpty(bmiRecord.getData().getWeight())) {
            Toaster.showShort("请选择您的体重");
            return false;
        }
        return true;
    }

    /**
     * The loading state opened here is closed in both callbacks, and the zip directory is removed
     * in each of them too. The record JSON is zipped with an empty attachment list.
     */
    private void uploadRecord() {
        if (checkInput()) {
            changeLoading(true);
            File dir = UploadHelper.createHealthDataZip(this,
                    "bmi", new Gson().toJson(bmiRecord), new ArrayList<>());
            CdmRep.getInstance().uploadHealthData("bmi", dir, new ResultCallback<RecordResponse>() {
                @Override
                public void onResponse(RecordResponse response) {
                    FileUtil.deleteDirWithFile(dir, false);
                    changeLoading(false);
                    showRecordSuccessDialog(response);
                    ArchiveFragment.refreshData();
                    HomeFragment.refreshData();
                }

                @Override
                public void onFailure(String errorInfo) {
                    FileUtil.deleteDirWithFile(dir, false);
                    changeLoading(false);
                    Toaster.showShort(errorInfo);
                }
            });
        }

        // Runs on every save tap, even when validation fails.
        TraceHelper.normalClickTrace(this, "107");
    }

    private void showRecordSuccessDialog(RecordResponse response) {
        RecordSuccessDialog.newInstance(response).show(getSupportFragmentManager(), "RecordSuccessDialog");
    }
}
