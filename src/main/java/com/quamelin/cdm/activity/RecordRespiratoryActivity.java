/*
 * Lets the user record one respiration-rate reading with a ruler and a date-time picker, then
 * uploads it. onCreate inflates the view binding, then runs initView, which builds the
 * BreatheRecord and loads the configured range. After that, initListener wires up the ruler, the
 * time label, the save button and the back button. Ruler moves and picker choices write into the
 * shared breatheRecord. uploadRecord validates it, zips its JSON and posts it under the
 * "respiration_rate" type, then refreshes the archive and home fragments on success.
 */
package com.quamelin.cdm.activity;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.quamelin.cdm.databinding.ActivityRecordRespiratoryBinding;
import com.quamelin.cdm.dialog.DateTimePickerDialog;
import com.quamelin.cdm.dialog.RecordSuccessDialog;
import com.quamelin.cdm.entity.BreatheRecord;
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
import java.util.ArrayList;
import java.util.Calendar;

public class RecordRespiratoryActivity extends BaseActivity {

    private ActivityRecordRespiratoryBinding binding;
    /**
     * The record being filled in; its data holds the record time and the value as strings, and the
     * whole object is serialized to JSON on upload.
     */
    private BreatheRecord breatheRecord;
    /**
     * Configured respiration-rate range, set in initView and read by updateRulerView for the color
     * and comment of each ruler value.
     */
    private Configure.PhysiologyRange.RulerRange rulerRange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecordRespiratoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView must run first, because it creates breatheRecord and rulerRange, which the
        // listeners registered next read.
        initView();
        initListener();
    }

    private void initView() {
        breatheRecord = new BreatheRecord();
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(true)
                .init();
        rulerRange = ConfigureHelper.getConfigure().getPhysiologyRange().getRespirationRate();
        // The ruler's bounds and starting position come from the configured range rather than
        // fixed numbers.
        binding.rfRulerView.setDefaultValue(
                rulerRange.getMinValue(),
                rulerRange.getMaxValue(),
                rulerRange.getDefaultValue());
        // Shows whatever record time the new BreatheRecord starts with, read as a seconds
        // timestamp string like the one the picker later stores.
        binding.tvRecordTime.setText(TimeUtil.timeStampSecond2Date(breatheRecord.getData().getRecordTime()));
    }

    private void initListener() {
        binding.rfRulerView.setOnValueChangeListener(this::updateRulerView);
        binding.tvRecordTime.setOnClickListener(view -> showDateTimePicker());
        binding.tvSave.setOnClickListener(view -> uploadRecord());
        binding.toolbar.setOnBackListener(view -> finish());
    }

    private void updateRulerView(float value) {
        try {
            // The color is computed first, so if getIntColor throws, the catch skips every update
            // below, including storing the value.
            int color = rulerRange.getIntColor(value);
            PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            // The record keeps the full float text while the label truncates it, so a value of
            // 18.7 is stored as "18.7" and shown as "18".
            breatheRecord.getData().setValue(String.valueOf(value));
            binding.tvRfValue.setText(String.valueOf((int) value));
            binding.tvRfComment.setText(rulerRange.getComment(value));
            // SRC_ATOP tints the background drawable with the range color while keeping its shape
            // and transparency.
            binding.clRespiratory.getBackground().setColorFilter(filter);
            binding.rfRulerView.setIndicatorLineColor(color);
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
                        // Milliseconds are cut down to whole seconds, so 1700000000123 becomes
                        // "1700000000", matching the seconds format initView displays.
                        breatheRecord.getData().setRecordTime(String.valueOf(calendar.getTimeInMillis() / 1000));
                    }

                    @Override
                    public void onCancelSet() {

                    }
                }).build().show(getSupportFragmentManager(), "DateTimePickerDialog");
    }

    /**
     * Checks the time before the value and stops at the first missing field with a toast;
     * TextUtils.isEmpty treats null and an empty string alike.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(breatheRecord.getData().getRecordTime())) {
            Toaster.showShort("请选择测量时间");
            return false;
        }

        if (TextUtils.isEmpty(breatheRecord.getData().getValue())) {
            Toaster.showShort("请选择您的呼吸频率");
            return false;
        }
        return true;
    }

    private void uploadRecord() {
        if (checkInput()) {
            changeLoading(true);
            // The zip holds the record's JSON and an empty attachment list, and the same type key
            // is passed to the upload call.
            File file = UploadHelper.createHealthDataZip(this, "respiration_rate", new Gson().toJson(breatheRecord), new ArrayList<>());
            CdmRep.getInstance().uploadHealthData("respiration_rate", file, new ResultCallback<RecordResponse>() {
                @Override
                public void onResponse(RecordResponse response) {
                    // The zip is removed after success and on the failure path.
                    FileUtil.deleteDirWithFile(file, false);
                    // Both callbacks turn off the loading state that was switched on before the
                    // request.
                    changeLoading(false);
                    showRecordSuccessDialog(response);
                    // Refreshes both fragments so lists that show records can include the new one.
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
        // Sits outside the if, so the click is traced even when validation fails.
        TraceHelper.normalClickTrace(this, "117");
    }

    private void showRecordSuccessDialog(RecordResponse response) {
        RecordSuccessDialog.newInstance(response).show(getSupportFragmentManager(), "RecordSuccessDialog");
    }
}
