/*
 * Lets the user record one pulse reading and upload it. A ruler view, set up from the configured
 * pulse range, writes each chosen value into a PulseRecord and recolours the pulse card. A
 * date-time picker sets the record time as epoch seconds. Saving checks the record, turns it into
 * JSON with Gson, zips it under the "pulse" type through UploadHelper and sends it with CdmRep.
 * Both callbacks delete the zip and clear the loading state; on success a result dialog is shown
 * and the archive and home fragments are refreshed.
 */
package com.quamelin.cdm.activity;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.quamelin.cdm.databinding.ActivityRecordPulseBinding;
import com.quamelin.cdm.dialog.DateTimePickerDialog;
import com.quamelin.cdm.dialog.RecordSuccessDialog;
import com.quamelin.cdm.entity.Configure;
import com.quamelin.cdm.entity.PulseRecord;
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

public class RecordPulseActivity extends BaseActivity {

    private ActivityRecordPulseBinding binding;
    /**
     * Configured pulse bounds for the ruler; updateRulerView also uses it to map a value to a
     * colour and a comment.
     */
    private Configure.PhysiologyRange.RulerRange rulerRange;
    /**
     * Created in initView and changed only by the ruler and picker listeners; the whole object is
     * serialised on save.
     */
    private PulseRecord pulseRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecordPulseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // Must follow initView, which assigns the rulerRange and pulseRecord that the listeners
        // use.
        initListener();
    }

    private void initView() {
        pulseRecord = new PulseRecord();
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true).init();
        rulerRange = ConfigureHelper.getConfigure().getPhysiologyRange().getPulse();
        binding.pulseRulerView.setDefaultValue(rulerRange.getMinValue(), rulerRange.getMaxValue(), rulerRange.getDefaultValue());
        // The record's time is a string of epoch seconds, so the label is formatted with the
        // seconds variant of TimeUtil.
        binding.tvRecordTime.setText(TimeUtil.timeStampSecond2Date(pulseRecord.getData().getRecordTime()));
    }

    private void initListener() {
        binding.pulseRulerView.setOnValueChangeListener(this::updateRulerView);
        binding.tvRecordTime.setOnClickListener(view -> showDateTimePicker());
        binding.tvSave.setOnClickListener(view -> uploadRecord());
        binding.toolbar.setOnBackListener(view -> finish());
    }

    /**
     * Runs on every ruler change. The colour lookup comes first, so if it throws, the record keeps
     * its old value and the exception is only printed. The stored text keeps the fraction while
     * the label drops it: 80.4 is stored as "80.4" and shown as "80".
     */
    private void updateRulerView(float value) {
        try {
            int intColor = rulerRange.getIntColor(value);
            PorterDuffColorFilter filter = new PorterDuffColorFilter(intColor, PorterDuff.Mode.SRC_ATOP);
            pulseRecord.getData().setValue(String.valueOf(value));
            binding.tvPulseValue.setText(String.valueOf((int) value));
            binding.tvPulseComment.setText(rulerRange.getComment(value));
            // SRC_ATOP tints the card background with the range colour but keeps the background's
            // own shape.
            binding.clPulse.getBackground().setColorFilter(filter);
            binding.pulseRulerView.setIndicatorLineColor(intColor);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void showDateTimePicker() {
        DateTimePickerDialog pickerDialog = new DateTimePickerDialog
                .Builder()
                .setMaxDate(Calendar.getInstance().getTimeInMillis())
                .setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
                    @Override
                    public void onDateTimeSet(Calendar calendar, int year, int month, int day, int hour, int minute) {
                        binding.tvRecordTime.setText(TimeUtil.timeStampMillisecond2Date(calendar.getTimeInMillis()));
                        // Dividing milliseconds by 1000 gives the seconds format initView reads;
                        // for example 1700000000500 ms becomes "1700000000".
                        pulseRecord.getData().setRecordTime(String.valueOf(calendar.getTimeInMillis() / 1000));
                    }

                    @Override
                    public void onCancelSet() {

                    }
                }).build();
        pickerDialog.show(getSupportFragmentManager(), "DateTimePickerDialog");
    }

    /**
     * The time is checked before the value, so the user sees one prompt for the first missing
     * field and nothing is uploaded.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(pulseRecord.getData().getRecordTime())) {
            Toaster.showShort("请选择测量时间");
            return false;
        }
        if (TextUtils.isEmpty(pulseRecord.getData().getValue())) {
            Toaster.showShort("请选择您的脉搏次数");
            return false;
        }
        return true;
    }

    private void uploadRecord() {
        if (checkInput()) {
            changeLoading(true);
            // The zip is built synchronously before the request, with the same "pulse" type string
            // passed to both the zip builder and the upload call.
            File zipFile = UploadHelper.createHealthDataZip(this, "pulse", new Gson().toJson(pulseRecord), new ArrayList<>());
            CdmRep.getInstance().uploadHealthData("pulse", zipFile, new ResultCallback<RecordResponse>() {
                @Override
                public void onResponse(RecordResponse recordResponse) {
                    // The zip is deleted first in each callback, so the temporary file is removed
                    // on success and on failure alike.
                    FileUtil.deleteDirWithFile(zipFile, false);
                    changeLoading(false);
                    showRecordSuccessDialog(recordResponse);
                    ArchiveFragment.refreshData();
                    HomeFragment.refreshData();
                }

                @Override
                public void onFailure(String message) {
                    FileUtil.deleteDirWithFile(zipFile, false);
                    changeLoading(false);
                    Toaster.showShort(message);
                }
            });
        }
        // This trace sits outside the checkInput branch, so every save tap sends it, even when
        // validation fails.
        TraceHelper.normalClickTrace(this, "109");
    }

    private void showRecordSuccessDialog(RecordResponse recordResponse) {
        RecordSuccessDialog recordSuccessDialog = RecordSuccessDialog.newInstance(recordResponse);
        recordSuccessDialog.show(getSupportFragmentManager(), "RecordSuccessDialog");
    }
}
